/*
 * Recolors one tab title as the pager selection changes, setting one text color and fill on select
 * and another pair on deselect. The fill is applied through ShapeTextView's shape builder. The
 * title is reached through a Ref.ObjectRef, whose element must be set before the first callback.
 * onLeave and onEnter ignore scroll progress, so the colors switch at once and never blend.
 */
package com.quatenix.dormelix.ui.local.tab.secondhand

import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabColorListener(private val ref: Ref.ObjectRef<ShapeTextView>) :
    CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        ref.element.apply {
            setTextColor(
                Color.parseColor("#3997FF")
            )

            // Throws if the view has no shapeBuilder; into(this) applies the rebuilt background
            // back onto the same view.
            shapeBuilder!!
                .setShapeSolidColor(Color.parseColor("#E3F0FF"))
                .into(this)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        ref.element.apply {
            setTextColor(
                Color.parseColor("#666666")
            )

            shapeBuilder!!
                .setShapeSolidColor(Color.parseColor("#FFFFFF"))
                .into(this)
        }
    }

    override fun onLeave(
        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
    ) {

    }

    override fun onEnter(
        index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
    ) {

    }
}
