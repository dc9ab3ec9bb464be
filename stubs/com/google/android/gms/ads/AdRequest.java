package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.AdRequest and its Builder. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
