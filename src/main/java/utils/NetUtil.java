package utils;

import com.blankj.utilcode.util.NetworkUtils;

/** The device's network: connected at all, on Wi-Fi, or on mobile data. */
public final class NetUtil {

    private NetUtil() {
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    public static boolean isWifi() {
        return NetworkUtils.isWifiConnected();
    }

    public static boolean isMobileData() {
        return NetworkUtils.isMobileData();
    }
}
