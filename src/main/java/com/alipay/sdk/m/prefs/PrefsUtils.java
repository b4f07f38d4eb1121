package com.alipay.sdk.m.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsUtils {

    /**
     * 保存映射
     * @param context 上下文
     * @param name 映射集的名称
     * @param map 待保存的映射集合，其中key-value都必须为字符串
     */
    public static void saveMap(Context context, String name, Map<String, String> map) {
        if (map != null) {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                for (String key : map.keySet()) {
                    editor.putString(key,map.get(key));
                }
                editor.commit();
            }
        }
    }

    /**
     * 获取指定key的value
     * @param context 上下文
     * @param name 映射集的名称
     * @param key 显式地指定待获取value对应的key
     * @param defaultValue 期望的映射集中指定的key对应的value不存在时，返回给外部调用者的默认值
     * @return 获取的value，如果指定的key所在的映射集中该key对应的value不存在时，将返回defaultValue
     */
    public static String getString(Context context, String name, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * 保存指定的key-value到其所属的映射集中
     * @param context 上下文对象
     * @param name 映射集的名称
     * @param key 待保存的映射的key
     * @param value 待保存的映射的value
     */
    public static void saveString(Context context, String name, String key,
                                  String value) {
        if (value != null) {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putString(key, value);
                editor.commit();
            }
        }
    }
}
