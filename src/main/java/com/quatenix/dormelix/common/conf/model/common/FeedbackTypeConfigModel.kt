/*
 * One feedback category entry: id, name and description, icons at two and three times density, and
 * a jump target with parameter.
 */
package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

/**
 * [获取模块配置] 反馈
 */

@Keep
class FeedbackTypeConfigModel {
    @JvmField
    var id: String = ""
    @JvmField
    var target: String = ""
    @JvmField
    var target_val: String = ""

    @JvmField
    var icon_2x: String = ""
    @JvmField
    var icon_3x: String = ""

    @JvmField
    var name: String = ""
    @JvmField
    var desc: String = ""
}
