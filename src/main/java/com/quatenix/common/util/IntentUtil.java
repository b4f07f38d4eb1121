/*
 * Starts activities so that a missing target returns false instead of throwing, and reads the
 * active network's transport through ConnectivityManager capabilities. The other short methods
 * forward to these, plus a joiner that links parts with slashes.
 */
package com.quatenix.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

/**
 * 页面跳转与网络类型判断
 */
public final class IntentUtil {

    private static final String TAG = "IntentUtil";

    private IntentUtil() {
    }

    /** 打开页面；非页面上下文自动加 NEW_TASK，找不到目标时只记日志 */
    public static boolean safeStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // A non-Activity context, such as the application context, has no task to launch into, so
        // NEW_TASK is required. addFlags changes the caller's own Intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no activity for " + intent, e);
            return false;
        }
    }

    public static boolean startActivity(Context context, Intent intent) {
        return safeStartActivity(context, intent);
    }

    public static boolean start(Context context, Intent intent) {
        return safeStartActivity(context, intent);
    }

    /** 当前网络是否为 Wi-Fi */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // Both steps give null when no network is active, which counts as false rather than as an
        // error.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** 当前网络是否为移动数据 */
    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }

    public static boolean checkNetwork(Context context) {
        // This returns true only on Wi-Fi, so a cellular connection reads as false here.
        return isWifi(context);
    }

    /** 各项以"/"连接，如所选的省、市、区 */
    public static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        // Null parts are skipped and leave no empty slot, so {"A", null, "C"} gives "A/C". A slash
        // is added only once something is already written.
        for (Object part : parts) {
            if (part == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
