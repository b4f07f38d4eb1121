/*
 * Settings for an ad shown during video playback: on or off status, image, name, jump target and
 * display seconds.
 */
package com.quatenix.dormelix.common.conf.model.ad

import androidx.annotation.Keep

/**
 * [获取模块配置] 视频播放广告
 */

@Keep
class VideoPlayAdsConfigModel {
    @JvmField
    var status = 0 //0：关闭，1：展示

    @JvmField
    val name: String = ""
    @JvmField
    val target: String = ""
    @JvmField
    val target_val: String = ""
    @JvmField
    val img: String = ""

    @JvmField
    var show_time = 0 //广告显示时间，单位秒
}
