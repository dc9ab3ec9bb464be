/*
 * Counts down a lockout on the preview screen, showing the remaining seconds. When time runs out
 * it counts the failed round and lets the screen take touches again.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import garbedor.touch.lock.screen.password.security.appdata.activity.SampleHomeScreenActivity;

/** The preview's second 10 s lockout (after the 7th wrong round). */
public class SecondRoundTimer extends CountDownTimer {
    public final SampleHomeScreenActivity activity;

    public SecondRoundTimer(SampleHomeScreenActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9500 ms left shows "9" and the last partial second shows
        // "0".
        activity.secondCountText.setText("" + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // The round counter goes up before the window can be touched again.
        activity.failedAttempts++;
        // This lifts FLAG_NOT_TOUCHABLE so the preview takes touches again once the countdown
        // ends.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.secondInfoText.setVisibility(View.GONE);
        activity.secondCountText.setVisibility(View.GONE);
        activity.secondSecondsText.setVisibility(View.GONE);
    }
}
