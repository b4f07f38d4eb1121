/*
 * Wraps an OkHttp DiskLruCache so HTTP responses can be read from and written to disk.
 * getCachedResponse looks up an entry by the DiskCacheKeys key, rebuilds the request and response
 * metadata from the stored Entry and serves the body from the snapshot. putResponse stores the
 * metadata of successful responses through an editor and swaps the body for one read through
 * CacheSourceImpl. close and flush pass straight to the DiskLruCache.
 */
package app.httpcache

import com.umeng.analytics.pro.a0_2
import app.download.DensityUtil
import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.closeQuietly
import okhttp3.internal.http.RealResponseBody
import okio.buffer

class HttpDiskCache(@JvmField val cache: DiskLruCache): Closeable, Flushable {

    override fun close() {
        cache.close()
    }

    override fun flush() {
        cache.flush()
    }

    fun getCachedResponse(request: Request): Response? {
        val entry = try {
            val key = DiskCacheKeys.key(request)
            // A missing key is a miss; once a snapshot is obtained, every path that does not hand
            // it to CacheResponseBody closes it, as the failure branches below do.
            cache[key] ?: return null
        } catch (e: IOException) {
            // cannot use this cache
            return null
        }

        val cacheResponse: Entry
        try {
            // Source 0 holds the metadata written by Entry.writeTo in putResponse; if it fails to
            // parse, the snapshot is closed and the lookup counts as a miss.
            cacheResponse = Entry(entry.getSource(0))
        } catch (e: IOException) {
            entry.closeQuietly()
            return null
        }

        val responseHeaders = cacheResponse.responseHeaders
        val contentType = responseHeaders["Content-Type"]
        val contentLength = responseHeaders["Content-Length"]
        // The rebuilt request takes the stored URL, method and vary headers but borrows the
        // caller's body.
        val cacheRequest = Request.Builder()
            .url(cacheResponse.url)
            .method(cacheResponse.requestMethod, request.body)
            .headers(cacheResponse.varyHeaders)
            .build()
        val builder = Response.Builder()
            .request(cacheRequest)
            .protocol(cacheResponse.protocol)
            .code(cacheResponse.code)
            .message(cacheResponse.message)
            .headers(responseHeaders)
            .handshake(cacheResponse.handshake)
            .sentRequestAtMillis(cacheResponse.sentRequestMillis)
            .receivedResponseAtMillis(cacheResponse.receivedResponseMillis)
        // builder.build() runs before a body is set, so the copy stored as cacheResponse carries
        // no body.
        val cachedResponse = builder
            .cacheResponse(builder.build())
            .body(CacheResponseBody(entry, contentType, contentLength))
            .build()

        // Only requests without a DensityUtil tag get the cached response, with the caller's
        // request swapped in; a tagged request calls a0_2.reportUnsupported, closes the snapshot
        // and returns null.
        if (request.tag(DensityUtil::class.java) == null) {
            return cachedResponse.newBuilder().request(request).build()
        }
        a0_2.reportUnsupported()
        entry.closeQuietly()
        return null
    }

    fun putResponse(response: Response): Response {
        // Unsuccessful responses are returned as they are and never stored.
        if (!response.isSuccessful) {
            return response
        }
        val entry = Entry(response)
        var editor: DiskLruCache.Editor? = null
        var request: CacheRequestImpl?
        try {
            // When edit returns null because another edit is in progress, the response goes back
            // uncached.
            editor = cache.edit(DiskCacheKeys.key(response.request)) ?: return response
            entry.writeTo(editor)
            request = CacheRequestImpl(this, editor)
        } catch (e: IOException) {
            // On an IO failure, any edit already started is aborted so no partial entry remains,
            // and the response passes through.
            try {
                editor?.abort()
            } catch (ignored: IOException) {
            }
            request = null
        }
        if (request == null) {
            return response
        }

        // The caller's reads go through CacheSourceImpl, which gets the original source, the cache
        // request and the buffered cache sink; Content-Type and content length are kept from the
        // original.
        val requestBody = request.cacheBody.buffer()
        val body = response.body
        if (body != null) {
            val cacheSource = CacheSourceImpl(body.source(), request, requestBody)
            val contentType = response.header("Content-Type")
            val contentLength = body.contentLength()
            return response.newBuilder()
                .body(RealResponseBody(contentType, contentLength, cacheSource.buffer()))
                .build()
        }
        return response
    }
}
