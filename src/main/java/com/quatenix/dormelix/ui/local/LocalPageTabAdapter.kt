/*
 * Supplies MagicIndicator's common navigator with one title view per tab in pageData. Each title
 * is inflated from a layout and labelled with the tab name. Every tab except the first is shifted
 * right by the indicator width. Each title is wired to a title-change listener and to a click
 * dispatcher that reports its position to the fragment.
 */
package com.quatenix.dormelix.ui.local

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.click.ClickDispatcher
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import dialog.ActionSheetDialog
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class LocalPageTabAdapter(
        private val pageData: LocalPageData,
        private val indicatorWidth: Float,
        private val clickListener: LocalFragment
) : CommonNavigatorAdapter() {

    /**
     * The tab count follows pageData.tabs, so position in getTitleView() must stay below this size.
     */
    override fun getCount(): Int {
        return pageData.tabs.size
    }

    /**
     * Returning null leaves the navigator with no indicator drawn under the titles.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        // The ref lets the change listener reach the same title view once it is set below.
        val titleTv = Ref.ObjectRef<View>()
        //Tab区域的宽度
        val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //至少从第2个tab 向右偏移 顶部指示器的宽度
        if (position != 0) {
            // toInt truncates, so a width of 12.7f gives a 12 px margin.
            layoutParams.leftMargin = indicatorWidth.toInt()
        } else {
            layoutParams.leftMargin = 0
        }
        // The layout is inflated without a parent, so its sizing comes only from the layoutParams
        // passed to setContentView.
        val layout = LayoutInflater.from(context).inflate(R.layout.local_page_tab_item_layout, null)
        titleTv.element = layout.findViewById<View>(R.id.tab_title)
        val tabTitleTv = titleTv.element as TextView
        tabTitleTv.text = pageData.tabs[position].name
        commonPagerTitleView.setContentView(layout, layoutParams)
        commonPagerTitleView.setOnPagerTitleChangeListener(ActionSheetDialog(22, titleTv, pageData))
        commonPagerTitleView.setOnClickListener(ClickDispatcher(position, 6, clickListener))
        return commonPagerTitleView
    }
}
