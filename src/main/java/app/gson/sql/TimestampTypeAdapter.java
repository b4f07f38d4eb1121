/*
 * Converts java.sql.Timestamp by delegating to whatever adapter Gson resolved for java.util.Date.
 * Reading turns the delegate's Date into a Timestamp with the same milliseconds; writing hands the
 * Timestamp straight to the delegate.
 */
package app.gson.sql;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Type adapter for {@link java.sql.Timestamp}, delegating to the adapter for {@link java.util.Date}.
 */
public final class TimestampTypeAdapter extends TypeAdapter {
    /**
     * Factory that builds this adapter with the matching Date adapter of each Gson instance.
     */
    public static final TimestampTypeAdapterFactory FACTORY = new TimestampTypeAdapterFactory();

    public final TypeAdapter dateAdapter;

    public TimestampTypeAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object read(JsonReader in) throws IOException {

        Date rawDate = (Date) this.dateAdapter.read(in);
        // A null from the delegate, such as JSON null, stays null.
        if (rawDate != null) {
            return new Timestamp(rawDate.getTime());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends java.util.Date, so the Date adapter can write it directly; a null
        // value goes to the delegate, which decides what is written.
        this.dateAdapter.write(out, timestamp);
    }
}
