/*
 * Plain mutable bean for a weather place, with a getter and setter for each field and Serializable
 * so an instance can be passed whole. The shorter constructor fills temperature and icon with
 * empty strings instead of null.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 天气里的一个地点：坐标 "经度,纬度"、名称、城市编码，以及列表上显示的温度与天气现象
 */
@Keep
public class LocationModel implements Serializable {
    private String location;
    private String name;
    private String temp;
    private String weatherImg;
    private String code;
    /** Place in the saved list, so entries loaded out of order can be sorted back */
    private int index;

    /**
     * Leaves every string null and index at 0.
     */
    public LocationModel() {
    }

    /**
     * Delegates to the five-argument constructor with empty temperature and icon, so a place known
     * only by coordinates, name and code shows blank values on the list instead of null.
     */
    public LocationModel(String location, String name, String code) {
        this(location, name, "", "", code);
    }

    /**
     * No constructor sets index; it stays 0 until setIndex is called.
     */
    public LocationModel(String location, String name, String temp, String weatherImg, String code) {
        this.location = location;
        this.name = name;
        this.temp = temp;
        this.weatherImg = weatherImg;
        this.code = code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getWeatherImg() {
        return weatherImg;
    }

    public void setWeatherImg(String weatherImg) {
        this.weatherImg = weatherImg;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
