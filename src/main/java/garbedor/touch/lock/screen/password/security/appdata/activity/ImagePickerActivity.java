/*
 * Obtains an image from the camera or gallery, sends it to uCrop and hands the cropped result on.
 * onCreate reads crop options from the launching intent and runs a Dexter permission check whose
 * listener receives this activity. onActivityResult routes request codes 0 (camera) and 1
 * (gallery) into startCrop, and 69 (uCrop) into success handling. On crop success the image is
 * decoded into AccessPrefs.selectedBitmap, SetPasswordActivity is opened and the URI is returned
 * as "path". Every other outcome ends through finishWithCancel.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import garbedor.touch.lock.screen.password.security.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CameraPickerListener;
import unnamed.GalleryPickerListener;
import androidx.core.content.ContextCompat;

import unnamed.AccessPrefs;

public class ImagePickerActivity extends AppCompatActivity  {

    /**
     * These static fields are shared with other classes; croppedDrawable and croppedImageUri are
     * set only on crop success.
     */
    public static Drawable croppedDrawable;
    public static String cameraFileName;
    public static String croppedImageUri;
    public static final String TAG = ImagePickerActivity.class.getSimpleName();
    /**
     * Defaults that onCreate overrides from intent extras; any missing extra keeps the value shown
     * here.
     */
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int compressionQuality = 80;
    public int maxHeight = 1000;
    public int maxWidth = 1000;
    public boolean lockAspectRatio = false;
    public boolean setBitmapMaxWidthHeight = false;


    /**
     * Names the output after the source's DISPLAY_NAME. getName keeps only the last path part, so
     * "a/b.jpg" becomes "b.jpg". An empty name, "." or ".." falls back to "cropped".
     */
    public final void startCrop(Uri uri) {

        File cacheDir = getCacheDir();

        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = new File(returnCursor.getString(nameIndex)).getName();
        returnCursor.close();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            name = "cropped";
        }
        Uri destinationUri = Uri.fromFile(new File(cacheDir, name));
        Bundle bundle = new Bundle();
        bundle.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(this, R.color.colorPrimary));
        // The ratio, 16:9 by default, is sent only when locking is requested; otherwise uCrop
        // receives no ratio.
        if (lockAspectRatio) {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
        }
        // The size cap, 1000x1000 by default, is sent only when set_bitmap_max_width_height was
        // true.
        if (setBitmapMaxWidthHeight) {
            int width = maxWidth;
            int height = maxHeight;
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", width);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", height);
        }
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
        extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        // The options are merged into the same extras as the input and output URIs.
        extras.putAll(bundle);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(extras);
        // 69 is the request code of the uCrop screen
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera pick and needs cameraFileName set
        // before capture; request 1 is the gallery pick.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                startCrop(getCameraUri(cameraFileName));
            } else {
                finishWithCancel();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startCrop(data.getData());
            } else {
                finishWithCancel();
            }
        } else if (requestCode == 69) {
            if (resultCode == RESULT_OK) {
                // A success result with no data intent is treated as a cancel.
                if (data == null) {
                    finishWithCancel();
                    return;
                }
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                croppedImageUri = resultUri.toString();
                // The new screen is created only after this callback returns on the main thread.
                // So when decoding succeeds, selectedBitmap is already set by then.
                startActivity(new Intent(getApplicationContext(), SetPasswordActivity.class));
                try {
                    InputStream stream = getContentResolver().openInputStream(resultUri);
                    croppedDrawable = Drawable.createFromStream(stream, resultUri.toString());
                    // If an IOException occurs, it is swallowed and the previous selectedBitmap
                    // stays in place.
                    AccessPrefs.selectedBitmap = ((BitmapDrawable) croppedDrawable).getBitmap();
                    stream.close();
                } catch (IOException e) {
                }
                Intent retIntent = new Intent();
                // Callers receive the output URI under the "path" extra.
                retIntent.putExtra("path", resultUri);
                setResult(RESULT_OK, retIntent);
                finish();
            } else {
                finishWithCancel();
            }
        } else if (requestCode != 96) {
            finishWithCancel();
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Crop error: ");
            sb3.append((Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error"));
            sb3.toString();
            finishWithCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG).show();
            return;
        }
        // The key names must match the caller's exactly, including the capital Y in
        // "aspect_ratio_Y".
        this.aspectRatioX = intent.getIntExtra("aspect_ratio_x", this.aspectRatioX);
        this.aspectRatioY = intent.getIntExtra("aspect_ratio_Y", this.aspectRatioY);
        this.compressionQuality = intent.getIntExtra("compression_quality", this.compressionQuality);
        this.lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        this.setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        this.maxWidth = intent.getIntExtra("max_width", this.maxWidth);
        this.maxHeight = intent.getIntExtra("max_height", this.maxHeight);
        // Option 0 uses the camera listener. Any other value, including a missing extra (-1),
        // takes the gallery path. Both paths request the same two permissions.
        if (intent.getIntExtra("image_picker_option", -1) == 0) {
            Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new CameraPickerListener(this)).check();
            return;
        }
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new GalleryPickerListener(this)).check();
    }

    public final void finishWithCancel() {
        // An empty intent carrying no "path".
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    public Uri getCameraUri(String fileName) {
        // The "camera" subdirectory of the external cache is created on demand. The returned
        // content URI uses the authority package name + ".provider", which must match a
        // FileProvider declared by the app.
        File file = new File(getExternalCacheDir(), "camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        File photo = new File(file, fileName);
        StringBuilder sb = new StringBuilder();
        sb.append(getPackageName());
        sb.append(".provider");
        return FileProvider.getUriForFile(getApplicationContext(), sb.toString(), photo);
    }


}
