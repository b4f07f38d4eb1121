/*
 * Helpers for footer tab icons that parse a color with a fallback, reduce an icon URL to its
 * stored file name, and fetch that file only when it is absent.
 */
package com.quatenix.dormelix.Classes

import android.graphics.Color
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope
import utils.FileUtils
import java.io.File

object TabIconUtils {

    fun parseColorOrDefault(default: Int, colorString: String?): Int {
        return try {
            // Null becomes an empty string, which parseColor rejects, so null also yields the
            // default.
            Color.parseColor(colorString ?: "")
        } catch (e: Throwable) {
            default
        }
    }

    fun stripQueryString(imgUrl: String): String {
        var fileName = FileUtils.getFileName(imgUrl)
        if (fileName.contains("?")) {
            // For example, "home.png?v=3" becomes "home.png".
            fileName = fileName.substring(0, fileName.indexOf("?"))
        }
        return fileName
    }

    suspend fun downloadIconIfMissing(scope: CoroutineScope, iconDir: String, imgUrl: String) {
        val fileName = stripQueryString(imgUrl)
        if (!FileUtils.isFileExists(File(iconDir, fileName))) {
            // Download failures are ignored; missing icons are detected by the caller
            runCatching {
                scope.Get<File>(imgUrl) {
                    setDownloadDir(iconDir)
                    setDownloadFileName(fileName)
                }.await()
            }
        }
    }
}
