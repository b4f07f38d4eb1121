/*
 * Layout function that yields its constructor layout id for every call.
 */
package com.quatenix.dormelix.ui.fishingpond.list

/**
 * The model and position are unused; the result is always the stored layout.
 */
class LayoutIdFunctionThree(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
