package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): com.google.android.gms.ads.VideoController and its VideoLifecycleCallbacks. */
public class VideoController {
    /**
     * Always false; the real SDK says true for video ads.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
