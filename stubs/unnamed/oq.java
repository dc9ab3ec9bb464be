package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zzvn;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.oq is AdLoader; a(AdRequest) = loadAd, which never fills. */
public class oq {
    public final zzvn builder;

    public oq(Context context, zzvn builder) {
        this.builder = builder;
    }

    public void a(AdRequest request) {
        InterstitialAd.failLater(builder.adListener == null ? null : builder.adListener.listener);
    }
}
