package unnamed;

/** Links the screens open; the feed's ac_link and privacy_link replace the defaults. */
public class PrivacyPolicyUrls {
    public static String acLink = "https://play.google.com/store/apps/details?id=garbedor.touch.lock.screen.password.security";
    // The store listing carries the privacy policy until the feed names its own page.
    public static String privacyLink = "https://play.google.com/store/apps/details?id=garbedor.touch.lock.screen.password.security";
}
