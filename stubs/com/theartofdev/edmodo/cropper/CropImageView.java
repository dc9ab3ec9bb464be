// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not served:
// the guideline kinds and the crop result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * A plain class here, unlike the library's CropImageView, which is a view.
 */
public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
