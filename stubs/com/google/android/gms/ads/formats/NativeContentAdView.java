package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): formats.NativeContentAdView, a frame that remembers which child shows which ad asset. */
public class NativeContentAdView extends FrameLayout {
    private View headline, image, body, callToAction, logo, advertiser;
    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setImageView(View v) { image = v; }
    public View getImageView() { return image; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setLogoView(View v) { logo = v; }
    public View getLogoView() { return logo; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getAdvertiserView() { return advertiser; }
    /**
     * Only stores the ad; the real view also registers it with the asset views for click and
     * impression tracking.
     */
    public void setNativeAd(NativeContentAd ad) { nativeAd = ad; }
}
