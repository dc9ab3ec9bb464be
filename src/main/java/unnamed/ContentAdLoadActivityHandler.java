/*
 * When a native content ad arrives, inflates the ad_content layout without a parent and lets
 * Sec_Start_Activity.showContentAd fill it with the ad. It then puts it in as the only child of
 * the fl_adplaceholder frame.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.Splash.Activity.Sec_Start_Activity;

/** A loaded content ad is bound and shown in Sec_Start_Activity's ad place. */
public class ContentAdLoadActivityHandler implements NativeContentAd.OnContentAdLoadedListener {
    public final Sec_Start_Activity activity;

    public ContentAdLoadActivityHandler(Sec_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        FrameLayout adContainer = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent, the root's layout params from the XML are not applied; addView gives
        // the view the frame's default ones.
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_content, null);
        Sec_Start_Activity.showContentAd(activity, ad, adView);
        // Clearing first makes a later ad replace the earlier one instead of stacking on top of
        // it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
