package app.gson.sql;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Gson date type for a java.sql class: kind 0 turns a parsed date into a java.sql.Date, kind 1
 * into a Timestamp.
 */
public final class SqlDateType extends DefaultDateTypeAdapter.DateType<Date> {
    private final int kind;

    public SqlDateType(Class dateClass, int kind) {
        super(dateClass);
        this.kind = kind;
    }

    @Override
    protected Date deserialize(Date date) {
        if (kind == 0) {
            return new java.sql.Date(date.getTime());
        }
        return new Timestamp(date.getTime());
    }
}
