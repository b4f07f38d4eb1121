package cache;

import com.tencent.mmkv.MMKV;

/**
 * The app's default key-value store (MMKV's default instance, which is also its SharedPreferences and Editor), under
 * each name callers use. Read it only after MMKV.initialize has run at start-up.
 */
public final class AppCache {

    public static final MMKV mmkv = MMKV.defaultMMKV();
    public static final MMKV store = mmkv;
    public static final MMKV storage = mmkv;
    public static final MMKV instance = mmkv;
    public static final MMKV editor = mmkv;
    public static final MMKV preferences = mmkv;
    public static final MMKV prefs = mmkv;
    public static final MMKV pref = mmkv;
    public static final MMKV kv = mmkv;

    private AppCache() {
    }
}
