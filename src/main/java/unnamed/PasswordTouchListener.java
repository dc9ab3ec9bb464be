/*
 * Passes only touch-down events on the set-up picture to the activity, which holds all the
 * handling logic.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import garbedor.touch.lock.screen.password.security.appdata.activity.SetPasswordActivity;

/** Hands each touch-down on the set-up picture to SetPasswordActivity. */
public class PasswordTouchListener implements View.OnTouchListener {
    public final SetPasswordActivity activity;

    public PasswordTouchListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is compared whole, so a second finger's ACTION_POINTER_DOWN is not passed on.
        // Returning true claims the gesture; every other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.handleTouch(v, event);
            return true;
        }
        return false;
    }
}
