package com.quatenix.dormelix.Classes.UserInfo

import com.quatenix.dormelix.common.userinfo.UserInfoHelper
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
                Pattern.compile("(\\[\\S*?\\])+?").matcher(msg).apply {
                    activity.baseContext
                    while (find()) {
                        val faceString = group(1)
                        val face = vd.e_2.a().firstOrNull { it.c == faceString }
                        var path: String? = face?.b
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
                        msg1 =
                            msg1.replace(
                                faceString,
                                "<img src=\"file:///android_asset/$path\" class=\"face-img\">",
                            )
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
            .onFailure { wp.r_2.z(com.bumptech.glide.d_2.h(it)) }
    }
}
