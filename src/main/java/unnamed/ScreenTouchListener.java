/*
 * Sends touch-down events on the preview screen to the activity, along with the vibrator to use
 * for feedback.
 */
package unnamed;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import garbedor.touch.lock.screen.password.security.appdata.activity.SampleHomeScreenActivity;

/** Hands each touch-down on the preview to SampleHomeScreenActivity. */
public class ScreenTouchListener implements View.OnTouchListener {
    public final SampleHomeScreenActivity activity;
    public final Vibrator vibrator;

    public ScreenTouchListener(SampleHomeScreenActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Matches only a whole ACTION_DOWN. True claims the gesture, and moves, ups and extra
        // fingers return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.handleTouch(vibrator, event);
            return true;
        }
        return false;
    }
}
