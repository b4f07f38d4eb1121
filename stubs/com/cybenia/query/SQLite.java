// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: the
// entry of the query builder.
package com.cybenia.query;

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
