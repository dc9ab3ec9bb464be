package garbedor.fingureprintlock.dialog;

import android.view.View;

import unnamed.IntentFactory;

public class PermissionSystemDialog$1 implements View.OnClickListener {
    public final IntentFactory dialog;

    public PermissionSystemDialog$1(IntentFactory intentFactory) {
        this.dialog = intentFactory;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the confirm callback runs. The listener must be set, or this
        // throws.
        this.dialog.dismiss();
        this.dialog.listener.onConfirm();
    }
}
