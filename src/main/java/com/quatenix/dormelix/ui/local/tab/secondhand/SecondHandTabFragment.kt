/*
 * Shows the second-hand section as a row of sub-tab titles above a container in which one child
 * fragment is visible at a time. onPageViewCreated reads a Tab from its arguments, creates one
 * child per sub tab, builds the title row, wires an optional filter link and shows the default sub
 * tab. Children that the child FragmentManager restored under "page_N" tags are reused. Tapping a
 * title updates FragmentContainerHelper and calls switchPages, which records mCurrentIndex.
 * Refresh calls from the parent are forwarded to the current child when it implements
 * ITabFragmentRefresh.
 */
package com.quatenix.dormelix.ui.local.tab.secondhand

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.LocalSecondhandMainLayoutBinding
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedListFragment
import com.quatenix.dormelix.ui.local.tab.secondhand.sell.SecondhandSellFragment
import com.quatenix.modulebase.common.ClickHelper
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import util.ColorResUtil
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class SecondHandTabFragment : BaseV3Fragment<LocalSecondhandMainLayoutBinding>(),
    ITabFragmentRefresh {
    /**
     * Holds the children in sub_tabs order, so a list index is also the tab index and the suffix
     * of the "page_N" tag.
     */
    private var mFragments: MutableList<Fragment> = ArrayList()
    private val mFragmentContainerHelper = FragmentContainerHelper()
    private lateinit var mTabNavigator: CommonNavigator
    /**
     * The index last passed to switchPages; the filter link and refresh forwarding both read it.
     */
    private var mCurrentIndex = 0
    /**
     * The last sub tab with is_default == 1, or 0 when none is marked.
     */
    private var defaultIndex = 0
    /**
     * Set in onPageViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tabConfig: Tab

    override fun loadData() {}

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Throws when the fragment has no arguments or the "tab" entry is missing.
        tabConfig = requireArguments().getParcelable("tab")!!
        initFragments()
        initTabLayout()

        // When target_text is empty, tvFilter keeps its layout text and gets no click handler.
        if (!TextUtils.isEmpty(tabConfig.target_text)) {
            binding.tvFilter.text = tabConfig.target_text
            ColorResUtil.setDrawableRight(
                binding.tvFilter, R.drawable.community_hot_subject_arrow_right
            )

            ClickHelper.setOnClick(binding.tvFilter) {
                // mCurrentIndex is read at click time and sent as the link value, for example "1"
                // while the second sub tab is shown.
                FishCommLinkUtil.getInstance(requireActivity()).bannerClick(
                    CommLinkModel(
                        tabConfig.target,
                        mCurrentIndex.toString() + "", tabConfig.target_text
                    )
                )
            }
        }

        // Marks the default title as selected without a smooth scroll, before any child is shown.
        mFragmentContainerHelper.handlePageSelected(defaultIndex, false)
        // With no sub tabs there is nothing to show, and mFragments[index] inside switchPages
        // would throw.
        if (mFragments.isNotEmpty()) {
            switchPages(defaultIndex)
        }
    }

    private fun initFragments() {
        var index = 0

        tabConfig.sub_tabs.forEach {
            // Post-increment gives the tabs indices 0, 1, 2 and so on.
            val tabIndex = index++

            if (it.is_default == 1) {
                // If several sub tabs are marked as default, the last one wins.
                defaultIndex = tabIndex
            }

            // After recreation, the child FragmentManager still holds the children added by
            // switchPages under their tags. Reusing them keeps duplicate instances out of the
            // container. A child that was never added has no tag and is created again.
            val fragment = childFragmentManager.findFragmentByTag("page_$tabIndex")
                ?: if (it.name == "出售") {
                    // Only the sub tab whose name equals "出售" gets SecondhandSellFragment; every
                    // other sub tab gets FeedListFragment.
                    SecondhandSellFragment()
                } else {
                    FeedListFragment()
                }

            val bundle = Bundle()
            val requestParams = HashMap<String, String>()
            // The parameters are copied and "source" is set to "local_index", replacing any value
            // the server sent. The new map is written back into the sub tab, so tabConfig itself
            // changes.
            it.request_params.forEach { item -> requestParams.put(item.key, item.value) }
            requestParams.put("source", "local_index")
            it.request_params = requestParams
            bundle.putParcelable("tab", it)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    private fun initTabLayout() {
        val commonNavigator = CommonNavigator(requireActivity())
            .apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // The count comes from sub_tabs, which has the same size as mFragments.
                        return tabConfig.sub_tabs.size
                    }

                    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                        val commonPagerTitleView = CommonPagerTitleView(context)
                        //自定义状态item布局
                        val customLayout = LayoutInflater
                            .from(context)
                            .inflate(R.layout.homepage_v3_community_tab_item_layout, null) as ShapeTextView
                        customLayout.text = tabConfig.sub_tabs[i].name

                        commonPagerTitleView.setContentView(
                            customLayout, FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(32.0F)
                            )
                        )

                        // The listener recolors this customLayout whenever the navigator selects
                        // or deselects title i.
                        commonPagerTitleView.setOnPagerTitleChangeListener(
                            TabColorListener(
                                Ref.ObjectRef<ShapeTextView>().also { it ->
                                    it.element = customLayout
                                })
                        )

                        commonPagerTitleView.setOnClickListener {
                            // The indicator is updated before the child swaps, so the title colors
                            // and the visible page change together.
                            mFragmentContainerHelper.handlePageSelected(i)
                            switchPages(i)
                        }

                        commonPagerTitleView.setPadding(0, SizeUtils.dp2px(12.0F), 0, 0)

                        return commonPagerTitleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? {
                        // No indicator is drawn; the selected title shows only through
                        // TabColorListener's colors.
                        return null
                    }
                }
            }
            .also {
                mTabNavigator = it
            }

        binding.magicIndicator.let {
            it.navigator = commonNavigator

            (commonNavigator.titleContainer).let { it1 ->
                it1.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                it1.dividerDrawable = DividerDrawable()
                it1.setPadding(
                    SizeUtils.dp2px(16.0F), 0, 0, 0
                )
            }

            // Attaching the indicator lets handlePageSelected calls drive the title selection
            // state.
            mFragmentContainerHelper.attachMagicIndicator(
                it
            )
        }
    }

    /**
     * Uses one transaction to hide every other added child, then show or add the target. The
     * "page_N" tag lets initFragments find the child again after recreation.
     * commitAllowingStateLoss avoids a crash when this runs after state has been saved, though
     * such a change may not be restored later. The index must lie within mFragments.
     */
    private fun switchPages(index: Int) {
        val transaction = childFragmentManager
            .beginTransaction()

        mFragments.forEachIndexed { it, fragment ->
            if (it != index && fragment.isAdded) {
                transaction.hide(fragment)
            }
        }

        mFragments[index].let {
            if (it.isAdded) {
                transaction.show(it)
            } else {
                transaction.add(R.id.fragment_container, it, "page_$index")
            }
        }

        transaction?.commitAllowingStateLoss()
        mCurrentIndex = index
    }

    /**
     * Returns null when there are no children or when the current child does not implement
     * ITabFragmentRefresh.
     */
    override fun getRefreshRequestModel(): RequestModel? {
        if (mFragments.size > 0) {
            mFragments[mCurrentIndex].let {
                if (it is ITabFragmentRefresh) {
                    return (it as ITabFragmentRefresh).getRefreshRequestModel()
                }
            }
        }
        return null
    }

    override fun onRefreshComplete(response: JsonObject) {
        // mCurrentIndex is read when the response arrives, so the response goes to the child shown
        // at that moment. A response is dropped if that child does not implement the interface.
        if (mFragments.size > 0) {
            mFragments[mCurrentIndex].let {
                if (it is ITabFragmentRefresh) {
                    (it as ITabFragmentRefresh).onRefreshComplete(response)
                }
            }
        }
    }
}
