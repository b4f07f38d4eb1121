/*
 * Submits a form that may carry images from inside a non-cancelable progress dialog. Local image
 * paths are uploaded one after another through FileUploadRepository, and remote URLs are replaced
 * by their stored values from the history map. The collected values are joined into the params
 * before the final POST. The dialog title reports progress, and the POST's Result is handed to
 * requestResult.
 */
package com.quatenix.common.request

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asHttpResult
import com.quatenix.modulebase.network.excetpion.DYException
import kotlin.Result

/**
 * @name RequestRepository
 * @description 请求仓库
 */
object RequestRepository {

    fun doPost(
        context: FragmentActivity,
        apiPlatform: Int,
        pathUrl: String,
        params: HashMap<String, String>,
        filePathList: List<String>,
        fileType: String,
        uploadImageResultConverter: UploadResultConverter,
        historyUploadImageMap: Map<String, String>?,
        requestResult: ((Result<HttpResult>) -> Unit)? = null
    ) {

        BubbleDialog(context, "请稍后").apply {
            setCancelable(false)

            // scopeDialog runs this coroutine while the dialog is shown. An exception thrown
            // inside it ends the block before the POST, so requestResult is not invoked when an
            // upload fails.
            context.scopeDialog(this, false) {
                val imgsList = ArrayList<String>()
                filePathList.forEachIndexed { index, filePath ->
                    if (TextUtils.isEmpty(filePath)) return@forEachIndexed

                    // The counter uses the position in the full list, empty entries included; for
                    // a list of an empty string, a and b, the titles read 2/3 and then 3/3.
                    val progressMsg = "上传图片 ${index + 1}/${filePathList.size}"
                    this@apply.updateTitle(progressMsg)

                    if (filePath.startsWith("http")) {
                        // A remote URL with no entry in historyUploadImageMap, or with a null map,
                        // is left out of imgsList without any error.
                        if (historyUploadImageMap != null && historyUploadImageMap.containsKey(filePath)) {
                            val historyUploadImageUrl = historyUploadImageMap[filePath]
                            historyUploadImageUrl?.let(imgsList::add)
                        }
                    } else {
                        val uploadImageResult: Result<UploadImageResult> = FileUploadRepository.uploadImage(
                            this,
                            apiPlatform,
                            filePath,
                            fileType
                        )
                        if (uploadImageResult.isFailure) {
                            toast("图片上传失败")
                            throw DYException("图片上传失败")
                        } else {
                            imgsList.add(uploadImageResultConverter.convert(uploadImageResult.getOrThrow()))
                        }
                    }
                }

                // params is the caller's map and is changed in place; with collected values x and
                // y, both imgs and images become "x,y". With no images, those keys are left as
                // they were.
                if (imgsList.isNotEmpty()) {
                    params["imgs"] = imgsList.joinToString(",") { it }
                    params["images"] =
                        params["imgs"] ?: ""
                }
                this@apply.updateTitle("正在提交")

                val response: Result<HttpResult> = RequestBuilder
                    .create(apiPlatform, pathUrl)
                    .method(2)
                    .addParams(params)
                    .buildRequestModel().asHttpResult(this)
                requestResult?.invoke(response)
            }
        }
    }
}
