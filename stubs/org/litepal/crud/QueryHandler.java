// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: runs finds, counts and
// aggregates on one SQLiteDatabase. Conditions are LitePal's ("where clause with ?", arg...): the arguments go
// to SQLite as parameters.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryHandler {
    protected SQLiteDatabase mDatabase;

    public QueryHandler(SQLiteDatabase db) {
        mDatabase = db;
    }

    protected String getTableName(Class<?> modelClass) {
        return ModelTable.tableName(modelClass);
    }

    public <T> List<T> onFind(Class<T> modelClass, String[] columns, String[] conditions, String orderBy,
                              String limit, boolean isEager) {
        // isEager is ignored here, so no associated models are loaded, while the library fills
        // them in when it is true.
        String table = getTableName(modelClass);
        ModelTable.ensure(mDatabase, table, modelClass);
        List<T> out = new ArrayList<>();
        try (Cursor c = mDatabase.query("\"" + table + "\"", columns, clause(conditions), args(conditions), null, null,
                orderBy, limit)) {
            while (c.moveToNext()) {
                out.add(ModelTable.read(c, modelClass));
            }
        }
        return out;
    }

    public <T> List<T> onFindAll(Class<T> modelClass, boolean isEager, long... ids) {
        if (ids == null || ids.length == 0) {
            return onFind(modelClass, null, null, null, null, isEager);
        }
        StringBuilder in = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(')').toString();
        return onFind(modelClass, null, conditions, null, null, isEager);
    }

    public int onCount(String tableName, String[] conditions) {
        return onAggregate(tableName, "count(1)", conditions, Integer.class);
    }

    public double onAverage(String tableName, String column, String[] conditions) {
        Double v = onAggregate(tableName, "avg(" + column + ")", conditions, Double.class);
        return v == null ? 0 : v;
    }

    public <T> T onMax(String tableName, String column, String[] conditions, Class<T> type) {
        return onAggregate(tableName, "max(" + column + ")", conditions, type);
    }

    public <T> T onMin(String tableName, String column, String[] conditions, Class<T> type) {
        return onAggregate(tableName, "min(" + column + ")", conditions, type);
    }

    public <T> T onSum(String tableName, String column, String[] conditions, Class<T> type) {
        return onAggregate(tableName, "sum(" + column + ")", conditions, type);
    }

    @SuppressWarnings("unchecked")
    private <T> T onAggregate(String tableName, String expression, String[] conditions, Class<T> type) {
        try (Cursor c = mDatabase.query("\"" + tableName + "\"", new String[]{expression}, clause(conditions),
                args(conditions), null, null, null)) {
            if (!c.moveToFirst() || c.isNull(0)) {
                return type == Integer.class || type == int.class ? (T) Integer.valueOf(0) : null;
            }
            if (type == int.class || type == Integer.class) return (T) Integer.valueOf(c.getInt(0));
            if (type == long.class || type == Long.class) return (T) Long.valueOf(c.getLong(0));
            if (type == float.class || type == Float.class) return (T) Float.valueOf(c.getFloat(0));
            if (type == double.class || type == Double.class) return (T) Double.valueOf(c.getDouble(0));
            if (type == short.class || type == Short.class) return (T) Short.valueOf(c.getShort(0));
            return (T) c.getString(0);
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
