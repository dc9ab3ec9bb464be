/*
 * Static, mutable link fields that any code may overwrite. privacyLink stays null until it is
 * assigned.
 */
package unnamed;

/** Links the screens open; the feed's ac_link and privacy_link replace the defaults. */
public class PrivacyPolicyUrls {
    public static String acLink = "https://play.google.com/store/apps/details?id=garbedor.touch.lock.screen.password.security";
    // The more-apps server's privacy page (set by LockApplication) until the feed names its own page.
    public static String privacyLink;
}
