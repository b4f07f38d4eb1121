/*
 * Public fields with no accessors or constructor; Serializable so an item can be passed whole.
 */
package com.quatenix.dormelix.ui.weather.selectcity.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 选城市页的一项：名称、行政编码，城市还带 "经度,纬度"（省份没有）
 */
@Keep
public class CityItemModel implements Serializable {
    public String name;
    public String code;
    public String location;
}
