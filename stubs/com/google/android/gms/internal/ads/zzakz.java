package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the mediation adapter creator handed to the builder. */
public class zzakz {
}
