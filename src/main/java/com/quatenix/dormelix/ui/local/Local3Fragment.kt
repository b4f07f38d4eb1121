/*
 * Shows a local-city page made of a header, a pager of tab fragments under a custom title strip,
 * pull-to-refresh, and a city label that opens city switching. When the view is created, initViews
 * sets up the top bar and header, and requestLocalApi starts observing pageViewModel.pageData.
 * Each emission rebinds the header, builds the tabs once, sets the state view and closes any
 * pending refresh. loadData starts the page request, and onRefresh later refreshes the cards
 * through LocalRepository, which gets the same fragment list and current pager index. Resuming
 * after the configured interval, or receiving a city-switch event, scrolls the bar back open and
 * starts a refresh.
 */
package com.quatenix.dormelix.ui.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.net.utils.scopeNetLife
import com.google.android.material.appbar.AppBarLayout
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.Classes.MainTabItem
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import app.ui.city.CityItem as SwitchCityEvent
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.databinding.LocalPageFragmentBinding
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedListFragment
import com.quatenix.dormelix.ui.local.adapter.LocalTabAdapter
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.dormelix.ui.local.tab.secondhand.SecondHandTabFragment
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.Scroll2TopRefreshable
import com.quatenix.modulebase.util.ViewPagerUtils
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

