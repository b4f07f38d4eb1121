/*
 * Routes the results of several network requests made from GoodsEvalDetailActivity into that
 * activity's state and its embedded web page. The integer type picks the branch: 1 loads the main
 * content and its images, 3 loads replies, praise and relation status, 2 appends another page of
 * replies, 0 refreshes only the user relation, and any other value reads the result as an
 * HttpResult acknowledgement. Most branches push data to the page by building calls to DY
 * functions, with JSON escaped by CommonUtils.escapeJs, and passing them to evaluateJs. Failures
 * go to _onError, which picks its reaction by the same type.
 */
package com.quatenix.dormelix.ui.mall.goods.comment.detail

import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.StateLayoutManager
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast
import com.ixvatec.scaffold.stateview.ViewState
import app.net.api.ProgressSubscriber
import utils.AppUtils
import utils.LogUtils
import utils.ToastUtils

class GoodsEvalDetailCallback : ProgressSubscriber<Any?> {
    /**
     * Fixed at construction; selects the branch taken in both _onNext and _onError, so it must
     * match the request this subscriber is attached to.
     */
    val callbackType: Int
    val activity: GoodsEvalDetailActivity

    constructor(act: GoodsEvalDetailActivity, type: Int) : super(act) {
        callbackType = type
        activity = act
    }

    // Variant without a progress host.
    constructor(act: GoodsEvalDetailActivity, type: Int, silent: Boolean) : super() {
        callbackType = type
        activity = act
    }

