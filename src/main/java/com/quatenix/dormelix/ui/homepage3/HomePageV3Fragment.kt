/*
 * Drives the home page: a collapsing app bar with publish and search actions, a pull-to-refresh
 * card list, and a bottom ad that hides itself after a timer. onPageViewCreated must run first,
 * because it sizes the toolbar, creates tabAdapter with its card providers, wires the listeners
 * and starts collecting the home flow. Data comes from loadData, from pull-to-refresh through
 * loadHomeCards and homePageCallback, and from EventBus handlers for city changes and the bottom
 * ad. The handlers share tabAdapter, topBarActive, cardList and bottomAdHideTask. A city event
 * that arrives before tabAdapter exists does nothing.
 */
package com.quatenix.dormelix.ui.homepage3

import adclick.AdClickListener
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import mainthread.MainScheduler
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomePageBinding
import com.quatenix.dormelix.ui.homepage3.card.HomeCardAdapter
import com.google.android.material.appbar.AppBarLayout
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.Classes.MainTabItem
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import com.quatenix.dormelix.Classes.ad.AdManager
import com.quatenix.dormelix.Classes.ad.AdPosition
import com.quatenix.dormelix.Classes.search.SearchActivity
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.BooleanCallback
import com.umeng.analytics.MobclickAgent
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import config.AppConstants
import app.adapter3.EmptyConsumer
import app.label.TextLabel
import app.util2.ImageLoader
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.net.api.ApiRequest
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import schedulers.IoScheduler
import app.layout2.ApiRequestHelper
import app.task.DataInitTask
import app.util.ScaffoldLayout
import app.home.card.CardTypeDelegate
import app.home.card.GridCardDelegate
import app.home.card.PondCardProvider
import app.home.card.SecondImageDelegate
import app.home.card.SingleImageDelegate
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

class HomePageV3Fragment : BaseV3Fragment<HomePageBinding>(), OnRefreshListener, View.OnClickListener, BooleanCallback {
    // 保存顶部bar状态
    var topBarActive = false
    /**
     * Stays null until onPageViewCreated; the city-change handler and homePageCallback skip their
     * card updates while it is null.
     */
    var tabAdapter: HomeCardAdapter? = null
    var navigationHelper: CommonNavigator? = null
    lateinit var loader: HomePageFragmentAdapter
    /**
     * Starts at 50dp and is later raised by the status bar height; it is used as the collapsing
     * toolbar's minimum height.
     */
    var statusBarOffset: Int = AppUtils.dp2px(50f)

    /**
     * Holds the runnable last posted to hide the bottom ad, so the next show can cancel it.
     */
    private var bottomAdHideTask: Runnable? = null

    override fun enableEventBus(): Boolean {
        return true
    }


    /**
     * One pool is handed to the card adapter and to both grid delegates, so their lists can reuse
     * each other's view holders.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * loadHomeCards indexes this list with the view pager's current item and treats it as
     * fragments; while it is empty, a refresh skips the network request.
     */
    val cardList: ArrayList<Any> = arrayListOf()

    /**
     * 重写加载数据方法：错误状态下先切换为加载状态，再加载数据
     */
    override fun loadData() {
        if (multiStateView?.getState() == ViewState.ERROR) {
            multiStateView?.applyState(ViewState.LOADING)
        }
        loadData1()
    }

    /**
     * 切换城市后重新刷新首页卡片
     */
    @Subscribe
    fun onChangeCityRefreshEvent(textLabel: TextLabel) {
        // Reloads the home cards off the main thread and hands the result to the adapter on the
        // main thread; nothing happens until tabAdapter exists.
        tabAdapter?.let { adapter ->
            ApiRequest.forModule("/appv3/index/homecards")
                .createObservable()
                .map(EmptyConsumer(2))
                .map(HomePageDataMapper.INSTANCE)
                .subscribeOn(IoScheduler.instance)
                .observeOn(MainScheduler.mainThread())
                .subscribe(ActionSubscriber(adapter, 8))
        }
    }

