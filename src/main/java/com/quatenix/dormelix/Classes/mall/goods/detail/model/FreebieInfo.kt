/*
 * Describes a freebie offer with a title, an action and a nullable list of sub-entries, each tied
 * to a goods id.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model

import androidx.annotation.Keep

@Keep
data class FreebieInfo(
    val action: String,
    val sub_data: List<SubData>?,
    val title: String,
) {
    /**
     * model, price_id and price_text are var, so reassigning them also changes equals and
     * hashCode.
     */
    @Keep
    data class SubData(
        val goods_id: String,
        var model :String,
        var price_id : String,
        var price_text : String,
        val style: String,
        val tag: String,
        val title: String,
    )
}
