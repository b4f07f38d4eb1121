/*
 * One class acts both as the adapter setup and as the row callbacks, and kind chooses what invoke
 * does. Kind 0 receives the BindingAdapter and RecyclerView, registers the address row layout and
 * installs new instances of this class as handlers: kind 1 for a row tap, kind 2 for the edit icon
 * and kind 3 for a long press. Each handler reads the row's OrderAddrModel from its view holder.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.lambda.DispatchingLambda
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener
import com.quatenix.dormelix.R
import com.umeng.analytics.MobclickAgent
import androidx.appcompat.app.AlertDialog

/**
 * kind selects the branch in invoke. Any value other than 0, 1 or 2, including 3, goes to the
 * delete-confirmation branch.
 */
class OrderAddrAdapterClickHandler(val activity: OrderAddrListActivity, val kind: Int) :
    (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                (p1 as BindingAdapter).also {
                    (p2 as RecyclerView)
                    it.addType<OrderAddrModel>(R.layout.mall_item_order_addr)
                    it.onBind { DispatchingLambda(activity, 9)(this) }
                    it.onClick(R.id.item_order_addr, block = OrderAddrAdapterClickHandler(activity, 1))
                    it.onClick(R.id.ivAddrUpdate, block = OrderAddrAdapterClickHandler(activity, 2))
                    it.onLongClick(R.id.item_order_addr, block = OrderAddrAdapterClickHandler(activity, 3))
                }
            }
            1 -> {
                val mHolder = p1 as BindingAdapter.BindingViewHolder
                // In read-only mode a tap does nothing. Otherwise the tapped address becomes the
                // selection, an analytics event is logged and the screen closes through the back
                // action.
                if (!activity.readOnly) {
                    activity.orderAddr = mHolder.getModel<OrderAddrModel>()
                    MobclickAgent.onEvent(
                        activity,
                        "order_addressList_click"
                    )
                    activity.onBackPressed()
                }
            }
            // The row's model is passed whole as a Serializable extra under "addr", so
            // OrderAddrModel must stay Serializable.
            2 -> {
                val mHolderU = p1 as BindingAdapter.BindingViewHolder
                val address = mHolderU.getModel<OrderAddrModel>()
                val bundle = Bundle()
                bundle.putSerializable("addr", address)
                val intent = Intent(activity, EditOrderAddressActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {
                // The confirm button is handled by DialogClickListener with kind 5 and the row's
                // model. Cancel only dismisses the dialog.
                val mHolderV = p1 as BindingAdapter.BindingViewHolder
                val data = mHolderV.getModel<OrderAddrModel>()
                //删除地址
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定",
                        DialogClickListener(
                            5,
                            activity,
                            data
                        )
                    )
                    .setNegativeButton(
                        "取消", null
                    )
                    .create().show()

            }
        }
    }

}
