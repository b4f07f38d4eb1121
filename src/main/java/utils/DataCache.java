package utils;

import com.blankj.utilcode.util.CacheMemoryUtils;

/**
 * The in-memory cache that screens share values through (AppUtils.put/putCache/putConfig and their getters), as one
 * object: its cache is blankj's default memory cache, the one those static calls read and write.
 */
public final class DataCache {
    private static final DataCache INSTANCE = new DataCache();

    public final CacheMemoryUtils cache = CacheMemoryUtils.getInstance();

    private DataCache() {
    }

    public static DataCache instance() {
        return INSTANCE;
    }
}
