package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of native-ad options. */
public class zzaby {
    public final NativeAdOptions options;

    public zzaby(NativeAdOptions options) {
        this.options = options;
    }
}
