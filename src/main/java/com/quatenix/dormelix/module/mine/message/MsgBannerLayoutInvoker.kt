/*
 * Gives every model and position the same fixed layout id passed in.
 */
package com.quatenix.dormelix.module.mine.message

import kotlin.jvm.internal.Lambda

class MsgBannerLayoutInvoker(val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}
