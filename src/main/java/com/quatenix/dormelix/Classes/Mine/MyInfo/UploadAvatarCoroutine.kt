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
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import app.net.api.ApiRequest
import app.user.LoginUserHolder
import app.http.NetFormRequest
import com.welrinix.http.RequestMethod
import app.http.RequestTagHelper
import app.util2.ImageLoader
import app.download.ConverterHelper
import kotlin.reflect.typeOf

/**
 * Uploads the image at imagePath, then sends the returned URL to the avatar-modify endpoint and,
 * only if that succeeds, updates the on-screen avatar, the cached user and EventBus listeners.
 */
class UploadAvatarCoroutine {
    private val activity: MyInfoActivity
    private val imagePath: String

    constructor(activity: MyInfoActivity, imagePath: String) {
        this.activity = activity
        this.imagePath = imagePath
    }


    suspend fun invoke(scope: CoroutineScope): Unit {
        val api = ApiRequest.forModule("/app/common/uploadimage")
        api.method = 2

        val reqData = api.buildRequest()
        val url = reqData.url

        // The upload runs on Dispatchers.IO under its own SupervisorJob, so a failure there fails
        // this deferred without cancelling the caller's scope.
        val deferred = com.drake.net.internal.b_2(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                PostStringCoroutine(
                    path = url,
                    block = { form -> fillUploadForm(reqData, imagePath, form) }
                ).invoke(this)
            }
        )
        // Any failure of the upload or of parsing its reply ends here with one toast; no avatar
        // update is attempted.
        val httpResult = runCatching {
            HttpResult().apply {
                this.parse(deferred.b())
            }
        }

        if (httpResult.isFailure) {
            ToastUtils.show("上传头像失败")
            return
        }

        val data = httpResult.getOrThrow().data
        // 新头像地址在 "fileUrl" 字段
        activity.avatarUrl = data.get("fileUrl").asString

        // 更新到服务器和本地
        val updateBuilder = ApiRequestBuilder.create("app/user/avatarModify")
        // avatarUrl is stored on the activity before the update request is sent, even if that
        // request later fails.
        updateBuilder.addParam("avatar", activity.avatarUrl)
        updateBuilder.method = 1
        val request = updateBuilder.build()
        val updateResult = NetRequests.requestHttpResult(request, scope, null)
        // Local state changes only when the update succeeded with a positive code and the URL is
        // non-empty; an empty fileUrl leaves the screen and cache untouched.
        if (updateResult.isSuccess && updateResult.getOrThrow().code > 0 && !android.text.TextUtils.isEmpty(
                activity.avatarUrl
            )
        ) {
            ImageLoader.setDraweeUri((activity.binding as MyInfoFragmentBinding).mAvatarSimpleDraweeView, android.net.Uri.parse(activity.avatarUrl));
            // The avatar is set before getUser() is read again, so the user posted below carries
            // the new URL.
            UserInfoHelper.getUser().setAvatar(activity.avatarUrl)
            val user = UserInfoHelper.getUser()
            EventBus.getDefault().post(LoginUserHolder(4, user))
            EventBus.getDefault().post(UserInfoChangedEvent())
        }

        // A failed update is reported here; a call that returns a code of zero or less with no
        // exception shows no message.
        updateResult.exceptionOrNull()?.let {
            ToastUtils.show(com.bumptech.glide.d_2.h(it))
        }
    }

    class PostStringCoroutine(
        private val path: String,
        private val tag: Any? = null,
        private val block: ((NetFormRequest) -> Unit)? = null
    ) {
        suspend fun invoke(scope: CoroutineScope): String {
        // Stops before building the request if the coroutine was already cancelled; the blocking
        // execute() below is not cancellable.
        scope.coroutineContext.ensureActive() //检查协程是否已取消

        val netRequest = NetFormRequest() //创建请求器
        netRequest.setPath(path) //设置请求路径
        netRequest.setMethod(RequestMethod.POST) //设置请求方法
        // Any request group found in the coroutine context is bound to this request.
        netRequest.setGroup(scope.coroutineContext[CoroutineExceptionHandler]) //绑定协程上下文中的元素
        netRequest.setTag(tag) //绑定请求标签
        block?.invoke(netRequest) //配置请求体

        RequestTagHelper.setType(netRequest.tags, String::class) //记录响应类型
        val request: Request = netRequest.buildRequest()
        val response: Response = netRequest.okHttpClient.newCall(request).execute() //执行网络请求
        // Cancellation and network exceptions pass through unchanged; every other converter error
        // is wrapped with the response.
        return try {
            ConverterHelper.getConverter(response.request) //获取请求的转换器
                .convert(ImageLoader.toJavaType(typeOf<String>(), false), response) as String //将响应转换为字符串
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e //【协程取消异常】
        } catch (e: com.drake.net.exception.NetException) {
            throw e //直接抛出
        } catch (e: Throwable) {
            throw com.drake.net.exception.ConvertException(response, "An unexpected error occurred in the converter", e) //其他异常统一包装为转换异常
        }
        }
    }

    companion object  {
        /**
         * Copies every non-null parameter of the built request into the form body; null values are
         * skipped rather than sent as empty fields.
         */
        private fun fillUploadForm(reqData: RequestData, path:String, form: NetFormRequest) {
            for (key in reqData.params.keys) {
                val value = reqData.params.get(key)
                if (value == null) continue
                form.formBody.add(key, value)
            }
            form.formBody.add("type", "user_avatar") //此处一般为上传类型
            form.addFile(File(path))
        }
    }
}
