/*
 * Target board for moving a post: name and subject id, both strings.
 */
package com.quatenix.dormelix.common.conf.model.thread

import androidx.annotation.Keep

/**
 * [获取模块配置]帖子设置-transfer_subjects
 */

@Keep
class TransferSubjectConfigModel {
    @JvmField
    var name: String = ""

    @JvmField
    var subject_id: String = ""
}
