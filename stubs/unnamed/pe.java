/*
 * Throws NullPointerException with the given message on a null reference, and hands fingerprint
 * authenticate and cancel on to a wp.
 */
package unnamed;

import com.github.ajalt.reprint.core.AuthenticationListener;

/**
 * Stand-in for two outside facades the code calls pe. Ads half (Stand-in for Google Mobile Ads (play-services-ads, not served)):
 * Preconditions.checkNotNull as a(Object, String). Fingerprint half (Stand-in for the Reprint
 * library's Reprint facade, not served): a(wp, listener) is authenticate, a(wp) is
 * cancelAuthentication.
 */
public class pe {
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void a(wp reprint, AuthenticationListener listener) {
        reprint.authenticate(listener);
    }

    public static void a(wp reprint) {
        reprint.cancelAuthentication();
    }
}
