/*
 * Compares AppLockActivity.AppInfo rows by the string form of their labels through a Collator, so
 * sorting follows the collator's locale rules rather than raw character codes.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

import garbedor.fingureprintlock.AppLockActivity;

/** Orders app rows by label with the given collator. */
public class AppLabelComparator implements Comparator<AppLockActivity.AppInfo> {
    public final Collator collator;

    public AppLabelComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public int compare(AppLockActivity.AppInfo a, AppLockActivity.AppInfo b) {
        // A null label on either side throws here.
        return collator.compare(a.label.toString(), b.label.toString());
    }
}
