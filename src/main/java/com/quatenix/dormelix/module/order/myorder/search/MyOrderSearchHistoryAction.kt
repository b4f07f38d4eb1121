/*
 * One callable type serves two roles, chosen by actionType. Type 0 sets up the history list's
 * binding adapter: it registers the String row layout and a bind step. It also installs a click
 * handler, which is a new instance of this class with type 1. Any other type handles a tap on a
 * history entry. It reads the fragment's shared searchMode and either opens the results screen for
 * that word or deletes the entry.
 */
package com.quatenix.dormelix.module.order.myorder.search

import app.lambda.DispatchingLambda
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.HistoryUtils
import app.util2.ImageLoader
import app.util2.ImageLoader.getBindingAdapter

class MyOrderSearchHistoryAction(
    private val fragment: MyOrderSearchHistoryFragment, private val actionType: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (actionType) {
            0 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<String>(R.layout.my_order_search_history_item)
                adapter.onBind { DispatchingLambda(fragment, 18)(this) }
                adapter.onClick(
                    R.id.tv_his_text,
                    block = MyOrderSearchHistoryAction(
                        fragment,
                        1
                    )
                )
            }

            else -> {
                val brv = p1 as BindingAdapter.BindingViewHolder
                // Mode 2 means a tap searches for the word; any other value means the tap deletes
                // it.
                if (this@MyOrderSearchHistoryAction.fragment.searchMode == 2) {
                    this@MyOrderSearchHistoryAction.fragment.navigateToResult(brv.getModel<String>())
                } else {
                    val listener: BindingAdapter = this@MyOrderSearchHistoryAction.fragment.binding.rv.getBindingAdapter()!!
                    listener.mutable.removeAt(brv.modelPosition)
                    listener.notifyItemRemoved(brv.modelPosition)
                    // The entry is also removed from storage under the same key that
                    // refreshHistory reads, so a later refresh does not bring it back.
                    HistoryUtils.delete("myorder_search_cache", brv.getModel<String>())
                    // Removing the last entry leaves an empty list. refreshHistory then finds no
                    // data and hides both the list and the clear bar.
                    if (listener.modelCount == 0) {
                        this@MyOrderSearchHistoryAction.fragment.refreshHistory()
                    }
                }
            }
        }
    }
}