    override fun onResult(resultOk: Boolean) {
        val appBarLayout = binding!!.appBar
        val lp = appBarLayout.layoutParams
        // The app bar's scroll offset lives in its CoordinatorLayout behavior, so it is read and
        // reset there.
        val behavior = (lp as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        // appBarLayout的offset不为0时重置，并恢复顶部bar状态
        if (behavior.topAndBottomOffset != 0) {
            behavior.topAndBottomOffset = 0
            // Inactive state gives a white toolbar and active state a transparent one, matching
            // the colours updateTopBarState sets on the publish button.
            binding!!.toolbar.setBackgroundColor(if (!topBarActive) Color.WHITE else Color.TRANSPARENT)
            updateTopBarState(topBarActive)
        }
        // autoRefresh plays the refresh animation and calls onRefresh, so the cards reload even
        // when the offset was already zero.
        binding!!.refreshLayout.autoRefresh()
    }

    override fun onClick(v: View) {
        if (v == binding!!.titleBar.actionPublish) {
            ScaffoldLayout.track("home_post")
            val context = getActivity()
            if (context is MainTabItem) {
                (context as MainActivity).showAddMorePopup(v)
            }
        } else if (v == binding!!.titleBar.homeSearchView) {
            ScaffoldLayout.track("home_search")
            val intent = Intent(requireActivity(), SearchActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    @Subscribe
    fun onEventShowBottomAd(type: AdPosition) {
        if (type == AdPosition.AD_HOME_BOTTOM) {
            val view = binding!!.adBottomView
            val bean: AdInfoModel? = AdManager.findAdByPosition("index_footer_ad")
            // The pending hide task is cleared before each show, so a timer from an earlier ad
            // cannot hide the new one.
            bottomAdHideTask?.let { view.handler.removeCallbacks(it) }
            // With no ad under this key the view is hidden and no hide timer is posted.
            if (bean == null) {
                view.visibility = View.GONE
                return
            } else {
                view.visibility = View.VISIBLE
            }
            ImageLoader.setDraweeUri(view.adImage, Uri.parse(bean.img_url))
            view.adTitle.text = bean.title
            AppUtils.setOnClick(
                view.getChildAt(0),
                AdClickListener(
                    6,
                    view,
                    bean
                )
            )
            val hideTask = DataInitTask(view, 13)
            bottomAdHideTask = hideTask
            // show_time is in seconds, e.g. 5 becomes a 5000 ms delay before hideTask runs.
            view.handler.postDelayed(hideTask, (bean.show_time * 1000).toLong())
        }
    }

    override fun onPageViewCreated(bundle: Bundle?) {
        val constantValue = AppConstants.CONFIG_NAME
        AppInitConfig.getInitInfoModel().search?.default_search_tips?.let { tips ->
            binding!!.titleBar.homeSearchView.setHint(tips)
        }
        // For example, if 50dp converts to 150 px and the status bar is 72 px, the offset becomes
        // 222 px.
        statusBarOffset = AppUtils.dp2px(50f) + UltimateBarX.getStatusBarHeight()
        binding!!.collapsingToolbar.minimumHeight = statusBarOffset
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        binding!!.toolbar.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        tabAdapter = HomeCardAdapter(viewPool).apply {
            addProvider(CardTypeDelegate(1))
            addProvider(GridCardDelegate(viewPool, 0))
            addProvider(GridCardDelegate(viewPool, 1))
            addProvider(PondCardProvider())
            addProvider(CardTypeDelegate(0))
            addProvider(SingleImageDelegate())
            addProvider(SecondImageDelegate())
            addProvider(CardTypeDelegate(4))
            addProvider(CardTypeDelegate(3))
            addProvider(CardTypeDelegate(2))
        }


        // With nested scrolling off, the card list does not pass its scroll deltas to
        // nested-scrolling parents.
        binding!!.rvCards.setNestedScrollingEnabled(false)
        requireContext()
        binding!!.rvCards.setLayoutManager(HomeLayoutManager())
        binding!!.rvCards.setAdapter(tabAdapter)

        binding!!.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

        AppUtils.setOnClick(binding!!.titleBar.actionPublish, this)
        AppUtils.setOnClick(binding!!.titleBar.homeSearchView, this)
        // A pull gesture lands in onRefresh, which runs loadHomeCards.
        binding!!.refreshLayout.setOnRefreshListener(this)

        // lifecycleScope cancels this collection when the fragment is destroyed.
        lifecycleScope.launch {
            collectHomeFlow()
        }
    }

    // -------------------- 数据加载逻辑 --------------------
    private fun loadData1() {
        val dataFlow = HomePageState.stateFlow
        ApiRequestHelper.launchTask { fetchHomePage() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // loadHomeCards runs as an extension on the launched scope, and its callback ends the
        // refresh animation through homePageCallback.
        ApiRequestHelper.launch(this) {
            loadHomeCards(this@HomePageV3Fragment)
        }
    }

    /** 刷新发布按钮的选中状态和文字颜色 */
    fun updateTopBarState(tabActive: Boolean) {
        binding!!.titleBar.actionPublish.setChecked(tabActive)
        val colorInt = if (tabActive) Color.WHITE else Color.parseColor("#333333")
        binding!!.titleBar.actionPublish.setTextColor(colorInt)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(requireActivity(), "fish_home")
        // Runs on each resume, so the location tip is checked again each time the user returns to
        // the page.
        LocationFailTips.checkAndShow(getActivity(), this, tipWhenNotGranted = true)
    }
}
