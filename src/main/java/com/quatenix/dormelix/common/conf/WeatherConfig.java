/*
 * Builds the weather API URLs and reads weather settings from the init info model that
 * AppInitConfig holds. It also stores and reads the weather city id in AppUtils under the key
 * "WEATHER_CITY_ID". The two URL getters pass their configured template to getApiUrl, which fills
 * in the coordinates, the install id and the saved city id. If updateCurrentWeatherCityId has not
 * run yet, the CITYID placeholder becomes an empty string.
 */
package com.quatenix.dormelix.common.conf;

import android.text.TextUtils;

import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel;

import utils.AppUtils;

import java.util.List;

import app.layout2.InstallId;

import config.AppConstants;

/**
 * 保存天气的配置
 */
public class WeatherConfig {



    /**
     * 替换api地址中的经纬度、设备id和城市id
     */
    private static String getApiUrl(String url, String lonlat) {
        // String.replace swaps every occurrence, and a null lonlat throws NullPointerException.
        // For example, "w?loc=LONLAT&c=CITYID" with "116.4,39.9" and no saved id becomes
        // "w?loc=116.4,39.9&c=".
        url = url.replace("LONLAT", lonlat).replace("DEVICE_ID", InstallId.getInstallID())
                .replace("CITYID", getCurrentWeatherCityId());
        return url;
    }

    /**
     * 使用天气接口来查询城市的cityid，未保存时返回空字符串
     */
    public static String getCurrentWeatherCityId() {
        // The cast throws ClassCastException if something other than a String was stored under
        // this key. TextUtils.isEmpty treats both null and "" as missing.
        String currentWeatherCityId = (String) AppUtils.get("WEATHER_CITY_ID");

        if (TextUtils.isEmpty(currentWeatherCityId)) {
            return "";
        }

        return currentWeatherCityId;
    }

    /**
     * 更新使用天气接口来查询城市的cityid
     */
    public static void updateCurrentWeatherCityId(String cityId) {
        // Overwrites the previous id, and later URL builds pick up the new one.
        AppUtils.put("WEATHER_CITY_ID", cityId);
    }


    /**
     * 获取实时天气api
     */
    public static String getRealTimeWeatherUrl(String lonlat) {
        // value unused; the read only loads AppConstants
        String configValue = AppConstants.CONFIG_NAME;
        // The template comes from the init info model, so it must already be loaded.
        return getApiUrl(AppInitConfig.getInitInfoModel().weather_info.real_data_api, lonlat);
    }

    /**
     * 获取日天气url
     */
    public static String getDayWeatherUrl(String lonlat) {
        String configValue = AppConstants.CONFIG_NAME;
        return getApiUrl(AppInitConfig.getInitInfoModel().weather_info.daily_data_api, lonlat);
    }


    /**
     * 获取天气刷新的频率时间
     */
    public static int getFreshTimeGap() {
        String configValue = AppConstants.CONFIG_NAME;
        // The trim throws if api_refresh_time is null, and parseInt throws NumberFormatException
        // for non-numeric text such as "30s".
        String freshTime = AppInitConfig.getInitInfoModel().weather_info.api_refresh_time.trim();
        if (!TextUtils.isEmpty(freshTime)) {
            return Integer.parseInt(freshTime);
        } else {
            // A blank or whitespace-only setting falls back to 30.
            return 30;
        }
    }

    /**
     * 获取天气适宜度配置
     */
    public static List<ScoreConfigModel> getScoreConfigList() {
        String configValue = AppConstants.CONFIG_NAME;
        return AppInitConfig.getInitInfoModel().weather_info.score_config;
    }
}
