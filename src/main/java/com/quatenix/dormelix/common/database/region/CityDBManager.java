/*
 * Reads province, city and area rows from the region database through DBFlow queries and copies
 * chosen columns into CityItem objects for callers. Every query runs against the database returned
 * by getDatabaseWrapper, and every string argument goes through getSafeVal first, so a null key is
 * compared as an empty string. Single lookups return a new CityItem even when no row matches, with
 * its fields left unset. List lookups return a new ArrayList sorted ascending by a code column.
 * The only shared state is the lazily created singleton; the query methods keep no fields of their
 * own.
 */
package com.quatenix.dormelix.common.database.region;

import com.dbflow5.config.FlowManager;
import com.dbflow5.query.From;
import com.dbflow5.query.Operator;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.Where;
import com.quatenix.dormelix.common.database.region.table.RegionTableArea;
import com.quatenix.dormelix.common.database.region.table.RegionTableArea_Table;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity_Table;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince_Table;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

import java.util.ArrayList;
import java.util.List;

import city.CityItem;

public class CityDBManager {
    /**
     * Created on the first getInstance call and reused afterwards; the private constructor leaves
     * this as the only way to get an instance.
     */
    private static CityDBManager instance;

    public static CityDBManager getInstance() {
        if (instance == null) {
            instance = new CityDBManager();
        }

        return instance;
    }

    private CityDBManager() {

    }

    /**
     * Static and looked up from FlowManager on each call, so every query method reaches the same
     * registered RegionDatabase without holding a reference to it.
     */
    public static RegionDatabase getDatabaseWrapper() {
        return FlowManager.getDatabase(RegionDatabase.class);
    }

    /**
     * Turns null into an empty string so equality conditions always get a string. For example,
     * getSafeVal(null) gives "", and a lookup then matches only rows whose column holds an empty
     * string, which is what the table adapter's insert binding stores for null fields.
     */
    public static String getSafeVal(String val) {
        return val == null ? "" : val;
    }

    /**
     * 根据省名查询对应的省份
     */
    public CityItem getProvince(String province) {
        // querySingle yields at most one row, or null when nothing matches the exact province
        // name; the null case is handled below.
        RegionTableProvince regionTableProvince = (RegionTableProvince) new From(SQLite.select(), RegionTableProvince.class)
                .where(RegionTableProvince_Table.name.eq(getSafeVal(province)))
                .querySingle(getDatabaseWrapper());
        // Built before the null check so callers never get null; on a miss they receive an item
        // whose name and code were never set.
        CityItem cityItem = new CityItem();
        if (regionTableProvince != null) {
            cityItem.setName(regionTableProvince.getName());
            cityItem.setCode(regionTableProvince.getCode());
        }

        return cityItem;
    }

    public ArrayList<CityItem> getProvinceList() {
        IProperty code = RegionTableProvince_Table.code;
        // Ascending order by code. The same pattern repeats in each list query below.
        // Empty condition array: all provinces are loaded, with only the order-by added
        // afterwards.
        Where where = new From(SQLite.select(), RegionTableProvince.class)
                .where();
        where.orderBy(code, true);
        List<RegionTableProvince> regionTableProvinceList = where.queryList(getDatabaseWrapper());
        ArrayList<CityItem> cityItemList = new ArrayList<>();
        for (RegionTableProvince regionTableProvince : regionTableProvinceList) {
            CityItem cityItem = new CityItem();
            cityItem.setCode(regionTableProvince.getCode());
            cityItem.setName(regionTableProvince.getName());
            cityItemList.add(cityItem);
        }
        return cityItemList;
    }

    /**
     * Looks up one city by equality on any column named by the caller; the name is used as given
     * to build the property, so it must match a column of the city table. On several matches
     * querySingle returns only one row. Besides the name and code fields, the province code goes
     * into pCode, but weather code is not copied here.
     */
    public CityItem getRegionCity(String columnName, String value) {
        RegionTableCity regionTableCity = (RegionTableCity) new From(SQLite.select(), RegionTableCity.class)
                .where(new Property(columnName).eq(getSafeVal(value)))
                .querySingle(getDatabaseWrapper());
        CityItem cityItem = new CityItem();
        if (regionTableCity != null) {
            cityItem.setName(regionTableCity.getName());
            cityItem.setShort_name(regionTableCity.getShort_name());
            cityItem.setCode(regionTableCity.getCode());
            cityItem.setPinyin(regionTableCity.getPinyin());
            cityItem.setPy(regionTableCity.getPy());
            cityItem.setpCode(regionTableCity.getProvincecode());
            cityItem.setCity_group(regionTableCity.getCity_group());
            cityItem.setLocation(regionTableCity.getLocation());
        }

        return cityItem;
    }

    /**
     * Shortcut that matches the city's short_name column.
     */
    public CityItem getRegionCity(String shortName) {
        return getRegionCity("short_name", shortName);
    }

    /**
     * Shortcut that matches the city's full name column.
     */
    public CityItem getRegionCityByName(String cityName) {
        return getRegionCity("name", cityName);
    }

