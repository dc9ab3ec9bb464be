/*
 * Mobile Ads listener that calls First_Start_Activity.loadInterstitialAd with the held activity
 * when the ad is closed. The other events keep AdListener's empty defaults.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import garbedor.touch.lock.screen.password.security.Splash.Activity.First_Start_Activity;

/** First_Start_Activity's interstitial: a closed ad is replaced by a new request. */
public class InterstitialListener extends AdListener {
    public final First_Start_Activity activity;

    public InterstitialListener(First_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        First_Start_Activity.loadInterstitialAd(activity);
    }
}
