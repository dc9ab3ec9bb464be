package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvn;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.oq is AdLoader; a(pq) = loadAd, which never fills. */
public class oq {
    public final zzvn builder;

    public oq(Context context, zzvn builder) {
        this.builder = builder;
    }

    public void a(pq request) {
        sq.failLater(builder.adListener == null ? null : builder.adListener.listener);
    }
}
