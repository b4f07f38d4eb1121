package com.quatenix.dormelix.ui.weather.view.hourweather.model;

import com.quatenix.dormelix.ui.weather.model.FishingScoreModel;
import com.quatenix.dormelix.ui.weather.view.dayweather.MonthWeatherInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * What the weather page draws, built from one weather response: the hours from today's midnight,
 * the days' chart and each day's fishing scores (keyed "MM/dd", best first).
 */
public class WeatherViewData {
    public List<HourlyData> hourlyDataList;
    public MonthWeatherInfo daysWeatherInfo;
    public LinkedHashMap<String, List<FishingScoreModel>> fishScoreMap;
}
