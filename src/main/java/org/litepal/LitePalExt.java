package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.QueryHandler;
import org.litepal.crud.QueryHandlerExt;
import org.litepal.util.BaseUtility;

public class LitePalExt
{
    private static final Map<String, String> tableClassesMap = new HashMap<>();

    public LitePalExt()
    {
    }

    /**
     * Same as LitePal's findAll but on the given database, with table names taken from the custom
     * registry; the ids varargs select which rows to load.
     */
    public static <T> List<T> findAll(SQLiteDatabase sqLiteDatabase, Class<T> modelClass, boolean isEager, long... ids) {
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(sqLiteDatabase);
            return queryHandler.onFindAll(modelClass, isEager, ids);
        }
    }

    /**
     * The first element is the SQL and the rest are bind arguments. For {"select * from t where a
     * = ?", "5"} the query gets selection args {"5"}; a single element runs with null args.
     */
    public static Cursor findBySQL(SQLiteDatabase sqLiteDatabase, String... sql) {
        synchronized (LitePalSupport.class) {
            BaseUtility.checkConditionsCorrect(sql);
            if (sql == null) {
                return null;
            } else if (sql.length <= 0) {
                return null;
            } else {
                String[] conditions = null;
                String rawQuery;
                if (sql.length != 1) {
                    conditions = new String[sql.length - 1];
                    System.arraycopy(sql, 1, conditions, 0, sql.length - 1);
                    rawQuery = sql[0];
                } else {
                    rawQuery = sql[0];
                }

                // Runs on the supplied database; the caller owns the returned Cursor and must
                // close it.
                return sqLiteDatabase.rawQuery(rawQuery, conditions);
            }
        }
    }


    /**
     * Returns null for a class that was never registered, so QueryHandlerExt falls back to
     * LitePal's default table name.
     */
    public static String getCustomTableName(String modelClassName)
    {
        return tableClassesMap.get(modelClassName);
    }

    /**
     * Keyed by the fully qualified class name; registering the same class again replaces the
     * earlier table name.
     */
    public static void registerCustomTableName(Class<?> clazz, String tableName)
    {
        tableClassesMap.put(clazz.getName(), tableName);
    }

    /**
     * The database may be null, which FluentQueryExt resolves to LitePal's default database.
     */
    public static FluentQueryExt where(SQLiteDatabase sqLiteDatabase, String... conditions)
    {
        FluentQueryExt fluentQueryExt = new FluentQueryExt(sqLiteDatabase);
        if (conditions.length > 0) {
            String[] passValues = new String[conditions.length];
            for(int i = 0; i < conditions.length; ++i) {
                // Null or empty elements become "", so {"age > ?", null} is stored as {"age > ?",
                // ""}. With no arguments, mConditions keeps the value FluentQuery gives it.
                String value = TextUtils.isEmpty(conditions[i]) ? "" : conditions[i];
                passValues[i] = value;
            }
            fluentQueryExt.mConditions = passValues;
        }
        return fluentQueryExt;
    }
}
