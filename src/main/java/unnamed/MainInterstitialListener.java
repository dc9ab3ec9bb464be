/*
 * When the splash's interstitial closes, this listener starts the permissions screen and finishes
 * the splash.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import garbedor.touch.lock.screen.password.security.Splash.Activity.Permissions_Activity;
import garbedor.touch.lock.screen.password.security.Splash.Activity.Splash_Activity;

/** The splash's main interstitial: when it closes, the splash moves on to Permissions_Activity. */
public class MainInterstitialListener extends AdListener {
    public final Splash_Activity activity;

    public MainInterstitialListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The splash finishes only after the next screen has started, so Back from the permissions
        // screen does not return to it.
        activity.startActivity(new Intent(activity, Permissions_Activity.class));
        activity.finish();
    }
}
