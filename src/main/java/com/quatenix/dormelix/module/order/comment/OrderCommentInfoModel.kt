/*
 * Carries order-comment data as nullable values: an optional config and a list of goods, so
 * readers must handle any field being absent.
 */
package com.quatenix.dormelix.module.order.comment

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing these classes.
 */
@Keep
data class OrderCommentInfoModel(
    val config: Config?,
    val goods_list: List<Goods>?
) {

    @Keep
    data class Config(
        val express_score: String?,
        val service_score: String?,
        val top_target: String?,
        val top_target_val: String?,
        val top_text: String?,
        val exit_confirm_pop_text: String?
    )

    @Keep
    data class Goods(
        val content_placeholder: String?,
        val default_goods_score: Int?,
        val goods_id: String?,
        val goods_name: String?,
        val model: String?,
        val thumb: String?,
        val video_image_tip: String?
    )
}
