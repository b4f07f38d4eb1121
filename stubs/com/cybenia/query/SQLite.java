// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: the
// entry of the query builder.
package com.cybenia.query;

public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    /** SELECT COUNT(*): a query's hasData answers the same from its first row. */
    public static Select selectCountOf() {
        return new Select();
    }
}
