/*
 * Lets the user pick the lock screen wallpaper for slot 0. The choices are a solid colour, a
 * gradient or a cropped gallery image, and the screen shows a preview with a highlighted border
 * around the chosen kind. The colour choice saves straight to LockPreferences from a picker
 * dialog, and the gradient choice opens GradientEditorActivity. The gallery choice first checks
 * storage permission, then launches the crop screen and copies its output to a fixed file in
 * onActivityResult. onResume redraws the preview and border from the stored style, so changes
 * saved while another screen was open show up on return.
 */
package garbedor.fingureprintlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import garbedor.fingureprintlock.dialog.PermissionSystemDialog;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import garbedor.fingureprintlock.dialog.ColorPickerDialog;
import garbedor.touch.lock.screen.password.security.R;
import androidx.core.content.ContextCompat;
import unnamed.FontUtils;
import com.squareup.picasso.RequestCreator;
import unnamed.LockPreferences;
import unnamed.StringResources;
import unnamed.ThemesLaunchListener;
import unnamed.ViewIds;

public class ThemesActivity extends BaseActivity {

    /**
     * When true, the next onResume clears it and opens the cropper, but only if storage permission
     * has been granted by then.
     */
    public boolean awaitingPermission = false;
    public TextView styleText;
    public ImageView previewImage;
    /**
     * Borders around the three wallpaper choices; selectBorder marks exactly one of them as
     * selected, or none.
     */
    public View borderColorView, borderGradientView, borderGalleryView;
    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeSet){
        // Passes straight to the base class, as the four-argument overload below also does.
        return super.onCreateView(s, context, attributeSet);
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setupStatusBar();
        setContentView(R.layout.activity_themes);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupToolbar();

        this.styleText = this.findViewById(ViewIds.tv_wallpaper_style);
        this.previewImage = this.findViewById(ViewIds.iv_applock_wall);
        this.previewImage.setSelected(true);
        this.borderColorView = this.findViewById(ViewIds.border_color);
        this.borderGradientView = this.findViewById(ViewIds.border_gradient);
        this.borderGalleryView = this.findViewById(ViewIds.border_gallery);
        this.findViewById(ViewIds.theme_color).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                // The picker starts from the stored slot-0 colour, and the listener saves whatever
                // colour it reports.
                new ColorPickerDialog(ThemesActivity.this, LockPreferences.instance.getColorWallpaper(0), new ColorPicker.OnColorChangedListener() {
                    public void onColorChanged(int color){
                        MultiProcessPreferences.Preferences prefs = LockPreferences.instance.prefs;
                        if(prefs != null){
                            MultiProcessPreferences.Editor editor = prefs.edit();
                            // The keys come out as "color_wallpaper_0" and "wallpaper_style0".
                            // Setting the style to 0 makes onResume draw this colour next time,
                            // and commit writes synchronously before the preview changes. If prefs
                            // is null nothing is saved, but the preview still updates.
                            editor.putInt("color_wallpaper_" + 0, color);
                            editor.putInt("wallpaper_style" + 0, 0);
                            editor.commit();
                        }
                        previewImage.setImageDrawable(new ColorDrawable(color));
                        selectBorder(0);
                    }
                }).show();
            }
        });
        this.findViewById(ViewIds.theme_gradient).setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Passes the extra "Type" as 0, matching the slot index used throughout this
                // screen. No result comes back, so the preview only updates in onResume.
                ThemesActivity.this.startActivity(new Intent(ThemesActivity.this, GradientEditorActivity.class).putExtra("Type", 0));
            }
        });
        this.findViewById(ViewIds.theme_gallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                // Without the permission the request flow runs instead, and the cropper then opens
                // from onRequestPermissionsResult if the user grants it.
                if(ThemesActivity.this.needsStoragePermission()) ThemesActivity.this.requestStoragePermission();
                else ThemesActivity.this.openCropper();
            }
        });
        // Fills the format string's placeholder with the app title.
        this.styleText.setText(this.getString(StringResources.select_wallpaper_style, new Object[]{this.getString(StringResources.title_activity_main)}));
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs){
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 122 is the code requestStoragePermission uses. Storing ask_storage as false lets the
        // next request detect a permanent denial and send the user to settings. The grant is
        // rechecked here rather than read from grantResults.
        if(requestCode == 122){
            this.getSharedPreferences("permission", MODE_PRIVATE).edit().putBoolean("ask_storage", false).apply();
            if(!this.needsStoragePermission()) this.openCropper();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (awaitingPermission) {
            awaitingPermission = false;
            if (!needsStoragePermission()) {
                openCropper();
            }
        }
        // 0 = solid colour, 1 = gradient, anything else = image file
        int style = LockPreferences.instance.getWallpaperStyle(0);
        if (style == 0) {
            previewImage.setImageDrawable(new ColorDrawable(LockPreferences.instance.getColorWallpaper(0)));
        } else if (style == 1) {
            previewImage.setImageDrawable(FontUtils.createGradientDrawable(this, 0));
        } else {
            File wallpaperFile = LockPreferences.instance.getWallpaperFile(0);
            // Loading is skipped when no file is stored or the file is gone, leaving whatever the
            // preview last showed.
            if (wallpaperFile != null && wallpaperFile.exists()) {
                RequestCreator request = Picasso.get().load(wallpaperFile);
                // noFade shows the image at once instead of animating it in.
                request.noFade();
                request.into(previewImage, null);
            }
        }
        // Style 2 lights the gallery border. A style above 2 still loads the image file in the
        // branch above, but leaves every border unselected.
        selectBorder(style);
    }

    @Override
    public void setupToolbar(){
        super.setupToolbar();
        // Runs after the base setup, then sets this screen's title.
        this.titleView.setText(StringResources.title_themes);
    }


    @SuppressLint("NewApi")
    public boolean needsStoragePermission() {
        // A result other than PERMISSION_GRANTED means the permission is missing. Below API 23,
        // permissions are granted at install, so this is always false there.
        return Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("NewApi")
    public void requestStoragePermission() {
        SharedPreferences prefs = getSharedPreferences("permission", MODE_PRIVATE);
        // ask_storage defaults to true, so the first request always goes to the system. After one
        // request it is false. If the system also declines to show a rationale because the user
        // chose not to be asked again, a dialog pointing to the app settings appears instead,
        // since requestPermissions would not prompt.
        if (!prefs.getBoolean("ask_storage", true) && !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            new PermissionSystemDialog(this, R.layout.dialog_permit_settings, new ThemesLaunchListener(this)).show();
            return;
        }
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        requestPermissions(permissions, 122);
    }

    public void openCropper() {
        Uri fileUri = null;
        try {
            // getDir("files") gives an app-private directory with an "app_" prefix, not the
            // standard files directory.
            File wallpaperDir = getDir("files", MODE_PRIVATE);
            if (!wallpaperDir.exists()) {
                wallpaperDir.mkdirs();
            }
            // The timestamp gives each crop its own output file. The kept wallpaper is copied to a
            // fixed name in onActivityResult, which then deletes this one.
            File f = new File(wallpaperDir, "image_wallpaper" + System.currentTimeMillis() + "_" + 0 + ".jpg");
            fileUri = Uri.fromFile(f);

        } catch (Exception e) {
            // If the path cannot be built, fileUri stays null and the cropper is not opened, with
            // no message to the user.
            fileUri = null;
        }
        if(fileUri != null){
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            CropImageOptions mOptions = new CropImageOptions();
            mOptions.guidelines = CropImageView.Guidelines.ON;
            // The screen's pixel sizes set the aspect ratio. On a 1080 x 1920 display the crop box
            // is fixed to 1080:1920 (9:16), so the result fills the lock screen without
            // stretching.
            mOptions.aspectRatioX = displayMetrics.widthPixels;
            mOptions.aspectRatioY = displayMetrics.heightPixels;
            mOptions.fixAspectRatio = true;
            mOptions.outputUri = fileUri;
            // validate checks the option values before they are sent.
            mOptions.validate();
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // A null source is passed; the crop activity reads the options, including the output
            // file, from this bundle.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", mOptions);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The result comes back in onActivityResult under this same request code.
            startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Index 0 selects the colour border, 1 the gradient and 2 the gallery; any other value clears
     * all three.
     */
    public void selectBorder(int index) {
        borderColorView.setSelected(index == 0);
        borderGradientView.setSelected(index == 1);
        borderGalleryView.setSelected(index == 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImageView.CropResult cropResult;
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored once the base class has handled them.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        if(data != null){
            // The crop result is read from the extra "CROP_IMAGE_EXTRA_RESULT", and it stays null
            // when there is no data.
            cropResult = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        }
        else cropResult = null;
        if (resultCode == RESULT_OK) {
            File cropFile = new File(cropResult.getUri().getPath());
            Context context = getApplicationContext();
            File fileOut = null;
            try {
                File dir = context.getDir("files", Context.MODE_PRIVATE);
                if (!dir.exists()) dir.mkdirs();
                // This is the same app-private directory openCropper uses. The fixed name
                // "image_wallpaper_0.jpg" means each new crop replaces the last.
                fileOut = new File(dir, "image_wallpaper_" + 0 + ".jpg");
                if (fileOut.exists()) fileOut.delete();
            } catch (Exception e) {
                fileOut = null;
            }
            if (fileOut != null) {
                try (FileInputStream fis = new FileInputStream(cropFile);
                     FileOutputStream fos = new FileOutputStream(fileOut)) {
                    FileChannel src = fis.getChannel();
                    FileChannel dest = fos.getChannel();
                    // transferTo copies from position 0 for the crop file's full size into the
                    // fixed file.
                    src.transferTo(0, src.size(), dest);
                    fis.close();
                    fos.close();
                    // The crop's own output is not needed once copied.
                    cropFile.delete();
                    // The fixed file is stored for slot 0 and the preview switched to it only
                    // after the copy has succeeded.
                    LockPreferences.instance.setWallpaperFile(0, fileOut);
                    if (fileOut.exists()) {
                        RequestCreator request2 = Picasso.get().load(fileOut);
                        request2.noFade();
                        request2.into(this.previewImage, null);
                    }
                    selectBorder(2);
                } catch (IOException e2) {
                    // A copy failure is only logged, and setWallpaperFile and the preview update
                    // are skipped.
                    e2.printStackTrace();
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception exception = cropResult.getError();
            if (exception != null && exception.getMessage() != null) {
                exception.getMessage();
            }
            Toast.makeText(this, "Error occured,Please retry", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the dispatcher, so any registered callbacks run before the
        // default behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

}
