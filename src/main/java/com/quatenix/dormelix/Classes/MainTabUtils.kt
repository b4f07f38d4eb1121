/*
 * After a two-second delay, downloads every footer menu item's normal and selected icon into a
 * tab_icon folder under the app's files directory, skipping icons already cached there. Only when
 * every icon file exists does it build one style per item, with title, two text colors and a
 * selector drawable, and pass the list to the callback. If any icon is missing, the callback is
 * never called. Cached files are keyed by the URL's file name without its query.
 */
package com.quatenix.dormelix.Classes

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.Get
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

object MainTabUtils {

    data class TabStyleConfig(
        val title: String,
        val normalColor: Int,
        val selectedColor: Int,
        val iconDrawable: Drawable
    )


    fun changeTabStyle(
        scope: CoroutineScope,
        configListModel: List<InitInfoConfigModel.Index.FooterMenu>,
        onLoaded: (List<TabStyleConfig>) -> Unit
    ) {
        scope.launch {
            delay(2000)
            val cacheDir = Utils.getApp().filesDir.absolutePath + File.separator + "tab_icon"
            FileUtils.createOrExistsDir(cacheDir)

            // Each download is awaited before the next one starts, so icons are fetched one after
            // another.
            configListModel.forEach {
                downloadIcon(this, cacheDir, it.img_normal_3x)
                downloadIcon(this, cacheDir, it.img_select_3x)
            }

            // all() is true for an empty list, so an empty config still calls onLoaded with an
            // empty list.
            val allReady = configListModel.all {
                FileUtils.isFileExists(File(cacheDir, stripQuery(it.img_normal_3x))) &&
                        FileUtils.isFileExists(File(cacheDir, stripQuery(it.img_select_3x)))
            }
            if (!allReady) return@launch

            // The selector receives the selected icon's path first and the normal icon's path
            // second.
            val tabStyles = configListModel.map {
                TabStyleConfig(
                    title = it.name,
                    normalColor = parseColor(it.fontcolor_normal, Color.parseColor("#333333")),
                    selectedColor = parseColor(it.fontcolor_select, Color.parseColor("#3997FF")),
                    iconDrawable = KeyboardHelper.createDrawableSelector(
                        File(cacheDir, stripQuery(it.img_select_3x)).absolutePath,
                        File(cacheDir, stripQuery(it.img_normal_3x)).absolutePath
                    )
                )
            }

            onLoaded(tabStyles)

        }
    }

    private suspend fun downloadIcon(scope: CoroutineScope, cacheDir: String, url: String) {
        val fileName = stripQuery(url)
        if (FileUtils.isFileExists(File(cacheDir, fileName))) return
        // Download failures are ignored; the existence check afterwards skips the restyle
        runCatching {
            scope.Get<File>(url) {
                setDownloadDir(cacheDir)
                setDownloadFileName(fileName)
                setDownloadTempFile(true)
            }.await()
        }
    }

    private fun stripQuery(url: String): String {
        var name: String = FileUtils.getFileName(url)
        if (name.contains("?")) name = name.substring(0, name.indexOf("?"))
        return name
    }

    private fun parseColor(hex: String?, fallback: Int): Int {
        // A null or unparseable color makes Color.parseColor throw, and runCatching turns that
        // into the fallback.
        return runCatching { Color.parseColor(hex ?: "") }.getOrDefault(fallback)
    }
}
