/*
 * A RelativeLayout that passes the width spec for both dimensions when measuring, so its height
 * follows its width.
 */
package garbedor.touch.lock.screen.password.security.appdata.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    // Measures the height with the width spec so the layout stays square
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * The three constructors match View's for XML with a style attribute, XML inflation, and
     * creation from code.
     */
    public SquareLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareLayout(Context context) {
        super(context);
    }
}
