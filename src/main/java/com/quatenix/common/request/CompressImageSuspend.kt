package com.quatenix.common.request

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import compress.ImageCompressor
import compress.ImageSource
import compress.PathImageSource
import app.util.ScaffoldLayout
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

    val imagePath = arrayListOf<ImageSource>()
    imagePath.add(PathImageSource(realPath))

    val compressor = ImageCompressor()
    compressor.targetDir = targetImageDir
    // 压缩质量
    compressor.quality = 100
    Handler(Looper.getMainLooper(), compressor)

    val outFiles: MutableList<File> = java.util.ArrayList()
    val it: MutableIterator<ImageSource> = imagePath.iterator()
    while (it.hasNext()) {
        val imageItem: ImageSource = it.next()

        // finally closes the source even when compress throws. The exception still propagates to
        // the caller.
        @Suppress("ConvertTryFinallyToUseCall")
        val outFile = try {
            compressor.compress(context, imageItem)
        } finally {
            (imageItem as PathImageSource).close()
        }
        outFiles.add(outFile)

        // Each source is removed once it is handled, so the list ends empty.
        it.remove()
    }

    // Only one source was added, so index 0 is the only result.
    val compressImagePath = outFiles[0].absolutePath
    val targetImageName =
        "format_" + FileUtils.getMd5(compressImagePath) + ".jpg"
    val targetImagePath = File(targetImageDir, targetImageName)
        .absolutePath

    var bitmap: Bitmap? = null
    if (!AppUtils.isFileExists(compressImagePath)) {
        bitmap = BitmapFactory.decodeFile(compressImagePath)
    }
    AppUtils.saveBitmap(
        bitmap,
        FileUtils.createOrExistsFile(targetImagePath)
    )
    // Only targetImagePath is returned, so the intermediate compressed file is removed.
    FileUtils.delete(compressImagePath)

    return targetImagePath
}
