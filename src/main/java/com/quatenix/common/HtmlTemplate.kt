/*
 * Prepares a folder of HTML files in the app's data directory, first by unpacking the bundled
 * html.zip asset and later by downloading update packages over the network. initHtmlTemplate()
 * checks a stored marker and, if needed, clears the html folder, copies the asset into html_tmp
 * and unzips it into html on an IO thread. updateHtmlTemplate() downloads a zip into html_tmp,
 * unpacks it there and copies each file over the matching path in html. Both paths use html_tmp as
 * scratch space and clear it afterwards, and each records its own SharedPreferences marker so the
 * same work is skipped next time.
 */
package com.quatenix.common

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay

object HtmlTemplate {
    /**
     * In-memory only, so it starts false on each process start; set by the initHtmlTemplate()
     * observer.
     */
    private var unzipSuccess = false
    /**
     * Stores the fixed marker written after a full asset unzip; a stored value that differs from
     * that marker forces the next unzip.
     */
    private const val lastUnzipAppVersionKey = "last_unzip_app_version"
    private const val lastUpdateVersionKey = "last_update_version"

    @JvmStatic
    fun getIsUnzipSuccess() : Boolean {
        return unzipSuccess
    }

    /**
     * Target folder for both the bundled unzip and downloaded updates.
     */
    fun getHtmlDirPath():String {
        return Utils.getApp().applicationInfo.dataDir + File.separator + "html"
    }

    /**
     * Scratch folder that holds the copied asset or downloaded zip and its unpacked files; it is
     * emptied after use.
     */
    private fun getTempDirPath() :String {
        return Utils.getApp().applicationInfo.dataDir + File.separator + "html_tmp"
    }

    @JvmStatic
    fun init() {

    }

