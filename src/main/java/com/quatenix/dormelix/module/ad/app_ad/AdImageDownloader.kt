/*
 * Downloads one splash ad image into dirPath under fileName and, once the file exists, caches the
 * ad model under a key built from fileName; any exception is logged and swallowed.
 */
package com.quatenix.dormelix.module.ad.app_ad

import android.text.TextUtils
import cache.AppCache
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import netkit.DownloadTag
import utils.AppUtils
import utils.FileUtils
import utils.LogUtils
import java.io.File

/**
 * 下载开屏广告图：屏幕高宽比大于 2 时优先使用全屏图。
 */
class AdImageDownloader(
    private val adInfo: AdInfoModel,
    private val fileName: String,
    private val dirPath: String,
) {
    /**
     * Declared as a member extension, so it can only be called with this downloader in scope and a
     * CoroutineScope as receiver.
     */
    suspend fun CoroutineScope.invoke() {
        try {
            val adInfo = this@AdImageDownloader.adInfo
            // A 2400×1080 screen gives 2.22, so img_full_url is used if it is non-empty; 1920×1080
            // gives 1.78 and takes img_url.
            val isVertical: Boolean = AppUtils.getScreenHeight()
                .toFloat() / AppUtils.getScreenWidth().toFloat() > 2f
            val url: String = if (isVertical && !TextUtils.isEmpty(
                    adInfo.img_full_url
                )
            ) {
                adInfo.img_full_url
            } else {
                adInfo.img_url
            }

            // The fresh SupervisorJob becomes this download's parent instead of the scope's job;
            // await suspends until the file is returned.
            val file: File = async(
                context = SupervisorJob() + Dispatchers.IO
            ) {
                FileDownloadCall(path = url, block = {
                    requestBuilder.tag(DownloadTag::class.java, DownloadTag(dirPath))
                    configureDownload()
                    setDownloadFileName(fileName)
                }).invoke()
            }.await()
            if (FileUtils.isFileExists(file)) {
                val model = adInfo
                AppCache.store
                    .encode(
                        String.format("SplashAd_%s", fileName),
                        model
                    )
            }
        } catch (e: Exception) {
            LogUtils.error("广告图下载失败: " + e.message)
        }
    }
}
