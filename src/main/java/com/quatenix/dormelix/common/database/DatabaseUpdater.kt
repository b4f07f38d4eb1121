/*
 * Downloads a newer copy of a database file and installs it into the app's database directory
 * under a versioned name. checkAndUpdate runs on a background coroutine, clears the download
 * cache, then calls updateTideDBIfNeed for the "region" database. That call skips the work when
 * the URL or version is empty or the versioned file already exists; otherwise downloadDBFile
 * fetches the file into a cache subfolder and copies it into place. On success, the stored file
 * name is recorded in MMKV under a key built from the prefix.
 */
package com.quatenix.dormelix.common.database

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.scope.NetCoroutineScope
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import com.quatenix.modulebase.network.excetpion.DYException
import utils.AppUtils
import utils.FileUtils
import utils.LogUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import cache.AppCache
import java.io.File
import kotlin.reflect.typeOf

object DatabaseUpdater {

    @JvmStatic
    fun configureDownloadRequest(
        downloadFile: File,
        fileName: String,
        requestBuilder: UrlRequest
    ) {
        // Points the request at the given folder and file name, so a download lands at
        // files/db/<prefix>/<name taken from the URL>.
        requestBuilder.apply {
            setDownloadDir(downloadFile.absolutePath)
            setDownloadFileName(fileName)
        }
    }

    private suspend fun downloadDBFile(
        scope: CoroutineScope,
        dbNamePrefix: String,
        dbVersion: String,
        dbUrl: String,
    ): Result<File> {
        val downloadFolder = getDatabaseDownloadCacheDir()
        // Each prefix gets its own subfolder of the cache directory, for example files/db/region.
        val downloadFile = File(downloadFolder, dbNamePrefix)
        FileUtils.createOrExistsDir(downloadFile)
        val fileName = FileUtils.getUrlFileName(dbUrl)
        val configBlock: (UrlRequest) -> Unit = { requestBuilder ->
            configureDownloadRequest(downloadFile, fileName, requestBuilder)
        }
        val file = NetDeferred(scope.Get<File>(dbUrl, block = configBlock)).await()
        if (FileUtils.isFileExists(file)) {
            LogUtils.info("update -> $dbNamePrefix.db, version:$dbVersion")
            val dbName = generateDBName(dbNamePrefix, dbVersion)
            val targetFile = AppUtils.app().getDatabasePath(dbName)
            // A directory result is copied as a whole tree; anything else is copied as a single
            // file to the same target path.
            val isSuccess = if (file.isDirectory) {
                FileUtils.copyDir(file, targetFile)
            } else {
                FileUtils.copyFile(file, targetFile)
            }
            if (isSuccess) {
                return Result.success(targetFile)
            }
        }
        // Reached when the downloaded file does not exist or the copy reports false.
        return Result.failure(DYException("${dbNamePrefix}_${dbVersion}.db update error"))
    }

    private fun generateDBName(dbNamePrefix: String, dbVersion: String): String {
        // For example, prefix "region" and version "3" give "region_3.db".
        return "${dbNamePrefix}_${dbVersion}.db"
    }

    internal fun getDatabaseDownloadCacheDir(): String {
        val downloadFolder = File(AppUtils.app().filesDir, "db").absolutePath
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(downloadFolder))
        return downloadFolder
    }

    /**
     * 获取并保存最新的tide db
     */
    internal suspend fun updateTideDBIfNeed(
        scope: CoroutineScope,
        dbNamePrefix: String,
        dbVersion: String,
        dbUrl: String
    ): Boolean {
        // With no URL or version there is nothing to fetch, so the result is false and nothing is
        // downloaded.
        if (dbUrl.isEmpty() || dbVersion.isEmpty()) {
            return false
        }
        val key = "db_${dbNamePrefix}"
        val dbName = generateDBName(dbNamePrefix, dbVersion)
        val databaseFile = AppUtils.app().getDatabasePath(dbName)
        // An existing versioned file means this version is already installed, so repeated calls do
        // not download again.
        if (FileUtils.isFileExists(databaseFile)) {
            LogUtils.info("local", "$dbNamePrefix.db 已是最新版本", "version:$dbVersion")
            return false
        }
        var result = false
        downloadDBFile(scope, dbNamePrefix, dbVersion, dbUrl).apply {
            if (isSuccess) {
                val file = getOrThrow()
                LogUtils.info("$dbNamePrefix.db update success, 重启生效", "version:$dbVersion")
                // Saves the name that getUrlFileName extracts from the installed file's path under
                // the key "db_<prefix>".
                AppCache.mmkv.encode(key, FileUtils.getUrlFileName(file.absolutePath))
                result = true
            }
            if (isFailure) {
                LogUtils.info("$dbNamePrefix.db update error")
            }
        }
        return result
    }

    fun checkAndUpdate(config: InitInfoConfigModel) {
        GlobalScope.launch(Dispatchers.IO) {
            delay(2000)
            val downloadFolder = getDatabaseDownloadCacheDir()
            // Empties the download cache before a new download starts, so files left from earlier
            // runs are removed.
            FileUtils.deleteFilesInDir(FileUtils.getFileByPath(downloadFolder))
            // The update runs in its own NetCoroutineScope, and the outer coroutine does not wait
            // for it. The scope's own coroutine is passed on as the scope for the request, and the
            // Boolean result is discarded.
            NetCoroutineScope(dispatcher = Dispatchers.IO).launch {
                updateTideDBIfNeed(
                    this,
                    "region",
                    config.common.region_db.version.toString(),
                    config.common.region_db.url
                )
            }
        }
    }

}
