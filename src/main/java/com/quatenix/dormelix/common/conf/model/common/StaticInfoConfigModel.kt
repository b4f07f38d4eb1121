/*
 * Forced-update settings: the required version string and the package URL, both empty by default.
 */
package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

/**
 * [获取模块配置] static_info
 */
@Keep
class StaticInfoConfigModel {
    @JvmField
    var package_ver: String = ""  //强制更新版本号

    @JvmField
    var package_url: String = ""
}
