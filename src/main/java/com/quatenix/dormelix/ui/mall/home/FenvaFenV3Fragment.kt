/*
 * Drives a store home page: a collapsing app bar with a search box, cart and chat icons, a list of
 * header cards, and a pager of product tabs beneath it. Both the first load and pull-to-refresh go
 * through requestPageData, which maps the home response into a keyed map and fills the top bar and
 * the header cards. The first successful response builds the tabs; later ones are handed to the
 * first tab fragment. The cart badge is updated in two steps: refreshShoppingCartNum posts an
 * EventBus event, and this fragment's own onEventTarget receives it. App bar offset changes drive
 * the search box margins, the swap between the two logo views and the back-to-top button.
 */
package com.quatenix.dormelix.ui.mall.home

import app.util.ScaffoldLayout
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.AppConstants
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.Const.Const as ScreenMetrics
import cn.bingoogolapple.badgeview.BGABadgeImageView
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.quatenix.common.ImageLoader
import listitem.HeaderItemWrapper
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResultEvent
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.databinding.FenvaFenV3FragmentLayoutBinding
import com.quatenix.dormelix.module.kefu.chat.ChatHelper as KefuChatHelper
import app.chat.model.OrderMessage as ChatMessageModel
import com.quatenix.dormelix.ui.home.BaseTabFragment
import com.quatenix.dormelix.ui.home.HomeTabAdapter
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel
import com.quatenix.dormelix.ui.mall.home.header.adapter.MallHeadBanner
import com.quatenix.dormelix.ui.mall.home.header.adapter.FenvaFenV3HeaderAdapter
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import app.net.api.HttpResultMapper
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.Scroll2TopRefreshable as ScrollTopRefreshable
import com.quatenix.modulebase.network.util.RxSchedulers as HttpTransformers
import com.quatenix.modulebase.util.ViewPagerUtils
import com.rxjava.rxlife.life
import com.ixvatec.scaffold.stateview.ViewState
import com.youth.banner.Banner
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FenvaFenV3Fragment : BaseV3Fragment<FenvaFenV3FragmentLayoutBinding>() , OnRefreshListener,
    ScrollTopRefreshable {
    /**
     * Created in onPageViewCreated; later receives the cards and the footer view from each page
     * response.
     */
    private var mHeaderAdapter: FenvaFenV3HeaderAdapter? = null
    /**
     * Assigned only in bindTabLayout, which runs once, on the first response that contains tabs.
     */
    private var mTabAdapter: HomeTabAdapter? = null

    /**
     * One pool shared by rvHeader and handed to the header adapter, so views can be reused across
     * both.
     */
    private var mViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Baseline for the timed reload in onResume; set when the view is created and reset each time
     * that reload fires.
     */
    private var startTime: Long = 0

    /**
     * Offset range, in px, of the first scroll phase, in which the search box slides sideways
     * under a fixed top margin.
     */
    private var mSearchLayoutHeight = 0
    /**
     * Left and right margins the search box reaches when the first phase is complete; they are
     * scaled by the scroll ratio.
     */
    private var mSearchLayoutMarginLeftDiff = 0
    private var mSearchLayoutMarginRightDiff = 0
    /**
     * Length of the second scroll phase; equals the collapsed minimum height given to ctlLayout.
     */
    private var mTopBarLayoutHeight = 0

    /**
     * Starts at -1 so the first computed ratio always differs and gets applied;
     * scroll2TopAndRefresh resets it for the same reason.
     */
    private var mLastSlideRatio = -1f
    /**
     * Seconds between automatic reloads on resume. The default is 300 and is replaced by a
     * non-zero flush_time.store from the init config.
     */
    private var refreshTime = 300
    /**
     * Stays true until a page response succeeds; while it is true, onResume neither refreshes the
     * cart nor reloads.
     */
    private var mIsFirstLoad = true

    /**
     * Filled only by bindTabLayout. While it is empty, requestPageData builds the tabs and
     * scroll2TopAndRefresh does nothing.
     */
    private var fragmentList: ArrayList<BaseTabFragment> = ArrayList()

    /**
     * Passing false shows the loading state first, and the error state if the request fails.
     */
    override fun loadData() {
        requestPageData(false)
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Sets up sizes, click handlers, the header list and the scroll listeners. It must run before
     * any scrolling, since the listeners read the size fields set here.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        ScaffoldLayout.track("fish_mall")

        // The first timed reload in onResume is measured from this moment.
        startTime = System.currentTimeMillis()

        val statusBarHeight = UltimateBarX.getStatusBarHeight()
        // Padding by the status bar height keeps the top bar's content below the status bar.
        binding.topBarLayout.setPadding(0, statusBarHeight, 0, 0)

        mSearchLayoutHeight = SizeUtils.dp2px(32f)
        mSearchLayoutMarginLeftDiff = SizeUtils.dp2px(128f)
        mSearchLayoutMarginRightDiff = SizeUtils.dp2px(72f)
        // For example, a 72px status bar plus 42dp at density 3 (126px) gives 198px.
        mTopBarLayoutHeight = statusBarHeight + SizeUtils.dp2px(42f)

        mViewPool = RecyclerView.RecycledViewPool()
        binding.mRefreshLayout.setOnRefreshListener(this)

        val shoppingCartIcon: BGABadgeImageView = binding.ivTrShoppingCart

        shoppingCartIcon.setColorFilter(Color.WHITE)
        shoppingCartIcon.badgeViewHelper.setBadgeBgColorInt(Color.parseColor("#FF0000"))

        // The cart opens only if checkLogin passes. The debouncing ignores rapid repeat taps.
        ClickUtils.applyGlobalDebouncing(shoppingCartIcon) {
            if (KeyboardHelper.checkLogin(
                    activity
                )
            ) {
                ScaffoldLayout.track("mall_homeCart")
                requireActivity().startActivity(Intent(activity, ShoppingCartActivity::class.java))
            }
        }

        ClickUtils.applyGlobalDebouncing(binding.ivTrKefu) {
            // The chat is opened with a bare message model whose type is "default".
            val chatMessage = ChatMessageModel()
            chatMessage.type = "default"
            KefuChatHelper.openChat(activity, chatMessage)
        }

        ClickUtils.applyGlobalDebouncing(binding.stvSearch) {
            ScaffoldLayout.track("mall_homeSearch")
            MallSearchActivity.launch(requireActivity())
        }

        // The back-to-top button scrolls up without starting a refresh.
        ClickUtils.applyGlobalDebouncing(binding.brTopImageView) {
            scroll2TopAndRefresh(false)
        }

        // The collapsing layout can shrink no further than the top bar's height, so the bar stays
        // on screen when fully collapsed.
        binding.ctlLayout.minimumHeight = statusBarHeight + SizeUtils.dp2px(42f)

        binding.rvHeader.layoutManager = LinearLayoutManager(activity)
        binding.rvHeader.setRecycledViewPool(mViewPool)

        val adapter = FenvaFenV3HeaderAdapter(mViewPool, this)
        // A spacer header, status bar height plus 76dp tall, that reserves room at the top of the
        // list for the top bar and search box.
        val vSpace = View(activity)

        vSpace.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + SizeUtils.dp2px(76f)
        )

        adapter.setHeaderView(vSpace)
        mHeaderAdapter = adapter

        binding.rvHeader.adapter = mHeaderAdapter

        // The listeners are attached last, after the adapter and size fields exist.
        bindHeaderScrollListener()
    }

    /**
     * The chat badge shows the unread count and is hidden when the count is 0 or the user is
     * logged out. Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
     */
    private fun initKefuInfoNum() {
        binding.ivTrKefu.badgeViewHelper.setBadgeBgColorInt(Color.parseColor("#F19C38"))

        if (KeyboardHelper.isLoggedIn()) {
            val unreadCount = KefuChatHelper.getUnreadCount()

            if (unreadCount == 0) {
                binding.ivTrKefu.hiddenBadge()
            } else {
                binding.ivTrKefu.showTextBadge(
                    if (unreadCount > 99) {
                        "99+"
                    } else {
                        unreadCount.toString()
                    }
                )
            }
        } else {
            binding.ivTrKefu.hiddenBadge()
        }
    }

    /**
     * Does nothing when logged out, so the badge keeps its last state. On success, stores the
     * count in AppConstants.cartCount and posts REFRESH_HOME_SHOP, which onEventTarget turns into
     * the badge. Errors are ignored.
     */
    private fun refreshShoppingCartNum() {
        if (!KeyboardHelper.isLoggedIn()) {
            return
        }
        val request = HttpRequestBuilder.create("/app/cart/num")
            .setCacheMode(1).setRetryCount(2).build()
            .compose(HttpTransformers.threadSwitch())

        // life(this) binds the subscription to this fragment's lifecycle, so it is disposed with
        // the fragment.
        request.life(this)
            .subscribe(object: HttpResultCallback<HttpResult>() {
                override fun _onNext(result: HttpResult) {
                    val data = result.data
                    // Missing data or a missing totalCartNum key leaves both the stored count and
                    // the badge untouched.
                    if (data != null && data.get("totalCartNum") != null) {
                        val cartNum: Int = result.data.get("totalCartNum").getAsInt()
                        AppConstants.cartCount = cartNum
                        EventBus.getDefault().post(FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, cartNum))
                    }
                }

                override fun _onError(message: String) {
                }
            })
    }

    override fun onResume() {
        super.onResume()
        initKefuInfoNum()
        // The first visible resume is skipped, so it does not repeat the request that loadData
        // already started.
        if (!mIsFirstLoad && this.isLazyInitCompleted()) {
            refreshShoppingCartNum()

            val common = AppInitConfig.getInitInfoModel().common
            // A missing or zero store value keeps the previous refreshTime.
            if (common?.flush_time != null && common.flush_time.store != 0) {
                refreshTime = common.flush_time.store
            }

            // With refreshTime 300, a reload happens once 300000 ms have passed. startTime is
            // reset before loadData, so the next wait is measured from now.
            if (System.currentTimeMillis() - startTime >= refreshTime * 1000) {
                startTime = System.currentTimeMillis()
                loadData()
            }
        }
    }

    /**
     * Show and hide transactions do not call onResume, so the chat badge is refreshed here
     * whenever the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initKefuInfoNum()
        }
    }

    @Subscribe
    fun onEventTarget(event: FishEventTarget) {
        // Any positive Int shows that number unchanged, with no cap. Zero, a negative value or a
        // non-Int value hides the badge.
        if (event.target == EventTargetEnum.REFRESH_HOME_SHOP) {
            if ((event.args is Int) && (event.args as Int) > 0) {
                binding.ivTrShoppingCart.showTextBadge(event.args.toString())
            } else {
                binding.ivTrShoppingCart.hiddenBadge()
            }
        }
    }

    /**
     * A payment result only triggers a cart recount; the event's content is not read.
     */
    @Subscribe
    fun onEventPayResult(event: AppPayResultEvent?) {
        refreshShoppingCartNum()
    }

    /**
     * complete is false for loadData, which shows the loading and error states. It is true for
     * pull-to-refresh, which only ends the refresh indicator.
     */
    private fun requestPageData(complete: Boolean) {
        if (!complete) {
            multiStateView?.showState(ViewState.LOADING)
        }

        // The cart count is refreshed alongside every page load.
        refreshShoppingCartNum()

        // HttpResultMapper(0) and then HomeDataMapper turn the response into a map. The keys read
        // below are store_index_config, cards, tabs, goodsList and nextPage.
        val pageRequest = HttpRequestBuilder
            .create("/appv2/store/homev34")
            .setRetryCount(2)
            .setCacheMode(1)
            .build()
            .map(HttpResultMapper(0))
            .map(HomeDataMapper.INSTANCE)
            .compose(HttpTransformers.threadSwitch())

        val mObserver = object : HttpResultCallback<Map<String, Any>>() {
            override fun _onError(message: String) {
                // On failure the message is shown as a toast and the pull-to-refresh indicator is
                // always ended.
                ToastUtils.showLong(message)
                binding.mRefreshLayout.finishRefresh()
                if (!complete) {
                    multiStateView?.showState(ViewState.ERROR)
                }
            }

            override fun _onNext(result: Map<String, Any>) {
                // Each key is optional; when one is missing, the part of the page it feeds keeps
                // its current content.
                if (result["store_index_config"] != null) {
                    bindTopBarLayoutData(result["store_index_config"] as HeaderItemModel)
                }

                if (result["cards"] != null) {
                    mHeaderAdapter?.setNewData(result["cards"] as MutableList<HeaderItemWrapper<Any>>)
                }

                // Once tabs exist, a reload does not rebuild them. It jumps to page 0 without
                // animation and passes the whole result to that first tab fragment.
                if (fragmentList.size > 0) {
                    binding.mRefreshLayout.finishRefresh()
                    binding.viewpager.setCurrentItem(0, false)
                    // The cast assumes every entry was created by bindTabLayout as a
                    // FenvaFenV3TabFragment.
                    val tabFragment: Any = fragmentList[0]

                    (tabFragment as FenvaFenV3TabFragment).refreshPageData(result)
                } else {
                    // goodsList and nextPage are cast without null checks, so the mapper is
                    // expected to supply them whenever tabs is present.
                    if (result["tabs"] != null) {
                        bindTabLayout(
                            result["tabs"] as List<Tab>,
                            result["goodsList"] as ArrayList<Goods>,
                            result["nextPage"] as Int
                        )
                    }
                }

                // From here on, onResume may refresh the cart and run timed reloads.
                mIsFirstLoad = false

                if (multiStateView?.getState() != ViewState.CONTENT)
                    multiStateView?.showState(ViewState.CONTENT)
            }
        }

        pageRequest.subscribe(mObserver)

    }

    /**
     * Splits app bar collapse into two phases: from 0 to mSearchLayoutHeight the search box slides
     * sideways, and beyond that it rises into the top bar. It also keeps inner scrolling from
     * fighting touches on the app bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindHeaderScrollListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->

            val verticalOffset = Math.abs(offset)

            // The back-to-top button depends only on how far the app bar has collapsed.
            visibleBottomRightImageView(verticalOffset)

            // In phase 1 the margins scale with the ratio. If progressOf returns 0.5, the left
            // margin becomes half of 128dp, 64dp, and the right margin becomes 36dp + 12dp.
            if (verticalOffset <= mSearchLayoutHeight) {
                val ratio =
                    KeyboardHelper.progressOf(verticalOffset, 0.0, mSearchLayoutHeight)
                // The margins are reset only when the ratio changes. The change is applied in a
                // posted runnable, which also records the new ratio.
                if (ratio != mLastSlideRatio) {
                    binding.stvSearch.post {
                        val params =
                            binding.stvSearch.layoutParams as ConstraintLayout.LayoutParams
                        params.leftMargin = (mSearchLayoutMarginLeftDiff * ratio).toInt()
                        params.rightMargin =
                            (mSearchLayoutMarginRightDiff * ratio).toInt() + SizeUtils.dp2px(
                                12f
                            )
                        params.topMargin = SizeUtils.dp2px(44f)
                        binding.stvSearch.layoutParams = params
                        mLastSlideRatio = ratio
                    }
                }

                // The long logo is visible throughout phase 1.
                if (binding.ivTlLogoShort.visibility != View.GONE) {
                    binding.ivTlLogoShort.visibility = View.GONE
                }
                if (binding.ivTlLogoLong.visibility != View.VISIBLE) {
                    binding.ivTlLogoLong.visibility = View.VISIBLE
                }
            } else {
                // Phase 2 runs from mSearchLayoutHeight to mSearchLayoutHeight +
                // mTopBarLayoutHeight. Here the margins are pinned at their full values and the
                // top margin shrinks as 1 - ratio falls.
                val ratio = KeyboardHelper.progressOf(
                    verticalOffset,
                    mSearchLayoutHeight,
                    (mSearchLayoutHeight + mTopBarLayoutHeight)
                )
                val value = 1 - ratio
                // Negative values are clamped to 0, so the top margin never goes below its floor.
                val ratio1 = if (value < 0) 0F else value

                if (ratio1 != mLastSlideRatio) {
                    binding.stvSearch.post {
                        val params =
                            binding.stvSearch.layoutParams as ConstraintLayout.LayoutParams
                        params.leftMargin = mSearchLayoutMarginLeftDiff
                        params.rightMargin = mSearchLayoutMarginRightDiff + SizeUtils.dp2px(12f)

                        // With a 44dp base, ratio1 0.5 gives 22dp, and ratio1 0.05 gives 2.2dp,
                        // which the next line raises to the 4dp floor.
                        val value = (ratio1 * SizeUtils.dp2px(44f)).toInt()

                        params.topMargin =
                            if (value < SizeUtils.dp2px(4f)) SizeUtils.dp2px(4f) else value

                        binding.stvSearch.layoutParams = params
                        mLastSlideRatio = ratio1
                    }
                }

                // Past phase 1, the short logo replaces the long one.
                if (binding.ivTlLogoShort.visibility != View.VISIBLE) {
                    binding.ivTlLogoShort.visibility = View.VISIBLE
                }
                if (binding.ivTlLogoLong.visibility != View.GONE) {
                    binding.ivTlLogoLong.visibility = View.GONE
                }
            }
        })

        // On touch down, stops nested scrolling in the pager's RecyclerView children from index 1
        // onward. Returning false lets the app bar still handle the touch.
        binding.appBar.setOnTouchListener { view, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                val childCount = binding.viewpager.childCount
                for (i in 1 until childCount) {
                    val childAt = binding.viewpager.getChildAt(i)
                    if (childAt is RecyclerView) {
                        ViewCompat.stopNestedScroll(childAt)
                    }
                }
            }
            false
        }

        // Once the header list sees a move, its parent is told not to intercept the rest of the
        // gesture. Returning false leaves the list's own scrolling untouched.
        binding.rvHeader.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    binding.rvHeader.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Pull-to-refresh reloads without the loading state.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestPageData(true)
    }

    /**
     * Does nothing before tabs exist. Otherwise it scrolls the current tab up, stops any header
     * fling and resets the app bar behavior offset to 0. The ratio is reset so the next offset
     * callback applies the margins again. autoRefresh triggers onRefresh, and with it
     * requestPageData(true).
     */
    override fun scroll2TopAndRefresh(isNeedRefresh: Boolean) {
        if (fragmentList.isEmpty()) return

        fragmentList[binding.viewpager.getCurrentItem()].scrollToTop()

        binding.rvHeader.stopScroll()

        val layoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AppBarLayout.Behavior
        if (behavior.topAndBottomOffset != 0) {
            mLastSlideRatio = -1F
            behavior.topAndBottomOffset = 0
        }
        if (isNeedRefresh) {
            binding.mRefreshLayout.autoRefresh()
        }
    }

    /**
     * Builds one tab fragment per tab, a pager adapter and the title strip. Only the default tab
     * receives the goods and next page that arrived with the home response.
     */
    private fun bindTabLayout(
        tabList: List<Tab>,
        goodsList: ArrayList<Goods>,
        nextPage: Int
    ) {
        fragmentList.clear()

        // Picks the last tab flagged is_default == 1, or 0 if none is flagged. For example, flags
        // [0, 1, 1] give 2 and [0, 0] give 0.
        var defaultIndex = tabList.indexOfLast { it.is_default == 1 }.coerceAtLeast(0)
        for ((index, tab) in tabList.withIndex()) {
            if (defaultIndex == index) {
                fragmentList.add(FenvaFenV3TabFragment.newInstance(tab, goodsList, nextPage))
            } else {
                // The other tabs start with no goods and a next page of 0.
                fragmentList.add(FenvaFenV3TabFragment.newInstance(tab, null, 0))
            }
        }

        mTabAdapter = HomeTabAdapter(childFragmentManager)
        mTabAdapter!!.setTabFragments(fragmentList)

        // The default index is set before the adapter is attached.
        ViewPagerUtils.setCurrentItem(binding.viewpager, defaultIndex)
        binding.viewpager.setAdapter(mTabAdapter)
        // A page limit equal to the tab count keeps every tab fragment in memory, which the
        // index-based lookups in fragmentList rely on.
        binding.viewpager.setOffscreenPageLimit(tabList.size)

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    CommonPagerTitleView(activity)

                val view =
                    LayoutInflater.from(activity).inflate(R.layout.mall_home_v3_tab_item_layout, null)

                // Each title is at least a quarter of the screen width minus 3dp. On a 1080px
                // screen at density 3 that is (1080 - 9) / 4 = 267px.
                view.minimumWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3F)) / 4

                val tvTitle = view.findViewById<TextView>(R.id.tv_tab_title)
                val tvDesc = view.findViewById<ShapeTextView>(R.id.tv_tab_desc)

                tvTitle.text = tabList[index].name
                tvDesc.text = tabList[index].desc

                colorTransitionPagerTitleView.setContentView(view)

                colorTransitionPagerTitleView.setOnPagerTitleChangeListener(
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // selected
                        override fun onSelected(index: Int, totalCount: Int) {
                            // On selection the title turns bold and coloured, the description gets
                            // the selected background, and the tab's umeng_stats_param is tracked.
                            tvTitle.setTextColor(Color.parseColor("#FA2F23"))
                            tvTitle.typeface =
                                Typeface.defaultFromStyle(Typeface.BOLD)

                            tvDesc.setTextColor(Color.WHITE)
                            tvDesc.setBackgroundResource(R.drawable.mall_home_v3_tab_bg_selected)

                            ScaffoldLayout.track(tabList[index].umeng_stats_param)
                        }

                        // deselected
                        override fun onDeselected(index: Int, totalCount: Int) {
                            // Deselection restores the normal weight and colours and removes the
                            // description background.
                            tvTitle.setTextColor(Color.parseColor("#333333"))
                            tvTitle.typeface =
                                Typeface.defaultFromStyle(Typeface.NORMAL)

                            tvDesc.setTextColor(Color.parseColor("#333333"))
                            tvDesc.background = null
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            percent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            percent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    })

                // Taps are debounced to 1000 ms. Tapping another tab switches to it without
                // animation; tapping the current tab calls refreshPage(null) on that tab's
                // fragment.
                ClickUtils.applyGlobalDebouncing(colorTransitionPagerTitleView, 1000) {
                    if (binding.viewpager.currentItem != index) {
                        binding.viewpager.setCurrentItem(index, false)
                    } else {
                        fragmentList[index].refreshPage(null)
                    }
                }
                return colorTransitionPagerTitleView
            }

            // No indicator is drawn; selection is shown only through the title styling.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null

            }
        })

        binding.magicIndicator.setNavigator(commonNavigator)
        val titleContainer =
            commonNavigator.titleContainer

        titleContainer.showDividers = 2
        // A divider drawable, padded by 20dp, is placed in the title container.
        titleContainer.dividerDrawable = ResourceUtils.getDrawable(R.drawable.mall_home_v3_tab_divider_drawable)
        titleContainer.dividerPadding = SizeUtils.dp2px(20F)


        // Binds the indicator to the pager so page changes and title selection stay in sync.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
    }

    /**
     * Applies the top-bar part of the response: the card footer and its colour, the bar colour,
     * the two logo views and the search text.
     */
    private fun bindTopBarLayoutData(model: HeaderItemModel) {
        run {
            if (mHeaderAdapter != null) {
                // An 8dp footer below the cards, replaced on every call.
                val footerView = View(activity)
                footerView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(8f)
                )

                if (!TextUtils.isEmpty(model.sub_bg_color)) {
                    // Color.parseColor throws on a malformed string, so sub_bg_color and sub_color
                    // must be valid colour strings when non-empty.
                    footerView.setBackgroundColor(Color.parseColor(model.sub_bg_color))
                }

                mHeaderAdapter!!.setFooterView(footerView)
            }
        }

        if (!TextUtils.isEmpty(model.sub_color)) {
            binding.topBarLayout.setBackgroundColor(Color.parseColor(model.sub_color))
        }

        // Every sub_data entry except the last feeds the vertical banner, and the last entry feeds
        // the short logo. With 3 entries, entries 0 and 1 go to the banner and entry 2 to the
        // short logo. With 1 entry, the banner gets an empty list and the short logo is left
        // unchanged.
        if (model.sub_data != null) {
            val subDataSize = model.sub_data.size
            if (subDataSize > 0) {
                // The banner loops automatically every 2000 ms. If context is null, the adapter is
                // set to null.
                binding.ivTlLogoLong.addBannerLifecycleObserver((this@FenvaFenV3Fragment))
                    ?.isAutoLoop(true)?.setIntercept(false)
                    ?.setLoopTime(2000L)?.setOrientation(Banner.VERTICAL)
                    ?.adapter = context?.let {
                    MallHeadBanner(
                        it,
                        model.sub_data.subList(0, subDataSize - 1)
                    )
                }
            }

            if (subDataSize > 1) {
                // The short logo shows the last entry's bg_img, and tapping it is handled by a
                // TargetModelClickListener built from that entry.
                ImageLoader.display(binding.ivTlLogoShort, model.sub_data[subDataSize - 1].bg_img)
                binding.ivTlLogoShort.setOnClickListener(
                    TargetModelClickListener(
                        model.sub_data[subDataSize - 1]
                    )
                )
            }
        }

        // The search box shows the model's title.
        binding.stvSearch.setText(model.title)
    }

    /**
     * Shows the back-to-top button once the collapse offset reaches 80% of
     * ScreenMetrics.screenHeight; with a height of 2000px, that is 1600px. Visibility is set only
     * when it actually changes.
     */
    private fun visibleBottomRightImageView(offset: Int) {
        if (offset >= ScreenMetrics.screenHeight * 0.8) {
            if (binding.brTopImageView.visibility != View.VISIBLE) {
                binding.brTopImageView.visibility = View.VISIBLE
            }
        } else {
            if (binding.brTopImageView.visibility != View.GONE) {
                binding.brTopImageView.visibility = View.GONE
            }
        }
    }


}
