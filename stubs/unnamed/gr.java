package unnamed;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.gr is formats.NativeAd, gr.b its Image. */
public abstract class gr {
    public abstract static class b {
        public abstract Drawable getDrawable();
    }
}
