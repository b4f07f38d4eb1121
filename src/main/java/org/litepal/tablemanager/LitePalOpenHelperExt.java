package org.litepal.tablemanager;

import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

/** Opens a database file other than LitePal's own (the region, weather and old draft databases). */
public class LitePalOpenHelperExt {
    public static SQLiteOpenHelper createSQLiteOpenHelper(String dbName, int version) {
        return new LitePalOpenHelper(LitePal.getContext(), dbName, version);
    }
}
