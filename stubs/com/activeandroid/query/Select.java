// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid), which the registry does not serve: SELECT * of a
// model class's rows.
package com.activeandroid.query;

public final class Select {
    public From from(Class<?> table) {
        return new From(table, false);
    }
}
