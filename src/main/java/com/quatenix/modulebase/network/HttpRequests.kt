package com.quatenix.modulebase.network

import com.quatenix.modulebase.http.HttpRequestBuilder

/**
 * 以路径、请求方式（1 GET，2 POST）与参数直接构建可订阅的请求，送出整个 HttpResult
 */
object HttpRequests {

    @JvmStatic
    fun build(path: String, method: Int, params: Map<String, *>?): HttpRequest<HttpResult> =
        HttpRequestBuilder.create(path).method(method).params(params).build()

    @JvmStatic
    fun get(path: String, method: Int, params: Map<String, *>?): HttpRequest<HttpResult> = build(path, method, params)

    @JvmStatic
    fun request(path: String, method: Int, params: Map<String, *>?): HttpRequest<HttpResult> = build(path, method, params)

    @JvmStatic
    fun requestForm(path: String, method: Int, params: Map<String, *>?): HttpRequest<HttpResult> =
        build(path, method, params)
}
