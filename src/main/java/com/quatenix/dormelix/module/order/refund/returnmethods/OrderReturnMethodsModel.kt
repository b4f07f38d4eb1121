/*
 * Describes the choices for returning an order item in a refund: a pickup option with days and
 * time ranges, and a self-mailing option with a list of companies and Alipay account prompts.
 * Every field has a default, so instances can be built without arguments, and nested objects start
 * as empty instances rather than null.
 */
package com.quatenix.dormelix.module.order.refund.returnmethods

import androidx.annotation.Keep

@Keep
data class OrderReturnMethodsModel(
    var obj_type: String = "",
    var obj_id: String = "",
    var selected_way: String = "",
    var pick_up: PickUp = PickUp(),
    var self_mailing: SelfMailing = SelfMailing(),
    var btn_text: String = "",
    var pop_title: String = ""
) {
    @Keep
    data class PickUp(
        var times: List<Time> = emptyList(),
        var title: String = "",
        var title_tips: String = ""
    ) {
        /**
         * A day's selected flag is an Int, not a Boolean, and its time_range list is mutable so
         * ranges can be changed in place, unlike the read-only times list.
         */
        @Keep
        data class Time(
            var day_text: String = "",
            var day: String = "",
            var selected: Int = 0,
            var time_range: MutableList<TimeRange> = mutableListOf()
        ) {
            /**
             * Begin and end stay plain strings; nothing here parses or orders them.
             */
            @Keep
            data class TimeRange(
                var begin: String = "",
                var end: String = "",
                var selected: Int = 0
            )
        }
    }

    /**
     * show_alipay_info is an Int flag like selected, not a Boolean.
     */
    @Keep
    data class SelfMailing(
        var alipay_account_placeholder: String = "",
        var alipay_account_tips: String = "",
        var alipay_account_title: String = "",
        var alipay_realname_placeholder: String = "",
        var alipay_realname_tips: String = "",
        var alipay_realname_title: String = "",
        var companys: List<Company> = emptyList(),
        var number_pop_content: String = "",
        var number_pop_img: String = "",
        var number_prompt_text: String = "",
        var number_title: String = "",
        var title: String = "",
        var title_tips: String = "",
        var show_alipay_info: Int = 0
    ) {
        @Keep
        data class Company(
            var company_id: String = "",
            var name: String = ""
        )
    }
}
