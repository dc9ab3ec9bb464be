/*
 * Static helpers for boolean flags in the default SharedPreferences, plus static slots that carry
 * a picture and its source URI from one screen to the next. The static slots hold values only for
 * as long as the process runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;

/** The touch lock's on/off flags (default SharedPreferences) and the picture handed between screens. */
public final class AccessPrefs {
    /** Key of the lock-applied flag that DataAdapter turns on with the others. */
    public static String flagKey = "lockapplied";
    /** The picked (camera, gallery or cropped) picture shown and saved by the later screens. */
    public static Bitmap selectedBitmap;
    /** The picture waiting to be cropped. */
    public static Uri selectedImageUri;

    private AccessPrefs() {
    }

    public static boolean isEnabled(Context context, String key) {
        // A key that was never written reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void set(Context context, String key, boolean value) {
        // `apply` updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate `isEnabled` in this process sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
