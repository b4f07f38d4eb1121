/*
 * Computes a value once on first read and returns the cached result afterward, using
 * double-checked locking on a volatile field. An Uninitialized sentinel marks the unset state, so
 * null is a valid cached result, and the lock defaults to the instance itself.
 */
package app.common

import java.io.Serializable

class SynchronizedLazy<out T>(
  initializer: Function0<T?>,
  lock: Any? = null
) : Lazy<T?>,
    Serializable {
  /**
   * Set to null once the value has been computed.
   */
  private var initializer:
      Function0<T?>?
  @Volatile
  private var cachedValue: Any? = Uninitialized
  private val lockObject: Any
  init {
    this.initializer = initializer
    this.lockObject = lock ?: this
  }

  override val value: T?
     get() { 
      val _v1 = cachedValue
      if (_v1 !== Uninitialized) {
        @Suppress("UNCHECKED_CAST")
        return (_v1 as T)
      }
      // If the initializer throws, the sentinel and initializer stay in place, so the next read
      // retries.
      return synchronized(lockObject) {
        val _v2 = cachedValue
        if (_v2 !== Uninitialized) {
          @Suppress("UNCHECKED_CAST") (_v2 as T)
        } else {
          val typedValue = initializer!!.invoke()
          cachedValue = typedValue
          initializer = null
          typedValue
        }
      }
    }


  /**
   * Serializes the computed value, forcing initialization first.
   */
  private fun writeReplace(): Any = SerializedLazy(value)

  override fun isInitialized(): Boolean = cachedValue !== Uninitialized

  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
