/*
 * The touch lock's entry screen. The first three buttons record the picture source in static
 * fields and in the database, then start a setup flow: the bundled wallpaper screen, or the image
 * picker in camera or gallery mode. The other buttons open the lock settings or the app lock. On
 * creation it sends the user to grant drawing over other apps when that is missing.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import garbedor.fingureprintlock.HomeActivity;
import garbedor.fingureprintlock.StartActivity;
import unnamed.DatabaseHelper;
import unnamed.LockPreferences;
import unnamed.SelectionState;

/**
 * The touch lock's main screen: sets up the lock from a bundled wallpaper, a photo taken with the
 * camera or a gallery picture, and opens the lock settings. The set-up screens come back here.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /** Where the lock's picture came from: "Wallpaper", "Camera" or "Gallery" (DataAdapter reads it). */
    public static String sourceLabel = "";
    /**
     * Request code shared by the camera and gallery picks, which differ only in
     * `image_picker_option` (0 camera, 1 gallery).
     */
    public static final int REQUEST_PICK = 7;

    public DatabaseHelper databaseHelper;
    public Button wallpaperButton;
    public Button cameraButton;
    public Button galleryButton;
    public Button settingsButton;
    public Button appLockButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        databaseHelper = new DatabaseHelper(this);
        wallpaperButton = (Button) findViewById(R.id.btn_main_wallpaper);
        cameraButton = (Button) findViewById(R.id.btn_main_camera);
        galleryButton = (Button) findViewById(R.id.btn_main_gallery);
        settingsButton = (Button) findViewById(R.id.btn_main_settings);
        wallpaperButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        appLockButton = (Button) findViewById(R.id.btn_main_applock);
        appLockButton.setOnClickListener(this);
        // The lock is drawn over other apps: ask for that once, when it is not granted yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_wallpaper:
                // The wallpaper flow records source "Default" and is started without waiting for a
                // result.
                startSetup("Wallpaper", "Default");
                startActivity(new Intent(this, WallpaperActivity.class));
                break;
            case R.id.btn_main_camera:
                // Camera and gallery both record source "Second"; only the label and the picker
                // option tell them apart.
                startSetup("Camera", "Second");
                startActivityForResult(new Intent(this, ImagePickerActivity.class).putExtra("image_picker_option", 0), REQUEST_PICK);
                break;
            case R.id.btn_main_gallery:
                startSetup("Gallery", "Second");
                startActivityForResult(new Intent(this, ImagePickerActivity.class).putExtra("image_picker_option", 1), REQUEST_PICK);
                break;
            case R.id.btn_main_settings:
                startActivity(new Intent(this, OptionSelectedMainActivity.class));
                break;
            case R.id.btn_main_applock:
                // The app lock's first run until a lock type is stored, its dashboard after.
                LockPreferences.instance.init(getApplicationContext());
                // A stored lock type of -1 means none has been chosen yet, so the first-run screen
                // opens instead of the dashboard; `init` runs first with the application context.
                startActivity(new Intent(this, LockPreferences.instance.getLockType() == -1 ? StartActivity.class : HomeActivity.class));
                break;
        }
    }

    /**
     * Records, for the screens that follow, that the flow began here (1), the picture source and
     * the MAINSCREENACTIVITY row DataAdapter reads when the theme is applied.
     */
    public void startSetup(String label, String source) {
        sourceLabel = label;
        // Mode 1 marks that the flow was started from this screen.
        SelectionState.selectionMode = 1;
        SelectionState.selectionType = source;
        // The row keyed "1" is updated when present and inserted otherwise, so repeated taps
        // change the stored source instead of adding rows.
        if (databaseHelper.existsInMainScreenActivity(String.valueOf(1))) {
            databaseHelper.updateMainScreenActivity(String.valueOf(1), source);
        } else {
            databaseHelper.insertMainScreenActivity(source);
        }
    }
}