import event.CityChangeEvent
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.Const.ProjectConst
import com.quatenix.dormelix.Const.Const as ScreenMetrics
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.ScaffoldLayout

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Local3Fragment : BaseV3Fragment<LocalPageFragmentBinding>(), OnRefreshListener, View.OnClickListener,
    Scroll2TopRefreshable {

    /**
     * Holds pageData; a null value is shown as the error state, and a non-null one fills the
     * header and tabs.
     */
    private val pageViewModel: LocalPageViewModel by viewModels()

    /**
     * Filled once in loadTabFragment in tab order, so a pager position indexes the matching
     * fragment here, as refresh and city switching rely on.
     */
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Stays null until the tabs are built, and then acts as the guard that keeps later emissions
     * from building them again.
     */
    private var mTabNavigator: CommonNavigator? = null
    /**
     * Compared with incoming city events so that only a real city change triggers a refresh; it is
     * replaced in initViews and on each switch.
     */
    private var mSelectedCityName = ProjectConst.selectedCityName

    /**
     * Measured in seconds; the default of 600 is overwritten from config on every resume check.
     */
    private var refreshTime = 10 * 60
    /**
     * Millisecond timestamp that the refresh interval is measured from; it restarts when the view
     * is created and whenever the interval triggers a refresh.
     */
    private var firstEnterTime: Long = 0L

    override fun enableEventBus(): Boolean {
        return true
    }

    override fun onCreateAppBarView(): View? = null

    override fun onResume() {
        super.onResume()
        ScaffoldLayout.onEvent("fish_local")
        if (hasLoaded) {
            checkRefreshTime()
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initViews()
        binding.mRefreshLayout.setOnRefreshListener(this)
        // On ACTION_DOWN this stops nested scrolling on any RecyclerView that is a direct child of
        // the pager, so a scroll still in progress stops driving the app bar; returning false
        // leaves the touch unconsumed.
        binding.mAppBarLayout.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.mViewPager.childCount.let {
                    for (i in 0 until it) {
                        val child = binding.mViewPager.getChildAt(i)
                        if (child is RecyclerView) {
                            ViewCompat.stopNestedScroll(child)
                        }
                    }
                }
            }
            return@setOnTouchListener false
        }
        requestLocalApi()
    }

    override fun loadData() {
        multiStateView?.setViewState(ViewState.LOADING)
        // The request is sent only when no page value exists yet, so data already held is not
        // fetched again.
        if (pageViewModel.pageData.value == null) {
            pageViewModel.loadPage(this)
        }
    }

    private fun checkRefreshTime() {
        // The value is in seconds and is multiplied by 1000 for the millisecond comparison; for
        // example, 600 gives 600000 ms, so a resume 660000 ms after firstEnterTime refreshes and
        // restarts the clock.
        refreshTime = AppInitConfig.getInitInfoModel().common.flush_time.tongcheng
        if (System.currentTimeMillis() - firstEnterTime > refreshTime * 1000) {
            firstEnterTime = System.currentTimeMillis()
            scroll2TopAndRefresh(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Top padding equals the status bar height, so the top bar's content starts below the
        // status bar.
        binding.flTopBarLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        binding.llHeader.setLifecycleOwner(this)
        // Taps on the location and publish views go to onClick, and repeated taps within the
        // debounce window are ignored.
        ClickUtils.applyGlobalDebouncing(arrayOf(binding.mLlLocalLocation, binding.mLlPublish), this)
        mSelectedCityName = LocationHelper.getSelectedCityName()
        // With no city name, the label keeps the text from its layout.
        if (!TextUtils.isEmpty(mSelectedCityName)) {
            binding.mTvLocalLocationName.text = "我在 · $mSelectedCityName"
        }
        // Tied to the view lifecycle; a null model is passed to the header unchanged.
        WeatherRepository.weatherLiveData.observe(viewLifecycleOwner) { model: RealTimeWeatherModel? ->
            binding.llHeader.setWeatherData(model)
        }
    }

    private fun requestLocalApi() {
        firstEnterTime = System.currentTimeMillis()
        // Observed with viewLifecycleOwner, so the observer goes away with the view.
        pageViewModel.pageData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                multiStateView?.setViewState(ViewState.ERROR)
            } else {
                binding.llHeader.bindContent(data.cards, data.affiches, data.digestThreads)
                if (mTabNavigator == null) {
                    loadTabFragment(data)
                }
                multiStateView?.setViewState(ViewState.CONTENT)
            }
            // Runs for both null and non-null data, so a pull-to-refresh waiting on this LiveData
            // always ends.
            if (binding.mRefreshLayout.isRefreshing()) {
                binding.mRefreshLayout.finishRefresh()
            }
        }
    }

    private fun loadTabFragment(data: LocalPageData) {
        // Returning here leaves mTabNavigator null, so a later emission with tabs can still build
        // them.
        if (data.tabs.isNullOrEmpty()) {
            return
        }
        // If several tabs are flagged as default, the last one wins. It is found before the loop,
        // so the index check below matches that tab alone and an earlier tab never gets the feeds.
        val defaultTab = data.tabs.indexOfLast { it.is_default == 1 }.coerceAtLeast(0)
        data.tabs.forEachIndexed { index, tab ->
            val fragment = when (tab.page_type) {
                "waterfall" -> {
                    SecondHandTabFragment()
                }

                "feed" -> {
                    FeedListFragment()
                }

                else -> {
                    FeedListFragment()
                }
            }
            // Every fragment gets its Tab; only the default tab also receives the feeds and
            // nextPage already present in the page data.
            val bundle = Bundle().apply {
                putParcelable("tab", tab)
                if (index == defaultTab) {
                    putParcelableArrayList("feeds", data.feeds)
                    putInt("nextPage", data.nextPage)
                }
            }
            fragment.arguments = bundle
            mFragmentList.add(fragment)
        }
        val adapter = LocalTabAdapter(childFragmentManager, mFragmentList)
        ViewPagerUtils.setCurrentItem(binding.mViewPager, defaultTab)
        binding.mViewPager.adapter = adapter
        // Setting the limit to the tab count keeps every tab fragment alive while the user swipes
        // between them.
        binding.mViewPager.offscreenPageLimit = data.tabs.size
        // Spreads the width left over after the tabs and 32dp as equal gaps between tabs; for
        // example, width 1080, tabs 800 and 96 px (32dp at density 3) with three tabs give
        // (1080-800-96)/2 = 92 px.
        val offset =
            (ScreenMetrics.screenWidth - TabWidthCalculator.instance.getTabsWidth(data.tabs) - SizeUtils.dp2px(32f)) / (data.tabs.size - 1)
        mTabNavigator = CommonNavigator(context)
        mTabNavigator?.setReselectWhenLayout(false)
        mTabNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return data.tabs.size
            }

            // No indicator is drawn, so the only selection cue is the title style.
            override fun getIndicator(context: Context): Nothing? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Only tabs after the first are shifted by the computed gap, so the first title
                // lines up with the strip's start.
                if (index != 0) {
                    layoutParams.leftMargin = offset.toInt()
                } else {
                    layoutParams.leftMargin = 0
                }
                val view = LayoutInflater.from(context).inflate(R.layout.local_page_tab_item_layout, null)
                val tabTitle = view.findViewById<TextView>(R.id.tab_title)
                tabTitle.text = data.tabs[index].name
                commonPagerTitleView.setContentView(view, layoutParams)
                // Selecting a title logs that tab's stats parameter and makes it bold at 24sp;
                // deselecting it restores normal 16sp.
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        tabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tabTitle.textSize = 16f
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        ScaffoldLayout.onEvent(data.tabs[index].umeng_stats_param)
                        tabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tabTitle.textSize = 24f
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                })
                // A tap on a title switches the page without animation through
                // changeViewPagerItem.
                commonPagerTitleView.setOnClickListener {
                    changeViewPagerItem(index)
                }
                return commonPagerTitleView
            }
        }
        binding.mTabLayout.navigator = mTabNavigator
        // Binding makes the title strip follow swipes and page selections of the pager.
        ViewPagerHelper.bind(binding.mTabLayout, binding.mViewPager)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The coroutine scope is tied to the fragment's lifecycle.
        scopeNetLife {
            // The callback always ends the refresh; the header and the weather are refreshed only
            // when the repository returns non-null data.
            LocalRepository.refreshCards(this, mFragmentList, binding.mViewPager.currentItem) {
                binding.mRefreshLayout.finishRefresh()
                it?.let { data ->
                    binding.llHeader.bindContent(data.cards, data.affiches, data.digestThreads)
                }
                if (it != null) {
                    WeatherRepository.refreshSelectedCityWeather()
                }
            }
        }
    }

    override fun scroll2TopAndRefresh(auto: Boolean) {
        // Nothing happens before the tabs exist or when the app bar has no behavior.
        if (!mFragmentList.isEmpty()) {
            // The app bar is expanded by resetting its offset to 0, and then autoRefresh starts
            // the refresh that reaches onRefresh.
            val behavior = (binding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
            val barsBehavior = behavior as AppBarLayout.Behavior?
            if (barsBehavior != null) {
                if (barsBehavior.topAndBottomOffset != 0) {
                    barsBehavior.topAndBottomOffset = 0
                }
                binding.mRefreshLayout.autoRefresh()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.mLlLocalLocation) {
            ScaffoldLayout.onEvent("local_switch_cities")
            // The city picker is started from the top activity rather than this fragment's host.
            val activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, SwitchCityActivity::class.java)
            activity.startActivity(intent)
        } else if (v == binding.mLlPublish) {
            ScaffoldLayout.onEvent("local_post")
            val activity = activity
            // The popup is shown only when the host is a MainTabItem, and the host is then cast to
            // MainActivity.
            if (activity is MainTabItem) {
                (activity as MainActivity).showAddMorePopup(v)
            }
        }
    }

    internal fun changeViewPagerItem(index: Int) {
        // Skips the call when the pager already shows that index.
        if (binding.mViewPager.currentItem != index) {
            binding.mViewPager.setCurrentItem(index, false)
        }
    }

    /**
     * 设置切换城市机制
     */
    @Subscribe(priority = 1)
    @SuppressLint("SetTextI18n")
    fun onEventSwitchCity(event: SwitchCityEvent) {
        // Priority 1 makes EventBus deliver this event here before lower-priority subscribers in
        // the same thread mode; it acts only when the short name differs from the current city.
        if (mSelectedCityName != event.item.getShort_name()) {
            event.item?.let {
                mSelectedCityName = it.short_name
                binding.mTvLocalLocationName.text = "我在 · $mSelectedCityName"
                scroll2TopAndRefresh(true)
                // Takes the request_url of the current tab's Tab argument, or an empty string when
                // there are no tabs or no Tab, and posts it so that other components learn of the
                // city change.
                val currentTabVpFragment = if (mFragmentList.isEmpty()) "" else {
                    val bundle = mFragmentList[binding.mViewPager.currentItem].arguments
                    bundle?.getParcelable<Tab>("tab")?.request_url ?: ""
                }
                EventBus.getDefault().post(CityChangeEvent(currentTabVpFragment))
            }
        }
    }
}
