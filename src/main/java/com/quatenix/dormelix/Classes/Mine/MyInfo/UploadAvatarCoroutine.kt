/*
 * Uploads a local image as the user's new avatar and then saves the returned address to the
 * profile. invoke first posts the file as a form through PostStringCoroutine, with fillUploadForm
 * copying the built request's parameters and adding the file. It then parses the reply for
 * fileUrl. Only when that succeeds does it call avatarModify. If that call also succeeds, it
 * updates the avatar view and the cached user and posts two events. Any failure along the way ends
 * in a toast.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import app.binding.MyInfoFragmentBinding
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.RequestData
import utils.ToastUtils
import event.UserInfoChangedEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.greenrobot.eventbus.EventBus
import app.net.api.ApiRequest
import app.user.LoginUserHolder
import com.drake.net.request.BodyRequest
import app.util2.ImageLoader

class UploadAvatarCoroutine {
    private val activity: MyInfoActivity
    private val imagePath: String

    constructor(activity: MyInfoActivity, imagePath: String) {
        this.activity = activity
        this.imagePath = imagePath
    }


    suspend fun invoke(scope: CoroutineScope): Unit {
        // This api object is used to build the upload URL and parameter set, while the post itself
        // is sent through BodyRequest below.
        val api = ApiRequest.forModule("/app/common/uploadimage")
        api.method = 2

        val reqData = api.buildRequest()
        val url = reqData.url

        // The async runs under its own SupervisorJob, so a failed upload does not cancel scope.
        // Its exception reappears at await and is caught by the runCatching below.
        val deferred = com.drake.net.internal.NetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                PostStringCoroutine(
                    path = url,
                    block = { form -> fillUploadForm(reqData, imagePath, form) }
                ).invoke(this)
            }
        )
        val httpResult = runCatching {
            HttpResult().apply {
                this.parse(deferred.await())
            }
        }

        if (httpResult.isFailure) {
            ToastUtils.show("上传头像失败")
            return
        }

        val data = httpResult.getOrThrow().data
        // 新头像地址在 "fileUrl" 字段
        val fileUrl = runCatching { data.get("fileUrl").asString }.getOrElse {
            ToastUtils.show("上传头像失败")
            return
        }
        // avatarUrl is set before the modify call, so the activity keeps the new address even if
        // the server update fails.
        activity.avatarUrl = fileUrl

        // 更新到服务器和本地
        val updateBuilder = ApiRequestBuilder.create("app/user/avatarModify")
        updateBuilder.addParam("avatar", activity.avatarUrl)
        updateBuilder.method = 1
        val request = updateBuilder.build()
        // updateResult is a Result. If the request fails, only the exception toast at the end
        // reports it.
        val updateResult = NetRequests.requestHttpResult(request, scope, null)
        if (updateResult.isSuccess && updateResult.getOrThrow().code > 0 && !android.text.TextUtils.isEmpty(
                activity.avatarUrl
            )
        ) {
            // The view changes only after the server accepts the address with a positive code and
            // the address is non-empty.
            ImageLoader.setDraweeUri((activity.binding as MyInfoFragmentBinding).mAvatarSimpleDraweeView, android.net.Uri.parse(activity.avatarUrl));
            UserInfoHelper.getUser().setAvatar(activity.avatarUrl)
            val user = UserInfoHelper.getUser()
            // The holder event is posted before the general change event, and both are sent after
            // the cached user already has the new avatar.
            EventBus.getDefault().post(LoginUserHolder(4, user))
            EventBus.getDefault().post(UserInfoChangedEvent())
        }

        updateResult.exceptionOrNull()?.let {
            ToastUtils.show(com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(it))
        }
    }

    /**
     * Posts a form body to path and returns the response body as a String. block fills in the form
     * before the request is sent.
     */
    class PostStringCoroutine(
        private val path: String,
        private val tag: Any? = null,
        private val block: ((BodyRequest) -> Unit)? = null
    ) {
        suspend fun invoke(scope: CoroutineScope): String {
        scope.coroutineContext.ensureActive() //检查协程是否已取消

        // Drake Net's POST of a form body, read as a string; its converter wraps unexpected
        // errors in a ConvertException.
        val netRequest = BodyRequest() //创建请求器
        netRequest.setPath(path) //设置请求路径
        netRequest.setTag(tag) //绑定请求标签
        block?.invoke(netRequest) //配置请求体
        return netRequest.execute(String::class.java) //执行网络请求
        }
    }

    companion object  {
        @JvmStatic
        fun fillUploadForm(reqData: RequestData, path:String, form: BodyRequest) {
            // Null parameter values are skipped, and other keys and values are added as strings.
            // The form therefore carries the built request's non-null fields plus type and the
            // file.
            for (key in reqData.params.keys) {
                val value = reqData.params.get(key)
                if (value == null) continue
                form.formBody.add(key.toString(), value.toString())
            }
            form.formBody.add("type", "user_avatar") //此处一般为上传类型
            form.param("file", File(path))
        }
    }
}
