package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

/** The app's main screen after the recovery e-mail. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The touch-lock set-up adds its entries to this screen.
        setContentView(R.layout.activity_main);
    }
}
