/*
 * Caches splash-screen ad images on local storage and picks which cached ad to show at app start.
 * refreshAds deletes cached files that have expired or are missing from the given list, then
 * downloads an image for each ad not yet cached. Each file is named from the ad's id, publish time
 * and end time, and its model is stored in MMKV under a key built from that file name. getNextAd
 * lists the files that are currently live and records the names shown today in an MMKV string set.
 * It returns the stored model of the first file not yet shown, and starts the rotation again once
 * all have been shown.
 */
package com.quatenix.dormelix.module.ad.app_ad

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.Get
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import cache.AppCache
import java.io.File
import java.io.FileFilter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppStartAdUtils {
    private fun deleteFileByIO(file: File) {
        // The MMKV model entry is removed at once, while the file itself is deleted later on the
        // IO dispatcher.
        AppCache.mmkv.remove(buildCacheKey(file.name))
        GlobalScope.launch(Dispatchers.IO) { FileUtils.delete(file) }
    }

    private fun downloadAdImage(model: AdInfoModel) {
        val now = System.currentTimeMillis() / 1000
        // Times are compared in seconds since the epoch, so an ad whose end_time is already past
        // is never downloaded.
        if (now > model.end_time) return

        val dirPath = getCacheDirPath()
        val fileName = buildFileName(model)
        // The name encodes publish and end time, so a changed schedule gives a new name and
        // triggers a fresh download.
        if (FileUtils.isFileExists(File(dirPath, fileName))) return

        LogUtils.d(pickImageUrl(model))
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val imageFile: File =
                    Get<File>(pickImageUrl(model)) {
                        setDownloadDir(dirPath)
                        setDownloadTempFile(true)
                        setDownloadFileName(fileName)
                    }.await()
                // The model is stored only after the downloaded file exists, which lets getNextAd
                // decode it by file name.
                if (FileUtils.isFileExists(imageFile))
                    AppCache.mmkv.encode(buildCacheKey(fileName), model)
            } catch (e: Exception) {
                LogUtils.w("广告图下载失败: ${e.message}")
            }
        }
    }

    fun getCacheDirPath(): String {
        val dir = File(Utils.getApp().filesDir, "app_starts")
        FileUtils.createOrExistsDir(dir)
        return dir.absolutePath
    }

    private fun pickImageUrl(model: AdInfoModel): String {
        // For example, 2340/1080 ≈ 2.17 selects img_full_url when it is set, while 1920/1080 ≈
        // 1.78 always uses img_url.
        val ratio = ScreenUtils.getScreenHeight() * 1f / ScreenUtils.getScreenWidth()
        return if (ratio > 2f && !TextUtils.isEmpty(model.img_full_url)) model.img_full_url else model.img_url
    }

    private fun buildCacheKey(fileName: String) = String.format("SplashAd_%s", fileName)
    private fun buildFileName(model: AdInfoModel) = String.format("%s_%s_%s", model.ad_id, model.publish_time, model.end_time)

    // File names have the form adId_publishTime_endTime
    private fun isValidFile(file: File): Boolean {
        val parts = file.name.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
        // An ad_id containing "_" splits into more than three parts, so its file is never treated
        // as valid.
        if (parts.size != 3) return false
        val publish = parts[1].toLongOrNull() ?: return false
        val expire = parts[2].toLongOrNull() ?: return false
        val now = System.currentTimeMillis() / 1000
        // Both bounds are strict: a file is live only while publish < now < expire.
        return publish < now && expire > now
    }

    fun cleanExpiredFiles(apps: List<AdInfoModel>?) {
        val validNames = ArrayList<String>().apply {
            apps?.forEach { add(buildFileName(it)) }
        }
        for (file in FileUtils.listFilesInDir(getCacheDirPath())) {
            val name = file.name
            val parts = name.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size != 3) continue
            val expire = parts[2].toLongOrNull() ?: continue
            // A null or empty list leaves validNames empty, so every three-part file is deleted.
            // Names of any other shape are kept.
            if (expire < System.currentTimeMillis() / 1000 || name !in validNames) {
                deleteFileByIO(file)
            }
        }
    }

    fun refreshAds(apps: List<AdInfoModel>?) {
        // Cleanup runs before the downloads, so a file for an ad that was dropped or rescheduled
        // is removed and the new name is fetched.
        cleanExpiredFiles(apps)
        apps?.forEach { downloadAdImage(it) }
    }

    fun getLocalFilePath(adInfo: AdInfoModel): String =
        File(getCacheDirPath(), buildFileName(adInfo)).absolutePath

    /**
     * 获取下一个应该展示的广告
     *
     * @return 广告信息，如果没有合适的广告则返回null
     */
    fun getNextAd(): AdInfoModel? {
        val files = FileUtils.listFilesInDirWithFilter(getCacheDirPath(), FileFilter { isValidFile(it) })
        if (files.isEmpty()) return null

        val validAdIds = ArrayList<String>()
        files.forEach { file: File ->
            validAdIds.add(
                file.getName()
            )
        }

        // The day key is the date formatted as yyyyMMdd; "yesterday" is the previous calendar day.
        val dayFormat = TimeUtils.getSafeDateFormat("yyyyMMdd")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterday = dayFormat.format(calendar.time)
        // Only the previous day's set is removed, which keeps a single day's record in normal
        // daily use.
        AppCache.mmkv.remove(String.format("SplashAdIds_%s", yesterday))

        val key = String.format("SplashAdIds_%s", TimeUtils.getNowString(dayFormat))
        val showedAdIds = AppCache.mmkv.getStringSet(key, HashSet<String>())!!
        LogUtils.e("已展示次数：%s", showedAdIds.size)
        // With 3 live files and 3 names already shown today, the set is cleared and the first
        // listed file is returned again.
        if (showedAdIds.size >= validAdIds.size) showedAdIds.clear()

        for (adId in validAdIds) {
            if (!showedAdIds.contains(adId)) {
                showedAdIds.add(adId)
                AppCache.mmkv.encode(key, showedAdIds)
                // The lookup key is built from the file name, matching what downloadAdImage
                // encoded. It yields null if that entry is gone.
                return AppCache.mmkv.decodeParcelable<AdInfoModel>(
                    buildCacheKey(
                        adId
                    ), AdInfoModel::class.java
                )
            }
        }
        return null
    }
}
