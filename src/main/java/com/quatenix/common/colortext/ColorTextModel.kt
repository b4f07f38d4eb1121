/*
 * Holds one text segment with its color, font size and click target, each a string defaulting to
 * empty.
 */
package com.quatenix.common.colortext

import androidx.annotation.Keep

@Keep
data class ColorTextModel(
    val text: String = "",                  //文本内容
    val color: String = "",                 //颜色
    val font_size: String = "",             //字体大小
    val target: String = "",                //点击类型
    val target_val: String = "",            // 点击之后跳转
)
