/*
 * Supplies the tab count, underline indicator and title views to a MagicIndicator CommonNavigator
 * for eight screens, choosing each by the kind code and casting host to that screen's type. The
 * navigator asks for the count, the indicator and one title view per index, so each branch reads
 * the same tab list that getCount measured. A host that does not match its kind throws
 * ClassCastException on the first call. For the main screen, the title views are also registered
 * back into MainActivity so its badge and selection updates can reach them.
 */
package com.quatenix.dormelix.Classes

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.MainTabItemBinding
import app.click.ClickDispatcher
import util.ColorResUtil
import app.download.DensityUtil
import app.homepage.SubTabFragment
import app.localtab.LocalTabFragment
import com.allen.library.shape.ShapeTextView
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity
import com.quatenix.dormelix.ui.subject.SubjectListActivity
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl
import com.quatenix.groupon.ui.state.OrderStateListActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator as LineIndicator
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitle
import com.quatenix.dormelix.ui.homepage3.tab.community.PagerTitleStyler
import tabclick.MainTabClickListener
import tabtitle.TabTitleChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as ColorTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView as CustomTitleView
import cn.bingoogolapple.badgeview.BGABadgeViewHelper
import utils.AppUtils

// 一体化 adapter：通过 kind + host 区分各页面的 tab 配置
// 0=MainActivity, 1=UserInfoActivity, 2=MyOrderActivity, 3=OrderStateListActivity,
// 4=LocalTabFragment, 5=GoodsDetailActivity, 6=SubjectListActivity, 7=SubTabFragment
class TabIndicatorAdapter(
    val host: Any,
    val kind: Int
) : NavigatorAdapter() {

    override fun getCount(): Int {
        return when (kind) {
            0 -> MainTab.values().size
            1 -> (host as UserInfoActivity).tabTitles.size
            2 -> (host as MyOrderActivity).tabTitles.size
            3 -> OrderStateListActivity.TAB_TITLES.size
            4 -> (host as LocalTabFragment).tab.sub_tabs.size
            5 -> (host as GoodsDetailActivity).tabTitles.size
            6 -> SubjectListActivity.TAB_TITLES.size
            else -> (host as SubTabFragment).tabConfig.sub_tabs.size
        }
    }

    override fun getIndicator(context: Context): PagerIndicator? {
        return when (kind) {
            0 -> null // MainActivity 不显示 indicator
            1 -> {
                LineIndicator(context).apply {
                    setMode(1)
                    setColors(Color.parseColor("#3997FF"))
                }
            }
            2 -> {
                val activity = host as MyOrderActivity
                LineIndicator(activity).apply {
                    setColors(Color.parseColor("#FFFFFF"))
                    setMode(1)
                    // The line is offset 4dp, converted to whole pixels before it is passed as a
                    // float.
                    setYOffset(DensityUtil.dpToPxInt(4f).toFloat())
                }
            }
            3 -> {
                val activity = host as OrderStateListActivity
                LineIndicator(activity).apply {
                    setMode(1)
                    setColors(Color.parseColor("#de1111"))
                    setLineHeight(AppUtils.dp2px(2f).toFloat())
                    setRoundRadius(0f)
                }
            }
            4 -> null // LocalTabFragment 不显示 indicator
            5 -> {
                val activity = host as GoodsDetailActivity
                LineIndicator(activity).apply {
                    setMode(1)
                    setColors(Color.parseColor("#FF6D00"))
                    setLineHeight(AppUtils.dp2px(1.5f).toFloat())
                    // The radius is half the line height, so the ends are fully round. At a
                    // density that gives a 3 px line, the radius is 1.5 px.
                    setRoundRadius((lineHeight / 2).toFloat())
                }
            }
            6 -> {
                val activity = host as SubjectListActivity
                // Uses the passed context, whereas kinds 2, 3 and 5 build the indicator with the
                // host activity.
                LineIndicator(context).apply {
                    setMode(1)
                    setColors(ColorResUtil.getColor(activity, R.color.C33))
                }
            }
            else -> null
        }
    }

    override fun getTitleView(context: Context, i: Int): PagerTitle {
        return when (kind) {
            0 -> {
                // The tab is found by its index field, not its ordinal. If no tab has index i,
                // first throws NoSuchElementException, so the indices must cover 0 until the
                // count.
                val activity = host as MainActivity
                // Find tab at index i
                val tab = MainTab.values().first { it.index == i }
                // Each call inflates a fresh item, so rebuilding the navigator replaces the
                // binding stored in tabViews for that tab.
                val itemBinding = MainTabItemBinding.inflate(LayoutInflater.from(context))
                // 配置图标 badge 样式
                itemBinding.tabIcon.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#EB4826"))
                itemBinding.tabIcon.getBadgeViewHelper().setBadgePaddingDp(4)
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
                CustomTitleView(context).apply {
                    // By this point the binding is in tabViews and has been styled for selection
                    // and for any stored badgeTips, so the title view wraps an item that is
                    // already current.
                    setContentView(itemBinding.root)
                    // The change listener and the click listener both receive the tab and the
                    // activity, so selection styling and tab switching stay tied to this MainTab
                    // rather than to the index i.
                    setOnPagerTitleChangeListener(TabTitleChangeListener(3, activity, tab, itemBinding))
                    // Clicks are debounced at 200 ms, so a second tap within that window is not
                    // forwarded.
                    AppUtils.setDebouncedClickListener(this, 200L, MainTabClickListener(3, activity, tab))
                }
            }
            1 -> {
                val activity = host as UserInfoActivity
                ColorTitleView(context).apply {
                    text = activity.tabTitles[i]
                    // A textSize assigned as a property is in sp, so it scales with the user's
                    // font setting.
                    textSize = 16f
                    normalColor = Color.parseColor("#333333")
                    // Normal and selected colors are equal, so the title color does not change on
                    // selection; only the indicator marks the current tab.
                    selectedColor = Color.parseColor("#333333")
                    setPadding(AppUtils.dp2px(13f), 0, AppUtils.dp2px(13f), 0)
                    // Each screen passes the tab index, its own code and the host to
                    // ClickDispatcher, so one dispatcher class is used for every kind.
                    setOnClickListener(ClickDispatcher(i, 2, activity))
                }
            }
            2 -> {
                val activity = host as MyOrderActivity
                ColorTitleView(context).apply {
                    setPadding(0, 0, 0, 0)
                    normalColor = Color.parseColor("#FFFFFF")
                    selectedColor = Color.parseColor("#FFFFFF")
                    // The size is set in raw pixels derived from 16dp, so unlike the sp sizes
                    // elsewhere it ignores the font scale setting.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPxInt(16F).toFloat())
                    text = activity.tabTitles[i]
                    setOnClickListener(ClickDispatcher(i, 3, activity))
                }
            }
            3 -> {
                val activity = host as OrderStateListActivity
                ColorTitleView(context).apply {
                    text = OrderStateListActivity.TAB_TITLES[i]
                    normalColor = ColorResUtil.getColor(activity, R.color.C33)
                    selectedColor = Color.parseColor("#de1111")
                    setPadding(AppUtils.dp2px(5f), 0, AppUtils.dp2px(5f), 0)
                    // getDimension returns pixels for the current density, which is why the unit
                    // here is COMPLEX_UNIT_PX.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textsize_16))
                    setOnClickListener(ClickDispatcher(i, 8, activity))
                }
            }
            4 -> {
                // The title view is held in a Ref, so the listener built below works from the same
                // holder whose element is set here.
                val tEx = Ref.ObjectRef<TextView>()
                CustomTitleView(context).apply {
                    val activity = host as LocalTabFragment
                    val v = LayoutInflater.from(context).inflate(R.layout.homepage_v3_community_tab_item_layout, null)
                    tEx.element = v as ShapeTextView
                    tEx.element.text = activity.tab.sub_tabs[i].name
                    // Height is fixed at 32dp.
                    setContentView(v, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(32f)))
                    // FragmentCallbackImpl is given the Ref holder, already filled with the text
                    // view, rather than the view itself.
                    setOnPagerTitleChangeListener(FragmentCallbackImpl(tEx, 7))
                    setOnClickListener(ClickDispatcher(i, 10, activity))
                    // The 12dp top padding is applied to the title view around the 32dp-high
                    // content.
                    setPadding(0, AppUtils.dp2px(12f), 0, 0)
                }
            }
            5 -> {
                val activity = host as GoodsDetailActivity
                ColorTitleView(context).apply {
                    text = activity.tabTitles[i]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    normalColor = Color.parseColor("#333333")
                    selectedColor = Color.parseColor("#FF6D00")
                    setPadding(AppUtils.dp2px(12f), 0, AppUtils.dp2px(12f), 0)
                    setOnClickListener(ClickDispatcher(i, 14, activity))
                }
            }
            6 -> {
                val activity = host as SubjectListActivity
                ColorTitleView(context).apply {
                    text = SubjectListActivity.TAB_TITLES[i]
                    textSize = 16f
                    normalColor = ColorResUtil.getColor(activity, R.color.C33)
                    // As in kind 1, equal normal and selected colors leave the title color fixed.
                    selectedColor = ColorResUtil.getColor(activity, R.color.C33)
                    setPadding(AppUtils.dp2px(5f), 0, AppUtils.dp2px(5f), 0)
                    setOnClickListener(ClickDispatcher(i, 15, activity))
                }
            }
            else -> {
                val tEx = Ref.ObjectRef<TextView>()
                CustomTitleView(context).apply {
                    val activity = host as SubTabFragment
                    val v = LayoutInflater.from(context).inflate(R.layout.homepage_v3_community_tab_item_layout, null)
                    tEx.element = v as ShapeTextView
                    tEx.element.text = activity.tabConfig.sub_tabs[i].name
                    // Unlike kind 4, the content is added without a fixed height or top padding.
                    setContentView(v)
                    // Here the listener receives the text view itself; the Ref holder only carries
                    // it across the cast.
                    setOnPagerTitleChangeListener(PagerTitleStyler(tEx.element as ShapeTextView))
                    setOnClickListener(ClickDispatcher(i, 16, activity))
                }
            }
        }
    }
}
