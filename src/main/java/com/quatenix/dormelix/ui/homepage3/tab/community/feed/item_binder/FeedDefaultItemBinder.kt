package com.quatenix.dormelix.ui.homepage3.tab.community.feed.item_binder

import com.drake.brv.BindingAdapter
import com.quatenix.modulebase.paging2.ItemBinder

/**
 * The fallback for feeds whose tpl_type has no layout of its own (FeedBrvUtils.getLayoutId): the
 * empty default card, so an unknown feed takes no room and shows nothing.
 */
class FeedDefaultItemBinder : ItemBinder {
    override fun getLayoutId(): Int {
        return FeedBrvUtils.getLayoutId("")
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        // The default card has no views to fill.
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
    }
}
