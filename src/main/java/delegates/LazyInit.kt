package delegates

/**
 * A value that initializer computes on its first use, once; later reads return the same value.
 */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)
