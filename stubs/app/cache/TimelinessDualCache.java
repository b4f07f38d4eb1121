// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the sentry's time-limited cache kept
// both in memory and on disk, whose two maps app.cache.TimelinessDualCacheFactory sets when it builds one.
package app.cache;

import java.util.Map;

public class TimelinessDualCache {
    public final CacheType type;
    public Map<String, Object> memoryMap;
    public Map<String, Object> diskMap;

    public TimelinessDualCache(CacheType type) {
        this.type = type;
    }
}
