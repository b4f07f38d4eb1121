// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// WHERE and ORDER BY of a SELECT, run on a database: its rows come back as models through the table's adapter.
package com.dbflow5.query;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.FlowManager;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.query.property.IProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * The SQL is built and run here through the wrapper's rawQuery, with each condition value bound as
 * a string parameter, while DBFlow writes escaped values into the query text itself.
 */
public final class Where<T> {
    private final From<T> from;
    private final OperatorGroup group = new OperatorGroup();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        group.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private FlowCursor query(DatabaseWrapper wrapper, ModelAdapter<T> adapter, String limit) {
        StringBuilder sql = new StringBuilder(from.select.count && limit == null ? "SELECT COUNT(*) FROM " : "SELECT * FROM ").append(adapter.getName());
        List<String> args = new ArrayList<>();
        if (!group.isEmpty()) {
            StringBuilder condition = new StringBuilder();
            group.appendConditionToQuery(condition, args);
            sql.append(" WHERE ").append(condition);
        }
        if (!orderBy.isEmpty()) sql.append(" ORDER BY ").append(String.join(",", orderBy));
        if (limit != null) sql.append(" LIMIT ").append(limit);
        return new FlowCursor(wrapper.rawQuery(sql.toString(), args.toArray(new String[0])));
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = query(wrapper, adapter, null)) {
            while (cursor.moveToNext()) list.add(adapter.loadFromCursor(cursor, wrapper));
        }
        return list;
    }

    public T querySingle(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        try (FlowCursor cursor = query(wrapper, adapter, "1")) {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor, wrapper) : null;
        }
    }

    /** The number of matching rows (the query's COUNT(*) where it selects a count). */
    public long count(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        if (!from.select.count) return queryList(wrapper).size();
        try (FlowCursor cursor = query(wrapper, adapter, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public long longValue(DatabaseWrapper wrapper) {
        return count(wrapper);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper, FlowManager.getModelAdapter(from.table), "1")) {
            return cursor.moveToFirst();
        }
    }
}
