/*
 * Sends the given params to the addPostV20 endpoint and reports the result with a toast; a
 * positive result code also reloads the activity's web view.
 */
package com.quatenix.dormelix.ui.post

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import utils.ToastUtils

internal suspend fun CoroutineScope.addPost(activity: PostDetailActivity, params: HashMap<String, String>) {
    val builder = ApiRequestBuilder.create("app/thread/addPostV20").apply {
        httpMethod = 2
        addParams(params)
    }

    NetRequests.requestHttpResult(builder.build(), this, null)
        .onSuccess { it: HttpResult ->
            val code = it.code
            val message = it.message
            // Only a positive code counts as accepted; a zero or negative code shows the server
            // message without reloading.
            if (code > 0) {
                ToastUtils.showShort(message)
                activity.reloadWebView()
            } else {
                ToastUtils.show(message)
            }
        }.onFailure {
            // Request failures land here instead of in onSuccess.
            NetRequests.showExceptionToast(it)
        }
}
