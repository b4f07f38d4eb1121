package app.cache

import supplier.ValueSupplier
import java.util.concurrent.ConcurrentHashMap

object MemoryCacheFactory : ValueSupplier<MemoryCache> {
  override fun invoke(): MemoryCache {
    // Each call builds a fresh cache whose map is concurrent, so it can be used from several
    // threads.
    return MemoryCache(CacheType.MEMORY).apply {
      map = ConcurrentHashMap<String, Any?>()
    }
  }
}
