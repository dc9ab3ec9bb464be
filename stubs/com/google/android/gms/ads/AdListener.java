package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.AdListener, the ad event callbacks. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
