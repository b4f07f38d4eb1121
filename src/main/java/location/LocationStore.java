package location;

import com.quatenix.dormelix.ui.weather.model.LocationModel;

/**
 * The place the device was last located at (city coordinates, name and code), as the weather pages compare their
 * cities with it. Set once a location fix has been turned into a city (MainFragment, the location manager page);
 * until then the current location is an empty model, which matches no city.
 */
public final class LocationStore {
    private static final LocationStore INSTANCE = new LocationStore();

    private static LocationModel currentLocation;

    private LocationStore() {
    }

    public static LocationStore getInstance() {
        return INSTANCE;
    }

    public static LocationModel getCurrentLocation() {
        LocationModel location = currentLocation;
        return location != null ? location : new LocationModel();
    }

    public void setLocation(LocationModel location) {
        currentLocation = location;
    }
}
