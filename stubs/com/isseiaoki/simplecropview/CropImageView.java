/*
 * Stand-in for simplecropview's com.isseiaoki.simplecropview.CropImageView (library not served):
 * an ImageView holding a bitmap and a crop frame. The frame is the centred largest rect of the chosen
 * ratio (FIT_IMAGE: the picture's own ratio; FREE: the whole picture); rotateImage turns the bitmap
 * with a Matrix; startCrop cuts the frame out with Bitmap.createBitmap, hands it to the CropCallback,
 * writes it as JPEG to the save Uri and tells the SaveCallback.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.CropCallback;
import unnamed.SaveCallback;

public class CropImageView extends ImageView {

    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);
        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private Bitmap bitmap;
    private CropMode mode = CropMode.FREE;
    private int customX = 1;
    private int customY = 1;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
    }

    public CropMode getCropMode() {
        return mode;
    }

    public void setCustomRatio(int x, int y) {
        this.customX = x;
        this.customY = y;
        this.mode = CropMode.CUSTOM;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        super.setImageDrawable(drawable);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The frame on the current bitmap for the chosen mode. */
    public Rect getCropRect() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rx;
        int ry;
        switch (mode) {
            case RATIO_4_3: rx = 4; ry = 3; break;
            case RATIO_3_4: rx = 3; ry = 4; break;
            case SQUARE: rx = 1; ry = 1; break;
            case RATIO_16_9: rx = 16; ry = 9; break;
            case RATIO_9_16: rx = 9; ry = 16; break;
            case CUSTOM: rx = customX; ry = customY; break;
            default: return new Rect(0, 0, w, h);
        }
        int cw = w;
        int ch = h;
        if ((long) w * ry > (long) h * rx) {
            cw = h * rx / ry;
        } else {
            ch = w * ry / rx;
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /**
     * Works on the calling thread and calls both callbacks before returning, whereas the real
     * library crops and saves in the background.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        if (bitmap == null) {
            if (cropCallback != null) {
                cropCallback.onError(new IllegalStateException("No picture to crop"));
            }
            return;
        }
        Rect r = getCropRect();
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (cropCallback != null) {
            cropCallback.onSuccess(cropped);
        }
        if (saveUri == null) {
            return;
        }
        try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                : getContext().getContentResolver().openOutputStream(saveUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            if (saveCallback != null) {
                saveCallback.onSuccess(saveUri);
            }
        } catch (Exception e) {
            if (saveCallback != null) {
                saveCallback.onError(e);
            }
        }
    }
}
