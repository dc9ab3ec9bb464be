package unnamed;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.yq is VideoOptions, yq.a its Builder (a() = build()). */
public class yq {
    public static class a {
        public yq a() {
            return new yq();
        }
    }
}
