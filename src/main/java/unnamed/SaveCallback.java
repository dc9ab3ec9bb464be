/*
 * A crop reports the saved file's Uri to onSuccess, or its failure to onError.
 */
package unnamed;

import android.net.Uri;

/** Told where the cropped picture was saved (CropImageView.startCrop). */
public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
