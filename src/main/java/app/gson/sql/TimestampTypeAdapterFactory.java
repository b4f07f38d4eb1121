/*
 * Creates a TimestampTypeAdapter only for the exact raw type Timestamp, wiring in the
 * java.util.Date adapter from the same Gson instance so any custom Date handling also shapes
 * timestamps; for every other type it returns null so Gson keeps searching.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * {@inheritDoc}
     */
    public final TypeAdapter create(Gson gson, TypeToken type) {
        if (type.getRawType() == Timestamp.class) {
            final TypeAdapter dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
            return (TypeAdapter) new TimestampTypeAdapter(dateAdapter);
        }
        return null;
    }
}
