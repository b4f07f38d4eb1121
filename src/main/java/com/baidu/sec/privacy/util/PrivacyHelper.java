/*
 * Gates reads of sensitive values. Each read has an integer code that ConfigStore must enable and
 * a ValueSupplier that produces the live value. Results are saved in ConfigStore under the code
 * plus the Base64 of an optional id. isStale decides whether a saved value is older than a day.
 * The supplier is called only when isAllowed passes, meaning the code is granted or
 * ForegroundChecker reports the app in the foreground. Otherwise a saved value or a fallback is
 * returned.
 */
package com.baidu.sec.privacy.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.sec.privacy.config.ConfigStore;
import com.baidu.sec.privacy.impl.functions.ValueSupplier;

public class PrivacyHelper {

    public static String getStringValue(Context context, int key, String id, boolean isDeviceId, ValueSupplier<String> callback, Object... args) {
        try {
            // code 64 skips the per-code and foreground checks while enabled
            boolean bypass = key == 64 && ConfigStore.isEnabled();
            if (!bypass && !ConfigStore.isCodeEnabled(key)) {
                return "";
            }

            // Example: key 12 with id "ab" gives "12" plus "YWI=" and the newline that
            // Base64.DEFAULT appends.
            String storeKey = key + "";
            if (!TextUtils.isEmpty(id)) {
                storeKey += Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
            }

            // On a stale entry a new supplier value wins. The saved value is used only when the
            // supplier gives nothing or the read is not allowed.
            if (isStale(storeKey)) {
                if (bypass || isAllowed(context, key)) {
                    String value = callback.get(id, args);
                    if (TextUtils.isEmpty(value)) {
                        if (ConfigStore.contains(storeKey)) {
                            return ConfigStore.getString(storeKey, "");
                        }

                        return "";
                    }

                    ConfigStore.putString(storeKey, value);
                    return value;
                }

                if (ConfigStore.contains(storeKey)) {
                    String value = ConfigStore.getString(storeKey, "");
                    if (TextUtils.isEmpty(value)) {
                        return emptyFallback(context, isDeviceId);
                    }
                    return value;
                }
                return emptyFallback(context, isDeviceId);
            }

            // On a fresh entry a non-empty saved value is returned without calling the supplier.
            if (ConfigStore.contains(storeKey)) {
                String value = ConfigStore.getString(storeKey, "");
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }

            if (bypass || isAllowed(context, key)) {
                String data = callback.get(id, args);
                if (!TextUtils.isEmpty(data)) {
                    ConfigStore.putString(storeKey, data);
                }

                // Empty or null results are returned but never saved.
                return data;
            }

            // emptyFallback returns "" in every branch.
            return emptyFallback(context, isDeviceId);
        } catch (Throwable e) {
            ForegroundChecker.logError(e);
        }
        return "";
    }

    public static boolean isAllowed(Context context, int key) {
        if (ConfigStore.isGranted(key)) {
            return true;
        }
        return ForegroundChecker.isForeground(context);
    }

    /**
     * defaultValue also means "no value": a saved or supplied number equal to it is never stored
     * and sends the read on to the fallback. Unlike getStringValue, there is no bypass for code
     * 64.
     */
    public static int getIntValue(Context context, int key, String id, int defaultValue, boolean isInstallId, ValueSupplier<Integer> callback, Object... args) {
        try {
            if (!ConfigStore.isCodeEnabled(key)) {
                return defaultValue;
            }

            String storeKey = key + "";
            if (!TextUtils.isEmpty(id)) {
                storeKey += Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
            }

            boolean stale = isStale(storeKey);
            if (!stale) {
                if (ConfigStore.contains(storeKey)) {
                    int value = ConfigStore.getInt(storeKey, defaultValue);
                    if (value != defaultValue) {
                        return value;
                    }
                }

                if (isAllowed(context, key)) {
                    // The supplier returns Integer; a null result throws on unboxing, and the
                    // catch turns that into defaultValue.
                    int value = callback.get(id, args);
                    if (value != defaultValue) {
                        ConfigStore.putInt(storeKey, value);
                    }
                    return value;
                }

                return intFallback(context, defaultValue, isInstallId);
            }

            if (!isAllowed(context, key)) {
                if (ConfigStore.contains(storeKey)) {
                    int value = ConfigStore.getInt(storeKey, defaultValue);
                    if (value == defaultValue) {
                        return intFallback(context, defaultValue, isInstallId);
                    }
                    return value;
                }
                return intFallback(context, defaultValue, isInstallId);
            }

            // Stale and allowed: the live value is tried first, then the saved one.
            int value = callback.get(id, args);
            if (value != defaultValue) {
                ConfigStore.putInt(storeKey, value);
                return value;
            } else if (ConfigStore.contains(storeKey)) {
                return ConfigStore.getInt(storeKey, defaultValue);
            }
        } catch (Throwable e) {
            ForegroundChecker.logError(e);
        }
        return defaultValue;
    }

    public static boolean isPermitted(Context context, int code) {
        if (!ConfigStore.isCodeEnabled(code)) {
            return false;
        }
        return isAllowed(context, code);
    }

    public static String getStringValueDefault(Context context, int key, boolean isInstallId,
                                               ValueSupplier<String> callback, Object... args) {
        // A null id makes the store key just the code.
        return getStringValue(context, key, null, isInstallId, callback, args);
    }


    public static boolean isStale(String key) {
        // Reads a long stored under the same key string. A missing entry reads 0, which always
        // counts as stale.
        long saved = ConfigStore.getLong(key + "", 0);
        long now = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        return (now - saved) >= 24 * 60 * 60 * 1000L;
    }

    public static String emptyFallback(Context context, boolean preferFallback) {
        if (!preferFallback) {
            return "";
        }
        if (!ForegroundChecker.isScreenOn2(context)) {
            return "";
        }
        return "";
    }

    /**
     * Returns defaultValue unless preferFallback is set; then it returns -1000 with the screen off
     * and -1001 with it on.
     */
    public static int intFallback(Context context, int defaultValue, boolean preferFallback) {
        if (!preferFallback) {
            return defaultValue;
        }
        if (!ForegroundChecker.isScreenOn2(context)) {
            return -1000;
        }
        return -1001;
    }

}
