/*
 * Gives a binder a layout lookup that answers every item and position with the same id.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject.binder

/**
 * 不论数据和位置，总是返回同一个布局 id
 */
class SubjectLayoutIdFunctionD(private val layout: Int):Function2<Any,Int,Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
