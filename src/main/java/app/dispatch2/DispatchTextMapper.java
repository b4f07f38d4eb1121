package app.dispatch2;

import com.google.gson.m_2;

import io.reactivex.rxjava3.functions.Function;

/** Reads "dispatch_text" from a response object, or an empty string when it is absent. */
public final class DispatchTextMapper implements Function {
    /**
     * The mapper keeps no state, so one shared instance serves every caller.
     */
    public static final DispatchTextMapper INSTANCE = new DispatchTextMapper();

    @Override
    public final Object apply(Object input) {
        m_2 it = (m_2) input;
        // Only a missing key gives an empty string. A key that is present is always read through
        // h().
        return !it.a.containsKey("dispatch_text") ? "" : it.k("dispatch_text").h();
    }
}
