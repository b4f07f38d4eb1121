/*
 * Function0 singleton that returns a new DefaultCache on each invoke.
 */
package app.cache

import kotlin.jvm.functions.Function0

object DefaultCacheFactory : Function0<DefaultCache> {
  override fun invoke(): DefaultCache {
    return DefaultCache()
  }
}
