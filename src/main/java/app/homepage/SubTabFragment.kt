/*
 * Builds one child fragment per sub tab of the Tab passed in the arguments, puts a tab indicator
 * over them and shows one child at a time in a single container by hiding the others. The
 * ApiRequestSpec calls are forwarded to whichever child is current, so they reach a child only
 * after onPageViewCreated has filled the list. Preloaded feeds and the next page number from the
 * arguments go to the initially selected sub tab only. selectTab is the only place that changes
 * which child is current.
 */
package app.homepage

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import app.binding.CommunityMainBinding

import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.CommunityFeedFragment
import com.quatenix.dormelix.ui.homepage3.tab.community.follow.FollowTabFragment
import com.quatenix.dormelix.ui.homepage3.tab.subject.SubjectTabFragment
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment

import utils.AppUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.FragmentContainerHelper as IndicatorController

import network.request.ApiRequestSpec

import app.util.ScaffoldLayout

import net.lucode.hackware.magicindicator.MagicIndicator

class SubTabFragment : BaseV3Fragment<CommunityMainBinding>(), ApiRequestSpec {
    /**
     * Set in onPageViewCreated; reading it before that throws because it is lateinit.
     */
    lateinit var tabConfig: Tab
    private lateinit var mTabNavigator: CommonNavigator

    /**
     * Attached to binding.magicIndicator in onPageViewCreated and given the starting selection
     * there.
     */
    @JvmField val indicatorHelper = IndicatorController()

    private val fragments = ArrayList<Fragment>()
    /**
     * Index into fragments of the child now shown; only selectTab writes it, and getRequest and
     * applyParams read it.
     */
    private var currentIndex = 0
    /**
     * Starting sub tab, fixed once in onPageViewCreated; later selections change currentIndex, not
     * this.
     */
    private var selectedIndex = 0

    private var nextPage = 0
    private var feeds: ArrayList<Parcelable>? = null

    /**
     * Returns the current child's request when that child implements ApiRequestSpec; returns null
     * when it does not or when no children have been built yet.
     */
    override fun getRequest(): RequestData? {
        if (fragments.isNotEmpty()) {
            val frag = fragments[currentIndex]
            if (frag is ApiRequestSpec) {
                return frag.getRequest()
            }
        }
        return null
    }

    override fun applyParams(m: JsonObject) {
        // An empty object is ignored, so children never receive empty params.
        if (m.size() == 0) return

        // Params reach only the current child, not the hidden sub tabs.
        if (fragments.isNotEmpty()) {
            (fragments[currentIndex] as ApiRequestSpec).applyParams(m)
        }
    }

    override fun onCreateAppBarView(): View? = null

    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // getInt gives 0 when "nextPage" is absent, and feeds stays null when "feeds" is absent.
        nextPage = requireArguments().getInt("nextPage")
        feeds = requireArguments().getParcelableArrayList("feeds")
        // A missing "tab" argument makes the !! throw here, before any child is built.
        tabConfig = requireArguments().getParcelable("tab")!!
        // If several sub tabs are marked default, the last one wins; with none, the first tab.
        selectedIndex = tabConfig.sub_tabs.indexOfLast { it.is_default == 1 }.coerceAtLeast(0)
        for (i in tabConfig.sub_tabs.indices) {
            val item = tabConfig.sub_tabs[i]
            // Only "follow" and "subjects" get dedicated fragments; any other page_type, including
            // null, gets a feed fragment.
            val frag = when (item.page_type) {
                "follow" -> FollowTabFragment()
                "subjects" -> SubjectTabFragment()
                else -> CommunityFeedFragment()
            }
            val args = Bundle()
            args.putParcelable("tab", item)
            // Preloaded feeds and page go only to the tab that will be selected.
            if (i == selectedIndex) {
                args.putParcelableArrayList("feeds", feeds)
                args.putInt("nextPage", nextPage)
            }
            frag.arguments = args
            fragments.add(frag)
        }

        mTabNavigator = CommonNavigator(requireActivity())
        mTabNavigator.adapter = TabIndicatorAdapter(this, 7)
        binding.magicIndicator.navigator = mTabNavigator
        mTabNavigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ItemSizeDrawable(0, 7)
            setPadding(AppUtils.dp2px(16f), 0, 0, 0)
            // Only when there are more than five titles does the last one get an 8dp right margin;
            // five or fewer get none.
            if (childCount > 5) {
                (getChildAt(childCount - 1).layoutParams as LinearLayout.LayoutParams).rightMargin =
                    AppUtils.dp2px(8f)
            }
        }
        indicatorHelper.attachMagicIndicator(binding.magicIndicator)
        // Marks the starting tab without animation so the highlight matches the child shown below.
        indicatorHelper.handlePageSelected(selectedIndex, false)
        // With no sub tabs, selectTab would index an empty list, so it is skipped.
        if (fragments.isNotEmpty()) {
            selectTab(selectedIndex)
        }
    }

    /**
     * Children are added lazily on first selection, so an unvisited tab's fragment is never
     * attached. Each call hides every other added child and shows or adds the target in one
     * transaction. index must be within fragments, or the lookup throws.
     */
    fun selectTab(index: Int) {
        val frag = fragments[index]
        val ft = childFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i != index && fragment.isAdded) {
                ft.hide(fragment)
            }
        }
        if (frag.isAdded) {
            ft.show(frag)
        } else {
            ft.add(R.id.fragment_container, frag, null)
        }
        // The commit may run after state is saved; currentIndex is updated at once, even though
        // the transaction is applied later.
        ft.commitAllowingStateLoss()
        currentIndex = index
        // Reports the sub tab's umeng_stats_param on every selection, including the initial one.
        ScaffoldLayout.onEvent(tabConfig.sub_tabs[index].umeng_stats_param)
    }
}
