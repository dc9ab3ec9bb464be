package unnamed;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.hr is NativeAdOptions, hr.a its Builder (field e = video options, a() = build()). */
public class hr {
    public final yq videoOptions;

    public hr(yq videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        public yq e;

        public hr a() {
            return new hr(e);
        }
    }
}
