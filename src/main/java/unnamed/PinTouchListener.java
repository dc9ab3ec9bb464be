/*
 * Sends touch-down events on the confirm picture to the activity, together with the vibrator it
 * should use for feedback.
 */
package unnamed;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import garbedor.touch.lock.screen.password.security.appdata.activity.ConfirmPasswordActivity;

/** Hands each touch-down on the confirm picture to ConfirmPasswordActivity. */
public class PinTouchListener implements View.OnTouchListener {
    public final ConfirmPasswordActivity activity;
    /**
     * This is supplied by the caller and passed through unchanged on every handled touch.
     */
    public final Vibrator vibrator;

    public PinTouchListener(ConfirmPasswordActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the whole ACTION_DOWN value matches, so extra-finger downs are ignored. True claims
        // the gesture; other actions fall through as false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.handlePinTouch(vibrator, v, event);
            return true;
        }
        return false;
    }
}
