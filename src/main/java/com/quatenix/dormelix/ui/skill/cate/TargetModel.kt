/*
 * Holds one configurable entry as plain public fields: names, targets, images, colors, texts and
 * stats parameters. Each field starts empty, false or zero. Entries nest through sec_data, a list
 * of the same type that starts empty.
 */
package com.quatenix.dormelix.ui.skill.cate

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.jvm.JvmField

@Keep
class TargetModel : Serializable {
    @JvmField var color_change_time = 0
    @JvmField var need_login = false
    @JvmField var name = ""
    @JvmField var target = ""
    @JvmField var target_val = ""
    @JvmField var img = ""
    @JvmField var title = ""
    @JvmField var icon = ""
    @JvmField var desc = ""
    @JvmField var desc_img = ""
    @JvmField var text = ""
    @JvmField var style = ""
    @JvmField var bg_img = ""
    @JvmField var sub_title = ""
    @JvmField var title_color = ""
    @JvmField var bg_desc = ""
    @JvmField var nums = ""
    @JvmField var status = ""
    @JvmField var stats_param = ""
    @JvmField var umeng_stats_param = ""  //友盟统计所需的参数
    @JvmField var img_url = ""
    @JvmField var bg_color = ""
    @JvmField var border_color = ""
    @JvmField var sec_data = emptyList<TargetModel>()
    @JvmField var corner_mark_img = ""
}
