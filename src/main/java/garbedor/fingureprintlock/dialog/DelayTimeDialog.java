/*
 * Shows five relock delays as radio buttons, from 30 seconds to 30 minutes. On creation it checks
 * the button that matches the stored relock time and starts selectedDelay at that value. A tap
 * replaces it with the chosen delay in milliseconds and closes the dialog half a second later. The
 * dialog does not save the choice itself; callers read it through getSelectedDelay.
 */
package garbedor.fingureprintlock.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDialog;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.LockPreferences;
import unnamed.ViewIds;

public class DelayTimeDialog extends AppCompatDialog implements View.OnClickListener{

    public RadioButton radio30Sec, radio1Min, radio5Min, radio10Min, radio30Min;

    /**
     * Chosen delay in milliseconds; it equals the stored relock time until a button is tapped.
     */
    public long selectedDelay;

    public DelayTimeDialog(Context context){
        super(context, 0);
    }

    public long getSelectedDelay() {
        return this.selectedDelay;
    }

    @Override
    public void onClick(View view){
        int viewId = view.getId();
        // Any ID other than the first four, including rb_30_min, falls through to 1800000 ms (30 ×
        // 60000).
        if(viewId == ViewIds.rb_30_sec) this.selectedDelay = 30000L;
        else if(viewId == ViewIds.rb_1_min) this.selectedDelay = 60000L;
        else if(viewId == ViewIds.rb_5_min) this.selectedDelay = 300000L;
        else if(viewId == ViewIds.rb_10_min) this.selectedDelay = 600000L;
        else this.selectedDelay = 1800000L;
        // The 500 ms wait keeps the dialog on screen long enough for the new check mark to show
        // before it closes.
        new Handler().postDelayed(new Runnable() {
            public void run(){
                DelayTimeDialog.this.dismiss();
            }
        }, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FEATURE_NO_TITLE must be requested before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.ldialog_select_delay);
        this.radio30Sec = this.findViewById(ViewIds.rb_30_sec);
        this.radio1Min = this.findViewById(ViewIds.rb_1_min);
        this.radio5Min = this.findViewById(ViewIds.rb_5_min);
        this.radio10Min = this.findViewById(ViewIds.rb_10_min);
        this.radio30Min = this.findViewById(ViewIds.rb_30_min);
        long delay = LockPreferences.instance.getRelockTime();
        // A stored value that matches none of the five leaves every button unchecked, though
        // selectedDelay still holds it.
        if (delay == 30000) {
            this.radio30Sec.setChecked(true);
        } else if (delay == 60000) {
            this.radio1Min.setChecked(true);
        } else if (delay == 300000) {
            this.radio5Min.setChecked(true);
        } else if (delay == 600000) {
            this.radio10Min.setChecked(true);
        } else if (delay == 1800000) {
            this.radio30Min.setChecked(true);
        }
        this.selectedDelay = delay;
        this.radio30Sec.setOnClickListener(this);
        this.radio1Min.setOnClickListener(this);
        this.radio5Min.setOnClickListener(this);
        this.radio10Min.setOnClickListener(this);
        this.radio30Min.setOnClickListener(this);
    }
}
