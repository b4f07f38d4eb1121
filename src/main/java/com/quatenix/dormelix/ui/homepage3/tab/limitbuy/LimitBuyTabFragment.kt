/*
 * Shows a limited-time-buy page: a tab strip, a countdown for the selected tab, and a two-column
 * goods grid whose header holds the selected tab's goods list. refreshData sends the request built
 * by getRequest through the view model, and both view-model streams go to LimitBuyResultFunction;
 * applyParams parses JSON off the main thread and also ends in showPageData. showPageData,
 * updateCountdown and resetScroll share currentIndex, pageData and scrollPosition. tabConfig is
 * set in onPageViewCreated, so getRequest must not run before it.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import app.binding.LimitBuyBinding
import decoration.DividerItemDecoration
import decoration.GridItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import network.request.ApiRequestSpec
import com.ixvatec.scaffold.stateview.ViewState
import utils.GsonUtils
import com.blankj.utilcode.util.SizeUtils

class LimitBuyTabFragment : BaseV3Fragment<LimitBuyBinding>(), ApiRequestSpec {
    private val viewModel by viewModels<LimitBuyViewModel>()

    /**
     * Read from the "tab" argument in onPageViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabConfig: Tab
    var tabNavigator: CommonNavigator? = null
    @JvmField var categoryAdapter: GoodsAdapter? = null
    @JvmField var headerAdapter: LimitBuyGoodsBinder? = null
    @JvmField var pageData: LimitBuyPageData? = null

    /**
     * Index into pageData.limitBuys of the selected tab; it is used for the countdown, the header
     * list and the indicator selection.
     */
    var currentIndex: Int = 0
    private var limitIndex: Int = 0

    /**
     * A running sum of vertical scroll deltas, where zero means the list is at its top;
     * resetScroll zeroes it together with the real scroll.
     */
    private var scrollPosition = 0

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A missing "tab" argument makes the !! throw a NullPointerException.
        tabConfig = requireArguments().getParcelable<Tab>("tab")!!

        binding.limitBuyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollPosition += dy
                // The indicator shows only at an exact sum of zero: scrolling down 30 and back up
                // 30 gives 0, so it reappears.
                if (scrollPosition == 0) {
                    binding.magicIndicator.visibility = View.VISIBLE
                } else {
                    binding.magicIndicator.visibility = View.GONE
                }
            }
        })
        // stateData carries the loaded page (null on failure), loadingData the countdown's seconds.
        viewModel.stateData.observe(viewLifecycleOwner) { LimitBuyResultFunction(this, 0).invoke(it) }
        viewModel.loadingData.observe(viewLifecycleOwner) { LimitBuyResultFunction(this, 1).invoke(it) }
    }

    fun showPageData(pageData: LimitBuyPageData) {
        this.pageData = pageData
        val data = pageData.limitBuys
        // Stops any countdown from earlier data before a new one may start.
        viewModel.stopCountDown()
        // If no entry has stat 2, the first tab stays selected.
        currentIndex = 0
        // the last tab with stat 2 becomes the selected one
        for ((index, item) in data.withIndex()) {
            if (item.stat == 2) {
                currentIndex = index
            }
        }
        tabNavigator = CommonNavigator(requireActivity()).apply {
            setReselectWhenLayout(false)
            adapter = LimitBuyTabAdapter(data, this@LimitBuyTabFragment)
        }
        binding.magicIndicator.navigator = tabNavigator
        tabNavigator?.onPageSelected(currentIndex)

        // getOrNull keeps an empty limitBuys list from throwing, and an end_time of 0 or less
        // starts no countdown.
        if (data.getOrNull(currentIndex)?.let { it.end_time > 0 } == true) {
            viewModel.startCountDown(data[currentIndex].end_time)
        }

        // The grid, its decoration and its adapter are built only on the first call; later calls
        // reuse them, so decorations are not stacked.
        if (categoryAdapter == null) {
            binding.limitBuyList.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            val decoration = GridItemDecoration(SizeUtils.dp2px(8f), true, 0)
            decoration.trailingCount = 0
            binding.limitBuyList.addItemDecoration(decoration)
            categoryAdapter = GoodsAdapter(null)
            binding.limitBuyList.adapter = categoryAdapter
        }

        val goodsAdapter = categoryAdapter!!
        // The header is inflated once; on later calls only its inner list is swapped via setList.
        if (headerAdapter == null) {
            val headerView = LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.homepage_v3_limit_buy_header_layout,
                    goodsAdapter.headerLayout,
                    false
                )
            val goodsList = headerView.findViewById<RecyclerView>(R.id.rv_goods)
            // Nested scrolling is turned off so the inner list does not take scroll gestures from
            // the outer grid.
            goodsList.isNestedScrollingEnabled = false
            goodsList.layoutManager = LinearLayoutManager(requireContext())
            val ref = DividerItemDecoration(requireContext(), 0)
            ref.setColorDivider(Color.parseColor("#F8F8F8"), SizeUtils.dp2px(8f), 0f, 0f)
            goodsList.addItemDecoration(ref)
            headerAdapter =
                LimitBuyGoodsBinder(
                    R.layout.homepage_v3_limit_buy_header_goods_layout,
                    pageData.limitBuys.getOrNull(currentIndex)?.list
                )
            goodsList.adapter = headerAdapter
            goodsAdapter.setHeaderView(headerView)
        } else {
            headerAdapter?.setList(pageData.limitBuys.getOrNull(currentIndex)?.list)
        }

        goodsAdapter.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first callback, so each showPageData call scrolls by the offset
                // at most once.
                goodsAdapter.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.limitBuyList.measuredHeight > 0) {
                    // Scrolls past the header so the tab strip lines up with the indicator. A
                    // 600px header with a 100px indicator gives an offset of 500, which
                    // onScrolled adds to scrollPosition as the list scrolls.
                    val offset = goodsAdapter.headerLayout.height - binding.magicIndicator.layoutParams.height
                    if (offset > 0) {
                        val spanCount = (binding.limitBuyList.layoutManager as StaggeredGridLayoutManager).spanCount
                        // The layout manager set above has 2 spans, so the single-offset branch
                        // runs.
                        if (spanCount == 3) {
                            binding.limitBuyList.scrollBy(0, offset * 2)
                        } else {
                            binding.limitBuyList.scrollBy(0, offset)
                        }
                    }
                }
            }
        })
        // salesList fills the grid items below the header.
        goodsAdapter.setNewData(pageData.salesList)

        // Posted so that it runs after the new data has gone through layout.
        binding.limitBuyList.post {
            limitIndex = RecyclerView.NO_POSITION
            // For each i from currentIndex upward, this finds the first entry with stat 2 at index
            // i or lower, records it and resets the scroll. With stats [1,2,2] and currentIndex 2,
            // j=1 matches. If no entry has stat 2, nothing is reset.
            for (i in currentIndex until tabNavigator!!.adapter.count) {
                if (limitIndex != RecyclerView.NO_POSITION) break
                for (j in 0..i) {
                    if (j < data.size && data[j].stat == 2) {
                        limitIndex = j
                        resetScroll()
                        break
                    }
                }
            }
            // Selects currentIndex again once layout is done.
            tabNavigator?.onPageSelected(currentIndex)
        }
    }

    /** After a tab click: the countdown follows the selected entry's end time. */
    fun updateCountdown() {
        // Returns without changing the countdown when there is no data or the index is out of
        // range.
        val tab = pageData?.limitBuys?.getOrNull(currentIndex) ?: return
        viewModel.stopCountDown()
        if (tab.end_time > 0) viewModel.startCountDown(tab.end_time)
    }

    fun resetScroll() {
        scrollPosition = 0
        binding.limitBuyList.scrollToPosition(0)
        binding.magicIndicator.visibility = View.VISIBLE
    }

    override fun applyParams(params: JsonObject) {
        lifecycleScope.launch {
            // Gson parsing runs on the IO dispatcher, and showPageData runs back on the main
            // thread of lifecycleScope.
            val pageData = withContext(Dispatchers.IO) {
                GsonUtils.getGson().fromJson(params, LimitBuyPageData::class.java)
            }
            showPageData(pageData)
        }
    }

    override fun getRequest(): RequestData {
        val builder = ApiRequestBuilder("/appv2/store/limitbuy", 2)
        builder.httpMethod = 1
        // The request parameters come from the tab passed in the arguments.
        builder.addParams(tabConfig.request_params)
        return builder.build()
    }

    override fun loadData() {
        refreshData()
    }

    fun refreshData() {
        // When a state view exists, it is switched to loading before the fetch begins.
        multiStateView?.let {
            (it as StateLayoutManager).applyState(ViewState.LOADING)
        }
        viewModel.fetchData(getRequest())
    }

    override fun onPause() {
        // The countdown is paused while the fragment is paused, and onResume resumes it.
        viewModel.pauseCountDown()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeCountDown()
    }
}
