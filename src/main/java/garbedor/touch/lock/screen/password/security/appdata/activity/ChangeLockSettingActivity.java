/*
 * Settings screen with three options: pick a new lock-screen image from wallpapers, the camera or
 * the gallery, or go on to change the theme or the PIN. The first option opens a dialog whose
 * three buttons each ask for camera and storage permission through Dexter, record the choice in
 * shared static state (MainActivity.sourceLabel, SelectionState) and in DatabaseHelper, then leave
 * for the matching screen. The theme and PIN options open only once DatabaseHelper.getKnowImage
 * returns a non-empty value. Camera and crop results come back through onActivityResult, which
 * puts the image URI into AccessPrefs.selectedImageUri for the next screen.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import garbedor.touch.lock.screen.password.security.R;

import java.util.List;

import unnamed.AccessPrefs;
import unnamed.DatabaseHelper;
import unnamed.SelectionState;

public class ChangeLockSettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both context and activity point at this instance; they are set in onCreate and used by the
     * dialog's listeners.
     */
    public Context context;
    public Activity activity;

    public ImageView backButton;
    public TextView titleView;

    public LinearLayout optionLayout1, optionLayout2, optionLayout3; // choose image,change theme,change pin

    public DatabaseHelper databaseHelper;
    /**
     * URI of the MediaStore entry the camera writes its photo into; read back in onActivityResult
     * and carried across recreation through the saved state.
     */
    public Uri cameraImageUri;
    public String selectedWallpaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_lock_setting);
        context = ChangeLockSettingActivity.this;
        databaseHelper = new DatabaseHelper(this);
        activity = this;
        // On recreation, e.g. after the camera app pushed this screen out of memory, the pending
        // photo URI is restored so onActivityResult can still find it.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        String path = getExternalCacheDir() + "/Wallpaper/";
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.titleView = (TextView) findViewById(R.id.tvtitle);
        this.titleView.setText("Lock Screen Setting");

        this.optionLayout1 = (LinearLayout) findViewById(R.id.ll1_view_option);
        this.optionLayout2 = (LinearLayout) findViewById(R.id.ll2_view_option);
        this.optionLayout3 = (LinearLayout) findViewById(R.id.ll3_view_option);

        this.optionLayout1.setOnClickListener(this);
        this.optionLayout2.setOnClickListener(this);
        this.optionLayout3.setOnClickListener(this);
        // The back arrow routes through onBackPressed, so it takes the same path to
        // OptionSelectedMainActivity as the system Back.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may be open while this screen is recreated; the photo's address must outlive it.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll1_view_option:
                // Dialog for choosing the image source; it is cancelable, so Back closes it
                // without a choice.
                final Dialog dialog = new Dialog(context, R.style.MyDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_option);
                ImageView btn_wallpaper = (ImageView) dialog.findViewById(R.id.btn_wallpaper);
                ImageView btn_camera = (ImageView) dialog.findViewById(R.id.btn_camera);
                ImageView btn_gallery = (ImageView) dialog.findViewById(R.id.btn_gallery);


                btn_wallpaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each of the three source buttons asks for the same two permissions; its
                        // path runs only when both are granted, and a permanent denial of either
                        // shows the dialog that leads to the app's system settings.
                        Dexter.withActivity(activity)
                                .withPermissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        if (report.areAllPermissionsGranted()) {
                                            MainActivity.sourceLabel = "Wallpaper";
                                            SelectionState.selectionMode = 2;
                                            // SelectionState.selectionType is set before the
                                            // database call because that value is what gets
                                            // stored: Wallpaper here, Selection for the camera and
                                            // gallery buttons.
                                            SelectionState.selectionType = "Wallpaper";
                                            // Closing the dialog before finish keeps its window
                                            // from staying attached to a destroyed activity.
                                            dialog.cancel();
                                            // If a record with id 1 exists its value is replaced
                                            // with the current type; otherwise insertActivity adds
                                            // one.
                                            if (databaseHelper.existsInActivity(String.valueOf(1))) {
                                                databaseHelper.updateActivity(String.valueOf(1), SelectionState.selectionType);
                                            } else {
                                                databaseHelper.insertActivity(SelectionState.selectionType);
                                            }
                                            SelectionState.selectionType = "Wallpaper";
                                            Intent intent = new Intent(context, WallpaperActivity.class);
                                            startActivity(intent);
                                            // finish closes this screen, so Back from
                                            // WallpaperActivity does not return here.
                                            finish();
                                        }

                                        // check for permanent denial of any permission
                                        if (report.isAnyPermissionPermanentlyDenied()) {
                                            // permission is denied permanently, navigate user to app settings
                                            showPermissionDeniedDialog();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        // Continuing the request right away lets the system
                                        // permission prompt appear again without an extra
                                        // explanation first.
                                        token.continuePermissionRequest();
                                    }
                                }).check();

                    }
                });
                btn_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dexter.withActivity(ChangeLockSettingActivity.this)
                                .withPermissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        if (report.areAllPermissionsGranted()) {
                                            // Unlike the wallpaper and gallery paths, the camera
                                            // path keeps this screen open, because the photo
                                            // result must come back to its onActivityResult.
                                            MainActivity.sourceLabel = "Camera";
                                            SelectionState.selectionType = "Selection";
                                            SelectionState.selectionMode = 2;
                                            if (databaseHelper.existsInActivity(String.valueOf(1))) {
                                                databaseHelper.updateActivity(String.valueOf(1), SelectionState.selectionType);
                                            } else {
                                                databaseHelper.insertActivity(SelectionState.selectionType);
                                            }
                                            dialog.cancel();
                                            // An empty MediaStore image entry is created first and
                                            // its URI given to the camera as EXTRA_OUTPUT, so the
                                            // full-size photo is written there rather than
                                            // returned as a thumbnail in the result Intent.
                                            ContentValues values = new ContentValues();
                                            values.put(MediaStore.Images.Media.TITLE, "Image File name");
                                            cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                            // Request code 1 is matched in onActivityResult, which
                                            // hands cameraImageUri on to ImageCropActivity.
                                            startActivityForResult(intent, 1);
                                        }

                                        // check for permanent denial of any permission
                                        if (report.isAnyPermissionPermanentlyDenied()) {
                                            // permission is denied permanently, navigate user to app settings
                                            showPermissionDeniedDialog();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).check();

                    }
                });
                btn_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery flag is set before the permission check, so it stays true
                        // even when permission is refused.
                        SelectionState.fromGallery = true;
                        Dexter.withActivity(ChangeLockSettingActivity.this)
                                .withPermissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        if (report.areAllPermissionsGranted()) {
                                            MainActivity.sourceLabel = "Gallery";
                                            SelectionState.selectionType = "Selection";
                                            SelectionState.selectionMode = 2;
                                            if (databaseHelper.existsInActivity(String.valueOf(1))) {
                                                databaseHelper.updateActivity(String.valueOf(1), SelectionState.selectionType);
                                            } else {
                                                databaseHelper.insertActivity(SelectionState.selectionType);
                                            }
                                            dialog.cancel();
                                            Intent intent = new Intent(ChangeLockSettingActivity.this, GalleryActivity.class);
                                            startActivity(intent);
                                            finish();

                                        }

                                        // check for permanent denial of any permission
                                        if (report.isAnyPermissionPermanentlyDenied()) {
                                            // permission is denied permanently, navigate user to app settings
                                            showPermissionDeniedDialog();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).check();


                    }
                });

                dialog.show();
                break;
            case R.id.ll2_view_option:
                // Theme and PIN changes need a stored lock image; getKnowImage returning null or
                // an empty string counts as none set.
                if (TextUtils.isEmpty(databaseHelper.getKnowImage())) {
                    Toast.makeText(context, "Please first set lock screen", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), ChangeThemeActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.ll3_view_option:
                if (TextUtils.isEmpty(databaseHelper.getKnowImage())) {
                    Toast.makeText(context, "Please first set lock screen", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), CheckExistingPinActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back always starts OptionSelectedMainActivity and closes this screen, whichever screen
        // opened it.
        Intent intent = new Intent(getApplicationContext(), OptionSelectedMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo already sits at cameraImageUri, so it is shared through
        // AccessPrefs.selectedImageUri and cropping starts in ImageCropActivity; a cancelled
        // capture, not RESULT_OK, does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            AccessPrefs.selectedImageUri = cameraImageUri;
            startActivity(new Intent(context, ImageCropActivity.class));
        } else if (requestCode == 69) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                AccessPrefs.selectedImageUri = resultUri;
                Intent intent = new Intent(getApplicationContext(), SetPasswordActivity.class);
                startActivity(intent);
            }
        }
        // Result code 96 is checked on its own, for any request code; it reads the uCrop error
        // extra and shows its message, or a generic text when the extra is absent.
        if (resultCode == 96) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            if (cropError != null) {
                Toast.makeText(ChangeLockSettingActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ChangeLockSettingActivity.this, "unExpected error", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Opens this app's system details page, where permissions can be granted by hand, under
     * request code 101.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @SuppressLint("ResourceType")
    public void showPermissionDeniedDialog() {
        // Each call builds and shows a new dialog explaining the denied permissions.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        // The listener is a static nested class, so it reaches the activity only through its
        // field, which has to be set before the button can be tapped.
        OpenAppSettingsListener settingsButton = new OpenAppSettingsListener();
        settingsButton.activity = this;
        builder.setPositiveButton(getString(R.string.go_to_settings), settingsButton);
        // This button's listener does nothing; the AlertDialog dismisses itself on any button
        // press.
        builder.setNegativeButton(getString(android.R.string.cancel), new IgnoreClickListener());
        builder.show();
    }

    /**
     * Folds grantResults into one flag that stays true only while every entry is
     * PERMISSION_GRANTED, stopping at the first denial; an empty grantResults leaves it true. An
     * empty permissions array, as when a request is interrupted, skips all of this.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length != 0) {
            boolean allowed = true;
            if (grantResults.length > 0) {
                for (int res : grantResults) {
                    allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
                    if (!allowed) {
                        break;
                    }
                }
            }
            switch (requestCode) {
                case 23:
                    if (selectedWallpaper.equals("wallpaper1")) {
                    }
            }
        }
    }

    /**
     * Positive-button handler that opens the app's system details page with FLAG_ACTIVITY_NEW_TASK
     * and, unlike openAppSettings, waits for no result.
     */
    public static class OpenAppSettingsListener implements DialogInterface.OnClickListener {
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

    public static class IgnoreClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
}
