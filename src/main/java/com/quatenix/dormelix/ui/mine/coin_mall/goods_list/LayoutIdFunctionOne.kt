/*
 * Yields the same fixed layout for every item and position passed in.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list

class LayoutIdFunctionOne(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
