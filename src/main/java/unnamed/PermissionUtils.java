/*
 * Reports whether usage access or drawing over other apps is still missing. Each check counts only
 * on the API level where that permission exists.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The one check for the permissions the lock needs: usage access and drawing over other apps. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isUsageMissing(Context context) {
        // Below API 21 this always reports nothing missing. Otherwise it asks the app-op check in
        // UsageAccessHelper.
        return Build.VERSION.SDK_INT >= 21 && !UsageAccessHelper.hasAccess(context);
    }

    public static boolean isOverlayMissing(Context context) {
        // Below API 23 the overlay permission is treated as granted, since canDrawOverlays is only
        // called from 23 on.
        return Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context);
    }

    public static boolean isPermissionMissing(Context context) {
        return isUsageMissing(context) || isOverlayMissing(context);
    }
}
