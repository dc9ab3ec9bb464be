package unnamed;

/**
 * Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.or is formats.UnifiedNativeAd (the project also called it NativeAd), with its
 * loaded listener. No ad is ever served, so no instance is made.
 */
public abstract class or extends gr {
    public interface AdLoadListener {
        void onNativeAdLoaded(or ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract gr.b getIcon();

    public abstract Double getStarRating();

    public abstract xq getVideoController();

    public abstract void destroy();
}
