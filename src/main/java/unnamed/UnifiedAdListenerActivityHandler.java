/*
 * Only the load failure is overridden, and the error code is ignored. Every failure makes the
 * banner visible again, while other ad events keep AdListener's empty defaults.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import garbedor.touch.lock.screen.password.security.Splash.Activity.Sec_Start_Activity;

/** Ad events of Sec_Start_Activity's native-ad loader: with no ad, the banner shows again. */
public class UnifiedAdListenerActivityHandler extends AdListener {
    public final Sec_Start_Activity activity;

    public UnifiedAdListenerActivityHandler(Sec_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.bannerLayout.setVisibility(View.VISIBLE);
    }
}
