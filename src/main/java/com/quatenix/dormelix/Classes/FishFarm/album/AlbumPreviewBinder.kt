package com.quatenix.dormelix.Classes.FishFarm.album

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.updatePadding
import com.drake.brv.BindingAdapter
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity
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
                    OrderActions.newInstance(AppUtils.getTopActivity(), holder.getModel<MyOrderModel>())
                        .handleAction(tag.toString())
                }
            }
            2 -> {
                val adapter = v as BindingAdapter
                adapter.addType<TargetModel>(R.layout.my_order_more_item)
                val rowBinder = ImageUrlMapper(13)
                adapter.onBind { rowBinder(this) }
            }
            4 -> {
                val holder = v as BindingAdapter.BindingViewHolder
                holder.context.startActivity(
                    Intent(holder.context, CoinExchangeV2Activity::class.java)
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
                    TargetModelClickListener(link).onClick(holder.itemView)
                }
            }
            else -> (v as View).updatePadding(top = AppUtils.dp2px(6f) + p1 as Int)
        }
        return Unit
    }
}
