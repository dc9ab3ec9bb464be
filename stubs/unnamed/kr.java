package unnamed;

import java.util.List;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.kr is formats.NativeContentAd. No ad is ever served, so no instance is made. */
public abstract class kr extends gr {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(kr ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract List<gr.b> getImages();

    public abstract gr.b getLogo();

    public abstract void destroy();
}
