/*
 * Probes once, in a static initializer, whether java.sql.Date can be loaded, and publishes the SQL
 * date, time and timestamp helpers only when it can. When the class is missing, every helper field
 * stays null, so callers must check SQL_SUPPORTED or null before registering any of them with
 * Gson.
 */
package app.gson.sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds the java.sql type adapters; they are null when java.sql is not available.
 */
public abstract class SqlTypesSupport {

    /**
     * Fixed once by the static block below.
     */
    public static final boolean SQL_SUPPORTED;

    public static SqlDateType DATE_TYPE;
    public static SqlDateType TIMESTAMP_TYPE;
    public static TypeAdapterFactory SQL_DATE_FACTORY;
    public static TypeAdapterFactory SQL_TIME_FACTORY;
    public static TimestampTypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean sqlTypesSupported;
        try {
            // Loads the class by name; a ClassNotFoundException marks java.sql as absent.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFound) {
            // java.sql types are not available
            sqlTypesSupported = false;
        }
        SQL_SUPPORTED = sqlTypesSupported;
        if (SQL_SUPPORTED) {
            // Each SqlDateType is built from its SQL class and its own int.
            DATE_TYPE = new SqlDateType(Date.class, 0);
            TIMESTAMP_TYPE = new SqlDateType(Timestamp.class, 1);
            // These reuse the shared static factories of the adapters rather than creating new
            // ones.
            SQL_DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            SQL_TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_FACTORY = TimestampTypeAdapter.FACTORY;
        } else {
            DATE_TYPE = null;
            TIMESTAMP_TYPE = null;
            SQL_DATE_FACTORY = null;
            SQL_TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }

    }
}
