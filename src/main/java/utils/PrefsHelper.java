package utils;

import com.blankj.utilcode.util.SPUtils;

/** The app's SharedPreferences files, as blankj's SPUtils: the default one, or one by name. */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SPUtils getInstance() {
        return SPUtils.getInstance();
    }

    public static SPUtils getInstance(String name) {
        return SPUtils.getInstance(name);
    }

    public static SPUtils prefs(String name) {
        return getInstance(name);
    }

    public static SPUtils get(String name) {
        return getInstance(name);
    }

    public static SPUtils getPrefs(String name) {
        return getInstance(name);
    }
}
