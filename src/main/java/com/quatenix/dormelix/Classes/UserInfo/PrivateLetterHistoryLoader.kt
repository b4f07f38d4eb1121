/*
 * Fetches the private-message history for activity.userId and either renders the returned HTML in
 * the activity's web view or switches its state layout to the error state. load runs the request
 * in the given scope, and both outcomes are posted to the main thread with runMain before any view
 * is touched.
 */
package com.quatenix.dormelix.Classes.UserInfo

import com.drake.net.utils.runMain
import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.StateLayoutManager
import kotlinx.coroutines.CoroutineScope
import com.ixvatec.scaffold.stateview.ViewState

/** 加载私信历史记录，并展示。 */
class PrivateLetterHistoryLoader(private val activity: PrivateLetterActivity) {
    suspend fun load(scope: CoroutineScope) {
        val request =
            ApiRequestBuilder.create("h5/privatemessage/history")
                .apply {
                    method = 1
                    addParam("to_uid", activity.userId)
                }
                .build()
        val result = NetRequests.requestResponse(request, scope, null)
        // A null body becomes an empty string, so an empty page is loaded instead of the error
        // state; only a failed result, or a throw while reading the body, reaches onFailure.
        runCatching { result.getOrThrow().body?.string() ?: "" }
            .onSuccess { runMain { showContentHtml(it) } }
            .onFailure { runMain { showErrorState(activity) } }
    }

    fun showErrorState(activity: PrivateLetterActivity) {
        activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.ERROR) }
    }

    private fun showContentHtml(htmlText: String) {
        activity.agentWeb!!.urlLoader.loadDataWithBaseURL(
            "",
            CommonUtils.formatHtml(htmlText)!!,
            "text/html",
            "utf-8",
            ""
        )
        // The content state is applied only after the HTML has been handed to the web view.
        activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.CONTENT) }
    }
}
