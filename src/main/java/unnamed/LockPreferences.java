/*
 * Reads and writes app-lock settings (lock type, passcodes, relock timing, wallpapers, intruder
 * selfies and the locked app list) through a MultiProcessPreferences store held in prefs. prefs is
 * set by the Context constructor or init. Until then, every getter that reads prefs returns a
 * fixed fallback, and setLockType, setRandomPasscode and setWallpaperFile write nothing. Writes
 * fill an Editor's values map and then apply or commit it. The relock and locked-app writers also
 * send a broadcast limited to this package so receivers there learn of the change. getRelockTime
 * skips the Preferences getters and queries the provider URI directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class LockPreferences {
    /**
     * Shared instance built with the no-argument constructor, so its prefs stays null until init
     * is called on it.
     */
    public static LockPreferences instance = new LockPreferences();

    public MultiProcessPreferences.Preferences prefs;

    public LockPreferences() {

    }

    public LockPreferences(Context context) {
        init(context);
    }

    /**
     * Can be called more than once; each call reassigns prefs from the given context.
     */
    public final void init(Context context) {
        prefs = MultiProcessPreferences.getPreferences(context);
    }

    /**
     * Ready only when the module exists, reports hardware and has enrolled fingerprints.
     * Initializes wp.d on every call.
     */
    public static boolean isFingerprintReady(Context context) {
        wp.d.a(context, null);
        FingerprintManagerCompat module = wp.d.module;
        if (module != null && module.isHardwareDetected()) {
            module = wp.d.module;
            if (module != null && module.hasEnrolledFingerprints()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the provider URI for key relock_time_in_mills with type long and reads column 0 of
     * the first row. A null cursor or an empty result yields 0, as does an unset prefs.
     */
    public long getRelockTime() {
        long relockTime = 0L;
        if (prefs == null) {
            return 0L;
        }
        Cursor cursor = prefs.context.getContentResolver()
                .query(MultiProcessPreferences.buildUri(prefs.context, "relock_time_in_mills", "long"), null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                relockTime = cursor.getLong(0);
            }
            cursor.close();
        }
        return relockTime;
    }

    /**
     * Returns 0 while prefs is unset, but -1 when the store has no lock_type key; -1 is also what
     * getNoLockType returns.
     */
    public int getLockType() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("lock_type", -1);
    }

    public void setLockType(int type) {
        if (prefs != null) {
            MultiProcessPreferences.Editor editor = prefs.edit();
            editor.values.put("lock_type", Integer.valueOf(type));
            editor.apply();
        }
    }

    public int getNoLockType() {
        return -1;
    }

    public boolean isRandomPasscode() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("random_passcode", false);
    }

    public void setRandomPasscode(boolean randomPass) {
        if (prefs != null) {
            MultiProcessPreferences.Editor editor = prefs.edit();
            editor.values.put("random_passcode", Boolean.valueOf(randomPass));
            editor.apply();
        }
    }

    /**
     * Unlike the other setters, this one loads prefs from the context when it is unset. Both
     * relock values go into one commit. Only after commit returns does an APPLOCK_RELOCK_CHANGED
     * broadcast go out, carrying the new time as its long extra.
     */
    public void setRelockSettings(Context context, int relockType, long relockTime) {
        if (prefs == null) {
            prefs = MultiProcessPreferences.getPreferences(context);
        }
        MultiProcessPreferences.Editor editor = prefs.edit();
        editor.values.put("relock_type", Integer.valueOf(relockType));
        editor.values.put("relock_time_in_mills", Long.valueOf(relockTime));
        editor.commit();
        context.sendBroadcast(new Intent("applock.watcher.APPLOCK_RELOCK_CHANGED")
                .putExtra("extra", relockTime)
                .setPackage(context.getPackageName()));
    }

    public String getRecoveryPin() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("recovery_pin", null);
    }

    public String getPasscode() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("passcode_applock", null);
    }

    public String getPatternLock() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("pattern_applock", null);
    }

    public boolean isVibrateEnabled() {
        if (prefs == null) {
            return true;
        }
        return prefs.getBoolean("vibrate_pattern", true);
    }

    /**
     * A stored flag wins when present. With no stored flag, the default is current hardware
     * readiness, so a device with enrolled fingerprints counts as enabled. isFingerprintReady runs
     * on every call even when the key exists, because Java evaluates the default argument first.
     */
    public boolean isFingerprintEnabled(Context context) {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("fingerprint_enabled", isFingerprintReady(context));
    }

    /**
     * Reads the key wallpaper_path plus the index, e.g. index 1 reads wallpaper_path1. Returns
     * null when the stored path no longer exists on disk.
     */
    public File getWallpaperFile(int x) {
        if (prefs == null) {
            return null;
        }
        String path = prefs.getString("wallpaper_path" + x, null);
        if (path == null) {
            return null; // No custom wallpaper set
        }
        File file = new File(path);
        return !file.exists() ? null : file;
    }

    /**
     * The default style is the index itself, so index 3 with nothing stored returns 3; returns 0
     * only while prefs is unset.
     */
    public int getWallpaperStyle(int x) {
        if (prefs == null) {
            return 0;
        }

        // Store the setting under the wallpaper index.
        return prefs.getInt("wallpaper_style" + x, x);
    }

    /**
     * The same default value comes back for an unset prefs and for a missing color_wallpaper_ key.
     */
    public int getColorWallpaper(int x) {
        if (prefs == null) {
            return -14575885;
        }
        return prefs.getInt("color_wallpaper_" + x, -14575885);
    }

    /**
     * Writes nothing unless prefs is set and the file exists. Path and style 2 are stored together
     * in one commit, under keys ending in the index.
     */
    public void setWallpaperFile(int x, File file) {
        if (prefs != null && file != null && file.exists()) {
            MultiProcessPreferences.Editor editor = prefs.edit();
            editor.values.put(StringUtils.builder("wallpaper_path").append(x).toString(), file.getAbsolutePath());
            // A newly set wallpaper resets its style
            editor.putInt("wallpaper_style" + x, 2);
            editor.commit();
        }
    }

    public int getIntruderSelfiePendingCount() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("intruder_selfie_pending_count", 0);
    }

    /**
     * The stored flag defaults to true. On API 23 and later, a missing CAMERA permission reports
     * false without changing the stored value.
     */
    public boolean isIntruderSelfieEnabled(Context context) {
        if (prefs == null) {
            return false;
        }
        boolean enabled = prefs.getBoolean("intruder_selfie_activated", true);
        if (Build.VERSION.SDK_INT >= 23 && enabled
                && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return enabled;
    }

    public List<String> getLockedApps() {
        if (prefs == null) {
            return new ArrayList<>();
        }
        // The list is kept as a JSON array string under locked_applist, and a missing key parses
        // as an empty array.
        String savedJson = prefs.getString("locked_applist", "[]");
        List<String> lockedApps = new ArrayList<>();
        // Parse errors are swallowed, so unreadable JSON yields an empty list or the entries read
        // before the failure.
        try {
            JSONArray jsonArray = new JSONArray(savedJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                lockedApps.add(jsonArray.getString(i));
            }
        } catch (Exception e2) {
        }
        return lockedApps;
    }

    /**
     * Stores the set as a JSON array in the set's iteration order and sends the same names as a
     * list extra on an APPLIST_UPDATED broadcast. Any exception is swallowed; one thrown before
     * commit skips both the write and the broadcast.
     */
    public void saveLockedApps(Context context, Set<String> lockedApp) {
        try {
            JSONArray jsonArray = new JSONArray();
            ArrayList<String> lockedApps = new ArrayList<>();
            for (String packageName : lockedApp) {
                jsonArray.put(packageName);
                lockedApps.add(packageName);
            }
            MultiProcessPreferences.Editor editor = prefs.edit();
            editor.values.put("locked_applist", jsonArray.toString());
            editor.commit();
            context.sendBroadcast(new Intent("applock.watcher.APPLIST_UPDATED")
                    .putExtra("extra", lockedApps)
                    .setPackage(context.getPackageName()));
        } catch (Exception e2) {
        }
    }
}
