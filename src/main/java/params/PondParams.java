package params;

import com.google.gson.JsonObject;

/**
 * The pond that FishingPondDetailActivity shows, as its error-report dialog (DialogItemListener kind 2) reads it: the
 * pond id, its location ("lng,lat", set by PondDetailSubscriber) and the server's pre-filled error report.
 */
public final class PondParams {
    public String pondId;
    public String location;
    public JsonObject errorInfo;

    /** The activity's call passes (4, false); neither value is read. */
    public PondParams(int size, boolean loaded) {
    }
}
