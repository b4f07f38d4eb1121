/*
 * Ignores both arguments and always returns the layout id it was built with.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address

class ClassItemLayoutFunction(val layout :Int): Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
