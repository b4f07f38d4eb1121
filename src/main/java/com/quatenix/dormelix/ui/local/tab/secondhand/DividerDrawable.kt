/*
 * A ColorDrawable with no color set that reports an 8dp intrinsic width, used as the gap between
 * tab titles.
 */
package com.quatenix.dormelix.ui.local.tab.secondhand

import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.SizeUtils

class DividerDrawable : ColorDrawable() {
    override fun getIntrinsicWidth(): Int {
        return SizeUtils.dp2px(8.0F)
    }
}
