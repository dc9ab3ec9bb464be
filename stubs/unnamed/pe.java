package unnamed;

/**
 * Stand-in for two outside facades the code calls pe. Ads half (Stand-in for Google Mobile Ads (play-services-ads, not served)):
 * Preconditions.checkNotNull as a(Object, String).
 */
public class pe {
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
