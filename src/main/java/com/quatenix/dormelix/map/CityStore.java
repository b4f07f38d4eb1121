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

        PrefsHelper.getPrefs("").put("gp_last_city_code",ApiRequestHelper.cityCode);

        ProjectConst.cityCode = item.getCode();

        ProjectConst.cityName = item.getName();

    }
}
