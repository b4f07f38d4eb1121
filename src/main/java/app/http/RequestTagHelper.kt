/*
 * Tags an OkHttp request builder with a RequestKType that wraps the given TypeReference, keyed by
 * the RequestKType class.
 */
package app.http

import app.download.RequestKType
import kotlin.jvm.internal.TypeReference
import okhttp3.Request

object RequestTagHelper {

    @JvmStatic
    fun addTag(builder: Request.Builder, type: TypeReference) {
        builder.tag(RequestKType::class.java, RequestKType(type))
    }
}
