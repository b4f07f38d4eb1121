/*
 * Ignores both arguments and returns the fixed layout id given at construction.
 */
package com.quatenix.dormelix.ui.syrinex.list

class HeaderLayoutIdFunction(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
