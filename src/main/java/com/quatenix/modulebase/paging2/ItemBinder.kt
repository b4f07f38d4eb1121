package com.quatenix.modulebase.paging2

import com.drake.brv.BindingAdapter

/**
 * One item type of a BRV list: registers its model type and layout on the adapter, then binds the
 * holders of that layout.
 */
interface ItemBinder {
    fun onSetup(bindingAdapter: BindingAdapter)

    fun getLayoutId(): Int

    fun onBind(viewHolder: BindingAdapter.BindingViewHolder)
}
