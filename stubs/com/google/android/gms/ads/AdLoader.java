package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvn;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.AdLoader; loadAd never fills. */
public class AdLoader {
    public final zzvn builder;

    public AdLoader(Context context, zzvn builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        InterstitialAd.failLater(builder.adListener == null ? null : builder.adListener.listener);
    }
}
