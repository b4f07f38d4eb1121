// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: the
// SQL a database runs, over the platform's SQLiteDatabase.
package com.cybenia.database;

import android.database.Cursor;

public interface DatabaseWrapper {
    void execSQL(String query);

    Cursor rawQuery(String query, String[] selectionArgs);

    DatabaseStatement compileStatement(String query);
}
