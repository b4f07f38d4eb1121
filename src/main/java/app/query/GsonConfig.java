/*
 * Builds one shared Gson instance when the class first loads, with HTML escaping off and the
 * PrimitiveTypes codes registered for strings and each numeric type, both primitive and boxed.
 */
package app.query;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonConfig {
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Characters such as <, > and & are then written as they are rather than as unicode
        // escapes.
        builder.disableHtmlEscaping();
        gson = builder.registerTypeAdapter(String.class, PrimitiveTypes.stringType).registerTypeAdapter(Integer.TYPE, PrimitiveTypes.intType).registerTypeAdapter(Integer.class, PrimitiveTypes.intType).registerTypeAdapter(Float.TYPE, PrimitiveTypes.floatType).registerTypeAdapter(Float.class, PrimitiveTypes.floatType).registerTypeAdapter(Double.TYPE, PrimitiveTypes.doubleType).registerTypeAdapter(Double.class, PrimitiveTypes.doubleType).registerTypeAdapter(Long.TYPE, PrimitiveTypes.longType).registerTypeAdapter(Long.class, PrimitiveTypes.longType).create();
    }
}
