package app.cache

import supplier.ValueSupplier

object DefaultCacheFactory : ValueSupplier<DefaultCache> {
  /**
   * Returns a new instance on every call; nothing is shared between callers.
   */
  override fun invoke(): DefaultCache {
    return DefaultCache()
  }
}
