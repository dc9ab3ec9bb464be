package com.google.android.gms.ads.formats;

import java.util.List;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.formats.NativeContentAd. No ad is ever served, so no instance is made. */
public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getLogo();

    public abstract void destroy();
}
