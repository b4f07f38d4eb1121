/*
 * Both functions send a RequestData through NetRequests.requestHttpResult, which applies the
 * optional block to the BaseRequest. requestDataAsJsonObject then maps the parsed HttpResult to
 * its data object, and a negative code becomes a failed Result carrying a DYException.
 */
package com.quatenix.modulebase.network

import com.google.gson.JsonObject
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.BaseRequest

/** 按 RequestData 发出请求并解析为 HttpResult */
suspend fun RequestData.requestHttpResult(scope: CoroutineScope, block: ((BaseRequest) -> Unit)?): Result<HttpResult> =
    NetRequests.requestHttpResult(this, scope) { block?.invoke(it) }

/** 取 data 对象；code 小于 0 时失败，消息为服务端 message */
suspend fun requestDataAsJsonObject(request: RequestData, scope: CoroutineScope, block: ((BaseRequest) -> Unit)?): Result<JsonObject> =
    request.requestHttpResult(scope, block).mapCatching { result ->
        if (result.code < 0) throw DYException(result.message)
        // Any code of 0 or above, such as 0 or 1, counts as success here.
        result.data
    }
