/*
 * Checks the server for a newer app build, asks the user to update, then downloads and installs
 * the package. A caller builds the checker with newChecker, can mark it manual with setManual, and
 * then calls checkUpdate. checkUpdate posts the channel to the update endpoint and passes data
 * from a positive result code to processVersionInfo. That method compares versions and shows a
 * forced, manual or rate-limited dialog, whose positive button runs downApkFile. The manual flag
 * is the only mutable state; it enables toasts and bypasses the config gate and prompt limits.
 */
package com.quatenix.dormelix.Classes.Common.version

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import com.google.gson.JsonObject
import com.quatenix.common.util.ChannelUtil
import com.quatenix.modulebase.http.HttpResultCallback as HttpObserver
import com.quatenix.modulebase.http.HttpRequest
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.util.RxSchedulers as RxUtils
import com.quatenix.dormelix.common.conf.AppInitConfig
import java.io.File

class VersionChecker private constructor(
    private val activity: Activity
) {
    private var manual = false
    /**
     * Returns this so it can be chained between newChecker and checkUpdate.
     */
    fun setManual(manual: Boolean): VersionChecker {
        this.manual = manual
        return this
    }

    fun checkUpdate() {
        val commonConfig =
            AppInitConfig.getInitInfoModel().common
        // Automatic checks continue only when the config's check_update is "2"; manual checks
        // always continue.
        if ("2" != commonConfig.update_info.check_update && !manual) {
            if (manual) {
                showToast("亲，当前是最新版本哦！")
            }
            return
        }
        val params: MutableMap<String?, String?> = HashMap()
        val channel: String =
            ChannelUtil.getChannel(Utils.getApp())
        params.put("version_type", channel)
        val observable =
            HttpRequest.create("/app/common/update")
                .params(params)
                .requestType(1)
                .asHttpResult().compose(RxUtils.transformer())
        observable.subscribe(object :
            HttpObserver<HttpResult>(activity) {
            // Returns the manual flag to the observer's dialog hook, so background checks pass
            // false.
            override fun showDialog(): Boolean {
                return manual
            }

            override fun _onNext(result: HttpResult) {
                // Only a positive code goes on to version processing; otherwise the server message
                // is shown for manual checks only.
                if (result.code > 0) {
                    processVersionInfo(result.data)
                } else {
                    if (manual) {
                        showToast(result.message)
                    }
                }
            }

            override fun _onError(message: String) {
            }
        })
    }

    private fun showUpdateDialog(jsonObject: JsonObject, force: Boolean) {
        val dialog: AlertDialog.Builder =
            AlertDialog.Builder(ActivityUtils.getTopActivity())
        dialog.setTitle("版本更新")
        dialog.setMessage(jsonObject.get("info").asString)
        // Not cancelable, so with force set there is no negative button and the only way out is
        // the update button.
        dialog.setCancelable(false)
        dialog.setPositiveButton("体验新版") { dialog1, which -> downApkFile(jsonObject) }
        if (!force) {
            dialog.setNegativeButton("以后再说", null)
        }
        dialog.show()
    }

    private fun processVersionInfo(data: JsonObject) {
        if (!data.has("version")) return
        val version =
            data.get("version").asString
        // Segment-wise numeric comparison, e.g. "3.8.5" against "3.8.50" gives 5 < 50, so it
        // counts as not newer.
        if (compareVersion(version, "3.8.50") <= 0) {
            if (manual) {
                showToast("亲，当前是最新版本哦！")
            }
            return
        }
        val commonConfig =
            AppInitConfig.getInitInfoModel().common
        val force: Boolean = "2".equals(
            commonConfig.update_info.force_update,
            ignoreCase = true
        )
        if (force || manual) {
            showUpdateDialog(data, force)
        } else {
            // If prompt_times is missing or unreadable it stays 0 and the method returns below; a
            // bad prompt_frequency falls back to 0, meaning no wait.
            var promptTimes = 0
            var promptFrequency: Int
            try {
                promptTimes = data.get("prompt_times").asInt
                promptFrequency = data.get("prompt_frequency").asInt
            } catch (e: Exception) {
                promptFrequency = 0
            }

            if (promptTimes <= 0) {
                return
            }

            // Both keys are prefixed with the installed version name, so counts and timestamps
            // start fresh after the app version changes.
            val acquiredTimes: Int = SPUtils.getInstance()
                .getInt(AppUtils.getAppVersionName() + "_prompt_times", 0)
            if (acquiredTimes >= promptTimes) {
                return
            }

            // prompt_frequency is given in seconds
            val lastOccurredTimestamp: Long = SPUtils.getInstance()
                .getLong(AppUtils.getAppVersionName() + "_prompt_timestamp", 0L)
            val now: Long = System.currentTimeMillis()
            // For example, prompt_frequency 3600 needs 3,600,000 ms since the last prompt; a
            // stored 0 timestamp always passes.
            if (now - lastOccurredTimestamp < promptFrequency * 1000L) {
                return
            }

            showUpdateDialog(data, false)

            // Records the prompt after the dialog is shown, so dismissing it still uses one of the
            // allowed prompts.
            SPUtils.getInstance()
                .put(AppUtils.getAppVersionName() + "_prompt_timestamp", now)
            SPUtils.getInstance()
                .put(AppUtils.getAppVersionName() + "_prompt_times", acquiredTimes + 1)
        }
    }

    private fun downApkFile(jsonObject: JsonObject) {
        UpgradeProgress.show(
            activity,
            "版本更新", false
        )

        // Downloads the package into the app's "upgrade" folder and installs it when done
        scopeNet {
            val downloadUrl: String? =
                jsonObject.get("package_url").asString
            val downloadFilePath = File(Utils.getApp().filesDir, "upgrade")
            FileUtils.createOrExistsDir(downloadFilePath)
            val apkName = FileUtils.getFileName(downloadUrl)
            // await suspends until the file is fully downloaded, with MD5 verification and a
            // temporary file enabled.
            val apkFile = Get<File>(downloadUrl!!) {
                setDownloadFileName(apkName)
                setDownloadDir(downloadFilePath)
                setDownloadMd5Verify(true)
                setDownloadTempFile(true)
                addDownloadListener(ApkDownloadListener())
            }.await()

            if (apkFile.exists()) {
                AppUtils.installApp(apkFile)
            }
        }.finally {
            UpgradeProgress.dismiss()
        }
    }

    /**
     * Missing or non-numeric segments count as 0, so "1.2" equals "1.2.0" and "1.a" equals "1.0";
     * returns negative, zero or positive like compareTo.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    private fun showToast(msg: String) {
        ToastUtils.showLong(msg)
    }

    companion object {
        @JvmStatic
        fun newChecker(context: Activity): VersionChecker {
            return VersionChecker(context)
        }
    }
}
