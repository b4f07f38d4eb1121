/*
 * Plain serializable record for one saved city, written and read column for column by CityDBUtil.
 */
package com.quatenix.dormelix.Classes.Index.model;

import java.io.Serializable;

public class CityModel implements Serializable {
    public String cityName;
    public String cityCode;
    /**
     * A value of 1 makes CityGridAdapter draw the plus cell; the default of 0 draws the city name.
     */
    public int type = 0;
    public String code;
    public String shortName;


    @Override
    public String toString() {
        return "CityModel{" +
                "type=" + type +
                ", code='" + code + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", shortName='" + shortName + '\'' +
                '}';
    }
}
