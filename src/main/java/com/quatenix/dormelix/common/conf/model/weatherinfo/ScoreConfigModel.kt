/*
 * Holds integer high, low and type values defaulting to zero, plus nullable name and color
 * strings; @Keep and @JvmField keep the fields public and stop shrinking from removing or renaming
 * them.
 */
package com.quatenix.dormelix.common.conf.model.weatherinfo

import androidx.annotation.Keep

@Keep
class ScoreConfigModel {
    @JvmField
    var high = 0

    @JvmField
    var low = 0

    /**
     * 渔获描述 比较高，比较低
     */
    @JvmField
    var name: String? = null

    // 渔获状态
    @JvmField
    var type = 0

    // 背景颜色
    @JvmField
    var bg_color: String? = null

    // 比较高、比较低标记
    @JvmField
    var short_name: String? = null

    // 圈中标记颜色
    @JvmField
    var color: String? = null

    // 渔获描述颜色
    @JvmField
    var score_color: String? = null
}
