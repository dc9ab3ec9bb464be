/*
 * Two static helpers: one reads a Base64 string from the default SharedPreferences and decodes it
 * to bytes, and the other appends a number and a suffix to a builder and shows the result in a
 * TextView.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.TextView;

/** Helpers of the theme cards. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The Base64 picture stored under key in the default preferences. */
    public static byte[] loadImageBytes(Context context, String key, String def, int flags) {
        // def is decoded when the key is absent; a stored value that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        return Base64.decode(PreferenceManager.getDefaultSharedPreferences(context).getString(key, def), flags);
    }

    public static void setPercentText(StringBuilder sb, int value, String suffix, TextView view) {
        // The builder is appended to, not cleared: one already holding "50", given 10 and "%",
        // shows "5010%".
        sb.append(value).append(suffix);
        view.setText(sb.toString());
    }
}
