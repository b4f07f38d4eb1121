/*
 * Immutable model made only of strings: a label with its background image, a title, a target with
 * its value, and template and stats fields.
 */
package com.quatenix.dormelix.ui.local.bean

import androidx.annotation.Keep

@Keep
data class LocalAffiche(
    val label_bg_img: String,
    val label_text: String,
    val target: String,
    val target_val: String,
    val title: String,
    val tpl_type: String,
    val umeng_stats_param: String
)
