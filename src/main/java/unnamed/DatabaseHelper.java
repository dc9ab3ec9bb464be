/*
 * Keeps the app's settings and recorded touch data in a local SQLite database of ten tables, all
 * built in onCreate. Three tables (Touch, FinalTouch, CUSTOMSCREENDATA) hold a caller-given text
 * ID plus six coordinate strings, with no uniqueness rule on ID. The other seven hold an
 * autoincrement integer ID and one text value. Most tables have an existsIn check by id, an insert
 * and an update by id, and several single-value tables have a getter that reads the value back.
 * Every public method except the two lifecycle callbacks gets its connection from
 * getWritableDatabase, so any of them may be called first, even after a delete method has closed
 * the connection.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Name of the database file in the app's databases directory; changing it makes the helper
     * open a new, empty database.
     */
    public static final String DATABASE_NAME = "Touch.db";

    public DatabaseHelper(Context context) {
        // The null factory selects the default cursor. Version 1 means onCreate runs when the file
        // is first created, and onUpgrade runs only if this number is raised later.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Adds one FinalTouch row holding the ID and six coordinate strings. The table has no key, so
     * a second call with the same ID adds a second row; to keep one row per ID, check
     * existsInFinalTouch first and call updateFinalTouch when it is true.
     */
    public boolean insertFinalTouch(String id, String axisX, String leftAxisX, String rightAxisX,
                                    String axisY, String leftAxisY, String rightAxisY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID", id);
        contentValues.put("AXISX", axisX);
        contentValues.put("LEFTAXISX", leftAxisX);
        contentValues.put("RIGHTAXISX", rightAxisX);
        contentValues.put("AXISY", axisY);
        contentValues.put("LEFTAXISY", leftAxisY);
        contentValues.put("RIGHTAXISY", rightAxisY);
        long result = db.insert("FinalTouch", null, contentValues);
        // SQLiteDatabase.insert reports an error as -1 instead of throwing; any other value is the
        // new row ID.
        if (result == -1) return false;
        else return true;
    }

    /**
     * The ID column here is an autoincrement integer, and id is bound as text. Because the column
     * has integer affinity, SQLite converts the bound "1" to the number 1 before comparing, so it
     * matches the row with ID 1.
     */
    public boolean existsInKnowImage(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null selection argument cannot be bound and would throw, so null is answered false
        // before the query runs.
        if (id == null) return false;
        String sql = "Select * from KNOWIMAGEFORCUSTOM where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        // Only the row count is used. The cursor is closed on both branches, so none is left open
        // whichever way the check goes.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * In Touch the ID column is TEXT, so id must equal the stored text exactly; the default
     * comparison is case-sensitive and does not trim spaces.
     */
    public boolean existsInTouch(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from Touch where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * With one row inserted into an empty ACTIVITY table, that row gets ID 1, so passing "1" finds
     * it.
     */
    public boolean existsInActivity(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from ACTIVITY where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public boolean existsInFinalRecoveryPass(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from FINALRECOVERYPASS where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public boolean existsInRecoveryPass(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from RECOVERYPASS where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Same exact text match as existsInTouch, on CUSTOMSCREENDATA.
     */
    public boolean existsInCustomScreen(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from CUSTOMSCREENDATA where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * The table name is spelled THEMESELECTIOn everywhere. SQLite matches table names without
     * regard to case, so this still names the table created in onCreate.
     */
    public boolean existsInThemeSelection(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from THEMESELECTIOn where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Returns true once any row has this ID, including duplicates left by repeated
     * insertFinalTouch calls.
     */
    public boolean existsInFinalTouch(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from FinalTouch where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Each call adds a new row with an AUTOINCREMENT ID, so a second call adds a row with ID 2
     * instead of replacing the first.
     */
    public boolean insertFinalRecoveryPass(String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PASSWORD", password);
        long result = db.insert("FINALRECOVERYPASS", null, contentValues);
        return result != -1;
    }

    /**
     * Each call appends a row; getRecoveryPass returns the PASSWORD of the last row its cursor
     * yields.
     */
    public boolean insertRecoveryPass(String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PASSWORD", password);
        long result = db.insert("RECOVERYPASS", null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Walks every THEMESELECTIOn row and keeps column 1 of the last row the cursor yields; an
     * empty table returns null. After insertThemeSelection("A") and then updateThemeSelection("1",
     * "B"), this returns "B".
     */
    public String getThemeSelection() {

        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;
        Cursor cursor = db.rawQuery("SELECT * FROM THEMESELECTIOn", null);
        // On a fresh cursor, moveToNext moves to the first row, so this tests for an empty result
        // before the do-while walks the rest.
        if (cursor.moveToNext()) {
            do {
                // Index 1 is the value column that follows ID in the tables created by onCreate.
                // Each pass overwrites data, so only the final row's value is kept.
                data = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Same last-row read as getThemeSelection, on the ACTIVITY column; null when the table is
     * empty.
     */
    public String getActivity() {
        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;
        Cursor cursor = db.rawQuery("SELECT * FROM ACTIVITY", null);
        if (cursor.moveToNext()) {
            do {
                data = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Returns the MAINACTIVITY value of the last row the cursor yields, or null when the table is
     * empty.
     */
    public String getMainScreenActivity() {
        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;
        Cursor cursor = db.rawQuery("SELECT * FROM MAINSCREENACTIVITY", null);
        if (cursor.moveToNext()) {
            do {
                data = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Returns the WALLPAPER value of the last row, or null when the table is empty.
     */
    public String getWallpaperSelection() {
        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;
        Cursor cursor = db.rawQuery("SELECT * FROM WALLPAPERSELECTION", null);
        if (cursor.moveToNext()) {
            do {
                data = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Runs only once, when the database file is first created, and builds all ten tables in one
     * pass. A table added here reaches an existing install only through onUpgrade, after the
     * version number has been raised.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Touch, FinalTouch and CUSTOMSCREENDATA share this seven-column layout, with ID as free
        // text and no primary key. SQLite reads the type name TEXt without regard to case, so
        // RIGHTAXISX gets text affinity like the other columns.
        db.execSQL("CREATE TABLE Touch(ID TEXT, AXISX TEXT, LEFTAXISX TEXT, RIGHTAXISX TEXt," +
                " AXISY TEXT, LEFTAXISY TEXT, RIGHTAXISY TEXT)");
        db.execSQL("CREATE TABLE FinalTouch(ID TEXT, AXISX TEXT, LEFTAXISX TEXT, RIGHTAXISX TEXt," +
                " AXISY TEXT, LEFTAXISY TEXT, RIGHTAXISY TEXT)");
        // The single-value tables use an autoincrement integer ID. The update methods match on
        // this ID, and the getters skip it as column 0.
        db.execSQL("CREATE TABLE RECOVERYPASS(ID INTEGER PRIMARY KEY AUTOINCREMENT, PASSWORD TEXT)");
        db.execSQL("CREATE TABLE THEMESELECTIOn(ID INTEGER PRIMARY KEY AUTOINCREMENT, THEME TEXT)");
        db.execSQL("CREATE TABLE ACTIVITY(ID INTEGER PRIMARY KEY AUTOINCREMENT, ACTIVITY TEXT)");
        db.execSQL("CREATE TABLE CUSTOMSCREENDATA(ID TEXT, AXISX TEXT, LEFTAXISX TEXT, RIGHTAXISX TEXt," +
                " AXISY TEXT, LEFTAXISY TEXT, RIGHTAXISY TEXT)");
        db.execSQL("CREATE TABLE WALLPAPERSELECTION(ID INTEGER PRIMARY KEY AUTOINCREMENT, WALLPAPER TEXT)");
        db.execSQL("CREATE TABLE MAINSCREENACTIVITY(ID INTEGER PRIMARY KEY AUTOINCREMENT, MAINACTIVITY TEXT)");
        db.execSQL("CREATE TABLE KNOWIMAGEFORCUSTOM(ID INTEGER PRIMARY KEY AUTOINCREMENT, ACTIVITYKNOW TEXT)");
        db.execSQL("CREATE TABLE FINALRECOVERYPASS(ID INTEGER PRIMARY KEY AUTOINCREMENT, PASSWORD TEXT)");
    }

    /**
     * Drops every table and calls onCreate again, so all stored settings and touch records are
     * gone after a version change. oldVersion and newVersion are not consulted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Touch");
        db.execSQL("DROP TABLE IF EXISTS  RECOVERYPASS");
        db.execSQL("DROP TABLE IF EXISTS  FinalTouch");
        db.execSQL("DROP TABLE IF EXISTS  THEMESELECTIOn");
        db.execSQL("DROP TABLE IF EXISTS  ACTIVITY");
        db.execSQL("DROP TABLE IF EXISTS  CUSTOMSCREENDATA");
        db.execSQL("DROP TABLE IF EXISTS  WALLPAPERSELECTION");
        db.execSQL("DROP TABLE IF EXISTS  MAINSCREENACTIVITY");
        db.execSQL("DROP TABLE IF EXISTS  KNOWIMAGEFORCUSTOM");
        db.execSQL("DROP TABLE IF EXISTS  FINALRECOVERYPASS");
        // Runs on the same db handle inside the open call's upgrade transaction, so the new tables
        // exist before the open returns.
        onCreate(db);
    }

    /**
     * Returns the ACTIVITYKNOW value of the last row, or null when the table is empty.
     */
    public String getKnowImage() {
        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;
        Cursor cursor = db.rawQuery("SELECT * FROM KNOWIMAGEFORCUSTOM", null);
        if (cursor.moveToNext()) {
            do {
                data = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    public String getRecoveryPass() {
        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;
        Cursor cursor = db.rawQuery("SELECT * FROM RECOVERYPASS", null);
        if (cursor.moveToNext()) {
            do {
                data = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Returns false only when insert reports -1. Repeated calls append more rows, and getActivity
     * reads back the last one.
     */
    public boolean insertActivity(String activityName) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ACTIVITY", activityName);
        ScreenHelpers.log("", activityName);
        long result = db.insert("ACTIVITY", null, contentValues);
        return result != -1;
    }

    public boolean insertKnowImage(String activityName) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ACTIVITYKNOW", activityName);
        ScreenHelpers.log("", activityName);
        long result = db.insert("KNOWIMAGEFORCUSTOM", null, contentValues);
        return result != -1;
    }

    public boolean insertThemeSelection(String themeSelect) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("THEME", themeSelect);
        ScreenHelpers.log("", themeSelect);
        long result = db.insert("THEMESELECTIOn", null, contentValues);
        return result != -1;
    }

    /**
     * Removes every Touch row with this ID, duplicates included. The ID is bound as an argument,
     * so quotes in it need no escaping.
     */
    public void deleteTouch(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM Touch WHERE ID= ?", new Object[]{id});
        // This closes the helper's shared connection. The next method call reopens it, because
        // getWritableDatabase opens a new connection once the old one is closed.
        db.close();
    }

    public void deleteCustomScreen(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM CUSTOMSCREENDATA WHERE ID= ?", new Object[]{id});
        db.close();
    }

    public void deleteFinalTouch(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM FinalTouch WHERE ID= ?", new Object[]{id});
        db.close();
    }

    /**
     * Same seven-column insert as insertFinalTouch, but into CUSTOMSCREENDATA, and with the same
     * lack of a check for an existing ID.
     */
    public boolean insertCustomScreen(String id, String axisX, String leftAxisX, String rightAxisX,
                                      String axisY, String leftAxisY, String rightAxisY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID", id);
        contentValues.put("AXISX", axisX);
        contentValues.put("LEFTAXISX", leftAxisX);
        contentValues.put("RIGHTAXISX", rightAxisX);
        contentValues.put("AXISY", axisY);
        contentValues.put("LEFTAXISY", leftAxisY);
        contentValues.put("RIGHTAXISY", rightAxisY);
        long result = db.insert("CUSTOMSCREENDATA", null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Overwrites the six coordinate columns of every CUSTOMSCREENDATA row whose ID equals id and
     * leaves ID itself unchanged. When no row matches, update changes nothing.
     */
    public boolean updateCustomScreen(String id, String axisX, String leftAxisX, String rightAxisX,
                                      String axisY, String leftAxisY, String rightAxisY) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("AXISX", axisX);
        contentValues.put("LEFTAXISX", leftAxisX);
        contentValues.put("RIGHTAXISX", rightAxisX);
        contentValues.put("AXISY", axisY);
        contentValues.put("LEFTAXISY", leftAxisY);
        contentValues.put("RIGHTAXISY", rightAxisY);
        // The where clause writes id in lowercase; SQLite column names are case-insensitive, so it
        // matches the ID column.
        db.update("CUSTOMSCREENDATA", contentValues, "id = ?", new String[]{id});
        return true;
    }

    public boolean updateFinalTouch(String id, String axisX, String leftAxisX, String rightAxisX,
                                    String axisY, String leftAxisY, String rightAxisY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("AXISX", axisX);
        contentValues.put("LEFTAXISX", leftAxisX);
        contentValues.put("RIGHTAXISX", rightAxisX);
        contentValues.put("AXISY", axisY);
        contentValues.put("LEFTAXISY", leftAxisY);
        contentValues.put("RIGHTAXISY", rightAxisY);
        db.update("FinalTouch", contentValues, "id = ?", new String[]{id});
        return true;
    }

    /**
     * For the autoincrement tables, id is the row number as a string, for example "1" for the
     * first row inserted.
     */
    public boolean updateThemeSelection(String id, String themeSelect) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("THEME", themeSelect);
        db.update("THEMESELECTIOn", contentValues, "id = ?", new String[]{id});
        return true;
    }

    public boolean updateRecoveryPass(String id, String password) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PASSWORD", password);
        db.update("RECOVERYPASS", contentValues, "id = ?", new String[]{id});
        return true;
    }

    public boolean updateFinalRecoveryPass(String id, String password) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PASSWORD", password);
        db.update("FINALRECOVERYPASS", contentValues, "id = ?", new String[]{id});
        return true;
    }

    public boolean updateKnowImage(String id, String activityName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ACTIVITYKNOW", activityName);
        db.update("KNOWIMAGEFORCUSTOM", contentValues, "id = ?", new String[]{id});
        return true;
    }

    public boolean updateActivity(String id, String activityName) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ACTIVITY", activityName);
        db.update("ACTIVITY", contentValues, "id = ?", new String[]{id});
        return true;
    }

    /**
     * Integer-ID check like existsInActivity, on MAINSCREENACTIVITY.
     */
    public boolean existsInMainScreenActivity(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) return false;
        String sql = "Select * from MAINSCREENACTIVITY where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Records where MainActivity's picture comes from: "Default" (wallpaper) or "Second" (photo).
     */
    public boolean insertMainScreenActivity(String activityName) {
        // Each call appends a row, and getMainScreenActivity reads back the value of the last row
        // its cursor yields.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("MAINACTIVITY", activityName);
        long result = db.insert("MAINSCREENACTIVITY", null, contentValues);
        return result != -1;
    }

    /**
     * Changes MAINACTIVITY only on the row whose integer ID matches id; other rows keep their
     * values.
     */
    public boolean updateMainScreenActivity(String id, String activityName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("MAINACTIVITY", activityName);
        db.update("MAINSCREENACTIVITY", contentValues, "id = ?", new String[]{id});
        return true;
    }
}
