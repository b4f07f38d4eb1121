package com.quatenix.dormelix.ui.weather.view.hourweather.model;

import android.graphics.RectF;

/**
 * Wind of one hour on the hourly chart. Hours with the same grade and direction share one box,
 * spanning startIndex to endIndex; the box and its text layout are cached after the first draw.
 */
public class WindData {
    /** km/h */
    public float speed;
    /** degrees from north */
    public float direction;
    /** direction rounded to the nearest 22.5 degrees, for the arrow */
    public float directionAngle;
    /** e.g. "3级" */
    public String windRating;
    public int startIndex;
    public int endIndex;
    public RectF windRectBox;
    public float textBaseLineY;
    public float textLRMargin;
}
