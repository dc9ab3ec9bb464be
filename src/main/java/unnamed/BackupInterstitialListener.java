/*
 * Mobile Ads listener that, when the backup interstitial is closed, passes the held activity to
 * Splash_Activity.requestBackupInterstitial. The other ad events keep AdListener's empty defaults.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import garbedor.touch.lock.screen.password.security.Splash.Activity.Splash_Activity;

/** The backup interstitial: a closed ad is replaced by a new request. */
public class BackupInterstitialListener extends AdListener {
    public final Splash_Activity activity;

    public BackupInterstitialListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Splash_Activity.requestBackupInterstitial(activity);
    }
}
