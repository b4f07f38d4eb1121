/*
 * A named, typed group of options, each a SingleConfigModel; the list starts empty.
 */
package com.quatenix.dormelix.common.conf.model.pub

import androidx.annotation.Keep

/**
 * [获取模块配置] 公共配置
 */

@Keep
class SectionConfigModel {
    @JvmField
    var value: List<SingleConfigModel> = emptyList()

    @JvmField
    var name: String = ""

    @JvmField
    var type: String = ""
}
