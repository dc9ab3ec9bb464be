/*
 * Asks for a recovery PIN and saves it. Confirming with empty input does nothing, so the dialog
 * stays open. Non-empty text is written under "recovery_pin" and the dialog closes. The cancel
 * button is hidden while no recovery PIN is stored, and taps outside the dialog never close it.
 */
package garbedor.fingureprintlock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.touch.lock.screen.password.security.R;

import unnamed.LockPreferences;
import unnamed.ViewIds;

public class RecoveryPinDialog extends Dialog implements View.OnClickListener {

    public View cancelButton;

    public EditText pinInput;

    public RecoveryPinDialog(Context context){
        super(context);
    }

    @Override
    public void onClick(View view){
        int viewId = view.getId();
        if(viewId == ViewIds.bt_secret_num){
            Editable text = this.pinInput.getText();
            if(!TextUtils.isEmpty(text)){
                String input = text.toString();
                MultiProcessPreferences.Preferences prefsHolder = LockPreferences.instance.prefs;
                if(prefsHolder != null){
                    MultiProcessPreferences.Editor editor = prefsHolder.edit();
                    // The value goes straight into the editor's values map, and apply saves it
                    // without waiting. The dialog is dismissed whether or not prefs was available.
                    editor.values.put("recovery_pin", input);
                    editor.apply();
                }
                this.dismiss();
            }
            return;
        }
        if(viewId == ViewIds.bt_secret_cancel){
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_secret_number);
        setCanceledOnTouchOutside(false);
        this.cancelButton = this.findViewById(ViewIds.bt_secret_cancel);
        this.findViewById(ViewIds.bt_secret_num).setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.pinInput = this.findViewById(ViewIds.et_secret_num_an);
        // An empty stored PIN counts as none, so cancel is hidden and the only button left is the
        // one that confirms a PIN.
        if(TextUtils.isEmpty(LockPreferences.instance.getRecoveryPin())){
            this.cancelButton.setVisibility(View.GONE);
        }
    }
}
