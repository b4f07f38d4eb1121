package com.quatenix.dormelix.ui.mall.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import com.quatenix.dormelix.ui.homepage3.AppBarOffsetListener
import com.quatenix.dormelix.ui.homepage3.HomePageFragmentAdapter
import com.quatenix.dormelix.ui.local.RecyclerChildTouchListener
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.BooleanCallback
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import config.AppConstants
import app.binding.FenvaFenBinding
import com.quatenix.dormelix.ui.mall.home.header.adapter.FenvaFenV3HeaderAdapter
import app.download.NavigationUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import mainthread.MainScheduler
import app.net.api.ApiRequest
import app.net.api.GoodsServicePopupLoader
import org.greenrobot.eventbus.Subscribe
import app.mall.pay.ValueHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.ScaffoldLayout
import schedulers.IoScheduler
import com.ixvatec.scaffold.stateview.ViewState
import app.tab.content.AbstractTabContentFragment
import utils.AppUtils

/**
 * Mall home page: a collapsing header list of cards above tabbed content, with cart and message
 * badges.
 */
class HomeFragment : BaseV3Fragment<FenvaFenBinding>(), RefreshListener, BooleanCallback {
    var adapter: FenvaFenV3HeaderAdapter? = null
    var pagerAdapter: app.local.threads.FragmentListAdapter? = null
    var isLoading = false

    var headerHelper: HomePageFragmentAdapter? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    var smallHeaderHeight = 0
    @JvmField
    var expandedHeaderHeight = 0
    @JvmField
    var toolbarHeight = 0
    var minHeaderHeight = 0

    var lastRefreshTime: Long = 0
    @JvmField
    var savedScrollOffset = -1f
    var refreshIntervalSeconds = 5 * 60 // 设置刷新间隔，单位：秒
    var isFirstVisible = true

    val mTabFragments = ArrayList<AbstractTabContentFragment?>()

    override fun enableEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventTarget(event: FishEventTarget) {
        if (event.target === EventTargetEnum.REFRESH_HOME_SHOP) {
            // Only a positive integer count shows a badge; anything else clears it.
            if (event.args is Int && (event.args as Int) > 0) {
                binding.cartIcon.showTextBadge(event.args.toString())
            } else {
                binding.cartIcon.hiddenBadge()
            }
        }
    }

