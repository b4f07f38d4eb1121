package com.quatenix.dormelix.ui.weather.view.hourweather.model;

import android.graphics.Path;

/**
 * Sky condition of one hour on the hourly chart. Hours with the same condition share one shaded
 * band, spanning startIndex to endIndex; its outline is cached after the first draw.
 */
public class SkyConData {
    /** condition code, e.g. "CLEAR_DAY" */
    public String value;
    public int startIndex;
    public int endIndex;
    public Path shadowPath;
}
