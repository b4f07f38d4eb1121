/*
 * Mutable static state shared by older pages, plus a connectivity watcher. The static block reads
 * the active network once. A default-network callback then keeps networkAvailable and isWifi
 * current through updateNetwork and clears both flags when the network is lost. The other fields
 * are plain statics written by whichever page sets them. Only the network flags are volatile,
 * because the callback can run on another thread.
 */
package com.quatenix.dormelix.Const;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;
import com.baidu.location.BDLocation;

/**
 * 旧版页面共用的运行时状态：所选城市与定位、购物车数量、网络状态、下发的配置与图片质量开关
 */
public final class ProjectConst {

    /** 旧版钓场筛选页读取查询配置用的 key */
    public static final String CONFIG_KEY = "fishing_query_config";

    /**
     * A single Gson is reused for every getGson caller; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /** 后台下发的数据配置 */
    public static DataConfigModel dataConfig = new DataConfigModel();

    /** 定位所在城市 */
    public static String cityCode;
    public static String cityName;
    /** 定位所在城市的 "经度,纬度" */
    public static String cityLocation;
    /** 用户所选城市 */
    public static String selectedCityCode;
    public static String selectedCityName;
    public static String selectedCityLocation;

    /** 购物车商品总数 */
    public static int sortIndex;
    /** 当前所在的首页（home_page / mall_home_page），空页面提示按它区分 */
    public static String emptyValue;
    /** 正在上传的草稿 pid，草稿列表不显示它们 */
    public static List<String> cachedList = new ArrayList<>();
    /** 裁剪页交给调用方的图片 */
    public static Bitmap cutBitmap;

    /** 用户设置：始终加载高清图 */
    public static boolean alwaysHighDefinition;
    public static boolean loadFullImage;
    public static boolean highQualityImage;

    /** 当前有可用网络 / 当前为 Wi-Fi，随系统网络变化更新 */
    public static volatile boolean networkAvailable;
    public static volatile boolean isWifi;

    /** The WeChat open platform app id of the pay and share calls; none is configured, so it stays null. */
    public static String wechatAppId;

    /** WebView 需关闭硬件加速的机型 */
    private static final List<String> softwareLayerModels = new ArrayList<>();

    static {
        // Runs once, on first use of the class; if cm is null, no callback is registered and both
        // flags stay false.
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Seeds the flags before any callback fires; a null active network leaves both false.
            updateNetwork(cm, cm.getActiveNetwork());
            // Registered for the process and not unregistered here, so updates continue for the
            // life of the app.
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    updateNetwork(cm, network);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    updateNetwork(cm, network);
                }

                @Override
                public void onLost(Network network) {
                    // Losing the default network drops both flags without querying capabilities.
                    networkAvailable = false;
                    isWifi = false;
                }
            });
        }
    }

    private ProjectConst() {
    }

    private static void updateNetwork(ConnectivityManager cm, Network network) {
        // Capabilities can be null for a network that is already gone; that case reads as offline
        // and not Wi-Fi.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        // Available means the network declares internet capability, not that it has been
        // validated.
        networkAvailable = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        isWifi = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static Gson getGson() {
        return GSON;
    }

    /** 最近一次定位结果，尚未定位时为 null */
    public static BDLocation getBdLocation() {
        return AppConstants.locationInfo;
    }

    public static BDLocation getLocation() {
        return getBdLocation();
    }

    public static void setCityLocation(String location) {
        cityLocation = location;
    }

    public static void setSelectedCityCode(String code) {
        selectedCityCode = code;
    }

    public static void setSelectedCityLocation(String location) {
        selectedCityLocation = location;
    }

    /**
     * Returns the live list itself, so callers add or read model names on the same instance.
     */
    public static List<String> getSoftwareLayerModels() {
        return softwareLayerModels;
    }

    /**
     * 各规格都不能再加购时区分原因：仍有库存说明已买到上限，否则是售罄
     */
    public static boolean hasPurchased(List<ProductTypeModel> types) {
        // A null list reads as not purchased, which shows as sold out.
        if (types == null) {
            return false;
        }
        // For example, stocks [0, 3] return true at the second type, giving "已达购买上限"; stocks [0,
        // 0] fall through to false, giving "已售罄".
        for (ProductTypeModel type : types) {
            if (type.stock_num > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * context is not used; the text depends only on purchased.
     */
    public static String getSaleStatusText(Context context, boolean purchased) {
        return purchased ? "已达购买上限" : "已售罄";
    }
}
