/*
 * Checks and watches this app's usage-stats app-op. request registers a mode watcher once and
 * opens the system page; the watcher rereads the grant on every change and reports it to the
 * callback. stop must be called to unregister, because the watcher stays registered until then.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/** Opens the system's usage-access page and tells the callback when the grant changes. */
public class UsageAccessHelper implements AppOpsManager.OnOpChangedListener {
    public final Context context;
    public final AccessCallback callback;
    /**
     * This guards against registering the same watcher twice when request runs again before stop.
     */
    public boolean watching;

    public UsageAccessHelper(Context context, AccessCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static boolean hasAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as access; MODE_DEFAULT and MODE_IGNORED both report false.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public void request() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (!watching) {
            appOps.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getPackageName(), this);
            watching = true;
        }
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the settings page.
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void stop() {
        // Calling stop without an earlier request, or calling it twice, does nothing.
        if (watching) {
            ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(this);
            watching = false;
        }
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // Notices for other packages are dropped. The grant is read again rather than taken from
        // the notice.
        if (context.getPackageName().equals(packageName)) {
            callback.onResult(hasAccess(context));
        }
    }
}
