/*
 * Groups the ad configuration: app-start ad entries plus footer-tip and video-play settings, all
 * defaulting to empty values.
 */
package com.quatenix.dormelix.common.conf.model.ad

import androidx.annotation.Keep

import com.quatenix.dormelix.Classes.ad.AdInfoModel

import java.util.ArrayList

/**
 * [获取模块配置] 广告配置
 */
@Keep
class AdModel {
    /**
     * Starts as an empty list and has no setter.
     */
    val app_starts: List<AdInfoModel> = ArrayList()

    //帖子详情页底部浮动窗
    @JvmField
    var footer_center_tip: FooterCenterTipConfigModel = FooterCenterTipConfigModel()

    // 视频播放广告
    @JvmField
    var video_play: VideoPlayAdsConfigModel = VideoPlayAdsConfigModel()
}
