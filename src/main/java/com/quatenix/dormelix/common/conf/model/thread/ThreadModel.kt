package com.quatenix.dormelix.common.conf.model.thread

import androidx.annotation.Keep

import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel

/**
 * [获取模块配置]帖子设置
 */
@Keep
class ThreadModel {
    //帖子转移版块
    @JvmField var transfer_subjects : List<TransferSubjectConfigModel> = emptyList()

    //帖子版块
    @JvmField var subjects : List<SingleConfigModel> = emptyList()

    //add_rule
    @JvmField
    var add_rule: ThreadRuleConfigModel = ThreadRuleConfigModel()
}
