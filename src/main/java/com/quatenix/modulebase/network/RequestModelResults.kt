/*
 * Thin wrappers over asHttpResult and asDataJsonObject. awaitResult and asResult return
 * asHttpResult as it is, and asHttpResultCatching also folds thrown exceptions into the failure.
 * asJsonElement checks the code before picking which data to return.
 */
package com.quatenix.modulebase.network

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CoroutineScope

/** 请求并解析为 HttpResult */
suspend fun RequestModel.awaitResult(scope: CoroutineScope): Result<HttpResult> = asHttpResult(scope)

/**
 * Gives the same result as awaitResult; both call asHttpResult.
 */
suspend fun RequestModel.asResult(scope: CoroutineScope): Result<HttpResult> = asHttpResult(scope)

/** 同 asHttpResult，另把请求中抛出的异常也收进失败结果 */
suspend fun RequestModel.asHttpResultCatching(scope: CoroutineScope): Result<HttpResult> =
    runCatching { asHttpResult(scope).getOrThrow() }

/** 取 data 对象；code 小于 0 时失败，消息为服务端 message */
suspend fun RequestModel.awaitRequest(scope: CoroutineScope): Result<JsonObject> = asDataJsonObject(scope)

/** 取 data：对象或数组，code 小于 0 时失败 */
suspend fun RequestModel.asJsonElement(scope: CoroutineScope): Result<JsonElement> =
    asHttpResult(scope).mapCatching { result ->
        if (result.code < 0) throw DYException(result.message)
        // A non-empty dataJsonArray wins over data, so an object is returned only when the array
        // has size 0.
        if (result.dataJsonArray.size() > 0) result.dataJsonArray else result.data
    }
