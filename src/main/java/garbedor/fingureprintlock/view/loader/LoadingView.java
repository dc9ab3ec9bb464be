/*
 * Hosts a Loader, created as a SpinnerLoader by every constructor, and drives it through the View
 * lifecycle. Measuring asks for the loader's own width and height, layout passes the final size to
 * the loader, and drawing is handed to it. While the view is attached to a window it is the
 * loader's callback, so each onLoaderUpdate invalidates it and causes a redraw; detaching clears
 * the callback again.
 */
package garbedor.fingureprintlock.view.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Loader;
import unnamed.SpinnerLoader;

public class LoadingView extends View implements Loader.Callback {

    public Loader loader;

    public LoadingView(Context context) {
        super(context);
        
        this.init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        this.init();
    }

    public final void init() {
        this.loader = new SpinnerLoader();
        this.loader.duration = -1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        // Takes the callback only when none is set, so a callback installed by another owner is
        // not replaced.
        if((this.loader != null) && (this.loader.callback == null)) {
            this.loader.callback = this;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        if((this.loader != null) && (this.loader.callback != null)) {
            this.loader.callback = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.loader.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int offsetl, int offsetT, int offsetR, int offsetB) {
        super.onLayout(changed, offsetl, offsetT, offsetR, offsetB);
        
        // The size is given to the loader before calculate and reset run, so both see the laid-out
        // width and height; this repeats on every layout pass.
        this.loader.setSize(getWidth(), getHeight());
        this.loader.calculate();
        this.loader.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the loader's preferred size unless the spec overrides it: under EXACTLY
        // the spec wins, under AT_MOST the smaller of the two. setMeasuredDimension must be called
        // here because super.onMeasure is not.
        int width = resolveSize(this.loader.width, widthMeasureSpec);
        int height = resolveSize(this.loader.height, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLoaderUpdate() {
    	invalidate();
    }
    
}
