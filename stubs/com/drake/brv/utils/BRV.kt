// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the RecyclerView extensions that
// set a list up (linear, divider, setup) and reach its BindingAdapter and models.
@file:JvmName("RecyclerUtilsKt")

package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverLinearLayoutManager

/** The list's BindingAdapter; throws when it has none. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

/** The models of the list's BindingAdapter. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/** Lays the list out as a linear list. */
@JvmOverloads
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): RecyclerView {
    layoutManager = HoverLinearLayoutManager(context, orientation, reverseLayout)
    return this
}

/** Adds a divider between rows, set up by block. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    val decoration = DefaultDecoration(context).apply(block)
    addItemDecoration(decoration)
    return this
}

/** Gives the list a BindingAdapter set up by block. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
