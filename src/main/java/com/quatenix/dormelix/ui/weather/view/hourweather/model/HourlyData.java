package com.quatenix.dormelix.ui.weather.view.hourweather.model;

import android.graphics.Point;
import android.graphics.RectF;

import com.quatenix.dormelix.ui.weather.model.DailyDataModel;

/**
 * One hour of the hourly weather chart: the forecast values, the labels shown under the column,
 * and the positions the chart computes for it.
 */
public class HourlyData {
    /** server time "yyyy-MM-dd'T'HH:mm" */
    public String datetime;
    /** time label at the top, e.g. "14:00" */
    public String tDateTime;
    /** label at the bottom: the hour, or the day at midnight */
    public String bDateTime;
    /** temperature, whole degrees */
    public int value;
    public int airQuality;
    public double pressureValue;
    public WindData windData;
    public SkyConData skyCon;
    /** sunrise and sunset of this hour's day, null when unknown */
    public DailyDataModel.AstroBean astro;

    /** chart positions */
    public Point tempPoint;
    public RectF airBoxRect;
    public float airTextCenterX;
    public float airTextCenterY;
}
