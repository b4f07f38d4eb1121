package com.quatenix.common.request

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.ScaffoldLayout
import top.zibin.luban.Luban
import utils.AppUtils
import utils.FileUtils
import java.io.File

/**
 * 执行异步图片压缩操作
 * @param realPath 原图的本地真实路径
 * @return 处理后的图片缓存路径
 */
internal suspend fun compressImage(realPath: String): String {
    val targetImageDir = ScaffoldLayout.getUploadCachePath()
    val context = AppUtils.getApp()

    // Luban compresses the one source into targetImageDir.
    val outFiles: MutableList<File> = Luban.with(context).load(realPath).setTargetDir(targetImageDir).get()

    // Only one source was added, so index 0 is the only result.
    val compressImagePath = outFiles[0].absolutePath
    val targetImageName =
        "format_" + FileUtils.getMd5(compressImagePath) + ".jpg"
    val targetImagePath = File(targetImageDir, targetImageName)
        .absolutePath

    var bitmap: Bitmap? = null
    if (AppUtils.isFileExists(compressImagePath)) {
        bitmap = BitmapFactory.decodeFile(compressImagePath)
    }
    AppUtils.saveBitmap(
        bitmap,
        FileUtils.createOrExistsFile(targetImagePath)
    )
    // Only targetImagePath is returned, so the intermediate compressed file is removed unless it is the source itself.
    if (compressImagePath != File(realPath).absolutePath) FileUtils.delete(compressImagePath)

    return targetImagePath
}
