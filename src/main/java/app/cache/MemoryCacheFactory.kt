/*
 * Each invoke returns a new MEMORY cache with its own fresh ConcurrentHashMap.
 */
package app.cache

import kotlin.jvm.functions.Function0
import java.util.concurrent.ConcurrentHashMap

object MemoryCacheFactory : Function0<MemoryCache> {
  override fun invoke(): MemoryCache {
    return MemoryCache(CacheType.MEMORY).apply {
      map = ConcurrentHashMap<String, Any?>()
    }
  }
}
