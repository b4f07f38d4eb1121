/*
 * Loads the thread's extra data (a first batch of replies, action status, counts, share info and
 * reading-timer award) and spreads it over the activity. On success the JSON goes both to the web
 * page through several DY calls and to native views: the bottom like and reply buttons, the share
 * fields and the award drag view. This runs only after loadThread has sent the body, because
 * loadThread launches it. On failure the page switches to the error state and the award view is
 * hidden.
 */
package com.quatenix.dormelix.ui.post

import android.view.View
import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.StateLayoutManager
import kotlinx.coroutines.CoroutineScope
import com.ixvatec.scaffold.stateview.ViewState

/** 加载额外信息 */
suspend fun CoroutineScope.loadExtraInfo(activity: PostDetailActivity) {
    val req = ApiRequestBuilder.create("app/thread/showForExtra")
    req.addParam("tid", activity.threadId)
    req.method = 1
    val request = req.build()
    val response = NetRequests.requestData(request, this, null).map { it.asJsonObject }
    response.onSuccess {
        // One try covers the whole success path. A missing or mistyped field throws, which skips
        // every later step, including resumePolling. Updates already applied stay in place, and
        // the page is not switched to the error state.
        try {
            (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
            // The posts object is optional. When it is present, its list is appended to
            // jsonParser, the same accumulator that loadPostsPage fills page by page.
            val posts = it.getAsJsonObject("posts")
            if (posts != null) {
                activity.jsonParser.addAll(
                    posts.getAsJsonArray("list")
                )
            }
            // totalReplyPage is required; if it is missing, the catch is reached before any DY
            // call runs.
            PostDetailActivity.buildPageTitles(activity, it.get("totalReplyPage").asInt)
            activity.evaluateJs("DY.commentData(" + CommonUtils.escapeForJs(it.toString()) + ")")
            // The praised IDs are sent between the comment data and the praise data, which receive
            // the same escaped JSON.
            activity.evaluateJs("DY.commentPraiseAfter(" + activity.praisedIds + ")")
            activity.evaluateJs("DY.praiseData(" + CommonUtils.escapeForJs(it.toString()) + ")")
            val likeStatus = it.getAsJsonObject("actionStatus").get("like").asString
            val relation: String = it.getAsJsonObject("actionStatus").get("relation").asString!!
            // The relation value is kept in currentSort and later sent to the page through
            // DY.userRelation.
            activity.currentSort = relation

            val likeButton = activity.binding.detailBottom.praiseId
            // A status of "1" leaves the like button unpressed; any other value presses it.
            if ("1" == likeStatus) likeButton.unpressed() else likeButton.pressed()

            val nums = it.getAsJsonObject("nums")
            val recommendAdd = nums.get("recommend_add").asString
            // A count of "0" shows the button's word rather than zero.
            likeButton.setText(if ("0" == recommendAdd) "赞" else recommendAdd)


            val replies = nums.get("replies").asString
            // Replies follow the same rule as likes: "0" shows 评论, while "12" shows 12.
            val text = if ("0" == replies) "评论" else replies
            activity.binding.detailBottom.replyId.setText(text)

            val replyRaw = activity.binding.detailBottom.replyId
            // The reply button is reset to unpressed on every successful load.
            replyRaw.unpressed()

            activity.evaluateJs("DY.userRelation(" + activity.currentSort + ")")
            /// 分享
            activity.shareTitle = it.getAsJsonObject("shareInfo").get("title").asString!!
            activity.shareUrl = it.getAsJsonObject("shareInfo").get("share_url").asString!!
            activity.shareDesc = it.getAsJsonObject("shareInfo").get("shareText").asString!!
            activity.shareImage = it.getAsJsonObject("shareInfo").get("share_img").asString!!
            activity.copyLink = it.getAsJsonObject("shareInfo").get("copy_link").asString!!
            // tips is optional; when it is absent, the comment hint keeps its current text.
            if (it.has("tips")) {
                activity.binding.detailBottom.tvCommentHint.text = it.get("tips").asString
            }
            // The animation value is stored as selectedPageIndex. Any value above -1 (for example
            // 0) hides the award drag view, while -1 leaves its visibility unchanged. The view
            // still receives its data either way.
            activity.selectedPageIndex = it.get("animation").asInt
            val tDesc: String? = it.get("timing_desc").asString
            val tUrl: String? = it.get("timing_scheme_url").asString
            val tSeconds: Int = it.get("timing_total_seconds").asInt
            val tTitle: String? = it.get("timing_title").asString
            val readTime: Int = it.get("user_read_time").asInt
            if (activity.selectedPageIndex > -1) {
                activity.binding.postAwardDrag.visibility = View.GONE
            }
            activity.binding.postAwardDrag.setPostData(PostAward(
                activity.selectedPageIndex,
                tTitle!!,
                tDesc!!,
                tUrl!!,
                tSeconds,
                readTime
            ))
            // The progress starts at the server's read time. The scroll offset grows by the same
            // amount, so an offset of 10 with readTime 25 becomes 35.
            activity.binding.postAwardDrag.setProgress(readTime.toFloat())
            activity.scrollOffset = activity.scrollOffset.plus(readTime.toFloat())
            // Polling resumes only after every field above has been read and applied.
            activity.resumePolling()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    response.onFailure {
        (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
        activity.binding.postAwardDrag.visibility = View.GONE
    }
}
