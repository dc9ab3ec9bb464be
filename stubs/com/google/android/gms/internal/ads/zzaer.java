package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of a unified native-ad loaded listener. */
public class zzaer {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public zzaer(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
