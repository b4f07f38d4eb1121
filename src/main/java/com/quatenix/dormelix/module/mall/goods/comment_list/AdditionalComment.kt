/*
 * Follow-up comment data: its time text, content and images, each defaulting to empty.
 */
package com.quatenix.dormelix.module.mall.goods.comment_list

import androidx.annotation.Keep
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs

@Keep
data class AdditionalComment(
    val info: Info = Info(),
    val imgs: List<PlazaImgs> = emptyList()
) {

    @Keep
    data class Info(
        val time_text: String = "",
        val content: String = ""
    )
}
