/*
 * Wraps a local SQLite table of saved cities, keyed in practice by the CityModel code column.
 * Callers must call open() before any query, which builds the helper and a writable database, and
 * call close() afterwards. CityGridAdapter.deleteCity follows that open/delete/close pattern.
 * Insert, update and delete all match on code. getAllCities converts each row back into a
 * CityModel and skips rows with a blank code. The private DatabaseHelper holds the table and
 * column names and creates the schema the first time the database file is opened.
 */
package com.quatenix.dormelix.Classes.Index.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.quatenix.dormelix.Classes.Index.model.CityModel;

import java.util.ArrayList;

public class CityDBUtil {

    private SQLiteDatabase database;
    private DatabaseHelper helper;
    private final Context context;

    public CityDBUtil(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new helper and database handle; the previous ones are not closed here.
     * Returns this so that open() can be chained with a query call.
     */
    public CityDBUtil open() throws SQLException {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
        // Raises the size cap as high as possible; SQLite limits it to the largest size its page
        // settings allow.
        database.setMaximumSize(Long.MAX_VALUE);
        return this;
    }

    public void close() {
        // Closing the helper also closes the database obtained from it, so the database field
        // cannot be used again until open() is called.
        helper.close();
    }

    public long insertCity(CityModel city) {

        // A null or whitespace-only code returns 0 without writing anything, which callers can
        // tell apart from a row id.
        if (city.code == null || TextUtils.isEmpty(city.code.trim()))
            return 0;

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseHelper.CITY_DB_COLUMN_NAME, city.cityName);
        initialValues.put(DatabaseHelper.CITY_DB_COLUMN_CODE, city.code);
        initialValues.put(DatabaseHelper.CITY_DB_COLUMN_CITY_CODE, city.cityCode);
        initialValues.put(DatabaseHelper.CITY_DB_COLUMN_TYPE, city.type);
        initialValues.put(DatabaseHelper.CITY_DB_COLUMN_SHORT_NAME, city.shortName);
        // Returns the new row id, or -1 if the insert fails. The name, code, short_name and
        // city_code columns are NOT NULL, so a null in any of those fields gives -1.
        return database.insert(DatabaseHelper.CITY_DB_TABLE, null, initialValues);
    }

    public void deleteAll(){
        database.execSQL("delete from "+DatabaseHelper.CITY_DB_TABLE);
    }

    /**
     * Deletes every row with this code, since the column has no unique constraint. Returns true if
     * at least one row went, and false for a null code or when nothing matched.
     */
    public boolean deleteByCode(String id) {
        if (id == null)
            return false;
        return database.delete(DatabaseHelper.CITY_DB_TABLE, DatabaseHelper.CITY_DB_COLUMN_CODE + "=?",
                new String[]{id}) > 0;
    }

    public ArrayList<CityModel> getAllCities() {
        ArrayList<CityModel> cityModels = new ArrayList<CityModel>();

        // No selection or order is given, so every row comes back in whatever order SQLite returns
        // them.
        Cursor mCursor = database.query(DatabaseHelper.CITY_DB_TABLE, new String[]{
                        DatabaseHelper.CITY_DB_COLUMN_CITY_CODE, DatabaseHelper.CITY_DB_COLUMN_NAME,
                        DatabaseHelper.CITY_DB_COLUMN_CODE,DatabaseHelper.CITY_DB_COLUMN_TYPE,
                        DatabaseHelper.CITY_DB_COLUMN_SHORT_NAME}, null, null, null,
                null, null);
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                CityModel city = new CityModel();
                Log.i("DatabaseUtil", "cityName " + mCursor.getString(mCursor.getColumnIndex(DatabaseHelper.CITY_DB_COLUMN_NAME)) + "");
                city.cityCode = mCursor.getString(mCursor
                        .getColumnIndex(DatabaseHelper.CITY_DB_COLUMN_CITY_CODE));
                city.cityName = mCursor.getString(mCursor
                        .getColumnIndex(DatabaseHelper.CITY_DB_COLUMN_NAME));
                city.code = mCursor.getString(mCursor
                        .getColumnIndex(DatabaseHelper.CITY_DB_COLUMN_CODE));
                city.type = mCursor.getInt(mCursor.getColumnIndex(DatabaseHelper.CITY_DB_COLUMN_TYPE));
                city.shortName = mCursor.getString(mCursor.getColumnIndex(DatabaseHelper.CITY_DB_COLUMN_SHORT_NAME));
                Log.i("DatabaseUtil", "121 cityName " + city.cityName);
                // Rows with a blank code are left out of the result, which matches the rule
                // insertCity uses when writing.
                if (city.code == null || TextUtils.isEmpty(city.code.trim()))
                    continue;

                cityModels.add(city);
            }
            mCursor.close();
        }
        return cityModels;
    }

    /**
     * Rewrites every row whose code matches, including writing the code back to itself. Returns
     * true only when at least one row changed.
     */
    public boolean updateCity(CityModel city) {
        if (city.code == null)
            return false;
        ContentValues args = new ContentValues();
        args.put(DatabaseHelper.CITY_DB_COLUMN_NAME, city.cityName);
        args.put(DatabaseHelper.CITY_DB_COLUMN_CODE, city.code);
        args.put(DatabaseHelper.CITY_DB_COLUMN_CITY_CODE, city.cityCode);
        args.put(DatabaseHelper.CITY_DB_COLUMN_TYPE, city.type);
        args.put(DatabaseHelper.CITY_DB_COLUMN_SHORT_NAME,city.shortName);
        return database.update(DatabaseHelper.CITY_DB_TABLE, args,
                DatabaseHelper.CITY_DB_COLUMN_CODE + " = ?", new String[]{city.code}) > 0;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String CITY_DB_TABLE = "city_manager";
        private static final String CITY_DB_NAME = "city_manager.db";
        private static final int CITY_DB_VERSION = 1;
        private static final String CITY_DB_COLUMN_ID = "id";
        private static final String CITY_DB_COLUMN_CODE = "code";
        private static final String CITY_DB_COLUMN_NAME = "city_name";
        private static final String CITY_DB_COLUMN_CITY_CODE = "city_code";
        private static final String CITY_DB_COLUMN_TYPE = "city_type";
        private static final String CITY_DB_COLUMN_SHORT_NAME = "short_name";

        DatabaseHelper(Context context) {
            super(context, CITY_DB_NAME, null, CITY_DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The id column is an autoincrement key that no method reads. city_type is the only
            // column that may be null, and getInt reads a null there as 0.
            String sql = "create table " + CITY_DB_TABLE + " ("
                    + CITY_DB_COLUMN_ID + " integer primary key autoincrement" + ", " + CITY_DB_COLUMN_TYPE +" integer, "
                    + CITY_DB_COLUMN_NAME + " text not null " + ", " + CITY_DB_COLUMN_CODE + " text not null " + ", " +
                    CITY_DB_COLUMN_SHORT_NAME + " text not null " + ", " +CITY_DB_COLUMN_CITY_CODE + " text not null " +");";
            Log.i("DatabaseUtil", "Creating DataBase: " + sql);
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only logs, so the schema stays as onCreate made it if the version number is raised.
            Log.w("DatabaseUtil", "Upgrading database from version " + oldVersion + " to "
                    + newVersion);
        }
    }

}
