/*
 * Writes the current time into the clockText of one of two activities: the lock screen when built
 * with one, otherwise the preview. Then it reposts itself on the handler one second later, so it
 * keeps running until it is removed from that handler's queue.
 */
package unnamed;

import android.os.Handler;

import garbedor.touch.lock.screen.password.security.appdata.activity.CustomHomeScreenActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.SampleHomeScreenActivity;

/** Shows the time on the lock screen's or the preview's clock every second. */
public class ClockTicker implements Runnable {
    public CustomHomeScreenActivity lockScreen;
    public SampleHomeScreenActivity preview;
    public final Handler handler;

    public ClockTicker(CustomHomeScreenActivity activity, Handler handler) {
        this.lockScreen = activity;
        this.handler = handler;
    }

    public ClockTicker(SampleHomeScreenActivity activity, Handler handler) {
        this.preview = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (lockScreen != null) {
            lockScreen.clockText.setText(lockScreen.getCurrentTime());
        } else {
            preview.clockText.setText(preview.getCurrentTime());
        }
        // The delay starts after each update, so the run time of each update adds to the interval.
        handler.postDelayed(this, 1000);
    }
}
