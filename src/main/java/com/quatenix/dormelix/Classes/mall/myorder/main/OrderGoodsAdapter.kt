/*
 * Binds each OrderGoodsList entry of an order into a goods row showing image, name, model, count,
 * price, an optional services block and a status label. Tapping a row opens the order page through
 * OrderActions, using the current orderModel, the adapter's OrderState mapped to a MyOrderStatus,
 * and the row position. Because orderModel is read only when a row is clicked, setOrderModel
 * changes what later clicks open without rebinding any row.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallItemOrderInfoBinding

class OrderGoodsAdapter
    constructor(private val orderState: OrderState, @JvmField var orderModel: MyOrderModel) :
    BindingAdapter() {
    fun setOrderModel(orderModel: MyOrderModel) {
        this.orderModel = orderModel
    }

    init {
        addType<OrderGoodsList>(R.layout.mall_item_order_info)

        // MyOrderStatus.valueOf matches by constant name, so every OrderState name used here must
        // also exist in MyOrderStatus, or the click throws IllegalArgumentException.
        onClick(R.id.ll_order_goods_layout) { _ ->
            OrderActions.newInstance(ActivityUtils.getTopActivity(), orderModel)
                .openOrderPage(MyOrderStatus.valueOf(orderState.name), getBindingAdapterPosition())
        }

        onBind {
            // the holder's cached binding, bound to the item view on first use
            val binding = getBinding<MallItemOrderInfoBinding>()

            val itemData = getModel<OrderGoodsList>()
            binding.productImg.setImageURI(itemData.thumb)
            binding.productName.setText(itemData.goods_name)
            binding.productModel.setText(itemData.model)
            // The count gets a multiplication-sign prefix, so goods_num 3 shows as "×3".
            binding.productCount.setText("×" + itemData.goods_num)
            binding.productPrice.setText(itemData.buy_price)

            val serviceList = itemData.goods_services
            // The bottom gap and the services view are mutually exclusive: rows with services hide
            // the gap, and null or empty service lists hide the services view.
            if (serviceList != null && !serviceList.isEmpty()) {
                binding.viewGoodsBottomGap.setVisibility(View.GONE)
                binding.serviceView.setVisibility(View.VISIBLE)
                binding.serviceView.showExample = false
                binding.serviceView.fillServices("", serviceList, ActivityUtils.getTopActivity())
            } else {
                binding.viewGoodsBottomGap.setVisibility(View.VISIBLE)
                binding.serviceView.setVisibility(View.GONE)
            }

            val statusText = itemData.refund_status_text
            // Refund text takes priority; when refund_status_text is null or "", the normal
            // status_text is shown instead.
            val text =
                if ((statusText == null || statusText.isNullOrEmpty())) itemData.status_text else statusText
            binding.productStatus.setText(text)
        }
    }
}
