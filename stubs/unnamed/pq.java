package unnamed;

/** Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.pq is AdRequest, pq.a its Builder (a() = build()); field a is the internal request. */
public class pq {
    public final Request a = new Request();

    public static class a {
        public pq a() {
            return new pq();
        }
    }

    public static class Request {
    }
}
