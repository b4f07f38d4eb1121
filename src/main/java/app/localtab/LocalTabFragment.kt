/*
 * Builds a tabbed page from the Tab passed in the "tab" argument, with one child fragment per
 * sub-tab, a title strip and show/hide switching inside R.id.fragment_container. onPageViewCreated
 * must run first because it reads the argument, fills fragments and sets the lateinit fields.
 * selectTab records currentIndex, and applyParams and getRequest use it to forward request calls
 * to the visible child when that child implements ApiRequestSpec.
 */
package app.localtab

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.binding.LocalSecondhandMainBinding
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.CommunityFeedFragment
import com.quatenix.dormelix.ui.local.tab.secondhand.sell.SecondhandSellFragment
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import utils.AppUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper as IndicatorController
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import network.request.ApiRequestSpec
import util.ColorResUtil

class LocalTabFragment : BaseV3Fragment<LocalSecondhandMainBinding>(), ApiRequestSpec {

    /**
     * Set from the arguments in onPageViewCreated, so reading it earlier throws.
     */
    lateinit var tab: Tab
    /**
     * Ends as the index of the last sub-tab with is_default == 1, or stays 0 when none is marked.
     */
    var defaultIndex = 0
    var currentIndex = 0

    /**
     * Holds one fragment per sub-tab in the order of tab.sub_tabs, so an indicator position i maps
     * to fragments[i].
     */
    val fragments = arrayListOf<Fragment>()

    lateinit var tabNavigator: CommonNavigator

    @JvmField val indicatorController = IndicatorController()

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

        // The !! throws when the argument is missing.
        tab = requireArguments().getParcelable("tab")!!

        tab.sub_tabs.forEachIndexed { index, subTab ->
            if (subTab.is_default == 1) {
                defaultIndex = index
            }
            // Only a sub-tab named "出售" gets SecondhandSellFragment, and every other name falls
            // back to the feed.
            val fragment = when (subTab.name) {
                "出售" -> SecondhandSellFragment()
                else -> CommunityFeedFragment()
            }
            // Copies request_params into a fresh map and forces source to "local_index", replacing
            // any existing value. It then writes the map back onto the sub-tab, which also changes
            // the shared tab, before handing the sub-tab to the child.
            fragment.arguments = Bundle().apply {
                val requestParams = hashMapOf<String, String>()
                subTab.request_params.forEach {
                    requestParams[it.key] = it.value
                }
                requestParams["source"] = "local_index"
                subTab.request_params = requestParams
                putParcelable("tab", subTab)
            }
            fragments.add(fragment)
        }

        tabNavigator = CommonNavigator(requireActivity()).also { navigator ->
            navigator.adapter = TabIndicatorAdapter(this, 4)
        }
        binding.magicIndicator.navigator = tabNavigator

        tabNavigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ItemSizeDrawable(0, 3)
            setPadding(AppUtils.dp2px(16f), 0, 0, 0)
        }
        //把magicIndicator添加到indicatorController中
        indicatorController.attachMagicIndicator(binding.magicIndicator)
        // The filter label and its debounced click handler are set up only when target_text is
        // non-empty.
        if (!TextUtils.isEmpty(tab.target_text)) {

            binding.tvFilter.text = tab.target_text
            ColorResUtil.setRightDrawable(binding.tvFilter, R.drawable.community_hot_subject_arrow_right)
            com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.tvFilter, DetailLambda(this, 3))
        }

        // Moves the indicator to the default position without animation, so it matches the child
        // shown next.
        indicatorController.handlePageSelected(defaultIndex, false)
        // Without this guard, fragments[defaultIndex] would throw on an empty list.
        if (fragments.isNotEmpty()) {
            selectTab(defaultIndex)
        }
    }

    /**
     * Expects index to be inside fragments. It hides every other added child, then shows the
     * target or adds it on first visit, all in one transaction, so children are created only when
     * first selected. For example, going from 0 to a fresh 2 hides 0 and adds 2.
     */
    fun selectTab(index: Int) {
        childFragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { i, fragment ->
                if (i != index && fragment.isAdded) {
                    hide(fragment)
                }
            }
            val fragment = fragments[index]
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.fragment_container, fragment, null)
            }
            // This commit still runs after state has been saved, but the change may be lost on
            // restore.
            commitAllowingStateLoss()
        }
        currentIndex = index
    }

    override fun loadData() {
    }

    /**
     * Params go only to the current child. They are dropped when there are no children or the
     * child doesn't implement ApiRequestSpec.
     */
    override fun applyParams(params: JsonObject?) {
        if (fragments.size > 0) {
            val fragment = fragments[currentIndex]
            if (fragment is ApiRequestSpec) {
                fragment.applyParams(params)
            }
        }
    }

    /**
     * Returns null under the same conditions under which applyParams drops its params.
     */
    override fun getRequest(): RequestData? {
        if (fragments.size > 0) {
            val fragment = fragments[currentIndex]
            if (fragment is ApiRequestSpec) {
                return fragment.getRequest()
            }
        }
        return null
    }
}
