/*
 * Serializable data for the monthly chart. MonthWeaherWave.setVData parses line_max_y_val and
 * line_min_y_val as integers and plots one point per xVals entry.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.weather.model.MonthChartValue;

@Keep
public class MonthWeatherInfo implements Serializable {
    public String title;
    public String line_max_y_text;
    public String line_min_y_text;
    public String line_max_y_val;
    public String line_min_y_val;
    public int initial_index;
    public List<MonthChartValue> xVals;
}
