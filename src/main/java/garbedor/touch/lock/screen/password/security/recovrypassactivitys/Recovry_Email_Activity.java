package garbedor.touch.lock.screen.password.security.recovrypassactivitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;

public class Recovry_Email_Activity extends AppCompatActivity {
    public AppCompatEditText firstEmailInput;
    public AppCompatEditText secondEmailInput;
    public Button doneButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovry__email_);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        // Mode 0 is MODE_PRIVATE. The "recoveremail" key in the "Hits" file marks whether a
        // recovery address has already been set.
        this.prefs = getSharedPreferences("Hits", 0);
        this.prefsEditor = this.prefs.edit();
        // The views and the click listener are only bound when no address is saved yet. Otherwise
        // the activity goes straight to the menu and closes.
        if (this.prefs.getString("recoveremail", "").equals("")) {
            this.firstEmailInput = findViewById(R.id.firstmail);
            this.secondEmailInput = findViewById(R.id.secmail);
            this.doneButton = findViewById(R.id.password_done_btn);
            this.doneButton.setOnClickListener(new Recovry_Email_Activity$1(this));
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
