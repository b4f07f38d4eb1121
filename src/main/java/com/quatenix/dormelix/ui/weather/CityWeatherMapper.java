package com.quatenix.dormelix.ui.weather;

import com.quatenix.dormelix.ui.weather.model.DailyDataModel;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.model.ResultDataModel;

import io.reactivex.rxjava3.functions.Function;
import utils.GsonUtils;

/**
 * Reads a place's day weather (the weather service's JSON) into the temperature and icon that the
 * saved-places list shows: today's range as "12°～21°" and today's sky condition, which
 * WeatherWarningUtils turns into an icon. A place without daily data gets neither.
 */
public final class CityWeatherMapper implements Function<String, LocationModel> {

    @Override
    public LocationModel apply(String json) {
        ResultDataModel model = GsonUtils.fromJson(ResultDataModel.class, json);
        LocationModel location = new LocationModel();
        DailyDataModel daily = model == null || model.getResult() == null ? null : model.getResult().getDaily();
        if (daily != null && daily.getTemperature() != null && !daily.getTemperature().isEmpty()) {
            DailyDataModel.TemperatureBean today = daily.getTemperature().get(0);
            location.setTemp((int) today.getMin() + "°～" + (int) today.getMax() + "°");
        }
        if (daily != null && daily.getSkycon() != null && !daily.getSkycon().isEmpty()) {
            location.setWeatherImg(daily.getSkycon().get(0).getValue());
        }
        return location;
    }
}
