// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// entry of the query builder.
package com.dbflow5.query;

public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }
}
