package com.quatenix.dormelix.Classes.Common.version

import com.drake.net.interfaces.c_2
import e1.a_2

class ApkDownloadListener : c_2() {
    override fun d(p: a_2) {
        UpgradeProgress.update(p.i())
    }
}
