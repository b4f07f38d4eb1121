package com.quatenix.dormelix.map;

import utils.PrefsHelper;

import app.layout2.ApiRequestHelper;

import city.CityItem;

import config.AppConstants;
import com.quatenix.dormelix.Const.ProjectConst;

public abstract class CityStore {

    public  static boolean enabled = true;



    /**
     * The code is written to three places: the request helper, the "gp_last_city_code" preference
     * and AppConstants. Keep them in step, because a reader of any one of them expects the same
     * city.
     */
    public static void saveCity(CityItem item) {

        ApiRequestHelper.cityCode = item.getCode();
        // The fix's "longitude,latitude" goes out as every request's location parameter.
        ApiRequestHelper.location = item.getLocation();

        PrefsHelper.getPrefs("").put("gp_last_city_code",ApiRequestHelper.cityCode);

        ProjectConst.cityCode = item.getCode();

        ProjectConst.cityName = item.getName();

    }

    /** The city the user chose: its code and short name, as the pages read them from ProjectConst. */
    public static void setSelectCity(CityItem item) {
        ProjectConst.setSelectedCityCode(item.getCode());
        ProjectConst.selectedCityName = item.getShort_name();
    }

    /** The chosen city's "longitude,latitude". */
    public static void setSelectedCityLatLng(String latLng) {
        ProjectConst.setSelectedCityLocation(latLng);
    }

    /** The district of the chosen city, null when the database has none by that name. */
    public static CityItem selectArea;

    public static void setSelectArea(CityItem item) {
        selectArea = item;
    }
}
