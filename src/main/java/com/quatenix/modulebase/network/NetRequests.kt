/*
 * Holds the global network settings and runs coroutine requests in layers. requestResponse sends a
 * GET or POST, requestHttpResult parses the reply into an HttpResult and may toast errors, and
 * requestData reduces that to the payload or a DYException. The lateinit hosts must be assigned
 * before any read, and that includes reads through appKey and appSecret. The create* methods build
 * request objects for callers that don't use coroutines.
 */
package com.quatenix.modulebase.network

import android.text.TextUtils
import cache.AppCache
import com.drake.net.request.BaseRequest
import com.google.gson.JsonElement
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import request.GetRequest
import request.PostRequest
import utils.ToastUtils
import java.io.Serializable
import java.util.HashMap

object NetRequests {
    lateinit var baseUrl: String
    lateinit var baseUrlBackup: String
    lateinit var imageBaseUrl: String
    lateinit var uploadUrl: String
    @JvmField
    var h5BaseUrl: String? = null
    @JvmField
    var socketUrl: String? = null
    lateinit var cdnUrl: String

    var debugMode = true

    // The names the network initializer and the login set: one key pair serves both hosts
    // (debugMode picks which field is read), the version goes out as api_version.
    var appKey: String
        get() = if (debugMode) baseUrl else baseUrlBackup
        set(value) { baseUrl = value; baseUrlBackup = value }
    var appSecret: String
        get() = if (debugMode) imageBaseUrl else uploadUrl
        set(value) { imageBaseUrl = value; uploadUrl = value }
    /**
     * These delegates share storage: appVersion is cdnUrl, token is h5BaseUrl and tokenSecret is
     * socketUrl. online is debugMode, so setting it also changes which field appKey and appSecret
     * return.
     */
    var appVersion: String by ::cdnUrl
    var online: Boolean by ::debugMode
    var token: String? by ::h5BaseUrl
    var tokenSecret: String? by ::socketUrl
    var encryptKey: String? = null
    var signKey: String? = null

    /** Server clock of the last response that carried a timestamp; -1 until one arrives. */
    @JvmField
    var lastSyncTime: Long = -1L
    val serverTime: Long
        get() = lastSyncTime

    @JvmField
    var appOnline: Boolean? = null
    @JvmStatic
    val isOnline: Boolean
        get() {
            // Double-checked lock: the stored flag is read once and then cached, with true as the
            // default when nothing is stored.
            if (appOnline == null)
                synchronized(NetRequests::class.java) {
                    if (appOnline == null)
                        appOnline = AppCache.kv.decodeBool("APP_ONLINE", true)
                }

            // appOnline is non-null by now because the block above assigns it whenever it was
            // null.
            return appOnline!!
        }

    /**
     * 普通参数提供器
     */
    @JvmStatic
    fun commonParams(): HashMap<String, Any> {
        // Without a provider, each call returns a new empty map.
        @Suppress("UNCHECKED_CAST")
        return (paramsProvider?.commonParams as HashMap<String, Any>?) ?: hashMapOf()
    }

    var paramsProvider: CommonParamsProvider? = null

    var timeOffset: Long = 0

    /**
     * 配置异常提示
     */
    private fun showError(msg: Serializable?) {
        // Any Throwable shows one generic message; an empty string, null or any other type shows
        // nothing.
        if (msg is Throwable) {
            ToastUtils.show("服务或网络异常")
        } else if (msg is String) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg)
            }
        }
    }

    /**
     * 异常信息提示
     */
    fun showExceptionToast(e: Throwable) {
        // A DYException shows its own message; every other error shows the generic text.
        when (e) {
            is DYException -> ToastUtils.show(e.message)
            else -> ToastUtils.show("服务或网络异常")
        }
    }

    suspend fun requestData(requestData: RequestData, scope: CoroutineScope, block: ((BaseRequest) -> Unit)?): Result<JsonElement> {
        return requestHttpResult(requestData, scope, block).run {
            when {
                isFailure -> Result.failure(exceptionOrNull()!!)
                else -> {
                    val httpResult = getOrThrow()
                    // A code of 0 or above counts as success and returns data; a code like -1
                    // becomes a failure that carries the server's message.
                    if (httpResult.code >= 0) {
                        Result.success(httpResult.data)
                    } else {
                        Result.failure(DYException(httpResult.message))
                    }
                }
            }
        }
    }

    suspend fun requestHttpResult(requestData: RequestData, scope: CoroutineScope, block: ((BaseRequest) -> Unit)?): Result<HttpResult> {
        return requestResponse(requestData, scope, block).run {
            when {
                isFailure -> {
                    // The error is toasted only when cacheFlagSet is true; the failure is returned
                    // either way.
                    if (requestData.cacheFlagSet)
                        showError(exceptionOrNull()!!)

                    Result.failure(exceptionOrNull()!!)
                }
                else -> responseParseCoroutine(getOrThrow()).run {
                    when {
                        isFailure -> {
                            // The parse error itself is replaced by a generic DYException, so
                            // callers never see the original cause.
                            val appExc = DYException("数据解析异常")
                            if (requestData.cacheFlagSet)
                                showError(appExc)
                            Result.failure(appExc)
                        }
                        else -> {
                            return@run this.apply {
                                // Here cacheFlag, not cacheFlagSet, decides whether the message of
                                // a successful parse is toasted; an empty message shows nothing.
                                if (requestData.cacheFlag) {
                                    val throwMsg = getOrThrow().message
                                    showError(throwMsg)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun requestResponse(requestData: RequestData, scope: CoroutineScope, block: ((BaseRequest) -> Unit)?): Result<Response> {
        return requestData.run {
            try {
                when (requestData.httpMethod) {
                    // httpMethod 1 sends a GET configured with variant 0, and any other value
                    // sends a POST with variant 1.
                    1 -> Result.success(getRequestCoroutine(scope, url, null) { RequestConfigAction(requestData, block, 0).invoke(this) })
                    else -> Result.success(postRequestCoroutine(scope, url, null) { RequestConfigAction(requestData, block, 1).invoke(this) })
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine really stops instead of getting a
                // failure Result from the catch below.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }


    @JvmStatic
    fun createGetRequest(url: String, variant: Int, params: HashMap<String, Any>?): GetRequest {
        // GetRequest receives only the built URL, so params reach it only if the builder puts them
        // there.
        val configAction = ApiRequestBuilder(url, variant)
        configAction.addParams(params)
        configAction.httpMethod = 1
        return GetRequest(configAction.build().url)
    }

    /** The Rx callers' request: method 1 a GET, any other a POST (as requestResponse sends them). */
    fun request(url: String, method: Int, params: Map<String, Any>): request.BaseRequest =
        if (method == 1) createGetRequest(url, 1, HashMap(params)) else createPostRequest(url, HashMap(params))

    @JvmStatic
    fun createPostRequest(url: String, params: HashMap<String, Any>?): PostRequest {
        val configAction = ApiRequestBuilder(url, 2)
        configAction.addParams(params)
        configAction.httpMethod = 2
        val postRequest = PostRequest(configAction.build().url)
        // Unlike the GET path, the POST request also receives the params directly.
        postRequest.putParams(params)
        return postRequest
    }
}
