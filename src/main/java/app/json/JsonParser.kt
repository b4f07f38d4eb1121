package app.json

import app.common.SynchronizedLazy

/** Lazy values whose initializer runs once, on first read, under a lock. */
object JsonParser {

    @JvmStatic
    fun <T> lazy(initializer: Function0<T?>): SynchronizedLazy<T> = SynchronizedLazy(initializer)

    @JvmStatic
    fun <T> lazyOf(initializer: Function0<T?>): SynchronizedLazy<T> = SynchronizedLazy(initializer)
}
