/*
 * Drives a LockPatternView through its real touch handling. A list of cell numbers 0 to 8 becomes
 * one DOWN at the first cell's centre, a MOVE to each later centre and an UP at the last, so the
 * view records the cells itself.
 */
package garbedor.fingureprintlock;

import android.os.SystemClock;
import android.view.MotionEvent;

import garbedor.fingureprintlock.patternlock.LockPatternView;

/** Test helper: draws a pattern on a LockPatternView with real touch events (cells 0..8). */
final class PatternDraw {
    private PatternDraw() {
    }

    static void draw(LockPatternView view, int... cells) {
        // A view that was never laid out has zero size, so every cell centre would be zero; it is
        // laid out at 300 by 300 first.
        if (view.getWidth() == 0) {
            view.measure(300, 300);
            view.layout(0, 0, 300, 300);
        }
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell n sits at column n % 3 and row n / 3, so cell 5 is column 2, row 1.
            float x = view.centerX(cells[i] % 3);
            float y = view.centerY(cells[i] / 3);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
