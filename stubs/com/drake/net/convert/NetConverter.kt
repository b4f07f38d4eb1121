// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// turns a response into the type a request asks for. DEFAULT handles Response, String, ByteArray and File (a download reports its progress to the request's listeners on the main thread)
// (a download into the request's download folder, optionally through a temp file and skipped when the file there
// already has the Content-MD5); an unsuccessful status is a NetException.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        @JvmField
        val DEFAULT: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                if (succeed == Response::class.java) return response as R
                if (!response.isSuccessful) {
                    response.close()
                    throw NetException(response.request, "HTTP " + response.code + " " + response.message)
                }
                return when (succeed) {
                    String::class.java -> response.body?.string() as R
                    ByteArray::class.java -> response.body?.bytes() as R
                    File::class.java -> download(response) as R
                    else -> throw ConvertException(response, "No converter for " + succeed)
                }
            }

            private fun download(response: Response): File {
                val request = response.request.tag(BaseRequest::class.java)
                val dir = File(request?.downloadDirectory ?: System.getProperty("java.io.tmpdir")!!)
                dir.mkdirs()
                val name = request?.downloadName?.takeIf { it.isNotEmpty() }
                    ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
                val file = File(dir, name)
                val md5 = response.header("Content-MD5")
                if (request?.downloadMd5Verify == true && md5 != null && file.exists() && sameMd5(file, md5)) {
                    response.close()
                    return file
                }
                val target = if (request?.downloadTempFile == true) File(dir, "$name.net-download") else file
                val body = response.body!!
                val listeners = request?.downloadListeners.orEmpty()
                body.byteStream().use { input ->
                    target.outputStream().use { out ->
                        if (listeners.isEmpty()) input.copyTo(out) else copyReporting(input, out, body.contentLength(), listeners)
                    }
                }
                if (target != file && !target.renameTo(file)) {
                    throw ConvertException(response, "cannot rename " + target + " to " + file)
                }
                return file
            }

            /** Copies the download, telling the listeners on the main thread each time the percentage done changes. */
            private fun copyReporting(input: java.io.InputStream, out: java.io.OutputStream, total: Long, listeners: List<com.drake.net.interfaces.ProgressListener>) {
                val main = android.os.Handler(android.os.Looper.getMainLooper())
                val buf = ByteArray(8192)
                var done = 0L
                var reported = -1
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    done += n
                    val progress = com.drake.net.component.Progress(done, total)
                    if (progress.progress() != reported) {
                        reported = progress.progress()
                        main.post { listeners.forEach { it.onProgress(progress) } }
                    }
                }
            }

            /** Content-MD5 is base64 by its standard; servers also send it as hex. */
            private fun sameMd5(file: File, header: String): Boolean {
                val digest = java.security.MessageDigest.getInstance("MD5")
                file.inputStream().use { input ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        digest.update(buf, 0, n)
                    }
                }
                val bytes = digest.digest()
                val hex = bytes.joinToString("") { "%02x".format(it) }
                return header.equals(hex, ignoreCase = true) ||
                    header == android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
            }
        }
    }
}
