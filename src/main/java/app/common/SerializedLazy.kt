package app.common

import java.io.Serializable

/** What a lazy value is serialized as: its computed value, read back as an already-initialized Lazy. */
internal class SerializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
