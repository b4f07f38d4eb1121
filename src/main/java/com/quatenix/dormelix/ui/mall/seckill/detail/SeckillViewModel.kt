/*
 * Loads one seckill item with two requests and exposes the result as a state flow that starts in
 * loading. The static request must succeed and return an info object. The dynamic request's fields
 * then overwrite the matching keys inside info, and the merged JSON is parsed into
 * SeckillDataModel. Whichever step fails first decides the error that is emitted.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.scope.AndroidScope
import com.google.gson.JsonObject
import com.quatenix.common.ErrorResult
import com.quatenix.common.LoadingResult
import com.quatenix.common.Result
import com.quatenix.common.Success
import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asDataJsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SeckillViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<Result>(LoadingResult.INSTANCE)
    val state = mutableState.asStateFlow()

    fun requestSeckillInfo(seckillId: String): AndroidScope = scopeLife {
        val infoJson = RequestBuilder
                .create(2, "html/seckill/show")
                .cacheMode(1)
                .addParam("seckill_id", seckillId)
                .build().asDataJsonObject(this).getOrElse {
                    // A failed first request emits its error and ends the block before the dynamic
                    // request is sent.
                    mutableState.tryEmit(ErrorResult(it))
                    return@scopeLife
                }

        // If info is missing or is not an object, nothing is emitted and the state stays as it
        // was, for example still loading.
        if (!infoJson.has("info") || !infoJson["info"].isJsonObject) return@scopeLife

        val dynamicInfoJson = RequestBuilder
                .create(2, "appv2/seckill/dynamicInfo")
                .cacheMode(1)
                .addParam("seckill_id", seckillId)
                .build().asDataJsonObject(this)

        runCatching {
            val newJson = dynamicInfoJson.getOrThrow()
            val info = infoJson["info"].asJsonObject

            // Remove then add replaces any key k that the dynamic response also has. Keys that
            // appear only in the static info keep their values.
            newJson.entrySet().forEach { (key, value) ->
                info.remove(key)
                info.add(key, value)
            }

            GsonUtils.getGson().fromJson(
                infoJson,
                SeckillDataModel::class.java
            )
        }.onSuccess {
            mutableState.tryEmit(Success(it))
        }.onFailure {
            // Both a failed dynamic request (from getOrThrow) and a parse error end up here.
            mutableState.tryEmit(ErrorResult(it))
        }
    }
}
