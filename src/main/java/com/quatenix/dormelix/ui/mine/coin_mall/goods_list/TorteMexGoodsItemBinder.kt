/*
 * Binds gift rows in the coin mall's paged list through the BRV BindingAdapter. onSetup runs once
 * per adapter: it maps the GiftItem model class to the row layout and installs a row click
 * handler. onBind runs per row: it creates the view binding on first use and caches it on the
 * holder, then fills the image, title, styled coin price and either the svip icon or the member
 * price. A row click reads the holder's model and opens an HTML5 page built from its gift_id.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.BindingAdapter
import com.quatenix.common.ImageLoader
import com.quatenix.dormelix.Classes.Html5.Html5Activity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.CoinGiftListItemBinding
import com.quatenix.modulebase.paging2.ItemBinder

import java.lang.reflect.Modifier

import com.quatenix.dormelix.Const.Const

class TorteMexGoodsItemBinder : ItemBinder {

    /**
     * The URL carries only gift_id, so the whole GiftItem also goes into the Bundle under
     * "giftItem"; putSerializable needs GiftItem to be Serializable.
     */
    private fun openGiftDetail(holder: BindingAdapter.BindingViewHolder, i: Int) {
        val item = holder.getModel<GiftItem>()
        val bundle = Bundle()
        bundle.putSerializable("giftItem", item)
        Html5Activity.newInstance(
            ActivityUtils.getTopActivity(),
            Const.buildUrl("h5/gift/show?gift_id=" + item.gift_id),
            "礼品兑换",
            bundle
        )
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        var viewBinding = viewHolder.viewBinding as CoinGiftListItemBinding?
        // bind once and cache the binding on the holder
        if (viewBinding == null) {
            viewBinding = CoinGiftListItemBinding.bind(viewHolder.itemView)
            viewHolder.viewBinding = viewBinding
        }
        val item = viewHolder.getModel<GiftItem>()
        ImageLoader.loadImage(viewBinding.giftImage, item.thumb)
        viewBinding.giftName.setText(item.title)

        // Builds one spanned string: the coin count at sp_16 in one color, a dp_4 gap, then a
        // label at sp_11 in a second color. create() sets the result on originalCoin.
        SpanUtils.with(viewBinding.originalCoin)
            .append(item.original_coin.toString()).setForegroundColor(Color.parseColor("#FF6D00"))
            .setFontSize(Utils.getApp().resources.getDimensionPixelSize(R.dimen.sp_16))
            .appendSpace(Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_4))
            .append("金币").setForegroundColor(Color.parseColor("#333333"))
            .setVerticalAlign(2)
            .setFontSize(Utils.getApp().resources.getDimensionPixelSize(R.dimen.sp_11))
            .create()
        // With the literal first, a null only_svip goes to the else branch. Both branches set both
        // views' visibility because holders are recycled, so a row bound earlier with the icon
        // shown would otherwise keep it.
        if ("2" == item.only_svip) {
            viewBinding.svipOnlyIcon.visibility = View.VISIBLE
            viewBinding.memberPrice.visibility = View.GONE
        } else {
            viewBinding.svipOnlyIcon.visibility = View.GONE
            viewBinding.memberPrice.visibility = View.VISIBLE
            viewBinding.memberPrice.text = item.member_price_text
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.coin_gift_list_item
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        val layout = getLayoutId()
        // Interface model types go to interfacePool and concrete classes to typePool, so the
        // adapter can match GiftItem models to this layout either way.
        if (Modifier.isInterface(GiftItem::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(GiftItem::class) { layout }
        } else {
            bindingAdapter.typePool.put(GiftItem::class) { layout }
        }
        //点击item
        bindingAdapter.onClick(R.id.layout_gift_item) {
            openGiftDetail(this, it)
        }
    }
}
