/*
 * Uploads a local image and returns a Result. A cached result for the same path is returned first.
 * Otherwise the image is compressed on the IO dispatcher and sent to the upload endpoint, and a
 * parsed success is cached.
 */
package com.quatenix.common.request

import android.net.Uri
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lambda.DispatchingLambda
import app.util.ScaffoldLayout
import utils.AppUtils
import utils.GsonUtils

object ImageUploader {

    // 通过协程的方式 获取图片上传结果
    suspend fun uploadImage(
        scope: CoroutineScope,
        token: Int,
        realPath: String,
        type: String
    ): Result<UploadImageResult> {
        // 先取缓存结果
        AppUtils.getCache<Result<UploadImageResult>>(realPath)?.also {
            // A cache hit skips conversion, compression and the request. Only successes are
            // cached, so a failed upload runs again on the next call.
            return it
        }

        // 根据路径检查 是否是content，是content的话，file = it.uriToFile(), realPath = file.path
        val imagePath: String =
            if (realPath.startsWith("content"))
                // Only paths starting with content are converted to a file. That file's path is
                // compressed and is the fallback upload source.
                AppUtils.uriToFile(Uri.parse(realPath)).absolutePath
            else
                realPath

        // 压缩
        // path：压缩图片路径，压缩失败时为空
        val path = runCatching { withContext(Dispatchers.IO) { compressImage(imagePath) } }
            .getOrNull()
            .orEmpty()

        // 拿到最新的 要上传的图片路径 oldPath，优先获取压缩图，如果压缩图为空（压缩失败），返回源文件路径
        val oldPath = path.ifEmpty { imagePath }

        val apiRequest =
            ApiRequestBuilder("app/common/uploadimage", token).apply {
                httpMethod = 2
                addParam("type", type)
            }.build()

        val dispatchingLambda: DispatchingLambda? = DispatchingLambda(oldPath, 1)

        val result = NetRequests.requestData(apiRequest, scope) { dispatchingLambda?.invoke(it) }

        // 删除临时文件
        ScaffoldLayout.submitTask(path)
        // This runs before the failure check, so both paths are submitted even when the upload
        // fails. If compression failed, path is empty.
        ScaffoldLayout.submitTask(imagePath)

        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull()!!)
        }
        val resultClone: Result<UploadImageResult> =
            Result.success(GsonUtils.gson().fromJson(result.getOrThrow(), UploadImageResult::class.java))
        // The key is the caller's realPath, not the converted path, so the lookup at the top finds
        // it on the next call with the same argument.
        AppUtils.putCache(realPath, resultClone)

        return resultClone
    }

}
