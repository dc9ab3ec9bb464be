package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.InterstitialAd.
 * A request never fills: the listener hears onAdFailedToLoad(3, no fill) and isLoaded() stays false.
 */
public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        failLater(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /** Reports "no fill" to the listener on the main thread, as the real SDK calls back. */
    public static void failLater(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
