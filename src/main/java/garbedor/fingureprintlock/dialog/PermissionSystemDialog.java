/*
 * Builds a dialog over a layout the caller chooses, with optional tv_ok and tv_no buttons. Confirm
 * dismisses the dialog and then calls OnConfirmListener. A tap on tv_no and a back-press both end
 * in onCancel, which callers override. createIntent gives the settings page the caller can send
 * the user to.
 */
package garbedor.fingureprintlock.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import unnamed.ViewIds;

/**
 * The permission dialog: shows a dialog_permit_* layout; its tv_ok button confirms through the
 * listener, tv_no declines (onDecline, which callers hear as onCancel).
 */
public class PermissionSystemDialog extends AppCompatDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;

    /**
     * The layout may lack either button, and a missing one is simply left without a handler.
     */
    public PermissionSystemDialog(Context context, int layoutRes, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        setContentView(layoutRes);
        View ok = findViewById(ViewIds.tv_ok);
        if (ok != null) {
            ok.setOnClickListener(new ConfirmClickListener(this));
        }
        View no = findViewById(ViewIds.tv_no);
        if (no != null) {
            no.setOnClickListener(new DeclineClickListener(this));
        }
        // Back (a cancel) declines like tv_no.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialogInterface) {
                PermissionSystemDialog.this.onCancel();
            }
        });
    }

    /** The app's page in the system settings, where a permanently denied permission is granted. */
    public static Intent createIntent(Context context) {
        // The data URI has the form package:<application id>, which the settings screen uses to
        // open this app's details page.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * By default the tv_no path ends in onCancel, the same as a back-press; overriding this
     * changes only what the button does.
     */
    public void onDecline() {
        onCancel();
    }

    /** Callers override this to undo what opened the dialog. */
    public void onCancel() {
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public final PermissionSystemDialog dialog;

        public ConfirmClickListener(PermissionSystemDialog permissionSystemDialog) {
            this.dialog = permissionSystemDialog;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes before the confirm callback runs. The listener must be set, or this
            // throws.
            this.dialog.dismiss();
            this.dialog.listener.onConfirm();
        }
    }

    public static class DeclineClickListener implements View.OnClickListener {
        public final PermissionSystemDialog dialog;

        public DeclineClickListener(PermissionSystemDialog permissionSystemDialog) {
            this.dialog = permissionSystemDialog;
        }

        @Override
        public void onClick(View view) {
            // Decline runs before dismiss, the reverse of the confirm button's order.
            dialog.onDecline();
            // dismiss does not run the cancel listener, so a tap on tv_no calls onCancel once, not
            // twice.
            this.dialog.dismiss();
        }
    }
}
