package app.dispatch2;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Function;

/** Reads "dispatch_text" from a response object, or an empty string when it is absent. */
public final class DispatchTextMapper implements Function {
    /**
     * The mapper keeps no state, so one shared instance serves every caller.
     */
    public static final DispatchTextMapper INSTANCE = new DispatchTextMapper();

    @Override
    public final Object apply(Object input) {
        JsonObject it = (JsonObject) input;
        // Only a missing key gives an empty string. A key that is present is always read through
        // h().
        return !it.has("dispatch_text") ? "" : it.get("dispatch_text").getAsString();
    }
}
