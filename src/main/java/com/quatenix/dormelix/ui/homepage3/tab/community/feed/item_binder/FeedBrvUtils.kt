/*
 * Maps Feed items to layouts on a BRV BindingAdapter and routes bind calls to the matching
 * ItemBinder. addTypes registers the tpl_type-to-layout rule and returns the binder list. The
 * caller later passes each holder's item type and that list to dispatchBind.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed.item_binder

import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.modulebase.paging2.ItemBinder

object FeedBrvUtils {
    fun addTypes(bindingAdapter: BindingAdapter): List<ItemBinder> {
        // Each Feed item picks its layout from its tpl_type
        bindingAdapter.addType<Feed> { getLayoutId(tpl_type) }
        return listOf<ItemBinder>(FeedDefaultItemBinder(), FeedImgC1AdItemBinder())
    }

    fun getLayoutId(tplType: String): Int {
        // Any other tpl_type, including an empty one, falls back to the default card layout.
        return if (tplType == "img-c1-ad") {
            R.layout.homepage_v3_feed_img_c1_ad_layout
        } else {
            R.layout.homepage_v3_card_default_layout
        }
    }

    fun dispatchBind(type: Int, viewHolder: BindingAdapter.BindingViewHolder, binderList: List<ItemBinder>) {
        // The first binder whose layout id equals the item type wins. If no binder has that id,
        // the holder is left unbound.
        val binder = binderList.firstOrNull { binder1 -> binder1.getLayoutId() == type }
        binder?.onBind(viewHolder)
    }
}
