package callback;

import app.engine.LocationClientHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The fishing-spot map's location-tip callbacks, which hold no page: kind 3 (retry from a location tip) and kind 4
 * (the "locate me" tap once location is allowed) start the shared client again, with the listener the page left on it.
 */
public final class LocationTipsAction implements Function0<Unit> {
    public final int kind;

    public LocationTipsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        LocationClientHolder holder = LocationClientHolder.getInstance();
        holder.setupLocationClient();
        if (holder.locationClient != null && holder.locationListener != null) {
            holder.locationClient.registerLocationListener(holder.locationListener);
        }
        holder.startLocation();
        return Unit.INSTANCE;
    }
}
