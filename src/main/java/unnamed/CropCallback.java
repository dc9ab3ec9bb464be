/*
 * Receives either the cropped bitmap or the error that stopped the crop.
 */
package unnamed;

import android.graphics.Bitmap;

/** Told the cropped picture (CropImageView.startCrop). */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
