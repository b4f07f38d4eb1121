package com.quatenix.dormelix.ui.weather.ui;

import com.quatenix.dormelix.ui.weather.LocationCallback;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import utils.GsonUtils;
import utils.PrefsHelper;

/**
 * A place picked in the location search becomes the selected weather place once its day weather loads: it is saved
 * where the places list keeps the selection ("LocationFile"/"LOCATION"), with its temperature and weather icon.
 */
public final class WeatherCurrentTarget implements LocationCallback {

    @Override
    public void onLocationLoaded(LocationModel locationModel) {
        if (locationModel != null) {
            PrefsHelper.getInstance("LocationFile").put("LOCATION", GsonUtils.toJson(locationModel));
        }
    }
}
