package com.quatenix.dormelix.common.conf.model.secondhand

import androidx.annotation.Keep

import com.quatenix.dormelix.common.conf.model.pub.SectionConfigModel
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel

/**
 * [获取模块配置] 二手
 */
@Keep
class SecondHandConfigModel {
    //range_type
    //范围类型
    @JvmField
    var range_type: List<SingleConfigModel> = emptyList()

    //order_type
    //排序方式
    @JvmField
    var order_type: List<SingleConfigModel> = emptyList()

    //filt_type
    //分类，注意，请先请求 item 配置，item 配置请求成功后调用改接口
    @JvmField
    var filt_type: List<SectionConfigModel> = emptyList()
}
