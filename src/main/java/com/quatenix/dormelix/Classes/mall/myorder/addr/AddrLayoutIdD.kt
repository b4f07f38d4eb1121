/*
 * Two-argument function that ignores both arguments and always returns the layout passed at
 * construction.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AddrLayoutIdD(private val layout: Int) :
    Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(t: Any, i: Int): Int {
        return layout
    }
}
