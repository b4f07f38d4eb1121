package app.httpcache

import java.io.IOException
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

/**
 * The network body as the caller reads it, copied into the cache entry on the way; a body that is not read to its
 * end leaves no entry.
 */
class CacheSourceImpl(
    private val source: BufferedSource,
    private val cacheRequest: CacheRequestImpl,
    private val cacheBody: BufferedSink
) : Source {
    private var finished = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = try {
            source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!finished) {
                finished = true
                cacheRequest.abort()
            }
            throw e
        }
        if (bytesRead == -1L) {
            if (!finished) {
                finished = true
                cacheBody.close()
            }
            return -1L
        }
        sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
        cacheBody.emitCompleteSegments()
        return bytesRead
    }

    override fun timeout(): Timeout = source.timeout()

    override fun close() {
        if (!finished) {
            finished = true
            cacheRequest.abort()
        }
        source.close()
    }
}
