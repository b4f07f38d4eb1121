package com.quatenix.dormelix.common.conf.model.pondsearch

import androidx.annotation.Keep

import com.quatenix.dormelix.common.conf.model.pub.SectionConfigModel
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel

/**
 * [获取模块配置]钓场搜索
 */
@Keep
class PondSearchModel {

    //filt_type
    //分类，注意，请先请求 item 配置，item 配置请求成功后调用改接口
    @JvmField
    var filt_type: List<SectionConfigModel> = emptyList()

    //排序方式
    @JvmField
    var order_type: List<SingleConfigModel> = emptyList()

}
