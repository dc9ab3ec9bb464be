/*
 * Static helpers with no state of their own, used by the screens for log lines, text builders,
 * list lookups and inflating.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Small logging, text and inflating helpers. */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    public static StringBuilder builder(String start) {
        // A null start throws NullPointerException, as the StringBuilder constructor does.
        return new StringBuilder(start);
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.d(tag, String.valueOf(message));
    }

    /** The stored wallpaper selection's path in paths. */
    public static String pickPath(DatabaseHelper db, ArrayList<String> paths) {
        // The stored selection must be a decimal index inside paths. Otherwise parseInt throws
        // NumberFormatException or get throws IndexOutOfBoundsException.
        return paths.get(Integer.parseInt(db.getWallpaperSelection()));
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, while root and attach decide where the view
        // goes. Passing parent as root with attach false keeps its layout params without adding
        // the view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Shows text in view and returns a new builder for what follows it. */
    public static StringBuilder showText(TextView view, String text) {
        view.setText(text);
        return new StringBuilder();
    }
}
