// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a request being built: its URL (a path resolves against NetConfig.host), headers, parameters and tag; execute()
// runs it on the client and converts the response; a download reports its progress to the listeners added with
// addDownloadListener().
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Builds an OkHttp request from a path, headers and download options, runs it synchronously on
 * okHttpClient, and passes the response to converter.
 */
abstract class BaseRequest {
    protected var url: HttpUrl.Builder? = null
    val okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    var downloadDirectory: String? = null
        private set
    var downloadName: String? = null
        private set
    var downloadMd5Verify = false
        private set
    var downloadTempFile = false
        private set

    fun setPath(path: String?) {
        val p = path.orEmpty()
        url = if (p.startsWith("http://") || p.startsWith("https://")) {
            p.toHttpUrl().newBuilder()
        } else {
            (NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')).toHttpUrl().newBuilder()
        }
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setHeader(name: String, value: String?) {
        if (value == null) okHttpRequest.removeHeader(name) else okHttpRequest.header(name, value)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setDownloadDir(dir: String) {
        downloadDirectory = dir
    }

    fun setDownloadDir(dir: java.io.File) = setDownloadDir(dir.absolutePath)

    fun setDownloadFileName(name: String) {
        downloadName = name
    }

    fun setDownloadMd5Verify(enabled: Boolean) {
        downloadMd5Verify = enabled
    }

    fun setDownloadTempFile(enabled: Boolean) {
        downloadTempFile = enabled
    }

    /** The download's progress listeners. */
    val downloadListeners = ArrayList<ProgressListener>()

    fun addDownloadListener(listener: ProgressListener) {
        downloadListeners.add(listener)
    }

    abstract fun param(name: String, value: String?)

    open fun buildRequest(): Request {
        val u = url ?: throw IllegalStateException("no path set")
        return okHttpRequest.url(u.build()).tag(BaseRequest::class.java, this).build()
    }

    fun <M> execute(type: Class<M>): M {
        val request = buildRequest()
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: IOException) {
            // Every IOException becomes a plain NetException in this stub, whereas Net throws its
            // more specific subclasses, such as NetConnectException or NetSocketTimeoutException.
            throw NetException(request, e.message, e)
        }
        return try {
            @Suppress("UNCHECKED_CAST")
            converter.onConvert<M>(type, response) as M
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