    @JvmStatic
    fun initHtmlTemplate() {
        // Skips a second run once an earlier one completed in this process.
        if (getIsUnzipSuccess()) {
            return
        }

        // needsUnzip() runs at once on the calling thread; its result picks between an empty
        // stream and a full unzip. When no unzip is needed, the empty stream still reaches
        // onComplete, so unzipSuccess becomes true.
        Observable.just(needsUnzip())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .flatMap { aBoolean -> unzipHtmlZip(aBoolean) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        // Copy, unzip or delete errors from unzipHtmlZip() arrive here.
                        unzipSuccess = false
                        LogUtils.e("htmlResource unzip failured !")
                    }

                    override fun onComplete() {
                        unzipSuccess = true
                        LogUtils.d("html.zip unzip success !")
                    }

                    override fun onNext(aBoolean: Boolean) {}
                }
            )
    }

    /**
     * Steps must run in order: clear html, copy the asset, unzip, write the marker, then clear
     * html_tmp; the marker is written only after unzipFile returns without throwing.
     */
    private fun unzipHtmlZip(aBoolean: Boolean): Observable<Boolean> {
        if (!aBoolean) {
            return Observable.empty<Boolean>()
        }

        try {
            //delete old html resource dir
            if (FileUtils.deleteAllInDir(getHtmlDirPath())) {
                LogUtils.d("delete html resource dir success !")
            }

            //复制html.zip 到临时目录
            val htmlZipFile = getTempDirPath() + File.separator + "html.zip"
            if (!copyHtmlZip(htmlZipFile)) {
                // A failed copy leaves html empty and the marker unchanged, so needsUnzip()
                // reports true again next time.
                return Observable.error(IOException("copy html.zip failure"))
            }

            //解压到html目录
            ZipUtils.unzipFile(htmlZipFile, getHtmlDirPath())

            //设置初始化完成标志
            SPUtils.getInstance().put(lastUnzipAppVersionKey, "3.8.53_3")

            //删除临时目录
            FileUtils.deleteAllInDir(getTempDirPath())
        } catch (ex: Exception) {
            ex.printStackTrace()
            return Observable.error<Boolean>(ex)
        }

        return Observable.just<Boolean>(true)
    }

    /**
     * Streams the html.zip asset to the given path in 2048-byte chunks. It returns true only if
     * every read and write succeeded; an IOException returns false. Both streams are closed in
     * finally either way.
     */
    private fun copyHtmlZip(path: String): Boolean {
        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = Utils.getApp().resources.assets.open("html.zip")

            val file = File(path)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            os = FileOutputStream(file)

            val buffer = ByteArray(2048)
            var length: Int
            // read returns -1 at end of stream; each chunk writes only the bytes actually read.
            while ((inputStream.read(buffer).also { length = it }) != -1) {
                os.write(buffer, 0, length)
            }

            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return false
    }

    /**
     * Returns true if html is missing or empty, or if the stored marker is absent or differs from
     * the fixed value.
     */
    private fun needsUnzip(): Boolean {
        val htmlDirFile = File(getHtmlDirPath())

        if (!htmlDirFile.exists()) return true

        val cacheResource = htmlDirFile.list()
        if (cacheResource == null || cacheResource.isEmpty()) return true

        if (SPUtils.getInstance().getString(lastUnzipAppVersionKey)?.equals("3.8.53_3") != true) return true

        return false
    }

    /**
     * Example: package_ver "7" gives "3.8.53_3_7"; if the stored value is null or differs, the
     * update proceeds.
     */
    private fun needsUpdate(package_ver: String) : Boolean {
        val last_update_version = SPUtils.getInstance().getString(lastUpdateVersionKey)
        val current_update_version = "3.8.53_3_" + package_ver
        if (last_update_version == null || current_update_version != last_update_version) return true

        return false
    }

    @JvmStatic
    fun updateHtmlTemplate(package_ver:String, package_url: String) {
        LogUtils.e("execute update html template")
        LogUtils.e("package_ver=" + package_ver + "  package_url=" + package_url)

        // Already-applied package versions and non-URL strings end the call before any file work.
        if(!needsUpdate(package_ver)) return

        if (!RegexUtils.isURL(package_url)) return

        LogUtils.e("begin download update package ...")

        val destDirPath = getHtmlDirPath()
        val tmpDirPath = getTempDirPath()

        val destZipFile = "html_template_update_" + package_ver + ".zip"
        val tmpZipFile = tmpDirPath + File.separator + destZipFile

        //先删除旧的压缩包
        FileUtils.delete(tmpZipFile)

        //下载压缩包
        scopeNet {
            // The 2-second wait delays the request inside the scopeNet coroutine; the caller is
            // not blocked.
            delay(2000)
            val download = Get<File>(package_url) {
                setDownloadDir(tmpDirPath)
                setDownloadFileName(destZipFile)
                // The download is written under a temporary name first.
                setDownloadTempFile(true)
            }
            // A failed download is caught here; there is no onFailure branch, so nothing is logged
            // and the version marker is left unchanged.
            val result = runCatching {
                download.await()
            }
            result.onSuccess {
                //开始解压
                var allCopied = true
                try {
                    ZipUtils.unzipFile(tmpZipFile, tmpDirPath)
                    FileUtils.delete(tmpZipFile)
                    // Lists every file under html_tmp, recursing into subfolders.
                    val pathList = collectFilePaths(tmpDirPath)
                    for (it in pathList) {
                        val scrPath = it
                        // Maps each unpacked file to the same relative path under html, e.g.
                        // .../html_tmp/js/a.js becomes .../html/js/a.js.
                        val destPath = it.replace(tmpDirPath, destDirPath)
                        // The replace callback returns true, so files already present in html are
                        // overwritten.
                        val r = FileUtils.copy(scrPath, destPath) {
                                _, _ -> true
                        }
                        if (r) {
                            LogUtils.e("--> " + scrPath + " update success !")
                        } else {
                            // A failed copy does not stop the loop; the remaining files are still
                            // copied.
                            allCopied = false
                            LogUtils.e("--> " + scrPath + " update failure !")
                        }
                    }

                    //delete tmp dir
                    if (FileUtils.deleteAllInDir(tmpDirPath)) {
                        LogUtils.e("缓存文件夹 html_tmp 已删除")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    LogUtils.e("htmltemplate update failured !!!")
                    return@scopeNet
                }

                // The version marker is saved only when every file copied and nothing threw, so a
                // partial update is retried on a later call.
                if (!allCopied) {
                    LogUtils.e("htmltemplate update failured !!!")
                    return@scopeNet
                }

                SPUtils.getInstance().put(lastUpdateVersionKey, "3.8.53_3_" + package_ver)
                LogUtils.d("htmltemplate update success !!!")
            }
        }
    }

    /**
     * Depth-first list of absolute file paths; directories are not added. A path that is not a
     * directory gives an empty list.
     */
    private fun collectFilePaths(rootPath: String): List<String> {
        val result: MutableList<String> = ArrayList()
        val rootFile = File(rootPath)

        if (FileUtils.isDir(rootFile)) {
            for (file in rootFile.listFiles()) {
                if (FileUtils.isDir(file)) {
                    // 如果是目录，则递归调用该方法
                    result.addAll(collectFilePaths(file.absolutePath))
                } else {
                    // 如果是文件，则将其路径添加到结果列表中
                    result.add(file.absolutePath)
                }
            }
        }

        return result
    }
}
