package app.httpcache

import java.io.IOException
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingSink
import okio.Sink

/** The body being written into one entry, which is committed when the body is closed, or dropped by abort(). */
class CacheRequestImpl(private val cache: HttpDiskCache, private val editor: DiskLruCache.Editor) {
    private val rawBody: Sink = editor.newSink(1)
    private var done = false

    val cacheBody: Sink = object : ForwardingSink(rawBody) {
        override fun close() {
            synchronized(cache) {
                if (done) return
                done = true
            }
            super.close()
            editor.commit()
        }
    }

    fun abort() {
        synchronized(cache) {
            if (done) return
            done = true
        }
        try {
            rawBody.close()
        } catch (ignored: IOException) {
        }
        try {
            editor.abort()
        } catch (ignored: IOException) {
        }
    }
}
