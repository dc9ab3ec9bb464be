package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeContentAd;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of a content-ad loaded listener. */
public class zzaeo {
    public final NativeContentAd.OnContentAdLoadedListener listener;

    public zzaeo(NativeContentAd.OnContentAdLoadedListener listener) {
        this.listener = listener;
    }
}
