package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's details page in system settings as a new task. The activity field must be
 * assigned before a click, since nothing here sets it.
 */
public class ChangeLockSettingActivity$7 implements DialogInterface.OnClickListener {
    public ChangeLockSettingActivity activity;

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
