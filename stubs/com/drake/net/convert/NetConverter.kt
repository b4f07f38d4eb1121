// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// turns a response into the type a request asks for. DEFAULT handles Response, String, ByteArray and File
// (a download into the request's download folder); an unsuccessful status is a NetException.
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
                response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                return file
            }
        }
    }
}
