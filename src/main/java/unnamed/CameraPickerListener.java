/*
 * Dexter callback for the camera route of ImagePickerActivity. When every requested permission is
 * granted, it names a new JPEG after the current time and stores that name in the activity's
 * static cameraFileName. It then starts the capture intent, with EXTRA_OUTPUT set to the
 * activity's URI for that file. If any permission is denied, the activity finishes as cancelled.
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

/** Once camera and storage are granted, takes a photo into the picker's camera file (request 0). */
public class CameraPickerListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public CameraPickerListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The name is stored statically before the launch so that the result handling can find
            // the file later; a millisecond value of 1000 gives "1000.jpg".
            ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCameraUri(ImagePickerActivity.cameraFileName));
            activity.startActivityForResult(intent, 0);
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
