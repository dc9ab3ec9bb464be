/*
 * Serves one SharedPreferences file to other processes through a ContentProvider. Preferences
 * reads a key by querying a URI that names its type and key. Editor gathers values and sends them
 * in a single update, which the provider writes with a blocking commit. A missing key yields a
 * null cursor, which every reader turns into its default.
 */
package garbedor.fingureprintlock.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

/**
 * Preferences shared by the screens and the lock service's process through this ContentProvider.
 * A query of content://&lt;package&gt;.applock.prefs/&lt;type&gt;/&lt;key&gt; returns the value in column 0;
 * an update writes the given values.
 */
public class MultiProcessPreferences extends ContentProvider {
    public static final String FILE = "applock_prefs";

    public static Uri buildUri(Context context, String key, String type) {
        return Uri.parse("content://" + context.getPackageName() + ".applock.prefs/" + type + "/" + key);
    }

    public static Preferences getPreferences(Context context) {
        // The application context keeps a reader from holding on to an Activity.
        return new Preferences(context.getApplicationContext());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences shared() {
        return getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> parts = uri.getPathSegments();
        String type = parts.get(0);
        String key = parts.get(1);
        SharedPreferences sp = shared();
        // A null cursor, not an empty one, signals an absent key.
        if (!sp.contains(key)) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        Object value = sp.getAll().get(key);
        if ("boolean".equals(type)) {
            // Booleans go out as 1 or 0 because getBoolean reads column 0 with getInt.
            cursor.addRow(new Object[]{Boolean.TRUE.equals(value) ? 1 : 0});
        } else {
            // Other values go out as stored; the type segment matters only for booleans.
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The URI is ignored; every key in values is written, with the stored type chosen by the
        // value's Java class.
        SharedPreferences.Editor editor = shared().edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value == null) {
                editor.remove(key);
            } else {
                // Any other class, for example a Float 1.5, is stored as its string "1.5".
                editor.putString(key, value.toString());
            }
        }
        // commit blocks until the write finishes, so a query made after this call returns sees the
        // new values.
        editor.commit();
        return values.size();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // An insert is handled as an update, and the given URI is echoed back.
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // No rows are ever deleted here; a key is removed by updating it with a null value.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Typed reads through the provider; a missing value gives the default. */
    public static class Preferences {
        public final Context context;

        public Preferences(Context context) {
            this.context = context;
        }

        private Cursor read(String key, String type) {
            return context.getContentResolver().query(buildUri(context, key, type), null, null, null, null);
        }

        public int getInt(String key, int def) {
            Cursor cursor = read(key, "int");
            if (cursor == null) {
                return def;
            }
            // An empty cursor also falls back to def, and the cursor is closed before returning.
            int value = cursor.moveToFirst() ? cursor.getInt(0) : def;
            cursor.close();
            return value;
        }

        public boolean getBoolean(String key, boolean def) {
            Cursor cursor = read(key, "boolean");
            if (cursor == null) {
                return def;
            }
            boolean value = cursor.moveToFirst() ? cursor.getInt(0) != 0 : def;
            cursor.close();
            return value;
        }

        public String getString(String key, String def) {
            Cursor cursor = read(key, "string");
            if (cursor == null) {
                return def;
            }
            String value = cursor.moveToFirst() ? cursor.getString(0) : def;
            cursor.close();
            return value;
        }

        public Editor edit() {
            return new Editor(context);
        }
    }

    /** Collects values and writes them in one update. */
    public static class Editor {
        /**
         * Values accumulate until commit; committing the same Editor again sends everything
         * collected so far.
         */
        public final ContentValues values = new ContentValues();
        public final Context context;

        public Editor(Context context) {
            this.context = context;
        }

        public Editor putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        public void apply() {
            // apply runs the same blocking update as commit.
            commit();
        }

        public boolean commit() {
            // update ignores the URI, so the all/all path does not limit which keys are written.
            context.getContentResolver().update(buildUri(context, "all", "all"), values, null, null);
            // Reports success whatever the update returned.
            return true;
        }
    }
}
