package garbedor.fingureprintlock.dialog;

import android.view.View;

import unnamed.IntentFactory;

public class PermissionSystemDialog$2 implements View.OnClickListener {
    public final IntentFactory dialog;

    public PermissionSystemDialog$2(IntentFactory intentFactory) {
        this.dialog = intentFactory;
    }

    @Override
    public void onClick(View view) {
        // Decline runs before dismiss, the reverse of the confirm button's order.
        dialog.onDecline();
        this.dialog.dismiss();
    }
}
