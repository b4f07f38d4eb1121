package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/** One of the app's SharedPreferences files (the default one, or one by name), on blankj's SPUtils. */
public final class PrefsHelper {

    private final SPUtils prefs;

    /** The file itself, for callers that edit it directly; a blank name is SPUtils' default file. */
    public final SharedPreferences preferences;

    private PrefsHelper(SPUtils prefs, String name) {
        this.prefs = prefs;
        this.preferences = Utils.getApp().getSharedPreferences(
                name == null || name.trim().isEmpty() ? "spUtils" : name, Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance() {
        return new PrefsHelper(SPUtils.getInstance(), null);
    }

    public static PrefsHelper getInstance(String name) {
        return new PrefsHelper(SPUtils.getInstance(name), name);
    }

    public static PrefsHelper prefs(String name) {
        return getInstance(name);
    }

    public static PrefsHelper get(String name) {
        return getInstance(name);
    }

    public static PrefsHelper getPrefs(String name) {
        return getInstance(name);
    }

    public void put(String key, String value) {
        prefs.put(key, value);
    }

    public void put(String key, int value) {
        prefs.put(key, value);
    }

    public void put(String key, long value) {
        prefs.put(key, value);
    }

    public void put(String key, boolean value) {
        prefs.put(key, value);
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
