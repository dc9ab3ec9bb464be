/*
 * Confirming the dialog marks the activity as waiting for settings, then opens the app's details
 * page.
 */
package unnamed;

import garbedor.fingureprintlock.IntruderSelfieActivity;
import garbedor.fingureprintlock.dialog.PermissionSystemDialog;

/** Opens the app's settings page for a permanently denied camera; onResume rereads the switch. */
public class PermitSettingsListener implements PermissionSystemDialog.OnConfirmListener {
    public final IntruderSelfieActivity activity;

    public PermitSettingsListener(IntruderSelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The flag is set before the page opens, so it is already true when the activity resumes.
        activity.waitingForSettings = true;
        activity.startActivity(PermissionSystemDialog.createIntent(activity));
    }
}
