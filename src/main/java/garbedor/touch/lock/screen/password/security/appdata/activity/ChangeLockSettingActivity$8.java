package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.DialogInterface;

/**
 * Ignores the click; any dismissal is left to the dialog.
 */
public class ChangeLockSettingActivity$8 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
