package unnamed;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.xq is VideoController (d() = hasVideoContent), xq.a its VideoLifecycleCallbacks. */
public class xq {
    public boolean d() {
        return false;
    }

    public void a(a callbacks) {
    }

    public abstract static class a {
        public void onVideoEnd() {
        }
    }
}
