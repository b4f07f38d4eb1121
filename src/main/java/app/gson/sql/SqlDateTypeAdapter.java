/*
 * Gson adapter that turns java.sql.Date into text in the "MMM d, yyyy" pattern and back, mapping
 * JSON null to null both ways. FACTORY gives a fresh adapter only when the requested raw type is
 * exactly java.sql.Date. Each adapter owns one SimpleDateFormat shared by read and write; because
 * SimpleDateFormat is not thread-safe, every use of it is guarded by synchronizing on the adapter.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Type adapter for {@link java.sql.Date}, using the format "MMM d, yyyy".
 */
public final class SqlDateTypeAdapter extends TypeAdapter {
    /**
     * Returning null for any other type lets Gson go on to its next factory; subclasses of
     * java.sql.Date do not match the exact comparison.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            if (type.getRawType() == java.sql.Date.class) {
                return new SqlDateTypeAdapter();
            } else {
                return null;
            }
        }
    };

    /**
     * Built with the default locale, so month names are parsed and written in the device's
     * language.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    /**
     * Private, so instances come only from FACTORY.
     */
    private SqlDateTypeAdapter() {
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also accepts a numeric token and returns its text, which then fails to parse.
        String json = in.nextString();
        synchronized (this) {
            // The zone is saved before parsing and restored in finally, so the format's zone after
            // a read equals the zone before it, even when parsing throws.
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                java.util.Date parsedDate = format.parse(json);
                // Only the millisecond value of the parsed java.util.Date is carried into the SQL
                // date.
                return new java.sql.Date(parsedDate.getTime());
            } catch (ParseException e) {
                // The offending text and the JSON path are put into the error so the bad field can
                // be located.
                throw new JsonSyntaxException("Failed parsing '" + json + "' as SQL Date; at path " + in.getPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        java.sql.Date date = (java.sql.Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            // Only formatting needs the lock; writing to the stream happens outside it.
            dateFormatAsString = format.format(date);
        }
        out.value(dateFormatAsString);
    }
}
