package garbedor.touch.lock.screen.password.security.recovrypassactivitys;

import android.content.Intent;
import android.view.View;

import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;

/**
 * This click handler keeps a reference to the activity and reaches its public fields to read the
 * inputs and save the address.
 */
public class Recovry_Email_Activity$1 implements View.OnClickListener {
    public final Recovry_Email_Activity activity;

    public Recovry_Email_Activity$1(Recovry_Email_Activity recovry_Email_Activity) {
        this.activity = recovry_Email_Activity;
    }

    public void onClick(View view) {
        String str = "Enter Valid Email Address";
        String firstText = this.activity.firstEmailInput.getText().toString().trim();
        String secondText = this.activity.secondEmailInput.getText().toString().trim();
        if (!firstText.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+") || firstText.length() <= 0) {
            this.activity.firstEmailInput.setError(str);
        } else if (!secondText.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+") || secondText.length() <= 0) {
            this.activity.secondEmailInput.setError(str);
        } else if (firstText.equals(secondText)) {
            this.activity.prefsEditor.putString("recoveremail", firstText);
            this.activity.prefsEditor.apply();
            this.activity.prefsEditor.commit();
            // Once the address is saved, later launches of the email screen skip straight to the
            // menu.
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        } else {
            this.activity.secondEmailInput.setError("Please Enter Both Same Email Address");
        }
    }
}
