/*
 * Fetches one page of replies for the thread, using activity.pageNumber, and hands the JSON to the
 * web page through DY.pageData. It then re-sends the praised IDs and praise data. Each page's
 * reply list is appended to jsonParser, so it accumulates across pages, and a failure only shows a
 * toast.
 */
package com.quatenix.dormelix.ui.post

import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

/** 加载帖子页面 */
suspend fun CoroutineScope.loadPostsPage(activity: PostDetailActivity) {
    val req = ApiRequestBuilder.create("app/thread/posts")
    req.method = 1
    req.addParam("thread_id", activity.threadId)
    req.addParam("page", activity.pageNumber.toString())
    val request = req.build()
    val response = NetRequests.requestData(request, this, null).map { it.asJsonObject }
    response.onSuccess {
        val postsJsonObjectForCache = it.getAsJsonObject("posts")
        if (postsJsonObjectForCache != null) {
            activity.jsonParser.addAll(
                postsJsonObjectForCache.getAsJsonArray(
                    "list"
                )
            )
        }
        // pageRequested picks the last argument of DY.pageData: 2 when it is set, 1 otherwise.
        // Page 3 with the flag set produces DY.pageData(json,3,2).
        if (activity.pageRequested) {
            activity.evaluateJs(
                "DY.pageData(" +
                        CommonUtils.escapeForJs(it.toString()) +
                        "," +
                        activity.pageNumber +
                        "," +
                        2 +
                        ")"
            )
        } else {
            activity.evaluateJs(
                "DY.pageData(" +
                        CommonUtils.escapeForJs(it.toString()) +
                        "," +
                        activity.pageNumber +
                        "," +
                        1 +
                        ")"
            )
        }
        // The flag is cleared after each success, so the next load sends 1 unless it is set again.
        // After a failure the flag stays as it was.
        activity.pageRequested = false
        activity.evaluateJs("DY.commentPraiseAfter(" + activity.praisedIds + ")")
        activity.evaluateJs("DY.praiseData(" + CommonUtils.escapeForJs(it.toString()) + ")")
    }
    response.onFailure {
        NetRequests.showExceptionToast(it)
    }
}
