package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

/**
 * [获取模块配置] plus
 */
@Keep
class PlusConfigModel {
    @JvmField
    var name: String = "" //论坛类型名称，例如：提问、晒图、路亚等

    @JvmField
    var desc: String = ""

    @JvmField
    var type: String = ""

    /**
     * Target picks how target_val is read: a full webview url or a forum id.
     */
    @JvmField
    var target: String = "" //跳转类型（h:webview，wh：位于 webview 的道具商城）

    @JvmField
    var subject_id: Int = 0

    @JvmField
    var target_val: String = "" //跳转参数(论坛 id 或 webview 完整 url)

    @JvmField
    var forum_id: Int = 0 //论坛 id

    /**
     * Only "as" allows posting and "ds" forbids it; the default empty string matches neither.
     */
    @JvmField
    var allow_post: String = "" //是否支持发帖，as:允许，ds:不允许

    @JvmField
    var icon: String = ""

    @JvmField
    var tid: String = ""
}
