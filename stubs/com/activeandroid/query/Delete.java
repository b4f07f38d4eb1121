// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid), which the registry does not serve: DELETE of a
// model class's rows.
package com.activeandroid.query;

public final class Delete {
    public From from(Class<?> table) {
        return new From(table, true);
    }
}
