// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not served:
// with no source it asks the gallery for a picture, crops it to the options' aspect ratio (centred)
// and writes a JPEG to outputUri; RESULT_OK or 204 with a CropImage.ActivityResult.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    public static final int PICK = 200;
    public CropImageOptions options;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (savedInstanceState != null) {
            return;
        }
        if (source != null) {
            crop(source);
        } else {
            // Only the gallery is asked; the real activity offers a chooser that can also take a
            // camera photo.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        crop(data.getData());
    }

    /**
     * Crops right away with no frame on screen, whereas the real activity shows a crop view that
     * the user adjusts and confirms first.
     */
    public void crop(Uri source) {
        try {
            Bitmap bitmap;
            try (InputStream in = "file".equals(source.getScheme())
                    ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Not a picture: " + source);
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (options.fixAspectRatio) {
                // The largest centred part with the wanted ratio.
                if ((long) w * options.aspectRatioY > (long) h * options.aspectRatioX) {
                    w = (int) ((long) h * options.aspectRatioX / options.aspectRatioY);
                } else {
                    h = (int) ((long) w * options.aspectRatioY / options.aspectRatioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                    Math.max(1, w), Math.max(1, h));
            Uri out = options.outputUri;
            try (OutputStream os = "file".equals(out.getScheme())
                    ? new FileOutputStream(out.getPath()) : getContentResolver().openOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(source, out, null)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(
                    CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, e)));
        }
        finish();
    }
}
