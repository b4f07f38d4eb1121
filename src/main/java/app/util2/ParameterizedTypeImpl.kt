/*
 * Implements ParameterizedType by hand, so a generic type such as List<String> can be described at
 * runtime from a raw class, an optional owner and type arguments. Its name, equality and hash all
 * come from those three values, and equals accepts any ParameterizedType with the same raw type,
 * owner and arguments.
 */
package app.util2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A generic class with its type arguments, e.g. List<String>; ownerType is the declaring class of a nested class,
 * or null for a top-level one. Built by ImageLoader.createParameterizedType.
 */
class ParameterizedTypeImpl(
        @JvmField val rawType: Class<*>,
        @JvmField val ownerType: Type?,
        typeArguments: List<Type?>
) : ParameterizedType, Type {

    /**
     * toTypedArray makes a new array, so later changes to the passed list don't reach this type.
     */
    private val typeArguments: Array<Type?> = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type?> = typeArguments.copyOf()

    override fun getTypeName(): String {
        val name = if (ownerType != null) {
            "${ImageLoader.typeToString(ownerType)}$${rawType.simpleName}"
        } else {
            ImageLoader.typeToString(rawType)
        }
        if (typeArguments.isEmpty()) return name
        // A null argument prints as "?", and a type with no arguments prints as its bare name.
        return typeArguments.joinToString(", ", "$name<", ">") { it?.let(ImageLoader::typeToString) ?: "?" }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ParameterizedType) return false
        return rawType == other.rawType && ownerType == other.ownerType &&
                typeArguments contentEquals other.actualTypeArguments
    }

    override fun hashCode(): Int {
        // A null owner counts as 0 here, matching equals, where two null owners match.
        return rawType.hashCode() xor (ownerType?.hashCode() ?: 0) xor typeArguments.contentHashCode()
    }

    override fun toString(): String = typeName
}
