package com.quatenix.dormelix.Classes.FishFarm.album

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.updatePadding
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import utils.AppUtils

/**
 * Sets the top padding to a fixed 6dp plus the given inset, e.g. an inset of 72px becomes 72px
 * plus 6dp; other padding is left as is.
 * Kind 8 is instead the row layout of the feed item (the "ads" entry) in the pond and shop lists.
 * Kind 1 is a tapped button of an order row (OrderStatusAdapter): the button's tag is the order action.
 * Kind 2 sets up the order search "more" grid (MyOrderMorePopup): TargetModel rows, bound as ImageUrlMapper kind 13.
 * Kind 4 is a tapped coin mall gift (TorteMexActivity): it opens the exchange page with the gift.
 * Kind 9 is a tapped coupon (CouponsFragment): a usable one (status 1) opens its link.
 * The order, link and row classes these kinds use wait on the start knot, so they are named, not linked, and this
 * class builds before they do.
 */
class AlbumPreviewBinder(@JvmField val kind: Int = -1) : Function2<Any?, Any?, Any> {
    override fun invoke(v: Any?, p1: Any?): Any {
        when (kind) {
            8 -> return R.layout.homepage_v3_feed_img_c1_ad_layout
            1 -> {
                val holder = v as BindingAdapter.BindingViewHolder
                val tag = holder.findView<View>(p1 as Int).tag
                // A button that the server list did not fill has no tag and does nothing.
                if (tag != null) {
                    val actions = Class.forName("com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions")
                        .getMethod("newInstance", Activity::class.java, MyOrderModel::class.java)
                        .invoke(null, AppUtils.getTopActivity(), holder.getModel<MyOrderModel>())
                    actions.javaClass.getMethod("handleAction", String::class.java).invoke(actions, tag.toString())
                }
            }
            2 -> {
                val adapter = v as BindingAdapter
                adapter.addType<TargetModel>(R.layout.my_order_more_item)
                @Suppress("UNCHECKED_CAST")
                val rowBinder = Class.forName("com.quatenix.common.request.ImageUrlMapper")
                    .getConstructor(Int::class.java).newInstance(13) as (Any?) -> Any?
                adapter.onBind { rowBinder(this) }
            }
            4 -> {
                val holder = v as BindingAdapter.BindingViewHolder
                holder.context.startActivity(
                    Intent().setClassName(holder.context, "com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity")
                        .putExtra("giftItem", holder.getModel<CoinProduct>())
                )
            }
            9 -> {
                val holder = v as BindingAdapter.BindingViewHolder
                val coupon = holder.getModel<CouponsModel>()
                if (coupon.status == 1) {
                    val link = TargetModel()
                    link.target = coupon.target ?: ""
                    link.target_val = coupon.target_value ?: ""
                    val open = Class.forName("com.quatenix.dormelix.common.TargetModelClickListener")
                        .getConstructor(TargetModel::class.java).newInstance(link) as View.OnClickListener
                    open.onClick(holder.itemView)
                }
            }
            else -> (v as View).updatePadding(top = AppUtils.dp2px(6f) + p1 as Int)
        }
        return Unit
    }
}
