/*
 * CountDownTimer that shows the whole seconds left in firstCountText on each tick. When it
 * finishes, it raises failedAttempts, removes FLAG_NOT_TOUCHABLE from the activity's window and
 * hides the three countdown views.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import garbedor.touch.lock.screen.password.security.appdata.activity.SampleHomeScreenActivity;

/** The preview's first 10 s lockout (after the 5th wrong round): counts down, then lets touches in again. */
public class FirstRoundTimer extends CountDownTimer {
    public final SampleHomeScreenActivity activity;

    public FirstRoundTimer(SampleHomeScreenActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 9600 ms left shows "9", and under 1000 ms shows "0".
        activity.firstCountText.setText("" + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // The counter rises when the lockout ends, not when it starts.
        activity.failedAttempts++;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.firstInfoText.setVisibility(View.GONE);
        activity.firstCountText.setVisibility(View.GONE);
        activity.firstSecondsText.setVisibility(View.GONE);
    }
}
