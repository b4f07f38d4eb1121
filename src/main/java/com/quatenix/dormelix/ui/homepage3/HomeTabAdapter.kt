/*
 * Builds one tab title view for each entry in HomePageData.tabs, for a CommonNavigator. Each view
 * is an inflated layout holding the tab name and a "new" flag. The view also gets a left margin, a
 * title-change listener and a click listener tied to the fragment. No indicator is drawn under the
 * tabs.
 */
package com.quatenix.dormelix.ui.homepage3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.click.ClickDispatcher
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as NavigatorIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as NavigatorTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView as PagerTitleContainer
import cache.AppCache
import tablisteners.TabTitleChangeListener

class HomeTabAdapter(
    private val tabLayoutParams: FrameLayout.LayoutParams,
    private val leftMarginPx: Float,
    private val pageData: HomePageData,
    private val fragment: HomePageV3Fragment
) : NavigatorAdapter() {

    /**
     * getTitleView indexes this same list, so its index runs from 0 to size minus 1.
     */
    override fun getCount(): Int = pageData.tabs.size

    override fun getTitleView(context: Context, index: Int): NavigatorTitleView {
        val title = PagerTitleContainer(context)
        lateinit var tabTitleView: TextView
        lateinit var tabFlagImageView: ImageView

        // 设置左边距
        val itemLayoutParams = FrameLayout.LayoutParams(tabLayoutParams)
        with(itemLayoutParams) {
            // Each title gets its own copy of tabLayoutParams, so the first tab gets
            // no left margin and each later tab gets leftMarginPx cut to whole pixels, e.g. 12.7
            // becomes 12.
            leftMargin = if (index == 0) 0 else leftMarginPx.toInt()
        }

        // 创建自定义视图
        val tabView = LayoutInflater
            .from(context)
            .inflate(R.layout.homepage_v3_tab_item_layout, null)

        tabTitleView = tabView.findViewById(R.id.tab_title)
        tabFlagImageView = tabView.findViewById(R.id.tab_flag)

        tabTitleView.text = pageData.tabs[index].name

        // 判断是否显示新标识
        val needShowNew = pageData.tabs[index].is_new == 2 &&
                AppCache.mmkv.getBoolean("showFlag_${tabTitleView.text}", true)

        tabFlagImageView.visibility = if (needShowNew) View.VISIBLE else View.GONE

        title.setContentView(tabView, itemLayoutParams)

        // 配置标题变化监听
        title.setOnPagerTitleChangeListener(
            TabTitleChangeListener(
                6,
                tabTitleView,
                pageData,
                tabFlagImageView
            )
        )

        // 点击事件处理
        title.setOnClickListener(ClickDispatcher(index, 4, fragment))

        return title
    }

    /**
     * Returning null leaves the navigator without an indicator.
     */
    override fun getIndicator(context: Context?): NavigatorIndicator? = null
}
