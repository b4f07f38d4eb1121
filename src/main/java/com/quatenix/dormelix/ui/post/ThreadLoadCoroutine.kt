/*
 * Loads the thread body, stores threadInfo on the activity, and takes the title and link from
 * subject_tag. It also wires the more button to the share popup and rewrites image marks in the
 * content into clickable HTML image blocks. The result goes to the page through DY.contentData,
 * after which loadExtraInfo is launched. Because it starts only here, extra info is never
 * requested before the body is in place. An exception in the success path, or a failed request,
 * shows the error state and hides the app bar views.
 */
package com.quatenix.dormelix.ui.post

import android.widget.TextView
import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.StateLayoutManager
import app.layout2.ApiRequestHelper
import app.util2.ImageLoader
import kotlinx.coroutines.CoroutineScope
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

/** 加载帖子 */
suspend fun CoroutineScope.loadThread(activity: PostDetailActivity) {
    val req = ApiRequestBuilder.create("html/thread/show")
    req.method = 1
    req.addParam("tid", activity.threadId)
    val request = req.build()
    val response = NetRequests.requestData(request, this, null).map { it.asJsonObject }
    response.onSuccess {
        try {
            val threadJson = it.getAsJsonObject("threadInfo")
            activity.threadJson = threadJson
            // The tag is applied only when it is a JSON object. The title comes from name.
            // commLink is built only when both target and target_val exist, and it uses the title
            // just set.
            if (threadJson != null && threadJson.get("subject_tag") != null) {
                //更新标签
                threadJson.get("subject_tag")?.let { tagObj ->
                    if (tagObj is JsonObject) {
                        val jsonObject = threadJson.get("subject_tag").asJsonObject
                        if (jsonObject.get("name") != null) {
                            activity.title = jsonObject.get("name").asString
                        }
                        if (jsonObject.get("target") != null &&
                            jsonObject.get("target_val") != null
                        ) {
                            activity.commLink = CommLinkModel(
                                jsonObject.get("target").asString,
                                jsonObject.get("target_val").asString,
                                activity.title
                            )
                        }
                        activity.updateAppBar()
                    }
                }
            }
            activity.appBarView?.delegate?.setRightImage(R.drawable.sys_more_bg)

            // Taps on the right image are debounced before they open the share popup.
            activity.appBarView?.delegate?.rightImageView1?.let { rightBtn ->
                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(rightBtn) { view -> activity.showSharePopup(view) }
            }
            val style: String? = activity.threadJson?.get("style")?.asString
            // Video threads mark the activity for reload and overwrite the WebView's user agent
            // setting.
            if ("video" == style) {
                activity.needsReload = true
                activity.webView?.let { view ->
                    val settings = view.settings
                    if (settings != null) {
                        settings.userAgentString = ""
                    }
                }
            }
            var content = activity.threadJson?.get("content")?.asString ?: ""
            val imgs = it.getAsJsonArray("imgs")
            if (imgs != null) {
                val size = imgs.size()
                // The width cap is 95.4% of the screen width in pixels, truncated: 1080 gives
                // 1030.
                val maxWidth =
                    (AppUtils.getScreenWidth(ImageLoader.context) * 0.954).toInt()
                for (i in 0 until size) {
                    val imgData = imgs.get(i).asJsonObject
                    var height = imgData.get("height").asInt
                    var width = imgData.get("width").asInt
                    // Wide images are scaled down while keeping their ratio. With a cap of 1030, a
                    // 2060×1000 image becomes 1030×500. Multiplying before dividing limits integer
                    // truncation.
                    if (width >= maxWidth) {
                        height = height * maxWidth / width
                        width = maxWidth
                    }
                    // The zero check runs after scaling, so a 5000×1 image whose height scales to
                    // 0 is shown 300 high.
                    if (height == 0) {
                        height = 300
                    }
                    val url = imgData.get("url").asString
                    // URLs are added in array order, so the pos=i in each link matches the URL's
                    // index in imageUrls.
                    activity.imageUrls.add(url)
                    val str =
                        "<p><div class='img_bg'><a href='dormelix123://img_click?pos=" +
                                i +
                                "'><img diaoyuimg='" +
                                url +
                                "' width='" +
                                width +
                                "' height='" +
                                height +
                                "'/></a></div></p>"
                    // String.replace swaps every occurrence of the mark, not just the first.
                    val jImgMark = imgData.get("img_mark").asString
                    //用图片 HTML 替换正文中的图片标记
                    content = content.replace(jImgMark, str)
                }
                // threadJson is the same object as the response's threadInfo, so this rewrite is
                // included in the JSON sent by DY.contentData below.
                activity.threadJson?.addProperty("content", content)
            }
            if ("video" == style) activity.evaluateJs("\$('title').text('视频')")
            activity.evaluateJs("DY.contentData(" + CommonUtils.escapeForJs(it.toString()) + ")")
            // The initial-load flag is cleared only after the content has been handed to the page.
            activity.needsInitialLoad = false
            ApiRequestHelper.launch(
                activity,
                null,
                { loadExtraInfo(activity) },
                3
            )
        } catch (e: Exception) {
            (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            PostDetailActivity.hideAppBarViews(activity)
        }
    }
    response.onFailure {
        (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
        (activity.multiStateView as StateLayoutManager?)?.stateLayout
            ?.findViewById<TextView>(R.id.tv_msv_error_message)?.text = it.message
        PostDetailActivity.hideAppBarViews(activity)
    }
}
