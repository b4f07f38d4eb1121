package com.quatenix.dormelix.ui.fishingpond.list

import com.drake.brv.BindingAdapter
import com.quatenix.modulebase.paging2.PagingItem

/**
 * Binds a row of the fishing pond list: the item delegate whose view type (its layout) is the row's binds it, the
 * two delegates registered on the adapter first, then the extra ones.
 */
class PondListBindCallback(
    @JvmField val adapter: BindingAdapter,
    @JvmField val first: PagingItem,
    @JvmField val second: PagingItem,
    @JvmField val extras: List<PagingItem>,
    @JvmField val kind: Int
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val viewType = holder.itemViewType
        (listOf(first, second) + extras).firstOrNull { it.getViewType() == viewType }?.bindItem(holder)
    }
}
