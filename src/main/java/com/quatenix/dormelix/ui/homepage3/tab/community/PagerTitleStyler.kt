/*
 * Restyles a community sub-tab title as the selection changes. Selecting and deselecting each set
 * the text color and rebuild the ShapeTextView background with a solid fill. Enter and leave
 * progress are ignored, so the style switches at once. A null shapeBuilder throws.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community

import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class PagerTitleStyler(
    private val tabItemView: ShapeTextView
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onDeselected(index: Int, totalCount: Int) {
        tabItemView.setTextColor(Color.parseColor("#666666"))
        tabItemView.shapeBuilder!!.setShapeSolidColor(Color.parseColor("#F8F9FB")).into(tabItemView)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    override fun onSelected(index: Int, totalCount: Int) {
        tabItemView.setTextColor(Color.parseColor("#3997FF"))
        tabItemView.shapeBuilder!!.setShapeSolidColor(Color.parseColor("#E3F0FF")).into(tabItemView)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

}
