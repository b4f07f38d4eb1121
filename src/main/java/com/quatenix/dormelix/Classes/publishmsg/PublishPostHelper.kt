/*
 * Uploads a new thread and its images to the server through RequestRepository.doPost, then reports
 * the result to a PublishCallback. A response code above zero counts as success; a non-positive
 * code or a thrown failure becomes an error message.
 */
package com.quatenix.dormelix.Classes.publishmsg

import androidx.fragment.app.FragmentActivity
import com.quatenix.common.request.RequestRepository
import com.quatenix.common.request.UploadResultConverter
import com.quatenix.modulebase.util.ExceptionUtils

object PublishPostHelper {
    @JvmStatic
    fun publishPost(activity: FragmentActivity, params: HashMap<String, String>, imagePathList: ArrayList<String>, callback: PublishCallback) {
        // The converter turns each upload result into a pipe-joined string of id, path, width and
        // height.
        RequestRepository.doPost(activity, 1, "app/thread/addThread", params, imagePathList, "thread", UploadResultConverter { r -> "${r.fileId}|${r.filePath}|${r.width}|${r.height}" }, null) { result ->
            result.onSuccess {
                if (it.code > 0) {
                    callback.onSuccess(it)
                } else {
                    callback.onError(it.message)
                }
            }
            result.onFailure {
                callback.onError(ExceptionUtils.getMessage(it))
            }
        }
    }
}
