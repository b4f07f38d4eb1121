package app.util2

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/** An array whose element type is generic, e.g. List<String>[]. Built by ImageLoader.toJavaType for kotlin.Array. */
class GenericArrayTypeImpl(@JvmField val elementType: Type?) : GenericArrayType, Type {

    override fun getGenericComponentType(): Type? = elementType

    override fun getTypeName(): String = "${elementType?.let(ImageLoader::typeToString)}[]"

    override fun equals(other: Any?): Boolean =
            other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
