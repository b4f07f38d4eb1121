// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: the query builder's
// state (columns, conditions, order, limit, offset) and its aggregate and find calls, run by QueryHandler.
package org.litepal;

import java.util.List;

import org.litepal.crud.QueryHandler;
import org.litepal.tablemanager.Connector;

public class FluentQuery {
    protected String[] mColumns;
    protected String[] mConditions;
    protected String mOrderBy;
    protected String mLimit;
    protected String mOffset;

    /**
     * The library runs these queries under a lock on LitePalSupport.class, as this stub's save()
     * and saveAll() do; these query methods here take no lock.
     */
    public double average(String tableName, String column) {
        return new QueryHandler(Connector.getDatabase()).onAverage(tableName, column, mConditions);
    }

    public int count(String tableName) {
        return new QueryHandler(Connector.getDatabase()).onCount(tableName, mConditions);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        String limit = mOffset == null ? mLimit : mOffset + "," + (mLimit == null ? "0" : mLimit);
        return new QueryHandler(Connector.getDatabase()).onFind(modelClass, mColumns, mConditions, mOrderBy, limit, isEager);
    }

    public <T> T max(String tableName, String columnName, Class<T> columnType) {
        return new QueryHandler(Connector.getDatabase()).onMax(tableName, columnName, mConditions, columnType);
    }

    public <T> T min(String tableName, String columnName, Class<T> columnType) {
        return new QueryHandler(Connector.getDatabase()).onMin(tableName, columnName, mConditions, columnType);
    }

    public <T> T sum(String tableName, String columnName, Class<T> columnType) {
        return new QueryHandler(Connector.getDatabase()).onSum(tableName, columnName, mConditions, columnType);
    }
}
