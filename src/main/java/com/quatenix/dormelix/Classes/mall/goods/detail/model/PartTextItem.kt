/*
 * One colored text fragment, kept Serializable so a SubData holding it can serialize.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PartTextItem(
    val text: String,
    val text_color: String
):Serializable
