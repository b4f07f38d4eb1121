package com.quatenix.dormelix.Classes

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import app.binding.MainTabItemBinding
import cn.bingoogolapple.badgeview.BGABadgeViewHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import tabclick.MainTabClickListener
import tabtitle.TabTitleChangeListener
import utils.AppUtils

/**
 * Kind 0 of the R8-merged [TabIndicatorAdapter], on its own (its other kinds need seven other screens): the
 * main screen's bottom tabs, one per [MainTab], without an indicator line.
 */
class MainTabNavigatorAdapter(@JvmField val activity: MainActivity) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return MainTab.values().size
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null // MainActivity 不显示 indicator
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        // Find tab at index i
        val tab = MainTab.values().first { it.index == i }
        val itemBinding = MainTabItemBinding.inflate(LayoutInflater.from(context))
        // 配置图标 badge 样式
        itemBinding.tabIcon.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#EB4826"))
        itemBinding.tabIcon.getBadgeViewHelper().setBadgePaddingDp(0)
        itemBinding.tabIcon.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightCenter)
        val marginHelper = itemBinding.tabIcon.getBadgeViewHelper()
        // Each badge helper setter redraws the already laid out badge.
        marginHelper.setBadgeVerticalMarginDp(3)
        val textSizeHelper = itemBinding.tabIcon.getBadgeViewHelper()
        // 9sp, converted to pixels for the current density by the helper.
        textSizeHelper.setBadgeTextSizeSp(9)
        // 注册 tab view
        activity.tabViews[tab] = itemBinding
        // 初始化状态
        activity.updateTabView(tab, itemBinding, tab == activity.currentTab)
        // 如果已有 badgeTips 数据，立即显示
        activity.badgeTips?.let { activity.updateBadges(it) }
        // 点击事件
        return CommonPagerTitleView(context).apply {
            setContentView(itemBinding.root)
            setOnPagerTitleChangeListener(TabTitleChangeListener(3, activity, tab, itemBinding))
            // Clicks within 200 ms of the previous one are ignored, avoiding double tab
            // switches.
            AppUtils.setDebouncedClickListener(this, 200L, MainTabClickListener(3, activity, tab))
        }
    }
}
