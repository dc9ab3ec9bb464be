/*
 * A single-method callback that receives the result of the usage-access check.
 */
package unnamed;

/** Hears whether usage access is granted after UsageAccessHelper sent the user to grant it. */
public interface AccessCallback {
    void onResult(boolean granted);
}
