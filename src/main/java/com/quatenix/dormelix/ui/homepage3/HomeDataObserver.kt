/*
 * Observes page data for two host fragments, selected by kind: 0 treats the target as
 * HomePageV3Fragment and refreshes its pond card, and any other value treats it as LocalFragment
 * and builds the page from LocalPageData. For the local page, null data switches the state layout
 * to ERROR. Otherwise the header is bound, one child fragment is created per tab, and the pager,
 * its adapter and a tab indicator are wired together before the state switches to CONTENT. Any
 * in-progress refresh is finished at the end in both cases.
 */
package com.quatenix.dormelix.ui.homepage3

import app.local.threads.FragmentListAdapter
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.CommunityFeedFragment
import com.quatenix.dormelix.ui.local.LocalFragment
import com.quatenix.dormelix.ui.local.LocalPageTabAdapter
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.PageHelper
import com.quatenix.modulebase.pagev2.StateLayoutManager
import utils.AppUtils as SizeHelper
import app.localtab.LocalTabFragment
import com.ixvatec.scaffold.stateview.ViewState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.quatenix.dormelix.Const.Const as ScreenInfo

class HomeDataObserver(val target: BaseV3Fragment<*>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val f = target as HomePageV3Fragment
                val data = value as RealTimeWeatherModel?
                f.tabAdapter?.refreshPondCard()
            }

            else -> {
                val f = target as LocalFragment
                val data = value as LocalPageData?
                val binding = f.binding
                if (data == null) {
                    (f.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
                } else {
                    binding.llHeader.bindContent(data.cards, data.affiches, data.digestThreads)
                    var index = 0
                    val adapter: FragmentListAdapter?
                    val fragmentList = f.fragmentList
                    val tabs = data.tabs
                    if (tabs?.isNotEmpty() == true) {
                        // Picks the last tab with is_default == 1. Flags [0,1,1] give index 2, and
                        // with none flagged indexOfLast returns -1, which is coerced to 0.
                        index = tabs.indexOfLast { it.is_default == 1 }.coerceAtLeast(0)
                        // Only "waterfall" tabs get a LocalTabFragment; "feed" and every other
                        // page type get a CommunityFeedFragment. New fragments are appended to the
                        // fragment's existing list.
                        tabs.forEachIndexed { i, tab ->
                            val fragment: Fragment = when (tab.page_type) {
                                "waterfall" -> LocalTabFragment()
                                "feed" -> CommunityFeedFragment()
                                else -> CommunityFeedFragment()
                            }
                            val bundle = Bundle()
                            bundle.putParcelable("tab", tab)
                            // Only the default tab's fragment gets the preloaded feeds and
                            // nextPage. The default index is resolved before the loop.
                            if (i == index) {
                                bundle.putParcelableArrayList("feeds", data.feeds)
                                bundle.putInt("nextPage", data.nextPage)
                            }
                            fragment.arguments = bundle
                            fragmentList.add(fragment)
                        }
                        adapter = FragmentListAdapter(f.childFragmentManager, fragmentList)
                        PageHelper.setCurrentItemReflect(binding.viewPager, index)
                        binding.viewPager.adapter = adapter

                        binding.viewPager.offscreenPageLimit = tabs.size //一次性加载完全部页面
                        val screenWidth = ScreenInfo.screenWidth
                        var totalTextWidth = 0f
                        // Sums the measured title widths, sizing the first tab at 24dp bold and
                        // the rest at 16dp regular; tabs with empty names add nothing.
                        for (idx in tabs.indices) {
                            val name = tabs[idx].name
                            if (!TextUtils.isEmpty(name)) {
                                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                                if (idx == 0) {
                                    paint.textSize = SizeHelper.dpToPx(24f).toFloat()
                                    paint.typeface = Typeface.DEFAULT_BOLD
                                } else {
                                    paint.textSize = SizeHelper.dpToPx(16f).toFloat()
                                    paint.typeface = Typeface.DEFAULT
                                }
                                val measureTitleWidth = paint.measureText(name)
                                totalTextWidth += measureTitleWidth
                            }
                        }
                        if (totalTextWidth <= 0) {
                            // default
                            totalTextWidth = SizeHelper.dpToPx(216f).toFloat()
                        } else {
                            // widen
                            totalTextWidth += SizeHelper.dpToPx(8f).toFloat()
                        }
                        val padding: Float = SizeHelper.dpToPx(32f).toFloat()
                        // Spreads the leftover width evenly between tabs. With a 1080px screen,
                        // 600px of text and 96px of padding, four tabs get (1080 - 600 - 96) / 3 =
                        // 128px.
                        val gap = (screenWidth - totalTextWidth - padding) / (tabs.size - 1)

                        val commonNavigator = CommonNavigator(f.context)
                        commonNavigator.setReselectWhenLayout(false)
                        // The adapter receives the computed gap together with the page data and
                        // the fragment.
                        commonNavigator.setAdapter(LocalPageTabAdapter(data, gap, f))

                        binding.tabLayout.setNavigator(commonNavigator)
                        // Links the indicator to the pager so swipes and tab selection stay in
                        // step.
                        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
                    }

                    (f.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
                }
                // Runs whether the data was null or not, so a pull-to-refresh ends once any value
                // arrives.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
    }
}
