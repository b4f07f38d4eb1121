/*
 * Collects settings for a coroutine request and turns them into a RequestModel. buildRequestModel
 * hands the path, platform, method and params to ApiRequestBuilder for the final url and user
 * agent, and keeps params as the body only for non-GET methods. page, setPage, setMode, cacheMode
 * and retry accept a value but change nothing, and the factories differ only in the platform they
 * pass.
 */
package com.quatenix.modulebase.network

/**
 * 协程请求的构建器：站点与路径、请求方式（1 GET，2 POST，默认 GET）、参数与提示开关，
 * 签名与公共参数交给 ApiRequestBuilder，build 得到 RequestModel（见 RequestExtensions）
 */
class RequestBuilder private constructor(
    private val platform: Int,
    private val path: String,
) {
    private var method = HttpMethod.GET
    /**
     * Insertion-ordered: a repeated key keeps its first position and takes the last value, and
     * null values become "".
     */
    private val params = LinkedHashMap<String, String>()
    private var showErrorTip = false
    private var showSuccessTip = false

    fun method(method: Int) = apply { this.method = method }
    fun paramType(method: Int) = method(method)
    fun page(method: Int) = apply { }
    fun setPage(method: Int) = apply { }
    fun setMode(method: Int) = apply { }
    fun cacheMode(method: Int) = apply { }
    fun retry(method: Int) = apply { }

    fun addParam(key: String, value: String?) = apply { params[key] = value ?: "" }
    fun param(key: String, value: String?) = addParam(key, value)

    fun addParams(map: Map<String, *>?) = apply {
        map?.forEach { (k, v) -> params[k] = v?.toString() ?: "" }
    }

    fun setParams(map: Map<String, *>?) = addParams(map)
    fun params(map: Map<String, *>?) = addParams(map)

    /** 成功时是否提示服务端 message，失败时是否提示错误 */
    fun options(showSuccessTip: Boolean, showErrorTip: Boolean) = apply {
        this.showSuccessTip = showSuccessTip
        this.showErrorTip = showErrorTip
    }

    /**
     * Sets only the error tip; no caching is configured.
     */
    fun cacheWithError(showErrorTip: Boolean) = apply { this.showErrorTip = showErrorTip }

    fun buildRequestModel(): RequestModel {
        val api = ApiRequestBuilder(path, platform)
        api.method = method
        api.addParams(params)
        // A null result from ApiRequestBuilder.build becomes an IllegalArgumentException naming
        // the platform and path.
        val data = api.build() ?: throw IllegalArgumentException("illegal platform $platform for $path")
        // A GET gets an empty body, so its params reach the request only through
        // ApiRequestBuilder. Other methods get a copy, so later addParam calls leave the model
        // unchanged.
        val body = if (method == HttpMethod.GET) emptyMap() else LinkedHashMap(params)
        return RequestModel(data.url, method, body, data.userAgent, showErrorTip, showSuccessTip)
    }

    fun build(): RequestModel = buildRequestModel()

    companion object {
        @JvmStatic
        fun create(path: String) = RequestBuilder(ApiPlatform.DORMELIX, path)

        @JvmStatic
        fun create(platform: Int, path: String) = RequestBuilder(platform, path)

        @JvmStatic
        fun createWithMethod(platform: Int, path: String) = RequestBuilder(platform, path)

        @JvmStatic
        fun createForUrl(path: String) = create(path)

        @JvmStatic
        fun newRequest(path: String) = create(path)

        @JvmStatic
        fun fromPath(path: String) = create(path)

        @JvmStatic
        fun request(path: String) = create(path)
    }
}
