/*
 * Uploads one local image to the common image-upload endpoint and returns the parsed
 * UploadImageResult wrapped in a Result. uploadImage turns a content URI into a file, compresses
 * the image and re-encodes it to JPEG, and posts it as a multipart part. It then hands the
 * temporary paths to TempFileHelper.deleteFile and parses the response. Successful results are
 * kept in an in-memory cache keyed by the caller's original path string, so a repeat call with the
 * same path returns before any file or network work.
 */
package com.quatenix.common.request

import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.drake.net.utils.withIO
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.common.TempFileHelper
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asDataJsonObject
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest as MultipartRequest
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import top.zibin.luban.Luban
import java.io.File

/**
 * @name FileUploadRepository
 * @description 文件上传基础服务
 */
object FileUploadRepository {
    /**
     * Adds the file under the "publish_img" part name; the cast requires the request to be a
     * MultipartRequest.
     */
    private fun addImageFile(
        path: String,
        request: BaseRequest
    ) {
        (request as MultipartRequest).param("publish_img", File(path))
    }

    suspend fun uploadImage(
        scope: CoroutineScope,
        platform: Int,
        filePath: String,
        fileType: String
    ): Result<UploadImageResult> {
        // Only successful results are put into this cache, so a failed upload is attempted again
        // on the next call with the same path.
        val cacheValue = CacheMemoryStaticUtils.get<Any>(filePath)
        if (cacheValue != null) {
            return cacheValue as Result<UploadImageResult>
        }

        // Paths starting with "content" are parsed as content URIs and resolved to a file by
        // UriUtils; any other string is used unchanged.
        val realPath = if (filePath.startsWith("content")) {
            UriUtils.uri2File(Uri.parse(filePath)).absolutePath
        } else filePath
        // 压缩失败时为空字符串
        val compressFilePath: String = kotlin.runCatching {
            // Luban's compressed file is re-encoded to JPEG under a "format_" name, and the
            // intermediate file is then deleted unless Luban gave back the source itself.
            withIO {
                val tempImageDirPath: String = TempFileHelper.getTempImageDir()
                val filePathTmp = Luban.with(Utils.getApp())
                    .load(realPath)
                    .setTargetDir(tempImageDirPath).get()[0].absolutePath
                val outPath = File(tempImageDirPath, "format_${FileUtils.getFileNameNoExtension(
                    filePathTmp
                )}.jpg").absolutePath
                val bitmap = ImageUtils.getBitmap(filePathTmp)
                ImageUtils.save(bitmap, outPath, Bitmap.CompressFormat.JPEG, true)
                if (filePathTmp != File(realPath).absolutePath) FileUtils.delete(filePathTmp)
                outPath
            }
        }.getOrNull() ?: ""
        // If compression threw, the original file is uploaded uncompressed.
        val realFilePath = compressFilePath.ifEmpty { realPath }
        if (DebugConfig.isDebug()) LogUtils.d("上传图片路径:", realFilePath)
        val response = RequestBuilder.create(platform, "app/common/uploadimage")
            .method(2)
            .addParam("type", fileType).buildRequestModel().asDataJsonObject(scope) {
                addImageFile(realFilePath, this)
            }
        TempFileHelper.deleteFile(compressFilePath)
        TempFileHelper.deleteFile(realPath)
        // exceptionOrNull is non-null here because isFailure was checked, so the !! cannot throw;
        // the failure is returned without being cached.
        return if (response.isFailure) {
            Result.failure(response.exceptionOrNull()!!)
        } else {
            // The cache key is filePath rather than realPath, so a content URI and the path it
            // resolves to are cached as separate entries.
            Result.success(
                GsonUtils.getGson().fromJson(
                    response.getOrThrow(),
                    UploadImageResult::class.java
                )
            ).also { CacheMemoryStaticUtils.put(filePath, it) }
        }
    }
}
