/*
 * Models a titled set of discount entries; sub_data is reassignable and may be null.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoodsPreferentialInfo(
    val action: String,
    var sub_data: ArrayList<SubData>?,
    val title: String
) : Serializable {

    /**
     * Serializable like its parent, so nested entries serialize together.
     */
    @Keep
    data class SubData(
        val scheme_url: String,
        val style: String,
        val sub_desc: ArrayList<PartTextItem>?,
        val tag: String,
        val type: String,
    ) : Serializable

}
