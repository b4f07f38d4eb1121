/*
 * Builds a request to the completeaddpoint weather endpoint with httpMethod set to 1 and sends it
 * through NetRequests in the caller's scope; the success block is empty.
 */
package com.quatenix.dormelix.ui.weather.ui

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

suspend fun CompleteAddPointCoroutine(scope: CoroutineScope) {
    //构建请求数据
    val requestData = ApiRequestBuilder.create("/app/weather/completeaddpoint")
        .apply {
            httpMethod = 1
        }.build()

    //请求数据
    val ret = NetRequests.requestData(requestData, scope, null)
    ret.onSuccess { }
}
