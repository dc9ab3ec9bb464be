/*
 * Puts a newly loaded native ad into the exit dialog. The listener keeps the ad on the activity,
 * inflates the ad layout, lets the activity bind the ad to that view, and then swaps the view into
 * the dialog's placeholder.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.Splash.Activity.Exit_Activity;

/** A loaded native ad is bound and shown in the exit dialog's ad place. */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Exit_Activity activity;

    public NativeAdLoadedListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Any earlier ad is destroyed before it is replaced, so repeated loads leave only one live
        // ad on the activity.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        // This needs exitDialog to be built with its fl_adplaceholder; otherwise the cast or
        // addView fails.
        FrameLayout adContainer = (FrameLayout) activity.exitDialog.findViewById(R.id.fl_adplaceholder);
        // The view is inflated with no parent, so the container supplies its layout when the view
        // is added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAd(ad, adView);
        // Clearing first keeps one ad view in the placeholder, however many loads arrive.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
