/*
 * Hosts the sub-tabs of one community tab. It reads the Tab config, preloaded feeds and next page
 * from its arguments, builds one child fragment per sub-tab, and shows titles in a MagicIndicator
 * strip. A switch hides every other added child and shows or adds the chosen one in one
 * transaction, so children keep their state once added. Refresh requests from the parent go to the
 * child currently shown. Fragments must be built before the tab layout, because the title clicks
 * and the first switch index into mFragments by sub-tab position.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.HomepageV3CommunityMainLayoutBinding
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedListFragment
import com.quatenix.dormelix.ui.homepage3.tab.community.follow.Follow2Fragment
import com.quatenix.dormelix.ui.homepage3.tab.subject.SubjectFragment
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.util.ScaffoldLayout

class CommunityTabFragment : BaseV3Fragment<HomepageV3CommunityMainLayoutBinding>(), ITabFragmentRefresh {

    private lateinit var tabConfig: Tab
    /**
     * Null when the "feeds" argument is absent; handed on only to the default sub-tab's fragment.
     */
    private var feedList: ArrayList<Feed>? = null
    private var nextPage: Int = 0

    private val mFragmentContainerHelper = FragmentContainerHelper()
    private lateinit var mTabNavigator: CommonNavigator

    /**
     * Index into mFragments of the child on screen; changed only by switchPages.
     */
    private var mCurrentIndex = 0

    private val mFragments = mutableListOf<Fragment>()
    private var defaultIndex = 0

    /**
     * Returns null when there are no sub-tabs or when the current child does not implement
     * ITabFragmentRefresh, so the parent has nothing to request.
     */
    override fun getRefreshRequestModel(): RequestModel? =
        if (mFragments.isNotEmpty() && mFragments[mCurrentIndex] is ITabFragmentRefresh) {
            (mFragments[mCurrentIndex] as ITabFragmentRefresh).getRefreshRequestModel()
        } else {
            null
        }

    override fun onRefreshComplete(obj: JsonObject) {
        // Empty results are dropped. The cast relies on the current child being an
        // ITabFragmentRefresh, which is the only case in which getRefreshRequestModel returned a
        // request.
        if (obj.size() != 0 && mFragments.isNotEmpty()) {
            (mFragments[mCurrentIndex] as ITabFragmentRefresh).onRefreshComplete(obj)
        }
    }

    override fun onCreateAppBarView(): View? = null

    override fun loadData() {

    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        nextPage = requireArguments().getInt("nextPage", 0)
        feedList = requireArguments().getParcelableArrayList("feeds")
        // The "tab" argument is required; the !! throws if it is missing.
        tabConfig = requireArguments().getParcelable<Tab>("tab")!!
        initFragments()
        initTabLayout()
        // Marks the default title as selected without smooth scrolling, before any click happens.
        mFragmentContainerHelper.handlePageSelected(defaultIndex, false)
        // switchPages indexes mFragments, so it is skipped when the config has no sub-tabs.
        if (mFragments.isNotEmpty()) {
            switchPages(defaultIndex)
        }
    }

    private fun initFragments() {
        // If several sub-tabs are flagged default, the last one wins. defaultIndex is found before
        // the fragments are built, so only the default tab's own fragment gets the preloaded feeds.
        defaultIndex = tabConfig.sub_tabs.indexOfLast { it.is_default == 1 }.coerceAtLeast(0)
        tabConfig.sub_tabs.forEachIndexed { index, tab ->
            val fragment: Fragment = when (tab.page_type) {
                "follow" -> {
                    Follow2Fragment()
                }

                "subjects" -> {
                    SubjectFragment()
                }

                else -> {
                    FeedListFragment()
                }
            }.apply {
                arguments = Bundle().apply {
                    putParcelable("tab", tab)
                    if (index == defaultIndex) {
                        putParcelableArrayList("feeds", feedList)
                        putInt("nextPage", nextPage)
                    }
                }
            }

            mFragments.add(fragment)
        }
    }

    private fun initTabLayout() {
        mTabNavigator = CommonNavigator(requireActivity())
        mTabNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from sub_tabs, so title index i always matches mFragments[i].
            override fun getCount(): Int = tabConfig.sub_tabs.size

            // No indicator is drawn; PagerTitleStyler marks the selection by recoloring the title
            // instead.
            override fun getIndicator(context: Context): Nothing? = null

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = CommonPagerTitleView(context)
                val tabItemView = LayoutInflater.from(context)
                    .inflate(R.layout.homepage_v3_community_tab_item_layout, null) as ShapeTextView
                tabItemView.text = tabConfig.sub_tabs[index].name
                pagerTitleView.setContentView(tabItemView)
                pagerTitleView.setOnPagerTitleChangeListener(PagerTitleStyler(tabItemView))
                // A click first updates the indicator's selection state, then swaps the visible
                // child fragment.
                pagerTitleView.setOnClickListener {
                    mFragmentContainerHelper.handlePageSelected(index)
                    switchPages(index)
                }
                return pagerTitleView
            }
        }

        binding.magicIndicator.navigator = mTabNavigator
        // The title container exists only after the navigator is attached to magicIndicator on the
        // previous line, so this order must stay.
        val titleContainer: LinearLayout = mTabNavigator.getTitleContainer()
        // DividerDrawable puts 8 dp gaps between titles, and the padding adds 16 dp before the
        // first title.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = DividerDrawable()
        titleContainer.setPadding(SizeUtils.dp2px(16f), 0, 0, 0)
        // With more than five titles, the last one gets an 8 dp right margin; with five or fewer,
        // nothing changes.
        if (titleContainer.childCount > 5) {
            val lp =
                titleContainer.getChildAt(titleContainer.childCount - 1).layoutParams as LinearLayout.LayoutParams
            lp.rightMargin = SizeUtils.dp2px(8f)
        }

        // After this, handlePageSelected calls drive the indicator's selected title.
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicator)
    }

    private fun switchPages(index: Int) {
        val tr = childFragmentManager.beginTransaction()

        // Only fragments already added can be hidden; sub-tabs never opened are skipped.
        mFragments.forEachIndexed { i, fragment ->
            if (i != index && fragment.isAdded) {
                tr.hide(fragment)
            }
        }

        val fragment = mFragments[index]
        if (fragment.isAdded) {
            tr.show(fragment)
        } else {
            tr.add(R.id.fragment_container, fragment)
        }
        // This does not throw after state has been saved, but the switch can then be lost when
        // state is restored.
        tr.commitAllowingStateLoss()

        mCurrentIndex = index
        // Each switch, including the initial one, passes the sub-tab's umeng_stats_param to
        // ScaffoldLayout.onEvent.
        ScaffoldLayout.onEvent(tabConfig.sub_tabs[index].umeng_stats_param)
    }
}
