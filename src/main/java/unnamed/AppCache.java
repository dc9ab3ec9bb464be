/*
 * Wraps the private "app_cache" SharedPreferences as a string key-value store. Writes go through
 * apply, so they are saved asynchronously. Every getInstance call builds a new wrapper over the
 * same preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Persistent string store for the "more apps" feeds and their fetch times. */
public class AppCache {
    private final SharedPreferences prefs;

    private AppCache(Context context) {
        // Using the application context keeps the wrapper from holding on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    /** A light view over the app's "app_cache" preferences (Android keeps the file itself shared). */
    public static AppCache getInstance(Context context) {
        return new AppCache(context);
    }

    /** Returns null when the key was never stored. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
