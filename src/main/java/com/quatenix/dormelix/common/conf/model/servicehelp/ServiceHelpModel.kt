package com.quatenix.dormelix.common.conf.model.servicehelp

import androidx.annotation.Keep

import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.skill.cate.TargetModel

/**
 * [获取模块配置]客服热点
 */
@Keep
class ServiceHelpModel {
    //complain_reason
    //客服反馈类型
    @JvmField
    var complain_reason: List<SingleConfigModel> = emptyList()

    //help_menu 问题目录 入口
    @JvmField
    var help_menu: List<TargetModel> = emptyList()

}
