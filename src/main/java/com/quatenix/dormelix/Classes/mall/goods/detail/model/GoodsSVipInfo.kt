/*
 * Holds an offer with button text, a link and an optional list of colored description lines.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model

import androidx.annotation.Keep

@Keep
data class GoodsSVipInfo(
    val btn_text: String,
    val desc: List<Desc>?,
    val name: String,
    val scheme_url: String
) {

    @Keep
    data class Desc(
        val text: String,
        val text_color: String
    )
}
