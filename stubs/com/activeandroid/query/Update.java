// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid), which the registry does not serve: UPDATE of a
// model class's rows; the SET and WHERE values go to SQLite as parameters.
package com.activeandroid.query;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.ModelTable;
import org.litepal.tablemanager.Connector;

public final class Update {
    private final Class<?> table;
    private String set;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public Update(Class<?> table) {
        this.table = table;
    }

    public Update set(String clause, Object... setArgs) {
        set = clause;
        for (Object a : setArgs) {
            args.add(a);
        }
        return this;
    }

    public Update where(String clause, Object... whereArgs) {
        where = clause;
        for (Object a : whereArgs) {
            args.add(a);
        }
        return this;
    }

    public void execute() {
        SQLiteDatabase db = Connector.getDatabase();
        String name = ModelTable.tableName(table);
        ModelTable.ensure(db, name, table);
        db.execSQL("UPDATE \"" + name + "\" SET " + set + (where == null ? "" : " WHERE " + where), args.toArray());
    }
}
