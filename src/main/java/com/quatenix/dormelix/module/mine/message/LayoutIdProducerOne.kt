/*
 * Supplies one fixed layout id as a two-argument function, giving the same id for every item and
 * position.
 */
package com.quatenix.dormelix.module.mine.message

import kotlin.jvm.internal.Lambda

class LayoutIdProducerOne(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
