/*
 * Takes each native ad that finishes loading and shows it in the activity's placeholder frame. The
 * ad the activity held before is destroyed, a fresh ad view is inflated, and bindUnifiedAd on the
 * activity fills that view before it goes on screen.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.Splash.Activity.Sec_Start_Activity;

public class NativeAdLoadActivityHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Sec_Start_Activity activity;

    public NativeAdLoadActivityHandler(Sec_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;

        FrameLayout adContainer = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        activity.bindUnifiedAd(ad, adView);

        // The frame is cleared first, so repeated loads leave only the newest ad view in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
