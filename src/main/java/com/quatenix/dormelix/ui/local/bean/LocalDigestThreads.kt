/*
 * Immutable model combining text, a title line count, author id and name, and images reused from
 * the Feed.Img type.
 */
package com.quatenix.dormelix.ui.local.bean

import androidx.annotation.Keep
import com.quatenix.dormelix.ui.homepage3.bean.Feed

@Keep
data class LocalDigestThreads(
    val extend_text: String,
    val imgs: List<Feed.Img>,
    val label_bg_img: String,
    val label_text: String,
    val target: String,
    val target_val: String,
    val title: String,
    val title_line: Int,
    val tpl_type: String,
    val umeng_stats_param: String,
    val user_id: String,
    val username: String
)
