// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: a search for places by keyword within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    private String keyword;
    int pageNum;
    int pageCapacity = 10;
    boolean cityLimit = true;
    private int scope = 1;

    public PoiCitySearchOption city(String value) {
        city = value;
        return this;
    }

    public PoiCitySearchOption keyword(String value) {
        keyword = value;
        return this;
    }

    public PoiCitySearchOption pageNum(int value) {
        pageNum = value;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int value) {
        pageCapacity = value;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean value) {
        cityLimit = value;
        return this;
    }

    public PoiCitySearchOption scope(int value) {
        scope = value;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }
}
