/*
 * Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (library not served). It honours the
 * extras the app passes (InputUri, OutputUri, CompressionQuality, AspectRatioX/Y, MaxSizeX/Y),
 * crops the picture to the centred largest rect of the asked ratio (the whole picture when no ratio),
 * scales it down to the max size, writes it as JPEG to OutputUri's file and returns RESULT_OK with
 * OutputUri; on any failure it returns uCrop's error result 96 with the Throwable in "Error".
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    /**
     * Crops at once with no screen shown, where uCrop's activity lets the user move, zoom and
     * rotate the picture before saving.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            Uri input = in.getParcelableExtra(EXTRA_PREFIX + ".InputUri");
            Uri output = in.getParcelableExtra(EXTRA_PREFIX + ".OutputUri");
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream stream = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(stream);
            }
            if (source == null) {
                throw new IllegalArgumentException("Cannot decode the picture " + input);
            }
            Bitmap cropped = crop(source, in.getFloatExtra(EXTRA_PREFIX + ".AspectRatioX", 0),
                    in.getFloatExtra(EXTRA_PREFIX + ".AspectRatioY", 0),
                    in.getIntExtra(EXTRA_PREFIX + ".MaxSizeX", 0), in.getIntExtra(EXTRA_PREFIX + ".MaxSizeY", 0));
            // uCrop writes its output to the file of OutputUri.
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                // Always JPEG here, while uCrop also honours a CompressionFormatName extra.
                cropped.compress(Bitmap.CompressFormat.JPEG, in.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90), out);
            }
            // Only OutputUri is returned, while uCrop also puts the aspect ratio, image size and
            // offsets in its result.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PREFIX + ".OutputUri", output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_PREFIX + ".Error", e));
        }
        finish();
    }

    /** The centred largest rect of ratio x:y (whole picture if no ratio), no bigger than maxX by maxY. */
    public static Bitmap crop(Bitmap source, float x, float y, int maxX, int maxY) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (x > 0 && y > 0) {
            if (w * y > h * x) {
                w = Math.round(h * x / y);
            } else {
                h = Math.round(w * y / x);
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            float scale = Math.min(maxX / (float) w, maxY / (float) h);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return result;
    }
}
