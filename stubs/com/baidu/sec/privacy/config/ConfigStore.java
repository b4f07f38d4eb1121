// Stand-in for the config store of the Baidu privacy SDK (shipped inside Baidu's LBS AARs, not served): the SDK's
// switches and cached device values, kept in the app's SharedPreferences file "baidu_privacy_config" (name inferred).
// A value code is enabled and not granted for background reads, and the code-64 switch is off, until set there.
package com.baidu.sec.privacy.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class ConfigStore {

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("baidu_privacy_config", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean("enabled", false);
    }

    public static boolean isCodeEnabled(int code) {
        return prefs().getBoolean("code_" + code, true);
    }

    public static boolean isGranted(int code) {
        return prefs().getBoolean("granted_" + code, false);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }
}
