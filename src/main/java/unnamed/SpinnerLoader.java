/*
 * Draws a three-quarter ring whose start angle follows progress, and asks for the next frame after
 * every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** A turning arc. */
public class SpinnerLoader extends Loader {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public SpinnerLoader() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void calculate() {
        // The stroke is a tenth of the smaller side; for example, at 96 x 96 it is 9.6 and the
        // bounds run from 9.6 to 86.4.
        float stroke = Math.min(width, height) / 10f;
        paint.setStrokeWidth(stroke);
        // Until calculate runs after setSize, bounds stays empty and the stroke width stays 0, so
        // draw shows nothing useful.
        bounds.set(stroke, stroke, width - stroke, height - stroke);
    }

    @Override
    public void draw(Canvas canvas) {
        // The start angle sweeps 0 to 360 degrees over one cycle, and the arc always spans 270
        // degrees.
        canvas.drawArc(bounds, 360f * progress(), 270f, false, paint);
        if (callback != null) {
            // Asking for an update after each frame keeps the animation running for as long as a
            // callback is set.
            callback.onLoaderUpdate();
        }
    }
}
