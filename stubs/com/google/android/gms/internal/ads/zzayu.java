package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the ads logger. */
public class zzayu {
    public static void zzd(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void zzc(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
