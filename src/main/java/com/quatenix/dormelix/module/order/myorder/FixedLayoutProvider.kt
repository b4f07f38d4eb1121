/*
 * Returns the single layout id it was built with, whatever model or position is passed.
 */
package com.quatenix.dormelix.module.order.myorder

class FixedLayoutProvider(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
