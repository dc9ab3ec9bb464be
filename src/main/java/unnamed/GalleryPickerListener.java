/*
 * Dexter callback for the gallery route of ImagePickerActivity. When every requested permission is
 * granted, it starts ACTION_PICK over external images. If any permission is denied, the activity
 * finishes as cancelled, so the caller gets no picture.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import garbedor.touch.lock.screen.password.security.appdata.activity.ImagePickerActivity;

/** Once camera and storage are granted, picks a picture from the gallery (request 1). */
public class GalleryPickerListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public GalleryPickerListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else {
            activity.finishWithCancel();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing on a rationale request lets the permission prompt appear again without
        // showing any explanation first.
        token.continuePermissionRequest();
    }
}
