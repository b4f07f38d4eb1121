/*
 * Carries a chosen list item with its address name and code.
 */
package com.quatenix.common.customview.addressList

import androidx.annotation.Keep

@Keep
data class SelectCityAddrEvent(
    // 选择的选项
    var item: MyListItem,

    // 地址名称
    val addrName: String,
    // 地址代码（省市区）
    val addrCode: String
)
