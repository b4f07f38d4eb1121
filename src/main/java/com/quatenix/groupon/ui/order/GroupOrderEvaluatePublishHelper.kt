/*
 * Publishes a group-buy goods comment by posting params and image paths through
 * RequestRepository.doPost. The outcome is reported to a PublishCallback. Each uploaded image
 * result is turned into a pipe-joined string by the converter. Both a request failure and a
 * non-positive response code end in onError.
 */
package com.quatenix.groupon.ui.order

import androidx.fragment.app.FragmentActivity
import com.quatenix.common.request.RequestRepository
import com.quatenix.common.request.UploadResultConverter
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.dormelix.Classes.publishmsg.PublishCallback
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.util.ExceptionUtils

object GroupOrderEvaluatePublishHelper {
    @JvmStatic
    fun send(activity: FragmentActivity, params: HashMap<String, String>, imagePathList: ArrayList<String>, callback: PublishCallback) {
        val formatter = object : UploadResultConverter {
            override fun convert(result: UploadImageResult): String {
                // Example: fileId "a", filePath "/p.jpg", width 800 and height 600 give
                // "a|/p.jpg|800|600".
                return result.fileId + "|" + result.filePath + "|" + result.width + "|" + result.height
            }
        }
        RequestRepository.doPost(
            activity,
            2,
            "groupon/comment/addGoodsComment",
            params,
            imagePathList,
            "goods_comment",
            formatter,
            null
        ) { result ->
            result.onSuccess { data: HttpResult ->
                if (data.code > 0) {
                    // Only a code above zero counts as success. A zero or negative code sends the
                    // server message to onError.
                    callback.onSuccess(data)
                } else {
                    callback.onError(data.message)
                }
            }.onFailure { e: Throwable? ->
                callback.onError(
                    ExceptionUtils.getMessage(
                        e
                    )
                )
            }
        }
    }
}
