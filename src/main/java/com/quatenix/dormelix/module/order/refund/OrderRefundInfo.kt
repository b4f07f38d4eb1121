/*
 * Holds one order's refund details as a mutable record, with nested records for express companies,
 * the express prompt, goods and reasons. Every property has a default, so each class can be built
 * with no arguments.
 */
package com.quatenix.dormelix.module.order.refund

import androidx.annotation.Keep

@Keep
data class OrderRefundInfo(
    var amount: String = "",
    var express_list: List<Express> = listOf(),
    var express_prompt: ExpressPrompt = ExpressPrompt(),
    var express_prompt_text: String = "",
    var express_prompt_text_keyword: String = "",
    var order_goods: List<OrderGoods> = listOf(),
    var order_goods_id: Int = 0,
    var order_id: Int = 0,
    var price: String = "",
    var price_data: Any = Any(),
    var price_total_data: Int = 0,
    var reason_type: List<ReasonType> = listOf(),
    var refund_goods_notice: String = "",
    var refund_num: Any = Any(),
    var select_goods: List<OrderGoods> = listOf(),
    var type: Int = 0,
    var sendbackway_pop: HashMap<String, String> = hashMapOf(),
    var max_image: Int = 3
) {
    @Keep
    data class Express(
        var company_id: String = "",
        var name: String = ""
    )

    @Keep
    data class ExpressPrompt(
        var prompt_img: String = "",
        var prompt_text: String = ""
    )

    /**
     * Here order_goods_id is a String and price_data and refund_num are Int, unlike the outer Int
     * and Any types.
     */
    @Keep
    data class OrderGoods(
        var goods_name: String = "",
        var model: String = "",
        var num: Int = 0,
        var order_goods_id: String = "",
        var price_data: Int = 0,
        var refund_num: Int = 0,
        var selected: Int = 0,
        var thumb: String = ""
    )

    @Keep
    data class ReasonType(
        var id: String = "",
        var name: String = ""
    )
}
