/*
 * Holds one filter group and its tags; every field has a default, and tags and isChecked are var
 * so the selection can be changed in place.
 */
package com.quatenix.dormelix.Classes.mall.category

import androidx.annotation.Keep

@Keep
data class GoodsCateGroupTag(
    val id: String = "",
    val name: String = "",
    var tags: List<Tag> = emptyList(),
) {
    @Keep
    data class Tag(
        val id: String = "",
        val type: String = "",
        val name: String = "",
        val desc: String = "",
        val min_price: String = "",
        val max_price: String = "",
        val order: Int = 0,
        val checked: Int = 0,
        var isChecked: Boolean = false,
    )
}
