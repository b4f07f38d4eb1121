// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// table a query reads (the table of a model class's adapter).
package com.dbflow5.query;

import com.dbflow5.database.DatabaseWrapper;
import java.util.List;

public final class From<T> {
    final Select select;
    final Class<T> table;

    public From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) where.and(condition);
        return where;
    }

    public Where<T> orderBy(com.dbflow5.query.property.IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return where().queryList(wrapper);
    }

    public T querySingle(DatabaseWrapper wrapper) {
        return where().querySingle(wrapper);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return where().hasData(wrapper);
    }
}
