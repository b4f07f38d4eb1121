/*
 * A LitePal FluentQuery that runs against a chosen SQLiteDatabase instead of the library's default
 * one. Each terminal operation builds a fresh QueryHandlerExt on that database, so table names go
 * through LitePalExt's custom registry. Each one also holds the LitePalSupport class lock, so it
 * is serialised with other LitePal work that uses the same lock. The where conditions come from
 * LitePalExt.where, which fills mConditions before these methods read it.
 */
package org.litepal;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.QueryHandler;
import org.litepal.crud.QueryHandlerExt;
import org.litepal.tablemanager.Connector;

public class FluentQueryExt extends FluentQuery
{
    private static final String TAG = "FluentQueryExt";
    private SQLiteDatabase mSQLiteDatabase;

    /**
     * A null database falls back to Connector.getDatabase(), the database LitePal itself uses.
     */
    public FluentQueryExt(SQLiteDatabase sqLiteDatabase) {
        mSQLiteDatabase = sqLiteDatabase == null ? Connector.getDatabase() : sqLiteDatabase;
    }

    @Override
    public double average(String tableName, String column) {
        // Every operation here locks on LitePalSupport.class, so one query at a time runs through
        // these methods.
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(mSQLiteDatabase);
            return queryHandler.onAverage(tableName, column, mConditions);
        }
    }

    @Override
    public int count(String tableName) {
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(mSQLiteDatabase);
            return queryHandler.onCount(tableName, mConditions);
        }
    }

    @Override
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(mSQLiteDatabase);
            String limit;
            // Builds SQLite's "offset,limit" form when an offset exists. Offset "20" with limit
            // "10" gives "20,10"; with no offset the limit string is passed alone, and it may be
            // null.
            if (mOffset == null) {
                limit = mLimit;
            } else {
                if (mLimit == null) {
                    // An offset without a limit sets mLimit itself to "0", giving "20,0". The
                    // field keeps that value for later calls on this object.
                    mLimit = "0";
                }
                limit = mOffset + "," + mLimit;
            }
            // The result type comes from modelClass, and isEager decides whether associated models
            // are loaded too.
            return queryHandler.onFind(modelClass, mColumns, mConditions, mOrderBy, limit, isEager);
        }
    }

    @Override
    public <T> T max(String tableName, String columnName, Class<T> columnType) {
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(mSQLiteDatabase);
            return queryHandler.onMax(tableName, columnName, mConditions, columnType);
        }
    }

    @Override
    public <T> T min(String tableName, String columnName, Class<T> columnType) {
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(mSQLiteDatabase);
            return queryHandler.onMin(tableName, columnName, mConditions, columnType);
        }
    }

    @Override
    public <T> T sum(String tableName, String columnName, Class<T> columnType) {
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandlerExt(mSQLiteDatabase);
            return queryHandler.onSum(tableName, columnName, mConditions, columnType);
        }
    }


}
