/*
 * Holds one subject entry as text fields plus an integer count; @Keep stops ProGuard or R8 from
 * removing or renaming these fields.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject.bean

import androidx.annotation.Keep

@Keep
data class Subject(    val desc: String,
                       val id: String,
                       val is_recommend: String,
                       val name: String,
                       val num: Int,
                       val num_text: String,
                       val target: String,
                       val target_val: String,
                       val thumb: String)
