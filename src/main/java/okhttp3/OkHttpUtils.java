package okhttp3;

import okhttp3.internal.cache.DiskLruCache;

/** Reaches the disk cache inside an OkHttp {@link Cache}, which OkHttp keeps to its own module. */
public final class OkHttpUtils {

    private OkHttpUtils() {
    }

    public static DiskLruCache diskLruCache(Cache cache) {
        return cache.getCache$okhttp();
    }
}
