// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: opens the app's
// LitePal database. The tree has no litepal.xml, so the database takes LitePal's plain name.
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class Connector {
    static final String DB_NAME = "litepal.db";
    private static LitePalOpenHelper helper;

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (LitePal.getContext() == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            helper = new LitePalOpenHelper(LitePal.getContext(), DB_NAME, 1);
        }
        return helper.getWritableDatabase();
    }
}
