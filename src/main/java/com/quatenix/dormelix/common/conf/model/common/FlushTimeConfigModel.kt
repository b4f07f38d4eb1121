/*
 * Refresh-time settings for drafts, home, group, store, weather card and detail-page time icons;
 * each is an Int defaulting to zero.
 */
package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

/**
 * [获取模块配置] 刷新时间
 */
@Keep
class FlushTimeConfigModel {
    @JvmField
    var drafts: Int = 0

    @JvmField
    var app_index: Int = 0

    @JvmField
    var group_index: Int = 0

    @JvmField
    var store: Int = 0

    @JvmField
    var tongcheng: Int = 0

    @JvmField
    var index_weather_card: Int = 0

    @JvmField
    var thread_detail_time_icon: Int = 0

    @JvmField
    var goods_detail_time_icon: Int = 0
}
