// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: the
// table a query reads (the table of a model class's adapter).
package com.cybenia.query;

import com.cybenia.database.DatabaseWrapper;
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

    public Where<T> orderBy(com.cybenia.query.property.IProperty property, boolean ascending) {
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
