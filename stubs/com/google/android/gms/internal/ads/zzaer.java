package com.google.android.gms.internal.ads;

import unnamed.or;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of a unified native-ad loaded listener. */
public class zzaer {
    public final or.AdLoadListener listener;

    public zzaer(or.AdLoadListener listener) {
        this.listener = listener;
    }
}
