package com.quatenix.dormelix.common.conf.model.ad

import androidx.annotation.Keep

/**
 * [获取模块配置] 帖子详情页底部弹层
 */
@Keep
class FooterCenterTipConfigModel {
    //id
    var id: String = ""

    //标题
    var title: String = ""

    //跳转类型(h:webview)
    var target: String = ""

    //跳转参数
    var target_val: String = ""

    //跳转按钮标题
    var target_title: String = ""

    //弹层内容
    var content: String = ""

    //生效时间
    var range_val: String = ""
}
