/*
 * When the permission dialog is confirmed, marks the ThemesActivity as awaiting permission before
 * starting the intent from PermissionSystemDialog.createIntent, so the flag is already set when
 * that screen opens.
 */
package unnamed;

import garbedor.fingureprintlock.ThemesActivity;
import garbedor.fingureprintlock.dialog.PermissionSystemDialog;

public class ThemesLaunchListener implements PermissionSystemDialog.OnConfirmListener {

    public final ThemesActivity activity;

    public ThemesLaunchListener(ThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.awaitingPermission = true;
        activity.startActivity(PermissionSystemDialog.createIntent(activity));
    }
}
