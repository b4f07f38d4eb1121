/*
 * Uploads a request's video and images before submission and writes the results into the parameter
 * map. Upload results are looked up in and stored into the view model's cache by local path, so a
 * path uploaded once is reused on later calls. Video fields are merged first. Then the cached
 * string for each image is joined into one comma-separated value, and the changed map is returned
 * for the submit step.
 */
package com.quatenix.common.request

import com.quatenix.common.upload.UploadHelper
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.common.upload.UploadVideoResult
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.LoadingObserver
import io.reactivex.rxjava3.functions.Function

/**
 * Description: ⽹络请求：第⼀步，将上传信息更新到params
 */
internal class MediaUploadFunction(
    private val videoPath: String?,
    private val model: SendRequestViewModel,
    private val loadingObserver: LoadingObserver<HttpResult?>,
    private val videoMode: Int,
    private val videoParams: HashMap<String?, String?>?,
    private val params: HashMap<String?, String?>,
    private val fileList: List<String?>?,
    private val imageMode: Int,
    private val imageParams: HashMap<String?, String?>?
) : Function<HashMap<String?, String?>, HashMap<String?, String?>> {
    @Throws(Exception::class)
    override fun apply(t: HashMap<String?, String?>): HashMap<String?, String?> {
        if (!videoPath.isNullOrEmpty()) {
            // Uploading runs only on a cache miss, but the six stored fields are copied into
            // params on every call.
            if (!model.cache.containsKey(videoPath)) {
                loadingObserver.updateMessage("正在上传视频")

                val result: UploadVideoResult = UploadHelper.uploadVideo(videoPath, videoMode, videoParams)
                val hashMap: HashMap<String?, Any?> = HashMap()

                hashMap["video_url"] = result.videoUrl
                hashMap["video_thumb"] = result.thumb
                hashMap["thumb"] = result.thumb
                hashMap["video_width"] = result.width
                hashMap["video_height"] = result.height
                hashMap["video_direction"] = result.direction
                model.cache[videoPath] = hashMap
            }
            @Suppress("UNCHECKED_CAST")
            params.putAll(model.cache[videoPath] as Map<String, String>)
        }

        if (fileList != null && fileList.isNotEmpty()) {
            // The progress message updates for every image, cached or not, counting from 1.
            fileList.forEachIndexed { index, fileItem ->
                loadingObserver.updateMessage("正在上传图片 ${index + 1}/${fileList.size}")

                if (!model.cache.containsKey(fileItem)) {
                    val result: UploadImageResult? = UploadHelper.uploadImage(
                        fileItem, imageMode, imageParams
                    )

                    if (model.uploadCallback != null) {
                        // When set, the callback's string replaces the default conversion and is
                        // what later ends up in the images value.
                        model.cache[fileItem] = model.uploadCallback!!.invoke(result!!)
                    } else {
                        model.cache[fileItem] = UploadHelper.toImageString(result)
                    }
                }
            }

            val sb = StringBuilder()
            // Joins in list order: with paths a and b cached as u1 and u2, images becomes "u1,u2".
            fileList.forEach {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }

                sb.append(model.cache[it] as String)
            }

            params["images"] = sb.toString()
        }

        // Returns the constructor's params and ignores t; SubmitFunction holds this same map.
        return params
    }
}
