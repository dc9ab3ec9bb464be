/*
 * Wraps the DevicePolicyManager calls for this app's admin component: checking whether it is
 * active, sending the user to the system page that grants it, and removing it. All three build the
 * same ComponentName from AdminReceiver.
 */
package garbedor.fingureprintlock.service;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import unnamed.StringResources;

/** Device admin for uninstall protection: its state, the system's add-admin page, and removal. */
public final class DeviceAdminHelper {
    /**
     * Request code the calling Activity sees in onActivityResult when the add-admin page returns.
     */
    public static final int REQUEST_ADMIN = 1091;

    private DeviceAdminHelper() {
    }

    /** The app's admin component; its manifest entry holds the policy file. */
    public static class AdminReceiver extends DeviceAdminReceiver {
    }

    public static ComponentName component(Context context) {
        return new ComponentName(context, AdminReceiver.class);
    }

    public static boolean isAdminActive(Context context) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // A missing policy service counts as not active.
        return manager != null && manager.isAdminActive(component(context));
    }

    public static void requestAdmin(Activity activity) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, component(activity))
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        activity.getString(StringResources.active_device_admin_desc));
        // The explanation string appears on the system page, and whether the user agreed arrives
        // later through onActivityResult.
        activity.startActivityForResult(intent, REQUEST_ADMIN);
    }

    /** Removes the admin when it is active. */
    public static void removeAdmin(Context context) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (manager != null && manager.isAdminActive(component(context))) {
            manager.removeActiveAdmin(component(context));
        }
    }
}