    /**
     * Loads every city row with no filter, ordered by code, and copies weather code but not the
     * province code, unlike the single lookup above.
     */
    public ArrayList<CityItem> getRegionCityList() {
        IProperty code = RegionTableCity_Table.code;
        Where where = new From(SQLite.select(), RegionTableCity.class)
                .where();
        where.orderBy(code, true);
        List<RegionTableCity> regionTableCityList = where.queryList(getDatabaseWrapper());
        ArrayList<CityItem> cityItemList = new ArrayList<>();
        for (RegionTableCity regionTableCity : regionTableCityList) {
            CityItem cityItem = new CityItem();
            cityItem.setName(regionTableCity.getName());
            cityItem.setShort_name(regionTableCity.getShort_name());
            cityItem.setCode(regionTableCity.getCode());
            cityItem.setPinyin(regionTableCity.getPinyin());
            cityItem.setPy(regionTableCity.getPy());
            cityItem.setCity_group(regionTableCity.getCity_group());
            cityItem.setWeather_code(regionTableCity.getWeather_code());
            cityItem.setLocation(regionTableCity.getLocation());
            cityItemList.add(cityItem);
        }
        return cityItemList;
    }

    /**
     * Same copy as the unfiltered list but limited to one province. A null provinceCode becomes
     * "", which matches only cities stored with an empty province code, so the result can be
     * empty.
     */
    public ArrayList<CityItem> getRegionCityList(String provinceCode) {
        Where where = new From(SQLite.select(), RegionTableCity.class)
                .where(RegionTableCity_Table.provincecode.eq(getSafeVal(provinceCode)));
        IProperty code = RegionTableCity_Table.code;
        where.orderBy(code, true);
        List<RegionTableCity> regionTableCityList = where.queryList(getDatabaseWrapper());
        ArrayList<CityItem> cityItemList = new ArrayList<>();
        for (RegionTableCity regionTableCity : regionTableCityList) {
            CityItem cityItem = new CityItem();
            cityItem.setName(regionTableCity.getName());
            cityItem.setShort_name(regionTableCity.getShort_name());
            cityItem.setCode(regionTableCity.getCode());
            cityItem.setPinyin(regionTableCity.getPinyin());
            cityItem.setPy(regionTableCity.getPy());
            cityItem.setCity_group(regionTableCity.getCity_group());
            cityItem.setWeather_code(regionTableCity.getWeather_code());
            cityItem.setLocation(regionTableCity.getLocation());
            cityItemList.add(cityItem);
        }

        return cityItemList;
    }

    /**
     * Matches on area name alone; if two cities share an area name, only one row comes back, and
     * getRegionAreaByCityCode narrows the match by city.
     */
    public CityItem getRegionArea(String area) {
        RegionTableArea regionTableArea = (RegionTableArea) new From(SQLite.select(), RegionTableArea.class)
                .where(RegionTableArea_Table.name.eq(getSafeVal(area)))
                .querySingle(getDatabaseWrapper());
        CityItem cityItem = new CityItem();
        if (regionTableArea != null) {
            cityItem.setName(regionTableArea.getName());
            cityItem.setCode(regionTableArea.getCode());
            cityItem.setpCode(regionTableArea.getCitycode());
            cityItem.setWeather_code(regionTableArea.getWeather_code());
        }

        return cityItem;
    }

    public CityItem getRegionAreaByCityCode(String areaName, String cityCode) {
        Where where = new From(SQLite.select(), RegionTableArea.class)
                .where(RegionTableArea_Table.name.eq(getSafeVal(areaName)));
        // Adding the city code with AND means both the area name and its parent city must match,
        // e.g. an area name that appears under several cities resolves to the one whose citycode
        // equals cityCode.
        Operator cityCodeCondition = RegionTableArea_Table.citycode.eq(getSafeVal(cityCode));
        where.and(cityCodeCondition);
        RegionTableArea regionTableArea = (RegionTableArea) where.querySingle(getDatabaseWrapper());
        CityItem cityItem = new CityItem();
        if (regionTableArea != null) {
            cityItem.setName(regionTableArea.getName());
            cityItem.setCode(regionTableArea.getCode());
            cityItem.setpCode(regionTableArea.getCitycode());
            cityItem.setWeather_code(regionTableArea.getWeather_code());
        }

        return cityItem;
    }

    public ArrayList<CityItem> getRegionAreaList(String cityCode) {
        Where where = new From(SQLite.select(), RegionTableArea.class)
                .where(RegionTableArea_Table.citycode.eq(getSafeVal(cityCode)));
        // Areas are sorted by weather code rather than by code; the column is TEXT, so ordering is
        // by string, where "10" sorts before "9".
        IProperty weatherCode = RegionTableArea_Table.weather_code;
        where.orderBy(weatherCode, true);
        List<RegionTableArea> regionTableAreaList = where.queryList(getDatabaseWrapper());
        ArrayList<CityItem> cityItemList = new ArrayList<>();
        for (RegionTableArea regionTableArea : regionTableAreaList) {
            CityItem cityItem = new CityItem();
            cityItem.setName(regionTableArea.getName());
            cityItem.setCode(regionTableArea.getCode());
            cityItem.setpCode(regionTableArea.getCitycode());
            cityItem.setWeather_code(regionTableArea.getWeather_code());
            cityItemList.add(cityItem);
        }
        // 末尾追加“其他”选项
        CityItem otherItem = new CityItem();
        // Appended after the sorted rows so it always comes last; the list therefore has one more
        // entry than matching rows, and holds this item alone when the city has no areas.
        otherItem.setName("\u5176\u4ed6");
        // Empty code and weather code distinguish this item from database rows; pCode still
        // carries the requested city code, or "" when it was null.
        otherItem.setCode("");
        otherItem.setpCode(cityCode == null ? "" : cityCode);
        otherItem.setWeather_code("");
        cityItemList.add(otherItem);

        return cityItemList;
    }
}
