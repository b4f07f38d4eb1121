/*
 * Keeps string values in the app's default SharedPreferences in encoded form. Each value passes
 * through com.alipay.sdk.m.p.e with the key from getKey and the preference key. Every method here
 * except getKey is synchronized on the class, so these calls run one at a time. An error is passed
 * to g.a, after which getString returns null and contains returns false.
 */
package com.alipay.sdk.m.y;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * 加密偏好
 * A copy of the served alipaysdk-android's own com.alipay.sdk.m.y.m, which is the copy built.
 */
public class EncryptedPrefs {
    /**
     * Stays set for the rest of the process once getKey has filled it.
     */
    public static String desKey;

    /**
     * 读取偏好中的值并经 TriDes 处理
     *
     * @param context     上下文
     * @param key         key
     * @param defaultVale 默认值
     * @return 处理后的值，失败时为 null
     */
    public static synchronized String getString(com.alipay.sdk.m.w.a traceContext, Context context, String key, String defaultVale) {
        String result = null;
        try {
            String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultVale);
            // When the stored value and the default are both empty or null, decoding is skipped
            // and the method returns null.
            if (!TextUtils.isEmpty(value)) {
                result = com.alipay.sdk.m.p.e.a(getKey(context), value, key);
            }

            // 处理失败埋点
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(result)) {
                com.alipay.sdk.m.m.a.b(traceContext, "cp", "TriDesEncryptError", key + "," + value);
            }
        } catch (Exception e) {
            g.a(e);
        }
        return result;
    }

    public static synchronized void putString(com.alipay.sdk.m.w.a traceContext, Context context, String key, String value) {
        try {
            String result = com.alipay.sdk.m.p.e.b(getKey(context), value, key);

            // 处理失败埋点
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(result)) {
                com.alipay.sdk.m.m.a.b(traceContext, "cp", "TriDesDecryptError", key + "," + value);
            }
            // A null result removes the key, because SharedPreferences treats putString with null
            // as remove. apply writes to disk in the background.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, result).apply();
        } catch (Throwable e) {
            g.a(e);
        }
    }

    public static synchronized void remove(Context context, String key) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
        } catch (Throwable e) {
            g.a(e);
        }
    }

    public static synchronized boolean contains(Context context, String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
        } catch (Throwable e) {
            g.a(e);
        }
        return false;
    }

    /**
     * 获取Key
     *
     * @param context 上下文
     * @return “包名+0000000000000000000000000000”，前24个字符
     */
    public static String getKey(Context context) {
        if (TextUtils.isEmpty(desKey)) {
            String packageName = "";
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable e) {
                g.a(e);
            }

            // Padding and then cutting keeps the key at 24 characters. For example, a 10-character
            // package name gets 14 padding characters, and a name of 24 or more characters is cut
            // to its first 24.
            desKey = (packageName + "0000000000000000000000000000")
                    .substring(0, 24);
        }

        return desKey;
    }
}
