package com.quatenix.dormelix.ui.weather;

import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;

/**
 * Receives the real-time weather of a place; null when it could not be fetched.
 */
public interface RealTimeWeatherCallback {
    void onResult(RealTimeWeatherModel model);
}
