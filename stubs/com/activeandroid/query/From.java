// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid), which the registry does not serve: the FROM part
// of a Select or Delete on a model's table (LitePal's table for the same class), with a parameterized WHERE.
package com.activeandroid.query;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.ModelTable;
import org.litepal.crud.QueryHandler;
import org.litepal.tablemanager.Connector;

public final class From {
    private final Class<?> table;
    private final boolean delete;
    private String where;
    private final List<Object> args = new ArrayList<>();
    private String orderBy;

    From(Class<?> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    public From where(String clause, Object... whereArgs) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object a : whereArgs) {
            args.add(a);
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    private String[] conditions() {
        if (where == null) {
            return null;
        }
        String[] c = new String[args.size() + 1];
        c[0] = where;
        for (int i = 0; i < args.size(); i++) {
            c[i + 1] = args.get(i) == null ? null : String.valueOf(args.get(i));
        }
        return c;
    }

    /** A Select gives the matching models; a Delete removes the matching rows and gives null. */
    @SuppressWarnings("unchecked")
    public <T> List<T> execute() {
        SQLiteDatabase db = Connector.getDatabase();
        if (delete) {
            String name = ModelTable.tableName(table);
            ModelTable.ensure(db, name, table);
            String[] c = conditions();
            db.delete("\"" + name + "\"", where, c == null ? null : java.util.Arrays.copyOfRange(c, 1, c.length));
            return null;
        }
        return (List<T>) new QueryHandler(db).onFind(table, null, conditions(), orderBy, null, false);
    }

    @SuppressWarnings("unchecked")
    public <T> T executeSingle() {
        List<?> rows = new QueryHandler(Connector.getDatabase()).onFind(table, null, conditions(), orderBy, "1", false);
        return rows.isEmpty() ? null : (T) rows.get(0);
    }
}
