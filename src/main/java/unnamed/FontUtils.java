/*
 * Gives the light typeface and builds a GradientDrawable from colors and an orientation stored per
 * slot in MultiProcessPreferences.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;

import org.json.JSONArray;

/** The light typeface of the settings screens, and the stored lock-screen gradient. */
public final class FontUtils {
    private FontUtils() {
    }

    /** The settings screens' light typeface: the system's sans-serif light (no font file is named). */
    public static Typeface getTypeface(Context context) {
        // context is not used; the typeface comes from the system font family name.
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    /** The gradient stored for wallpaper slot type, with GradientEditorActivity's defaults. */
    public static Drawable createGradientDrawable(Context context, int type) {
        MultiProcessPreferences.Preferences prefs = MultiProcessPreferences.getPreferences(context);
        // Keys carry the slot number: type 2 reads gradient_start_2 and gradient_center_2, while
        // the angle key has no underscore and becomes gradient_angle2.
        int start = prefs.getInt("gradient_start_" + type, -14575885);
        int center = prefs.getInt("gradient_center_" + type, -15108398);
        int[] colors = new int[]{start, center};
        try {
            // Extra colors come from a JSON array of ints placed after start and center: "[1,2]"
            // gives {start, center, 1, 2}, and the "[]" default keeps two colors.
            JSONArray more = new JSONArray(prefs.getString("gradient_colors_end_" + type, "[]"));
            colors = new int[2 + more.length()];
            colors[0] = start;
            colors[1] = center;
            for (int i = 0; i < more.length(); i++) {
                colors[2 + i] = more.getInt(i);
            }
        } catch (Exception ignored) {
        }
        GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
        int angle = prefs.getInt("gradient_angle" + type, 0);
        // floorMod maps any stored int, negatives included, onto the eight Orientation values: 9
        // picks index 1 and -1 picks index 7.
        return new GradientDrawable(orientations[Math.floorMod(angle, orientations.length)], colors);
    }
}
