/*
 * Base for frame-by-frame drawings: a caller sets the size, runs calculate, calls reset to start
 * the clock, then calls draw each frame. progress turns the time since reset into a fraction of
 * one cycle, and subclasses draw from that fraction. The callback is how a subclass asks its host
 * to draw again.
 */
package unnamed;

import android.graphics.Canvas;

/** An animated drawing for LoadingView; it asks for the next frame through its callback. */
public abstract class Loader {
    public interface Callback {
        void onLoaderUpdate();
    }

    /**
     * Cycle length in milliseconds; progress replaces zero or any negative value with 1000.
     */
    public long duration = 1000L;
    public Callback callback;
    public int width = 96;
    public int height = 96;
    /**
     * Uptime in milliseconds when reset last ran; it stays 0 until then, so progress counts from
     * device boot.
     */
    public long startTime;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void calculate();

    public void reset() {
        startTime = android.os.SystemClock.uptimeMillis();
    }

    public abstract void draw(Canvas canvas);

    /** Where the animation is in its cycle, 0 to 1 (a duration of -1 means the default cycle). */
    public float progress() {
        // Example: with a duration of 1000 and 2500 ms since reset, the remainder is 500, so
        // progress returns 0.5.
        long cycle = duration > 0 ? duration : 1000L;
        return ((android.os.SystemClock.uptimeMillis() - startTime) % cycle) / (float) cycle;
    }
}