    /**
     * Each branch casts the result to the shape its type expects; the casts for types 3, 2 and 0
     * sit outside any try, so a mismatched result throws straight out of this method.
     */
    override fun _onNext(result: Any?) {
        if (callbackType == 3) {
            val m = result as JsonObject
            try {
                val m1 = m.getAsJsonObject("posts")
                if (m1 != null) {
                    // Replies are appended, not replaced, so each type 3 or type 2 response adds
                    // to what earlier responses put in the list.
                    activity.replies.addAll(m1.getAsJsonArray("list"))
                }
                // A missing totalReplyPage throws here inside the try, so the rest of this branch
                // is skipped and the error is only printed.
                GoodsEvalDetailActivity.buildPageTitles(activity, m.get("totalReplyPage")
                        .asInt)
                val js = "DY.commentData(" + CommonUtils.escapeJs(m.toString()) + ")"
                activity.evaluateJs(js)
                activity.evaluateJs("DY.commentPraiseAfter(" + activity.likedIds + ")")
                activity.evaluateJs("DY.praiseData(" + CommonUtils.escapeJs(m.toString()) + ")")
                val status = m.getAsJsonObject("actionStatus")
                val like = status.get("like").asString
                val relation = status.get("relation").asString
                activity.pageFlag = relation
                val favorite = status.get("favorite").asString
                "2" == favorite
                // A like value of "1" leaves the praise button unpressed; any other value presses
                // it.
                if ("1" == like) {
                    activity.praiseBtn.unpressed()
                } else {
                    activity.praiseBtn.pressed()
                }
                val nums = m.getAsJsonObject("nums")
                val counts = nums.get("recommend_add").asString
                // A count of "0" blanks the label, so "12" shows 12 while "0" shows nothing.
                activity.praiseBtn.setText(if (counts == "0") "" else counts)
                val count = nums.get("replies").asString
                val replyBtn = activity.replyBtn!!
                replyBtn.setText(if (count == "0") "" else count)
                replyBtn.unpressed()
                // pageFlag holds the raw relation string stored above, inserted unquoted into the
                // script.
                val relation_js = "DY.userRelation(" + activity.pageFlag + ")"
                activity.evaluateJs(relation_js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (callbackType == 2) {
            val m = result as JsonObject
            val m1 = m.getAsJsonObject("posts")
            if (m1 != null) {
                activity.replies.addAll(m1.getAsJsonArray("list"))
            }
            // The last pageData argument is 2 when the page was requested through the get-page
            // path, else 1; the flag is cleared right after, so later loads send 1 unless it is
            // set again.
            val js = if (activity.pageFromGetPage) {
                "DY.pageData(" + CommonUtils.escapeJs(m.toString()) + "," + activity.pageNumber + ",2)"
            } else {
                "DY.pageData(" + CommonUtils.escapeJs(m.toString()) + "," + activity.pageNumber + ",1)"
            }
            activity.evaluateJs(js)
            activity.pageFromGetPage = false
            activity.evaluateJs("DY.commentPraiseAfter(" + activity.likedIds + ")")
            activity.evaluateJs("DY.praiseData(" + CommonUtils.escapeJs(m.toString()) + ")")
        } else if (callbackType == 0) {
            val m = result as JsonObject
            // Here relation is read as an Int, while type 3 reads the same key as a string.
            val js = "DY.userRelation(" + m.get("relation")
                    .asInt + ")"
            activity.evaluateJs(js)
        } else if (callbackType == 1) {
            // A null body is the empty case: the empty state is shown and nothing else runs.
            val m = result as JsonObject?
            if (m == null) {
                (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.EMPTY)
                return
            }
            try {
                val m1 = m.getAsJsonObject("info")
                activity.relationData = m1
                if (m1 != null) {
                    activity.toUid = m1.get("user_id")?.asString
                    activity.titleText = "详情"
                    activity.setupAppBar()
                }
                // Falls back to an empty string when info or its content is missing.
                var s = activity.relationData?.get("content")?.asString ?: ""
                val imgs = m.getAsJsonArray("imgs")
                if (imgs != null) {
                    val size = imgs.size()
                    // Widest allowed image width, 95.4% of the screen; for a 1080 px screen, 1030.
                    val marginImg =
                            (AppUtils.getScreenWidth(ImageLoader.context) * 0.954).toInt()
                    for (i in 0 until size) {
                        val img = imgs.get(i).asJsonObject
                        var h = img.get("height").asInt
                        var w = img.get("width").asInt
                        // Oversized images keep their aspect ratio: 2060x1000 with a 1030 limit
                        // becomes h = 1000*1030/2060 = 500, w = 1030.
                        if (w >= marginImg) {
                            h = h * marginImg / w
                            w = marginImg
                        }
                        // Runs after scaling, so it also covers heights that scaled down to 0.
                        if (h == 0) {
                            h = 300
                        }
                        val url = img.get("url").asString
                        // The link's pos is the loop index, which equals the URL's position in
                        // imageUrls only if the list started empty.
                        activity.imageUrls.add(url)
                        val imgStr =
                                ("<p>" + "<div class='img_bg'><a href='dormelix123://img_click?pos="
                                        + i + "'><img diaoyuimg='" + url + "' " + "width='" + w + "' height='" + h + "'/></a></div>" + "</p>"
                                        + "")
                        LogUtils.debug("imgStr:$imgStr")
                        val imgKey = img.get("img_mark").asString
                        // Every occurrence of the image's marker in the content is replaced by its
                        // HTML.
                        s = s.replace(imgKey, imgStr)
                    }
                    val r = activity.relationData
                    // Gson's getAsJsonObject returns the nested object itself, so this write also
                    // changes m, and the contentData script below carries the rewritten content.
                    r?.addProperty("content", s)
                }

                val js = "DY.contentData(" + CommonUtils.escapeJs(m.toString()) + ")"
                activity.evaluateJs(js)
                if (activity.needsReload) {
                    activity.needsReload = false
                }
                (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
                // Extra info is requested only after the content is on screen.
                GoodsEvalDetailActivity.loadExtraInfo(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
                GoodsEvalDetailActivity.hideAppBarViews(activity)
            }
        } else {
            val httpResult = result as HttpResult
            val code = httpResult.code
            val message = httpResult.message
            // A positive code counts as success; otherwise the message is forwarded to _onError,
            // and a null message throws at the assertion.
            if (code > 0) {
                ToastUtils.show(message)
                activity.reloadWebView()
            } else {
                _onError(message!!)
            }
        }
    }

    /**
     * Type 1 shows the error page and hides the app bar views, type 3 toasts and shows the error
     * page, and every other type only toasts.
     */
    override fun _onError(msg: String) {
        if (callbackType == 1) {
            (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            GoodsEvalDetailActivity.hideAppBarViews(activity)
        } else if (callbackType == 3) {
            msg.showToast()
            (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
        } else {
            ToastUtils.show(msg)
        }
    }
}
