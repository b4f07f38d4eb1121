/*
 * Binds MyOrderModel rows into the order-status item layout. The init block registers the row
 * type, routes clicks on three action buttons to onButtonClick, and sends every bind to bindItem.
 * bindItem fills the count, price and comment texts and the optional price lines. It shows up to
 * three buttons taken from the model, in list order, and stores each button's action string in the
 * view's tag. It also feeds a nested goods list and fills in express details. onButtonClick later
 * reads that tag and passes it to OrderActions, so the tags set during binding are what connect
 * each button to its behaviour.
 */
package com.quatenix.dormelix.module.order.myorder

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderGoodsAdapter
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderState
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallItemOrderStatusLayoutBinding
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter

/**
 * orderState is handed to every nested OrderGoodsAdapter this adapter creates.
 */
class MyOrderListAdapter(private val fragment: Fragment, private val orderState: OrderState) :
    ScaffoldBrvAdapter() {

    init {
        addType<MyOrderModel>(R.layout.mall_item_order_status_layout)
        // All three button ids share one handler, which receives the id of the clicked view.
        onClick(R.id.rtv_cancel_order, R.id.rtv_to_pay, R.id.rtv_refund_order) {
            onButtonClick(this, it)
        }

        onBind {
            bindItem(this@MyOrderListAdapter, this)
        }
    }

    private fun onButtonClick(onClick: BindingAdapter.BindingViewHolder, i: Int) {
        val view = (onClick).findView<View>(i)
        // A button's tag is set only when bindItem assigns it a model action, so a click on a
        // button without a tag does nothing.
        if (view.tag != null) {
            val orderModel = onClick.getModel<MyOrderModel>()
            // The action helper is built from the current top activity, not from the fragment this
            // adapter was given.
            val orderActionHelper = OrderActions.newInstance(ActivityUtils.getTopActivity(), orderModel)
            orderActionHelper.handleAction(view.tag.toString())
        }
    }

    private fun bindItem(adapter: MyOrderListAdapter, onBind: BindingAdapter.BindingViewHolder) {
        val orderModel = onBind.getModel<MyOrderModel>()
        // The first bind of a holder finds no cached binding and creates one by reflectively
        // calling the generated static bind(View).
        val binding = if (onBind.viewBinding == null) {
            val m = MallItemOrderStatusLayoutBinding::class.java.getMethod(
                "bind",
                View::class.java
            )
            val invoke = m.invoke(null, onBind.itemView) as MallItemOrderStatusLayoutBinding
            onBind.viewBinding = invoke // 需要记得存回去
            invoke
        } else {
            onBind.viewBinding as MallItemOrderStatusLayoutBinding
        }

        // For example, order_goods_num 3 gives "共3件商品"; a null info gives an empty string.
        binding.tvPaySum.text = orderModel.info?.let { "共" + it.order_goods_num.toString() + "件商品" } ?: ""

        binding.tvPayPrice.text = orderModel.info?.order_amount_total


        val icon_type = orderModel.info?.icon_type
        // Only an icon_type of exactly "2" shows the finished mark; null, empty or any other value
        // hides it.
        val show = !TextUtils.isEmpty(icon_type) && "2" == icon_type

        binding.orderStateFinish.visibility = if (show) View.VISIBLE else View.GONE

        // If comment_desc is empty, button_text is shown in grey, or an empty string if that is
        // null; a non-empty comment_desc is shown in orange.
        var commentDesc: String? = orderModel.info?.comment_desc
        val commentDescColor: String
        if (TextUtils.isEmpty(commentDesc)) {
            commentDesc = orderModel.button_text
            if (commentDesc == null) {
                commentDesc = ""
            }
            commentDescColor = "#666666"
        } else {
            commentDescColor = "#FF6D00"
        }
        binding.tvCommentDesc.text = commentDesc
        binding.tvCommentDesc.setTextColor(ColorUtils.string2Int(commentDescColor))

        if (orderModel.info != null) {
            // Each of these three price lines is hidden whenever its own text is empty.
            binding.tvPayTotalPrice.visibility =
                if (TextUtils.isEmpty(orderModel.info.order_price_text)) View.GONE else View.VISIBLE
            binding.tvPayTotalPrice.text = orderModel.info.order_price_text

            binding.tvPayDiscount.visibility =
                if (TextUtils.isEmpty(orderModel.info.save_amount_text)) View.GONE else View.VISIBLE
            binding.tvPayDiscount.text = orderModel.info.save_amount_text

            binding.tvPayVipPrice.visibility =
                if (TextUtils.isEmpty(orderModel.info.svip_price_text)) View.GONE else View.VISIBLE
            binding.tvPayVipPrice.text = orderModel.info.svip_price_text
        }

        val refundOrderButton = binding.rtvRefundOrder
        val cancelOrderButton = binding.rtvCancelOrder
        val toPayButton = binding.rtvToPay

        // Buttons are filled by list position, not by their view names: item 0 goes to the refund
        // view, item 1 to the cancel view and item 2 to the pay view. With two items, the pay view
        // is hidden, and any items past the third are ignored.
        if (orderModel.button != null && orderModel.button.isNotEmpty()) {
            refundOrderButton.visibility = View.VISIBLE
            val button = orderModel.button
            if (button.isNotEmpty()) {
                val item = button[0]
                refundOrderButton.text = item.text
                refundOrderButton.tag = item.action
            }

            cancelOrderButton.visibility = if (button.size > 1) View.VISIBLE else View.GONE
            if (button.size > 1) {
                val item = button[1]
                cancelOrderButton.text = item.text
                cancelOrderButton.tag = item.action
            }

            toPayButton.visibility = if (button.size > 2) View.VISIBLE else View.GONE
            if (button.size > 2) {
                val item = button[2]
                toPayButton.text = item.text
                toPayButton.tag = item.action
            }
        } else {
            refundOrderButton.visibility = View.GONE
            cancelOrderButton.visibility = View.GONE
            toPayButton.visibility = View.GONE
        }

        // commentDesc here already holds the button_text fallback, so the bottom bar is hidden
        // only when that text and the button list are both empty.
        if (TextUtils.isEmpty(commentDesc)) {
            if (orderModel.button == null || orderModel.button.isEmpty()) {
                binding.rlBottomActionLayout.visibility = View.GONE
            } else {
                binding.rlBottomActionLayout.visibility = View.VISIBLE
            }
        } else {
            binding.rlBottomActionLayout.visibility = View.VISIBLE
        }


        // The nested list is set up once per holder; later binds reuse its adapter and only swap
        // the order model before the goods list is replaced.
        var adapter = binding.productListView.adapter as? OrderGoodsAdapter
        if (adapter == null) {
            binding.productListView.linear()
            adapter = OrderGoodsAdapter(this.orderState, orderModel)
            binding.productListView.setAdapter(adapter)
        } else {
            adapter.setOrderModel(orderModel)
        }

        binding.productListView.models = orderModel.orderGoodsList


        // The express number row and its divider are shown together only when expressList is
        // non-empty.
        if (!TextUtils.isEmpty(orderModel.expressList)) {
            binding.llOrderSn.visibility = View.VISIBLE
            binding.vExpressDivider.visibility = View.VISIBLE
            binding.tvOrderExpressSn.text = orderModel.expressList
        } else {
            binding.vExpressDivider.visibility = View.GONE
            binding.llOrderSn.visibility = View.GONE
        }

        // The tracking row needs a progress object with non-empty context; its time is shown
        // without a check of its own.
        if (orderModel.expressProgess != null && !TextUtils.isEmpty(orderModel.expressProgess.context)) {
            binding.llOrderNews.visibility = View.VISIBLE
            binding.tvOrderExpressNews.text = orderModel.expressProgess.context
            binding.tvOrderExpressTime.text = orderModel.expressProgess.time
        } else {
            binding.llOrderNews.visibility = View.GONE
        }
    }
}
