package com.quatenix.dormelix.Classes.Common.version

import com.drake.net.interfaces.c_2
import com.drake.net.component.Progress

class ApkDownloadListener : c_2() {
    override fun d(p: Progress) {
        UpgradeProgress.update(p.progress())
    }
}
