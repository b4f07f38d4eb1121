/*
 * A hot city entry: its region code and short display name.
 */
package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

/**
 * [获取模块配置] 热门城市
 */
@Keep
class HotCityConfigModel {
    @JvmField
    var code: String = "" //"370100",

    @JvmField
    var short_name: String = "" //"济南"
}
