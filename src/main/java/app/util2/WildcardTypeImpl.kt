/*
 * Implements java.lang.reflect.WildcardType for the reflection helpers in ImageLoader, holding at
 * most one upper and one lower bound. A missing upper bound reports Object, and equality compares
 * bound arrays with any WildcardType implementation.
 */
package app.util2

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
        @JvmField val upperBound: Type?,
        @JvmField val lowerBound: Type?
) : WildcardType, Type {

    override fun getUpperBounds(): Array<Type?> {
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun getLowerBounds(): Array<Type?> {
        // A missing lower bound gives an empty array, never one containing null.
        return lowerBound?.let { arrayOf(lowerBound) } ?: arrayOf()
    }

    override fun hashCode(): Int {
        return getUpperBounds().contentHashCode() xor getLowerBounds().contentHashCode()
    }

    override fun toString(): String {
        return typeName
    }

    override fun equals(other: Any?): Boolean {
        if (other !is WildcardType) return false
        return getUpperBounds() contentEquals other.upperBounds &&
                getLowerBounds() contentEquals other.lowerBounds
    }

    override fun getTypeName(): String {
        return when {
            // A lower bound takes precedence, then any upper bound other than Object; ANY_WILDCARD
            // prints "?".
            lowerBound != null -> "? super ${ImageLoader.typeToString(lowerBound)}"
            upperBound != null && upperBound !== Any::class.java -> "? extends ${ImageLoader.typeToString(upperBound)}"
            else -> "?"
        }
    }

    companion object {
        @JvmField
        val ANY_WILDCARD = WildcardTypeImpl(null, null)
    }
}
