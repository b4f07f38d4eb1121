/*
 * Deletes a directory through FileUtils.deleteDir or an existing regular file directly; a null
 * file is ignored.
 */
package com.quatenix.dormelix.module.ad.app_ad

import kotlinx.coroutines.CoroutineScope
import utils.FileUtils
import java.io.File

internal suspend fun CoroutineScope.FileDeleteCoroutine(file: File?) {
    if (file == null) return
    if (file.isDirectory) {
        FileUtils.deleteDir(file)
    } else {
        if (file.exists() && file.isFile) {
            // 删除文件
            file.delete()
        }
    }
}
