/*
 * Returns the layout id given at construction for every model and position passed in.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search

import kotlin.jvm.internal.Lambda

class FishingPondLayoutInvoker(val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}
