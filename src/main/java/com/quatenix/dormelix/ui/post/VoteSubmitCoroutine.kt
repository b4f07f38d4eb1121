/*
 * Submits the given vote parameters and, when the result code is positive, passes the result data
 * to DY.voteCallback. The server message is toasted on any success response whatever its code,
 * while a failed request shows an exception toast.
 */
package com.quatenix.dormelix.ui.post

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import utils.ToastUtils

/** 提交投票 */
suspend fun CoroutineScope.submitVote(voteParams: Map<String, String>, activity: PostDetailActivity) {
    val req = ApiRequestBuilder.create("app/vote/submitFromThread")
    req.method = 1
    req.addParams(voteParams)
    val request = req.build()
    val response = NetRequests.requestHttpResult(request, this, null)
    response.onSuccess {
        if (it.code > 0) {
            activity.evaluateJs("DY.voteCallback(${it.data})")
        }
        ToastUtils.showShort(it.message)
    }
    response.onFailure {
        NetRequests.showExceptionToast(it)
    }
}
