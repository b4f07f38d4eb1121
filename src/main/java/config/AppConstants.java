/*
 * Keeps process-wide statics and derives location strings from them. getLocation prefers the
 * stored fix, else getLastLocation takes the saved preference, else ProjectConst.cityLocation;
 * getDefaultLatLng parses the result of that same fallback into a LatLng.
 */
package config;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.quatenix.dormelix.Const.ProjectConst;

import utils.PrefsHelper;

/**
 * 全局运行时状态：购物车数量、最近一次定位、推送启动标记与设置项的 key。
 * 城市、网络与图片质量开关在 ProjectConst 中。
 */
public final class AppConstants {

    /** 初始化配置在偏好设置中的 key，同 AppInitConfig */
    public static final String CONFIG_NAME = "init_config";

    /** 设置页“始终加载高清图”开关在偏好设置中的 key */
    public static final String HIGH_DEFINITION_KEY = "is_high_definition";

    /** 最近一次定位或所选城市的 "经度,纬度"，MainActivity 写入 */
    private static final String LAST_LOCATION_KEY = "gp_last_location";

    /** 购物车商品总数 */
    public static int cartCount;

    /** 本次启动来自推送消息 */
    public static boolean isFromPushMsg;

    /** 最近一次定位结果，尚未定位时为 null */
    public static BDLocation locationInfo;

    private AppConstants() {
    }

    public static void setLocationInfo(BDLocation location) {
        locationInfo = location;
    }

    /** 定位所在城市名，尚未定位时为 null */
    public static String getLocatedCity() {
        return locationInfo == null ? null : locationInfo.getCity();
    }

    /** 保存的上次位置 "经度,纬度"，没有时为空串 */
    public static String savedLonLat() {
        return PrefsHelper.getInstance("").getString(LAST_LOCATION_KEY, "");
    }

    /** 上次位置：保存的值，否则定位所在城市的位置 */
    public static String getLastLocation() {
        String saved = savedLonLat();
        // If the city location is empty as well, getDefaultLatLng returns null.
        return TextUtils.isEmpty(saved) ? ProjectConst.cityLocation : saved;
    }

    /** 上次位置作为 LatLng（EditOrderAddressFragment 在定位没有国家时用它），没有时为 null */
    public static LatLng getDefaultLatLng() {
        String lastLocation = getLastLocation();
        if (TextUtils.isEmpty(lastLocation)) {
            return null;
        }
        String[] loc = lastLocation.split(",");
        // The string holds longitude first while LatLng takes latitude first, so "120.5,30.2"
        // becomes LatLng(30.2, 120.5).
        return new LatLng(Double.parseDouble(loc[1]), Double.parseDouble(loc[0]));
    }

    /** 当前位置 "经度,纬度"：有定位结果时取它，否则取上次位置 */
    public static String getLocation() {
        BDLocation location = locationInfo;
        // A fix whose longitude or latitude equals Double.MIN_VALUE is passed over, and the saved
        // or city location is returned instead.
        if (location != null && location.getLongitude() != Double.MIN_VALUE && location.getLatitude() != Double.MIN_VALUE) {
            return location.getLongitude() + "," + location.getLatitude();
        }
        return getLastLocation();
    }
}
