/*
 * Permission prompt dialog. Each row's switch shows whether its permission is granted, and only
 * rows still missing stay tappable. A tap opens that permission's system page and starts the guide
 * overlay service with matching text. The dialog never closes itself; the owning activity must
 * call refresh on return and dismiss the dialog when it chooses.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;

import garbedor.fingureprintlock.service.GuideOverlayService;
import garbedor.touch.lock.screen.password.security.R;

/**
 * Lists the permissions the lock needs with their state. A row opens its system page and starts
 * the guide over it; refresh() rereads the states when the user comes back.
 */
public class PromptDialog extends AppCompatDialog implements View.OnClickListener {
    public final Activity activity;

    public PromptDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_permission_prompt);
        // Not cancelable, so Back and outside taps cannot dismiss it while a permission is still
        // missing.
        setCancelable(false);
        findViewById(ViewIds.ll_usage).setOnClickListener(this);
        findViewById(ViewIds.ll_overdraw).setOnClickListener(this);
        // Called here so the switches show the current state before the dialog first appears.
        refresh();
    }

    public void refresh() {
        boolean usageMissing = PermissionUtils.isUsageMissing(activity);
        boolean overlayMissing = PermissionUtils.isOverlayMissing(activity);
        ((SwitchCompat) findViewById(ViewIds.sc_app_usage)).setChecked(!usageMissing);
        ((SwitchCompat) findViewById(ViewIds.sc_overdraw)).setChecked(!overlayMissing);
        // A disabled row ignores taps, so a permission that is already granted does not open its
        // page again.
        findViewById(ViewIds.ll_usage).setEnabled(usageMissing);
        findViewById(ViewIds.ll_overdraw).setEnabled(overlayMissing);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int text;
        // Any clicked view that is not the usage row is treated as the overlay row; only these two
        // rows have this listener.
        if (view.getId() == ViewIds.ll_usage) {
            intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            text = StringResources.permit_usage_access;
        } else {
            // The package: URI points the overlay page at this app's own entry.
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            text = StringResources.guide_drawing_over_other_apps;
        }
        activity.startActivity(intent);
        // The guide starts after the settings page is launched, with the layout and the text
        // resource chosen above.
        GuideOverlayService.start(activity, R.layout.activity_permission_text_guide, text);
    }
}
