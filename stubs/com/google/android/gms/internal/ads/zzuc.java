package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of an AdListener. */
public class zzuc {
    public final AdListener listener;

    public zzuc(AdListener listener) {
        this.listener = listener;
    }
}
