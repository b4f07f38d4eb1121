/*
 * Each invoke returns a new TIMELINESS_DISK cache over a fresh ConcurrentHashMap, so instances
 * never share entries.
 */
package app.cache

import kotlin.jvm.functions.Function0
import java.util.concurrent.ConcurrentHashMap

object TimelinessDiskCacheFactory : Function0<TimelinessDiskCache> {
  override fun invoke(): TimelinessDiskCache {
    return TimelinessDiskCache(CacheType.TIMELINESS_DISK).apply {
      map = ConcurrentHashMap<String, Any?>()
    }
  }
}
