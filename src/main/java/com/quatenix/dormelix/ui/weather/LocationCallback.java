package com.quatenix.dormelix.ui.weather;

import com.quatenix.dormelix.ui.weather.model.LocationModel;

/**
 * Told the weather of a saved place once its day weather has loaded (null when it could not be
 * read).
 */
public interface LocationCallback {
    void onLocationLoaded(LocationModel locationModel);
}
