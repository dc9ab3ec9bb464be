package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Persistent string store for the "more apps" feeds and their fetch times. */
public class AppCache {
    private static AppCache instance;
    private final SharedPreferences prefs;

    private AppCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public static synchronized AppCache getInstance(Context context) {
        if (instance == null) {
            instance = new AppCache(context);
        }
        return instance;
    }

    /** Returns null when the key was never stored. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
