// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: its package-private
// SQLiteOpenHelper; tables are made from the model classes when they are first used (see crud.ModelTable).
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class LitePalOpenHelper extends SQLiteOpenHelper {
    LitePalOpenHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
