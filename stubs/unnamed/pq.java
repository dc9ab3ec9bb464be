// Stand-in for Google Mobile Ads' AdRequest (obfuscated unnamed.pq), not served: only what
// HomeActivity calls (new pq.a().a() builds; field a is the internal request).
package unnamed;

public class pq {
    public final Object a = new Object();

    public static class a {
        public pq a() {
            return new pq();
        }
    }
}
