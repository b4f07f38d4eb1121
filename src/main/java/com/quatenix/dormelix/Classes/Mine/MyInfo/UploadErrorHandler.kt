package com.quatenix.dormelix.Classes.Mine.MyInfo

import com.drake.net.scope.AndroidScope
import utils.LogUtils
import utils.ToastUtils

/**
 * The catch block of an avatar upload started from the picker: the failure is logged with the picked file's path
 * and told to the user, as the upload's own failure is.
 */
class UploadErrorHandler(private val path: String) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        LogUtils.error("upload avatar $path", error)
        ToastUtils.show("上传头像失败")
    }
}
