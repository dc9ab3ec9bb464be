package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.VideoOptions and its Builder. */
public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
