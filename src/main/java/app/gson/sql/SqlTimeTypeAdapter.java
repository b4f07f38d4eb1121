/*
 * Gson adapter that turns java.sql.Time into text in the "hh:mm:ss a" pattern and back, mapping
 * JSON null to null both ways. FACTORY gives a fresh adapter only when the requested raw type is
 * exactly java.sql.Time. Each adapter owns one SimpleDateFormat shared by read and write; because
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Type adapter for {@link java.sql.Time}, using the format "hh:mm:ss a".
 */
public final class SqlTimeTypeAdapter extends TypeAdapter {
    /**
     * Returning null for any other type lets Gson try its remaining factories.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            if (type.getRawType() == java.sql.Time.class) {
                return new SqlTimeTypeAdapter();
            } else {
                return null;
            }
        }
    };

    /**
     * A 12-hour clock with an AM/PM marker in the default locale; the text carries no day, so the
     * day part of a parsed value comes from the format's defaults.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    /**
     * Private, so instances come only from FACTORY.
     */
    private SqlTimeTypeAdapter() {
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String json = in.nextString();
        synchronized (this) {
            // Saved and restored in finally, so a read leaves the format's zone as it found it,
            // even when parsing throws.
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                Date parsedDate = format.parse(json);
                // The parsed milliseconds become the SQL time, interpreted in the format's current
                // time zone.
                return new java.sql.Time(parsedDate.getTime());
            } catch (ParseException e) {
                // The failing text and JSON path are put into the error message.
                throw new JsonSyntaxException("Failed parsing '" + json + "' as SQL Time; at path " + in.getPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        java.sql.Time time = (java.sql.Time) value;
        if (time == null) {
            out.nullValue();
            return;
        }
        String timeFormatAsString;
        synchronized (this) {
            // Only formatting is locked; the stream write follows outside the lock.
            timeFormatAsString = format.format(time);
        }
        out.value(timeFormatAsString);
    }
}
