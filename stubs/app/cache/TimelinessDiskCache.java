// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the sentry's time-limited disk cache,
// whose map app.cache.TimelinessDiskCacheFactory sets when it builds one.
package app.cache;

import java.util.Map;

public class TimelinessDiskCache {
    public final CacheType type;
    public Map<String, Object> map;

    public TimelinessDiskCache(CacheType type) {
        this.type = type;
    }
}
