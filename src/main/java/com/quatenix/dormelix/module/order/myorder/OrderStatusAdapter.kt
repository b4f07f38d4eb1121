/*
 * A BRV adapter for order rows. It registers MyOrderModel with one layout, through interfacePool
 * if the class is an interface and typePool otherwise. Clicks on the cancel, pay and refund
 * buttons go to AlbumPreviewBinder(1). Each bind is delegated to DispatchingLambda.
 */
package com.quatenix.dormelix.module.order.myorder

import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewBinder
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import app.lambda.DispatchingLambda
import com.drake.brv.BindingAdapter as BindingListAdapter

class OrderStatusAdapter(fragment: BaseV3Fragment<*>, val status: MyOrderStatus) : BindingListAdapter() {

    init {
        val mAdapter = this

        // Both branches register the same layout. The check only picks the pool.
        if (MyOrderModel::class.java.isInterface) {
            mAdapter.interfacePool[MyOrderModel::class] =
                InterfaceLayoutProvider(R.layout.mall_item_order_status_layout)
        } else {
            mAdapter.typePool[MyOrderModel::class] =
                ClassLayoutProvider(R.layout.mall_item_order_status_layout)
        }

        mAdapter.onClick(
            *intArrayOf(R.id.rtv_cancel_order, R.id.rtv_to_pay, R.id.rtv_refund_order),
            block = AlbumPreviewBinder(1) as BindingListAdapter.BindingViewHolder.(Int) -> Unit
        )
        // Each bind creates a new DispatchingLambda and invokes it with the view holder.
        mAdapter.onBind { DispatchingLambda(mAdapter, 17)(this) }
    }

}
