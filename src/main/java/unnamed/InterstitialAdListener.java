/*
 * Mobile Ads listener that calls HomeActivity.refreshAd with the held activity when an ad is
 * closed.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import garbedor.fingureprintlock.HomeActivity;

/** Loads the next interstitial once one is closed. */
public class InterstitialAdListener extends AdListener {
    public final HomeActivity activity;

    public InterstitialAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        HomeActivity.refreshAd(activity);
    }
}
