/*
 * Keeps one cached response's metadata and moves it to and from a DiskLruCache entry's file 0 as
 * UTF-8 lines. One constructor takes the fields from a live Response, and the other reads them
 * back. writeTo writes them in exactly the order the reading constructor expects, so the two must
 * change together. Each header block is a count line followed by name:value lines. The TLS line is
 * empty when there was no handshake; otherwise a cipher-suite line follows it.
 */
package app.httpcache

import java.io.IOException
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.buffer

/** The stored facts of one response (the disk cache's file 0; the body is file 1), one per line. */
class Entry {
    val url: String
    val requestMethod: String
    val varyHeaders: Headers
    val protocol: Protocol
    val code: Int
    val message: String
    val responseHeaders: Headers
    val handshake: Handshake?
    val sentRequestMillis: Long
    val receivedResponseMillis: Long

    /**
     * Fields are read in writeTo's order. readUtf8LineStrict throws EOFException on a missing
     * line, and toInt or toLong throw on a malformed number, so a damaged file fails here.
     */
    constructor(rawSource: Source) {
        rawSource.buffer().use { source ->
            url = source.readUtf8LineStrict()
            requestMethod = source.readUtf8LineStrict()
            varyHeaders = readHeaders(source)
            protocol = Protocol.get(source.readUtf8LineStrict())
            code = source.readUtf8LineStrict().toInt()
            message = source.readUtf8LineStrict()
            responseHeaders = readHeaders(source)
            sentRequestMillis = source.readUtf8LineStrict().toLong()
            receivedResponseMillis = source.readUtf8LineStrict().toLong()
            val tls = source.readUtf8LineStrict()
            // No certificates are stored, so the rebuilt handshake has empty peer and local
            // certificate lists.
            handshake = if (tls.isEmpty()) null else Handshake.get(
                TlsVersion.forJavaName(tls), CipherSuite.forJavaName(source.readUtf8LineStrict()), emptyList(), emptyList()
            )
        }
    }

    constructor(response: Response) {
        val request = response.request
        url = request.url.toString()
        requestMethod = request.method
        // The request headers that the response says it varies by.
        val vary = response.headers.values("Vary").flatMap { it.split(',') }.map { it.trim() }.toSet()
        varyHeaders = Headers.Builder().apply {
            for (i in 0 until request.headers.size) {
                val name = request.headers.name(i)
                // "*" keeps every request header; other names match case-insensitively.
                if (vary.contains("*") || vary.any { it.equals(name, ignoreCase = true) }) add(name, request.headers.value(i))
            }
        }.build()
        protocol = response.protocol
        code = response.code
        message = response.message
        responseHeaders = response.headers
        handshake = response.handshake
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
    }

    @Throws(IOException::class)
    fun writeTo(editor: DiskLruCache.Editor) {
        editor.newSink(0).buffer().use { sink ->
            sink.writeUtf8(url).writeByte('\n'.code)
            sink.writeUtf8(requestMethod).writeByte('\n'.code)
            writeHeaders(sink, varyHeaders)
            sink.writeUtf8(protocol.toString()).writeByte('\n'.code)
            sink.writeDecimalLong(code.toLong()).writeByte('\n'.code)
            sink.writeUtf8(message).writeByte('\n'.code)
            writeHeaders(sink, responseHeaders)
            sink.writeDecimalLong(sentRequestMillis).writeByte('\n'.code)
            sink.writeDecimalLong(receivedResponseMillis).writeByte('\n'.code)
            // An empty line stands for no handshake, and the reading constructor turns it back
            // into null.
            sink.writeUtf8(handshake?.tlsVersion?.javaName ?: "").writeByte('\n'.code)
            if (handshake != null) sink.writeUtf8(handshake.cipherSuite.javaName).writeByte('\n'.code)
        }
    }

    private fun readHeaders(source: BufferedSource): Headers {
        val builder = Headers.Builder()
        // The first line is the count; for example, "2" is followed by two name:value lines.
        repeat(source.readUtf8LineStrict().toInt()) {
            val line = source.readUtf8LineStrict()
            // The split is at the first colon, so "X:a:b" gives the name "X" and the value "a:b".
            val colon = line.indexOf(':')
            builder.addUnsafeNonAscii(line.substring(0, colon), line.substring(colon + 1))
        }
        return builder.build()
    }

    private fun writeHeaders(sink: BufferedSink, headers: Headers) {
        sink.writeDecimalLong(headers.size.toLong()).writeByte('\n'.code)
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i)).writeUtf8(":").writeUtf8(headers.value(i)).writeByte('\n'.code)
        }
    }
}
