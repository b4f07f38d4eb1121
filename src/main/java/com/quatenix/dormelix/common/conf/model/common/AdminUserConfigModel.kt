/*
 * Carries a single admin user id, empty until set.
 */
package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

/**
 * [获取模块配置] 后台用户设置
 */
@Keep
class AdminUserConfigModel {
    @JvmField
    var uid: String = ""
}
