// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: a
// table column, from which queries make their conditions (the value goes in as a parameter).
package com.dbflow5.query.property;

import com.dbflow5.query.Operator;

public class Property<T> implements IProperty {
    private final String name;

    public Property(String name) {
        this.name = name.startsWith("`") ? name.substring(1, name.length() - 1) : name;
    }

    @Override
    public String getQuery() {
        return "`" + name + "`";
    }

    public Operator eq(T value) {
        return new Operator(getQuery(), "=", value);
    }

    public Operator greaterThanOrEq(T value) {
        return new Operator(getQuery(), ">=", value);
    }

    public Operator greaterThan(T value) {
        return new Operator(getQuery(), ">", value);
    }

    public Operator like(String pattern) {
        return new Operator(getQuery(), " LIKE ", pattern);
    }

    public Operator lessThanOrEq(T value) {
        return new Operator(getQuery(), "<=", value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
