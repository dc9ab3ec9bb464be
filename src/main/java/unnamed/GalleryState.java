/*
 * Static fields shared across the gallery screens: the open album's paths, the album list, and the
 * last selected path and file URI, plus two helpers. Being static, they last for the life of the
 * process and change only when code writes them.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/** State of the gallery screens and their storage check. */
public final class GalleryState {
    /** The pictures of the open album. */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /** The phone's albums. */
    public static ArrayList<AlbumAdapter.Album> items = new ArrayList<>();
    public static String selectedImagePath;
    public static Uri selectedImageUri;

    private GalleryState() {
    }

    /** True when the storage permission the image source dialog asks for is granted. */
    public static boolean hasPermissions(Activity activity) {
        // Only write access is checked; no separate read permission is tested.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void showAlert(Activity activity, String title, String message) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
