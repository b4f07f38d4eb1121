/*
 * Supplies one tab title for each pick-up day in the popup's return-method info, with no indicator
 * drawn under the tabs. It reads the list from the popup on every call, so the titles follow
 * whatever that info holds at the time. Tapping a title passes its index to the popup's
 * selectTime.
 */
package com.quatenix.dormelix.module.order.refund.returnmethods

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitle
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as ColorPagerTitleView

/**
 * 上门取件日期标签
 */
class PickUpDayNavigatorAdapter(val popup: OrderReturnMethodsPopup) : NavigatorAdapter() {

    override fun getCount(): Int {
        // getTitleView reads the same list by index, so the list must keep this size while titles
        // are built.
        return popup.returnMethodsInfo.pick_up.times.size
    }

    override fun getIndicator(context: Context?): PagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): PagerTitle {
        return ColorPagerTitleView(context).apply {
            setPadding(0, 0, 0, 0)
            text = popup.returnMethodsInfo.pick_up.times[index].day_text
            // dp2px already returns pixels, so the size is set in pixel units to avoid scaling
            // twice: 13dp becomes 39px on a 3x screen.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(13F).toFloat())
            setNormalColor(Color.parseColor("#666666"))
            setSelectedColor(Color.parseColor("#3997FF"))
            setOnClickListener { popup.selectTime(index) }
        }
    }
}
