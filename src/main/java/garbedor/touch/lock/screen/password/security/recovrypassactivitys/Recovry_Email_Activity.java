/*
 * Asks for a recovery email twice, validates both entries, stores the trimmed address under
 * "recoveremail" in the "Hits" preferences and moves on to MainActivity. If an address is already
 * stored, it skips the form and forwards at once. The nested listener reads the activity's input
 * fields and editor, which onCreate sets only on the form path.
 */
package garbedor.touch.lock.screen.password.security.recovrypassactivitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;

public class Recovry_Email_Activity extends AppCompatActivity {
    /**
     * These view fields are set only when no address is stored, which is the only case where the
     * listener exists.
     */
    public AppCompatEditText firstEmailInput;
    public AppCompatEditText secondEmailInput;
    public Button doneButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovry__email_);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "recoveremail" key in the "Hits" file marks whether a
        // recovery address has already been set.
        this.prefs = getSharedPreferences("Hits", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // The empty default makes a missing key and a stored empty string both count as unset.
        if (this.prefs.getString("recoveremail", "").equals("")) {
            this.firstEmailInput = findViewById(R.id.firstmail);
            this.secondEmailInput = findViewById(R.id.secmail);
            this.doneButton = findViewById(R.id.password_done_btn);
            this.doneButton.setOnClickListener(new SaveEmailListener(this));
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // finish drops this screen so Back from MainActivity does not return here.
        finish();
    }

    public static class SaveEmailListener implements View.OnClickListener {
        public final Recovry_Email_Activity activity;

        public SaveEmailListener(Recovry_Email_Activity activity) {
            this.activity = activity;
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
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finish();
            } else {
                // Both addresses are valid but differ; nothing is saved.
                this.activity.secondEmailInput.setError("Please Enter Both Same Email Address");
            }
        }
    }
}
