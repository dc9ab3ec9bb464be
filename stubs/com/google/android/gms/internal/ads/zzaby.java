package com.google.android.gms.internal.ads;

import unnamed.hr;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of native-ad options. */
public class zzaby {
    public final hr options;

    public zzaby(hr options) {
        this.options = options;
    }
}
