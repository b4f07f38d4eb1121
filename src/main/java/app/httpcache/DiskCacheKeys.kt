package app.httpcache

import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8

/** The key of a request's entry. */
object DiskCacheKeys {
    /** Method and address, hashed: the disk cache takes only short lower-case keys. */
    fun key(request: Request): String = (request.method + " " + request.url).encodeUtf8().md5().hex()
}
