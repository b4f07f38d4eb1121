package com.quatenix.common.upload

import com.drake.net.request.BodyRequest
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.runBlocking
import utils.GsonUtils
import java.io.File

/**
 * Blocking uploads for the submit chains that run off the main thread: the file goes as the "file"
 * part of a multipart POST to the common upload api of the given platform, the extra params as text
 * parts, and the result's data is read into the upload result. A failed upload throws, so the
 * chain's error path runs and nothing is cached for the path.
 */
object UploadHelper {

    @JvmStatic
    fun uploadImage(path: String?, platform: Int, params: Map<*, *>?): UploadImageResult =
        GsonUtils.getGson().fromJson(upload("app/common/uploadimage", path, platform, params), UploadImageResult::class.java)

    @JvmStatic
    fun uploadVideo(path: String?, platform: Int, params: Map<*, *>?): UploadVideoResult =
        GsonUtils.getGson().fromJson(upload("app/common/uploadvideo", path, platform, params), UploadVideoResult::class.java)

    /** An uploaded image as a submit sends it back: its file url. */
    @JvmStatic
    fun toImageString(result: UploadImageResult?): String = result?.fileUrl.orEmpty()

    @JvmStatic
    fun toFileUrl(result: UploadImageResult?): String = toImageString(result)

    /** The images joined by commas in the given order, as a submit's "imgs" field. */
    @JvmStatic
    fun joinImages(vararg results: UploadImageResult): String = results.joinToString(",") { toImageString(it) }

    private fun upload(api: String, path: String?, platform: Int, params: Map<*, *>?) = runBlocking {
        val request = ApiRequestBuilder(api, platform).apply {
            httpMethod = 2
            params?.forEach { (key, value) -> addParam(key.toString(), value?.toString()) }
        }.build()
        NetRequests.requestData(request, this) { (it as BodyRequest).param("file", File(path.orEmpty())) }.getOrThrow()
    }
}
