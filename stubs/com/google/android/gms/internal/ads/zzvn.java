package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): the AdLoader builder binder; it keeps what it is given, zzpd() builds. */
public class zzvn {
    public final String adUnitId;
    public zzaeo contentAdListener;
    public zzaer unifiedAdListener;
    public zzaby options;
    public zzuc adListener;

    public zzvn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zza(zzaeo listener) throws RemoteException {
        contentAdListener = listener;
    }

    public void zza(zzaer listener) throws RemoteException {
        unifiedAdListener = listener;
    }

    public void zza(zzaby options) throws RemoteException {
        this.options = options;
    }

    public void zzb(zzuc listener) throws RemoteException {
        adListener = listener;
    }

    public zzvn zzpd() throws RemoteException {
        return this;
    }
}
