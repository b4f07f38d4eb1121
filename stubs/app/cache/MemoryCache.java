// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the sentry's in-memory cache, whose map
// app.cache.MemoryCacheFactory sets when it builds one.
package app.cache;

import java.util.Map;

public class MemoryCache {
    public final CacheType type;
    public Map<String, Object> map;

    public MemoryCache(CacheType type) {
        this.type = type;
    }
}
