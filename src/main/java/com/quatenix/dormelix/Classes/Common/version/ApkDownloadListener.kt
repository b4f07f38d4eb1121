/*
 * Forwards each download progress update from the net library to the shared UpgradeProgress
 * display.
 */
package com.quatenix.dormelix.Classes.Common.version

import com.drake.net.interfaces.ProgressListener
import com.drake.net.component.Progress

class ApkDownloadListener : ProgressListener() {
    override fun onProgress(p: Progress) {
        UpgradeProgress.update(p.progress())
    }
}
