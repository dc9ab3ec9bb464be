package garbedor.fingureprintlock.service.applock;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** The lock layer over a locked app (issue 9); for now its helpers for an app's label and icon. */
public class AppLockLayout {

    /** The app's label, or the package name when it is not installed. */
    public static CharSequence getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** The activity's icon, else the app's, else the default icon. */
    public static Drawable getAppIcon(Context context, String packageName, String className) {
        PackageManager pm = context.getPackageManager();
        try {
            if (className != null) {
                return pm.getActivityIcon(new ComponentName(packageName, className));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
