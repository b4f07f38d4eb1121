package com.quatenix.common

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.b_2
import com.google.android.exoplayer2.p0_2
import utils.AppUtils
import d4.FileFilters
import utils.FileUtils
import utils.LogUtils
import utils.PrefsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import q6.AppHolder
import app.http.HttpMethod
import app.http.RequestBuilder
import app.http.RequestTagHelper
import w7.ViewBindings
import app.download.DownloadDir
import app.download.RequestConverters
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HtmlTemplateUpdater {

    suspend fun CoroutineScope.update(packageUrl: String, tmpDirPath: String, fileName: String, zipFilePath: String, parDirPath: String, packageVer: String) {
        delay(2 * 1000)

        val block: (RequestBuilder) -> Unit = { builder ->
            configureRequest(tmpDirPath, fileName, builder)
        }

        val deferred = b_2(async(SupervisorJob() + Dispatchers.IO) {
            FileDownloadRequest(packageUrl, null, block).execute()
        })

        runCatching {
            deferred.await()
        }.onSuccess {
            try {
                AppUtils.unzipFile(zipFilePath, tmpDirPath)
                FileUtils.delete(zipFilePath)

                ViewBindings.listFilePaths(tmpDirPath).forEach {
                    val dstPath = it.replace(tmpDirPath, parDirPath)
                    val acceptFile = p0_2(18)
                    val srcFile = FileUtils.getFileByPath(it)
                    val dstFile = FileUtils.getFileByPath(dstPath)
                    if (srcFile != null && (if (srcFile.isDirectory) FileUtils.copyDir(srcFile, dstFile, acceptFile)
                                else FileUtils.copyFile(srcFile, dstFile, acceptFile))
                    ) {
                        LogUtils.debug("--> $it update success !")
                    } else {
                        LogUtils.debug("--> $it update failure !")
                    }
                }
                val file = FileUtils.getFileByPath(tmpDirPath)
                if (FileUtils.deleteFilesInDirWithFilter(file, FileFilters(0))) {
                    LogUtils.debug("缓存文件夹 html_tmp 已删除")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.debug("htmltemplate update failured !!!")
                return
            }

            PrefsHelper.getInstance("").put("last_update_version", "3.8.56_1_${packageVer}")
            LogUtils.info("htmltemplate update success !!!")
        }
    }

    private fun configureRequest(path: String, fileName: String, builder: RequestBuilder) {
        builder.okHttpRequest.tag(DownloadDir::class.java, DownloadDir(path))
        builder.setFileName(fileName)
        builder.applyDownloadConfig()
    }

    private class FileDownloadRequest(val path: String, val tag: Any? = null, val block: ((RequestBuilder) -> Unit)?) {

        @OptIn(ExperimentalStdlibApi::class)
        suspend fun execute(): File {
            currentCoroutineContext().ensureActive()

            val request = RequestBuilder()
            request.setPath(path)
            request.setMethod(HttpMethod.GET)
            request.setContextElement(currentCoroutineContext()[CoroutineExceptionHandler])
            request.setTag(tag)
            block?.invoke(request)
            val context = AppHolder.app
            RequestTagHelper.addTag(request.okHttpRequest, typeOf<File>())

            val response = request.buildRequest().run {
                request.okHttpClient.newCall(this).execute()
            }
            return try {
                RequestConverters.getConverter(response.request).convert(typeOf<File>().javaType, response) as File
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
}
