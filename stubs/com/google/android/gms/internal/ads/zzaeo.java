package com.google.android.gms.internal.ads;

import unnamed.kr;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the wrapper of a content-ad loaded listener. */
public class zzaeo {
    public final kr.OnContentAdLoadedListener listener;

    public zzaeo(kr.OnContentAdLoadedListener listener) {
        this.listener = listener;
    }
}
