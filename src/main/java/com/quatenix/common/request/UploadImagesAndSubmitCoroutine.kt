/*
 * Uploads a list of images one at a time and then submits a request whose parameters carry the
 * resulting image URLs. Paths that start with http are not uploaded again; their earlier URL is
 * looked up in historyUploadImageMap. Any upload failure aborts the whole flow by throwing before
 * the submit. UploadImagesAndSubmitCoroutine wraps the same call as a suspend block that takes a
 * CoroutineScope, so it can be run by code that expects such a block.
 */
package com.quatenix.common.request

import android.text.TextUtils
import com.drake.tooltip.dialog.BubbleDialog
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast

// 协程版
suspend fun CoroutineScope.uploadImagesAndSubmit(
    // 不管压缩没有压缩，要上传的图片路径集合，有有网址且在map里有对应值的图片将不会上传
    filePathList: List<String>,
    params: HashMap<String, String>,
    dialog: BubbleDialog,
    apiPlatform: Int,
    pathUrl: String,
    historyUploadImageMap: Map<String, String>?,
    fileType: String,
    uploadImageResultConverter: UploadResultConverter,
    requestResult: ((Result<Any?>) -> Unit)?
) {
    // Collects server URLs in input order, and only for entries that produced one, so it can be
    // shorter than filePathList.
    val imageUrlList = ArrayList<String>()
    for ((index, filePath) in filePathList.withIndex()) {
        if (TextUtils.isEmpty(filePath)) {
            continue
        }
        // The counter uses the position in the full list, including skipped empty entries: the
        // third of four paths shows 3/4 even when the first path was empty.
        dialog.updateTitle("上传图片 ${index + 1}/${filePathList.size}")
        // A path with no entry in the map, or a null map, is left out silently and is not
        // uploaded.
        if (filePath.startsWith("http")) {
            val uploadImageUrl = historyUploadImageMap?.get(filePath)
            if (uploadImageUrl != null) {
                imageUrlList.add(uploadImageUrl)
            }
        } else {
            // Uploads run one after another, so a failure stops the loop before any later image is
            // sent.
            val resImageResult = ImageUploader.uploadImage(this, apiPlatform, filePath, fileType)
            resImageResult.onSuccess {
                imageUrlList.add(uploadImageResultConverter.convert(it))
            }
            // Throwing here means the submit request never runs and requestResult is never
            // invoked, while images already uploaded stay on the server.
            if (resImageResult.isFailure) {
                "图片上传失败".showToast()
                throw DYException("图片上传失败")
            }
        }
    }
    // If no URL was gathered, imgs and images keep whatever values the caller already put in
    // params.
    if (imageUrlList.isNotEmpty()) {
        // URLs a and b become "a,b", and the same string is written under both keys, changing the
        // caller's map.
        params["imgs"] = imageUrlList.joinToString(",") { it }
        params["images"] = params["imgs"] ?: ""
    }
    dialog.updateTitle("正在提交")
    val builder = ApiRequestBuilder(pathUrl, apiPlatform)
    builder.httpMethod = 2
    builder.addParams(params)
    // The result is handed to requestResult instead of being returned, whether the request
    // succeeded or failed.
    val result = NetRequests.requestHttpResult(builder.build(), this, null)
    requestResult?.invoke(result)
}

/**
 * uploadImagesAndSubmit as the block that Java callers hand to ApiRequestHelper (the last argument, a continuation,
 * is the compiler's and is always null).
 */
class UploadImagesAndSubmitCoroutine(
    private val filePathList: List<String>,
    private val params: Map<*, *>,
    private val dialog: BubbleDialog,
    private val apiPlatform: Int,
    private val pathUrl: String,
    private val historyUploadImageMap: Map<String, String>?,
    private val fileType: String,
    private val uploadImageResultConverter: UploadResultConverter,
    private val requestResult: ((Result<Any?>) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast requires the caller to pass a HashMap; any other Map type throws ClassCastException
     * when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = scope.uploadImagesAndSubmit(
        filePathList, params as HashMap<String, String>, dialog, apiPlatform, pathUrl, historyUploadImageMap,
        fileType, uploadImageResultConverter, requestResult
    )
}
