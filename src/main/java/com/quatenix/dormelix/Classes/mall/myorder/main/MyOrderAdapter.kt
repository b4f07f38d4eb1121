/*
 * Binds OrderGoodsList rows to the mall_item_order_info layout and runs ImageUrlMapper(10) on
 * every bind. A tap on a row's ll_order_goods_layout is passed to an AddressSelectHandler built
 * with this adapter and 1.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main

import com.drake.brv.BindingAdapter
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressSelectHandler
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import com.quatenix.dormelix.R

class MyOrderAdapter(val host: MyOrderStatus, var orderModel: MyOrderModel?) : BindingAdapter() {
    init {
        addType<OrderGoodsList>(R.layout.mall_item_order_info)
        // Inside the BRV click block, this is the clicked row's view holder and it is the clicked
        // view id. Both are passed to the handler's invoke.
        onClick(R.id.ll_order_goods_layout) { AddressSelectHandler(this@MyOrderAdapter, 1)(this, it) }
        onBind { ImageUrlMapper(10)(this) }
    }
}
