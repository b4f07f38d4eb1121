/*
 * An adapter that hands item setup and the binding of each item to a SyriNexItemInfoBinder.
 */
package com.quatenix.dormelix.Classes.search.shop

import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.ui.syrinex.list.SyriNexItemInfoBinder

class SyriNexSearchAdapter : BindingAdapter() {
    init {
        val syriNexBinder: SyriNexItemInfoBinder = SyriNexItemInfoBinder()
        syriNexBinder.onSetup(this)
        this.onBind { syriNexBinder.onBind(this) }
    }
}