    /**
     * Called when a load finishes: reloads the current tab, stops header scrolling and resets the
     * app bar to its expanded position.
     */
    override fun onResult(isSuccess: Boolean) {
        // No tabs exist yet, so there is nothing to index with the pager position.
        if (mTabFragments.isEmpty()) return
        val fragment: AbstractTabContentFragment =
            mTabFragments.get(binding.viewPager.getCurrentItem())!!
        fragment!!.loadData4()
        binding.headerRecycler.stopScroll()
        val layoutParams = binding.appBarLayout.getLayoutParams()
        val param = layoutParams as CoordinatorLayout.LayoutParams
        val behavior = param.behavior
        val appBarLayoutBehavior = behavior as AppBarLayout.Behavior
        // Resetting the offset to 0 also discards the saved scroll position.
        if (appBarLayoutBehavior.topAndBottomOffset != 0) {
            savedScrollOffset = -1f
            appBarLayoutBehavior.topAndBottomOffset = 0
        }
        if (isSuccess) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateMessageBadge()
        }
    }

    override fun onResume() {
        super.onResume()
        updateMessageBadge()

        // The first visit and any visit before data has loaded are skipped, since the initial load
        // runs through loadData.
        if (!isFirstVisible && hasLoaded) {
            requestCartCount()
            val uuid = AppConstants.CONFIG_NAME
            val infoModel = AppInitConfig.getInitInfoModel()
            val common = infoModel.common
            if (common?.flush_time != null) {
                val storeConfig = common.flush_time!!.store
                // A configured value of 0 keeps the current interval, which defaults to 5 minutes.
                if (storeConfig != 0) {
                    refreshIntervalSeconds = storeConfig
                }
            }

            // The interval is in seconds; with the default 300 the page reloads only when at least
            // 300000 ms have passed since the last refresh.
            if ((System.currentTimeMillis() - lastRefreshTime) >= refreshIntervalSeconds * 1000) {
                lastRefreshTime = System.currentTimeMillis()
                loadHomeData(false)
            }
        }
    }

    fun loadHomeData(isRefresh: Boolean) {
        // Pull to refresh shows its own indicator, so the loading state is applied only for other
        // loads.
        if (!isRefresh) {
            val multiStateView = multiStateView
            if (multiStateView != null) {
                (multiStateView as StateLayoutManager).applyState(ViewState.LOADING)
            }
        }

        requestCartCount()

        val apiRequest =
            ApiRequest.forModule("/appv2/store/homev34")
        apiRequest.platform = 2
        apiRequest.method = 1
        // The popup loader runs before the mapper, then work happens on the IO thread and results
        // are delivered on the main thread.
        apiRequest.createObservable()
            .map(GoodsServicePopupLoader())
            .map(HomeDataMapper.INSTANCE)
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.mainThread())
            .subscribe(ActionSubscriber(this, 11))
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 初始化代码
        ScaffoldLayout.record("fish_mall")
        // Counts as a refresh so the first resume does not reload right away.
        lastRefreshTime = System.currentTimeMillis()

        // 获取状态栏高度
        val statusBarHeight = UltimateBarX.getStatusBarHeight()
        // 应用状态栏高度到TopBarLayout
        val topBarLayout = binding.topBarLayout
        topBarLayout.setPadding(0, statusBarHeight, 0, 0)

        // 设置小标题高度,32dp
        smallHeaderHeight = AppUtils.dp2px(32f)
        expandedHeaderHeight = AppUtils.dp2px(128f)
        toolbarHeight = AppUtils.dp2px(72f)
        // Collapsed height is the status bar plus 42dp, matching the collapsing toolbar minimum
        // set below.
        minHeaderHeight = statusBarHeight + AppUtils.dp2px(42f)
        //初始化回收池
        recycledViewPool = RecyclerView.RecycledViewPool()

        binding.refreshLayout.setOnRefreshListener(this)
        initListeners()
        // Keeps the collapsed toolbar below the status bar.
        binding.collapsingToolbar.setMinimumHeight(statusBarHeight + AppUtils.dp2px(42f))
        initHeaderRecycler(statusBarHeight)
        initAppBarLayout()
        initHeaderTouchListener()
    }

    override fun loadData() {
        loadHomeData(false)
    }

    private fun initListeners() {
        binding.cartIcon.let {
            it.setColorFilter(Color.WHITE)
            it.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#FF0000"))
            AppUtils.applyClick(it, HomeClickListener(this, 0))
        }

        val kefuIcon = binding.kefuIcon
        AppUtils.applyClick(
            kefuIcon,
            HomeClickListener(this, 1)
        )

        val searchButton = binding.searchButton
        AppUtils.applyClick(
            searchButton,
            HomeClickListener(this, 2)
        )

        val brTopImage = binding.brTopImage
        AppUtils.applyClick(
            brTopImage,
            HomeClickListener(this, 3)
        )
    }

    private fun initHeaderRecycler(statusBarHeight: Int) {
        binding.headerRecycler.setLayoutManager(LinearLayoutManager(activity))
        // The pool is shared with the adapter so views can be reused between the header list and
        // its nested lists.
        binding.headerRecycler.setRecycledViewPool(recycledViewPool)
        // 初始化 Adapter
        adapter = FenvaFenV3HeaderAdapter(recycledViewPool, this)
        // 设置 Adapter 到 RecyclerView
        val headerView: View = View(activity)
        // The blank header view reserves space for the status bar and top bar, 76dp below it, so
        // the first card starts under them.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + AppUtils.dp2px(76f))
        headerView.setLayoutParams(params)
        adapter!!.setHeaderView(headerView)
        binding.headerRecycler.setAdapter(adapter)

    }

    private fun initHeaderTouchListener() {
        binding.headerRecycler.addOnItemTouchListener(HomeTouchListener(this))
    }


    private fun initAppBarLayout() {
        // Tracks app bar offset changes to update the header while it collapses.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        binding.appBarLayout.setOnTouchListener(RecyclerChildTouchListener(this, 1))
    }

    @Subscribe
    fun onEventPayResult(valueHolder: ValueHolder?) {
        requestCartCount()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadHomeData(true)
    }

    fun updateMessageBadge() {
        binding.kefuIcon.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#F19C38"))
        // Logged-out users never see a message badge.
        if (CommonUtils.isLoggedIn()) {
            val messageNum = ChatHelper.getUnreadCount()
            if (messageNum == 0) {
                binding.kefuIcon.hiddenBadge()
            } else {
                // Counts above 99 are capped at "99+" to fit the badge.
                val unreadCount = if (messageNum > 99) "99+" else messageNum.toString()
                binding.kefuIcon.showTextBadge(unreadCount)
            }
        } else {
            binding.kefuIcon.hiddenBadge()
        }
    }

    fun requestCartCount() {
        // The cart count is only requested for logged-in users.
        if (!CommonUtils.isLoggedIn()) return

        val apiRequest = ApiRequest.forModule("/app/cart/num")
        apiRequest.method = 1
        apiRequest.platform = 2

        apiRequest.createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.mainThread())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(
                HttpResultObserver(14)
            )
    }
}
