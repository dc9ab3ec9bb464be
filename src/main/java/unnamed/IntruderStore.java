/*
 * SQLiteOpenHelper over intruders.db, with one intruder table keyed by photo path, plus the photo
 * files in the app's private files/intruders folder. Rows map column by column onto Intruder. load
 * returns them newest first, and both delete methods remove the photo file as well as the row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Intruder photos (files under intruders/) and their records, newest first. */
public class IntruderStore extends SQLiteOpenHelper {
    public final Context context;

    public IntruderStore(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would leave the existing table as
        // it is.
        super(context, "intruders.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE intruder (photo_path TEXT PRIMARY KEY, package_name TEXT, class_name TEXT,"
                + " time INTEGER, lock_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Where the watcher writes a new photo. */
    public File newPhotoFile(long time) {
        File dir = new File(context.getFilesDir(), "intruders");
        // mkdirs returns false when the folder already exists; the result is not needed because
        // the File is returned either way.
        dir.mkdirs();
        // time 1000 gives intruder_1000.jpg, so two photos in the same millisecond share one file
        // name.
        return new File(dir, "intruder_" + time + ".jpg");
    }

    public void add(Intruder intruder) {
        ContentValues values = new ContentValues();
        values.put("photo_path", intruder.photoPath);
        values.put("package_name", intruder.packageName);
        values.put("class_name", intruder.className);
        values.put("time", intruder.time);
        values.put("lock_type", intruder.lockType);
        // Because photo_path is the primary key, adding a record with an existing path replaces
        // the old row instead of failing.
        getWritableDatabase().insertWithOnConflict("intruder", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Intruder> load() {
        List<Intruder> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("intruder", null, null, null, null, null, "time DESC");
        while (cursor.moveToNext()) {
            // With null columns the query returns the table's columns in CREATE TABLE order, which
            // these indices 0 to 4 depend on.
            list.add(new Intruder(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getLong(3), cursor.getInt(4)));
        }
        cursor.close();
        return list;
    }

    public boolean delete(Intruder intruder) {
        // The file's delete result is ignored; the return value reflects only whether a row was
        // removed.
        new File(intruder.photoPath).delete();
        return getWritableDatabase().delete("intruder", "photo_path = ?", new String[]{intruder.photoPath}) > 0;
    }

    public boolean deleteAll() {
        // Reads every record first to find the photo files, then clears the table; it returns true
        // whatever happened.
        for (Intruder intruder : load()) {
            new File(intruder.photoPath).delete();
        }
        getWritableDatabase().delete("intruder", null, null);
        return true;
    }
}
