/*
 * Sends a private message built from params and, on success, appends msg to the activity's web
 * page by calling its DY.addMessage script with the current user's avatar. Before that, bracketed
 * emoticon codes found in msg are replaced with img tags pointing into the app's assets, and the
 * text is escaped for a single-quoted JS string. A failed request shows a toast with the error
 * text instead.
 */
package com.quatenix.dormelix.Classes.UserInfo

import com.blankj.utilcode.util.ToastUtils
import com.lantavel.utils.imageloader.ImageBase
import com.quatenix.dormelix.Classes.comment.EmoticonsUtils
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.util.ExceptionUtils
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import java.util.regex.Pattern

class SendPrivateMessageTask(
    private val params: HashMap<String, String>,
    private val activity: PrivateLetterActivity,
    private val msg: String,
) {
    suspend fun send(scope: CoroutineScope) {
        val request =
            ApiRequestBuilder.create("app/user/sendPrivateMessage")
                .apply {
                    method = 2
                    addParams(this@SendPrivateMessageTask.params)
                }
                .build()
        NetRequests.requestData(request, scope, null)
            .onSuccess { _ ->
                var msg1 = msg
                // Each match is one bracketed token with no whitespace, so group(1) is the whole
                // token, e.g. "[smile]" in "hi[smile]".
                Pattern.compile("(\\[\\S*?\\])+?").matcher(msg).apply {
                    activity.baseContext
                    while (find()) {
                        val faceString = group(1)
                        // The emoticon list is parsed again for every token, and a token counts as
                        // an emoticon only when some entry's content equals it exactly.
                        val face = EmoticonsUtils.parseEmoticons(EmoticonsUtils.emoticons, 0, ImageBase.Scheme.ASSETS)?.firstOrNull { it.content == faceString }
                        var path: String? = face?.iconUri
                        if (face != null) {
                            try {
                                path =
                                    if (faceString.contains("时间")) {
                                        path!!.replace("assets://", "").replace("/static", "/dynamic")
                                    } else {
                                        path!!
                                            .replace("assets://", "")
                                            .replace(".png", ".gif")
                                            .replace("/static", "/dynamic")
                                    }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            path = faceString
                        }
                        if (face != null) {
                            // The matcher runs over the unchanged msg while replacements go into
                            // msg1, and replace swaps every occurrence, so a repeated code is
                            // fully handled on its first match.
                            msg1 =
                                msg1.replace(
                                    faceString,
                                    "<img src=\"file:///android_asset/$path\" class=\"face-img\">",
                                )
                        }
                    }
                }
                // 转义后放进 JS 单引号字符串
                val escapedMsg =
                    msg1.replace("\\", "\\\\")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r")
                val script = "DY.addMessage('${UserInfoHelper.getUser().avatar}','$escapedMsg')"
                activity.agentWeb?.let { it.jsAccessEntrace.callJs("javascript:$script") }
            }
            .onFailure { ToastUtils.showShort(ExceptionUtils.getErrorMessage(it)) }
    }
}
