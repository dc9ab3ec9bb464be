/*
 * An AdListener for the exit dialog's native ad that only logs the error code when loading fails.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import garbedor.touch.lock.screen.password.security.Splash.Activity.Exit_Activity;

/** Ad events of the exit dialog's loader: with no ad the dialog stays as it is. */
public class AdFailureListener extends AdListener {
    public final Exit_Activity activity;

    public AdFailureListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Logged at debug level under the Exit_Activity tag; nothing in the dialog changes.
        Log.d("Exit_Activity", "native ad failed to load: " + errorCode);
    }
}
