/*
 * Each invoke returns a new dual cache, typed TIMELINESS_DISK, with separate fresh
 * ConcurrentHashMaps for its memory and disk entries.
 */
package app.cache

import kotlin.jvm.functions.Function0
import java.util.concurrent.ConcurrentHashMap

object TimelinessDualCacheFactory : Function0<TimelinessDualCache> {
  override fun invoke(): TimelinessDualCache {
    return TimelinessDualCache(CacheType.TIMELINESS_DISK).apply {
      memoryMap = ConcurrentHashMap<String, Any?>()
      diskMap = ConcurrentHashMap<String, Any?>()
    }
  }
}
