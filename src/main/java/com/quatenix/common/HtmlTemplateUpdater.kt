/*
 * Downloads a package file into a temporary directory, unzips it there, copies each extracted
 * entry into the parent directory, clears the temporary directory and records the package version
 * in preferences. A failed download is swallowed by runCatching, so nothing is copied or recorded.
 * Per-entry copy failures are only logged, but an exception anywhere in the unzip-copy-clean steps
 * skips the version write.
 */
package com.quatenix.common

import com.drake.net.Get
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest as RequestBuilder
import com.google.android.exoplayer2.p0_2
import utils.AppUtils
import util.IndexedFileFilter as FileFilters
import utils.FileUtils
import utils.LogUtils
import utils.PrefsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import w7.ViewBindings
import java.io.File

class HtmlTemplateUpdater {

    suspend fun CoroutineScope.update(packageUrl: String, tmpDirPath: String, fileName: String, zipFilePath: String, parDirPath: String, packageVer: String) {
        delay(2 * 1000)

        val block: (RequestBuilder) -> Unit = { builder ->
            configureRequest(tmpDirPath, fileName, builder)
        }

        // The download goes to tmpDirPath/fileName, so zipFilePath must point at that same file
        // for the unzip to find it.
        val deferred = NetDeferred(Get<File>(packageUrl, block = block))

        runCatching {
            deferred.await()
        }.onSuccess {
            try {
                AppUtils.unzipFile(zipFilePath, tmpDirPath)
                FileUtils.delete(zipFilePath)

                ViewBindings.listFilePaths(tmpDirPath).forEach {
                    // Maps each temp path into the parent directory, e.g. tmp "/a/tmp", entry
                    // "/a/tmp/x.html", parent "/a/www" gives "/a/www/x.html"; replace swaps every
                    // occurrence of tmpDirPath.
                    val dstPath = it.replace(tmpDirPath, parDirPath)
                    val acceptFile = p0_2(18)
                    val srcFile = FileUtils.getFileByPath(it)
                    val dstFile = FileUtils.getFileByPath(dstPath)
                    // A null source counts as a failure; directories and files take different copy
                    // calls with the same filter.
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
                // Non-local return from update, so the version below is not stored after an
                // exception.
                return
            }

            // Reached even if individual copies failed, since those are only logged.
            PrefsHelper.getInstance("").put("last_update_version", "3.8.56_1_${packageVer}")
            LogUtils.info("htmltemplate update success !!!")
        }
    }

    private fun configureRequest(path: String, fileName: String, builder: RequestBuilder) {
        builder.setDownloadDir(path)
        builder.setDownloadFileName(fileName)
        builder.setDownloadTempFile(true)
    }
}
