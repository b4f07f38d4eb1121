/*
 * LitePal entity for one row of the city-level region table, carrying a province code alongside
 * the city's codes and pinyin; getTableName fixes the table to RegionTable.CITY.
 */
package com.quatenix.dormelix.common.db.region;

import org.litepal.crud.LitePalSupport;

public class RegionCityEntity extends LitePalSupport {

    public int id;
    public String code;
    public String name;
    public String location;
    public String short_name;
    public String weather_code;
    public String provincecode;
    public String pinyin;
    public String city_group;
    public String nmc_code;
    public String port_id;
    public String py;


    @Override
    protected String getTableName() {
        return RegionTable.CITY;
    }
}
