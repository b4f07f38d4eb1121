/*
 * Serves a cached body from a DiskLruCache snapshot, reading the bytes from the entry's file 1 and
 * taking the type and length from stored header strings. Closing the body source also closes the
 * snapshot, which releases the entry.
 */
package app.httpcache

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/** A stored body, read from the entry's file 1; closing it releases the entry. */
class CacheResponseBody(
    private val snapshot: DiskLruCache.Snapshot,
    private val contentType: String?,
    private val contentLength: String?
) : ResponseBody() {
    private val bodySource: BufferedSource = object : ForwardingSource(snapshot.getSource(1)) {
        override fun close() {
            snapshot.close()
            super.close()
        }
    }.buffer()

    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    /**
     * A missing or non-numeric length gives -1, which means the length is unknown.
     */
    override fun contentLength(): Long = contentLength?.toLongOrNull() ?: -1L

    override fun source(): BufferedSource = bodySource
}
