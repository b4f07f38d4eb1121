/*
 * ColorDrawable reporting an 8 dp intrinsic width, which sets the LinearLayout divider gap.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community

import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.SizeUtils

internal class DividerDrawable : ColorDrawable() {
    override fun getIntrinsicWidth(): Int = SizeUtils.dp2px(8f)
}
