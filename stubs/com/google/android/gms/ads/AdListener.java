// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served: the
// listener the app's InterstitialAdListener extends. Nothing ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
