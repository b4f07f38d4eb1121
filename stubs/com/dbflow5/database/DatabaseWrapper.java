// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// SQL a database runs, over the platform's SQLiteDatabase.
package com.dbflow5.database;

import android.database.Cursor;

public interface DatabaseWrapper {
    void execSQL(String query);

    Cursor rawQuery(String query, String[] selectionArgs);

    DatabaseStatement compileStatement(String query);
}
