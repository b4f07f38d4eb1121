/*
 * Fills the coin mall header row from a CoinGiftBean. It shows the level title, tips, coin balance
 * and exchanged total, and each total gets a tap area that opens a link. onSetup maps CoinGiftBean
 * to the header layout in the adapter's pool. onBind creates and caches the view binding on first
 * bind, then sets the texts. It also attaches debounced listeners that pass the bean's scheme
 * strings to FishCommLinkUtil.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.TorteMexHeaderLayoutBinding
import com.quatenix.modulebase.paging2.ItemBinder

import java.lang.reflect.Modifier

class TorteMexHeaderItemBinder : ItemBinder {

    /**
     * The top activity is looked up at click time, not bind time, so the link is handled by
     * whatever activity is in front when the user taps.
     */
    private fun openUserCoinScheme(bean: CoinGiftBean, view: View) {
        FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(bean.user_coin_scheme)
    }
    private fun openExchangeCoinScheme(bean: CoinGiftBean, view: View) {
        FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(bean.exchange_coin_scheme)
    }


    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        var viewBinding: TorteMexHeaderLayoutBinding?=viewHolder.viewBinding as TorteMexHeaderLayoutBinding?;
        // bind once and cache the binding on the holder
        if (viewBinding == null) {
            viewBinding = TorteMexHeaderLayoutBinding.bind(viewHolder.itemView)
            viewHolder.viewBinding = viewBinding
        }
        val bean = viewHolder.getModel<CoinGiftBean>()

        viewBinding.tvLevelTitle.text=bean.vip_level_title
        viewBinding.tvTips.text=bean.tips

        viewBinding.tvBalanceTitle.text=bean.user_coin_title
        // The count goes through toString() because the text property takes a CharSequence, not a
        // number.
        viewBinding.tvBalanceText.text=bean.user_coin.toString()
        // ClickUtils global debouncing drops rapid repeat taps. The listener is set again on every
        // bind and captures the current bean, so a recycled holder opens the scheme of the row it
        // now shows.
        ClickUtils.applyGlobalDebouncing(viewBinding.llCoinBalance) { view -> openUserCoinScheme(bean, view) }

        viewBinding.tvExchangedTitle.text=bean.exchange_coin_title
        viewBinding.tvExchangedText.text=bean.exchange_coin.toString()
        ClickUtils.applyGlobalDebouncing(viewBinding.llCoinExchanged) { view -> openExchangeCoinScheme(bean, view) }

    }

    override fun getLayoutId(): Int {
        return R.layout.coin_mall_header_layout
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        val layout = getLayoutId()
        // Interface model types go to interfacePool and concrete classes to typePool; either way
        // CoinGiftBean maps to the header layout.
        if (Modifier.isInterface(CoinGiftBean::class.java.modifiers)) {
            bindingAdapter.interfacePool
                .put(
                    CoinGiftBean::class
                ) { layout }
        } else {
            bindingAdapter.typePool
                .put(
                    CoinGiftBean::class
                ) { layout }
        }
    }
}
