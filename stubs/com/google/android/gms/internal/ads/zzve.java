package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the internal client factory; zzov().zzb(..) makes an AdLoader builder. */
public class zzve {
    public static zzve zzov() {
        return new zzve();
    }

    public zzvn zzb(Context context, String adUnitId, zzakz adapterCreator) {
        return new zzvn(adUnitId);
    }
}
