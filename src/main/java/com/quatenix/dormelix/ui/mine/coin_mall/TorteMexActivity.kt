/*
 * Shows the coin mall as a paged two-column grid of gift items under a header row.
 * onPageViewCreated builds everything in order: the gradient background, the grid and its spacing,
 * the paging request to "appv3/gift/index", then the multi-type adapter. Last comes a PagingHelper
 * that ties the refresh layout, list, state view, adapter and request together. loadData triggers
 * a refresh through that helper. Each lifecycle override surrounds its super call with
 * LaunchManager and PageManger trace calls.
 */
package com.quatenix.dormelix.ui.mine.coin_mall

import app.util.ScaffoldLayout
import app.dispatch.PagingBuilder
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PullToRefreshBinding2
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewBinder
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.dormelix.ui.fishingpond.list.PagingDataParser
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListItemBinder
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinGiftBean
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.LayoutIdFunctionFour
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.LayoutIdFunctionOne
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.LayoutIdFunctionThree
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.LayoutIdFunctionTwo
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.paging2.PageRequest
import com.umeng.pagesdk.PageManger
import java.lang.reflect.Modifier
import com.allen.library.helper.ShapeGradientAngle
import com.allen.library.helper.ShapeGradientType
import com.allen.library.helper.ShapeBuilder
import com.chad.library.adapter.base.CoinMallSpanSizeLookup
import com.drake.brv.BindingAdapter as MultiTypeAdapter
import com.drake.brv.annotaion.DividerOrientation
import paging.PagingHelper
import app.util2.ImageLoader
import utils.AppUtils

class TorteMexActivity : BaseV3Activity<PullToRefreshBinding2>() {
    lateinit var mItemAdapter: MultiTypeAdapter

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        ScaffoldLayout.trackPage("gold_coin_mall")
        ScaffoldLayout.trackPage("mine_task_goldcoin_mall")
        appBarView?.delegate?.setTitle("金币商城")

        ShapeBuilder().apply {
            // In the eight-digit form the alpha comes first, so the start color has alpha 0x1A and
            // the end color alpha 0x00. The background fades to fully transparent from top to
            // bottom.
            setShapeGradientStartColor(Color.parseColor("#1A2B7CFB"))
            setShapeGradientEndColor(Color.parseColor("#0002C7FE"))
            setShapeGradientAngle(ShapeGradientAngle.TOP_BOTTOM)
            setShapeGradientType(ShapeGradientType.LINEAR)
            into(binding.refreshLayout)
        }

        val recyclerView = binding.recyclerView
        ImageLoader.setupGridLayout(2, recyclerView)
        val layoutManager = recyclerView.layoutManager
        // If setupGridLayout left no layout manager, the !! throws a NullPointerException. If it
        // installed a non-grid one, the cast throws a ClassCastException.
        val gridLayoutManager = layoutManager as GridLayoutManager?
        gridLayoutManager!!.setSpanSizeLookup(CoinMallSpanSizeLookup(this, gridLayoutManager, 1))
        // dp2px scales by screen density, so at density 3 the gap is 30 px.
        val dpSpace: Int = AppUtils.dp2px(10f)
        val gridDividerItemDecoration = com.drake.brv.DefaultDecoration(recyclerView.context)
        gridDividerItemDecoration.size = dpSpace
        // Turning on the start and end edges adds the same gap around the grid's outer border, not
        // only between cells.
        gridDividerItemDecoration.startVisible = true
        gridDividerItemDecoration.endVisible = true
        gridDividerItemDecoration.orientation = DividerOrientation.GRID
        recyclerView.addItemDecoration(gridDividerItemDecoration)
        mBrvPagingRequest = PageRequest(
            1, this, "appv3/gift/index", null, "", Any::class.java
        ).apply {
            // The parser is set on the request before the request reaches the PagingHelper below.
            client = PagingDataParser(this@TorteMexActivity)
        }
        mItemAdapter = MultiTypeAdapter().apply {
            // This binder and secondBinder are made only to be passed to SyriNexListItemBinder in
            // onBind. Both item types share one adapter: CoinProduct rows use coin_gift_list_item
            // and CoinGiftBean uses coin_mall_header_layout.
            val firstBinder = MineMessageItemDelegate(7)
            // Interface models go to the interface pool, classes to the type pool
            if (Modifier.isInterface(CoinProduct::class.java.modifiers)) {
                interfacePool[CoinProduct::class] = LayoutIdFunctionOne(R.layout.coin_gift_list_item)
            } else {
                typePool[CoinProduct::class] = LayoutIdFunctionTwo(R.layout.coin_gift_list_item)
            }
            // Taps on layout_gift_item inside any item go to AlbumPreviewBinder(4). The cast to
            // the click-lambda type is unchecked.
            onClick(R.id.layout_gift_item, block = AlbumPreviewBinder(4) as MultiTypeAdapter.BindingViewHolder.(Int) -> Unit)
            val secondBinder = MineMessageItemDelegate(8)
            if (Modifier.isInterface(CoinGiftBean::class.java.modifiers)) {
                interfacePool[CoinGiftBean::class] = LayoutIdFunctionThree(R.layout.coin_mall_header_layout)
            } else {
                typePool[CoinGiftBean::class] = LayoutIdFunctionFour(R.layout.coin_mall_header_layout)
            }
            onBind(SyriNexListItemBinder(this, firstBinder, secondBinder, 2) as MultiTypeAdapter.BindingViewHolder.() -> Unit)
        }
        // The builder reads mItemAdapter and mBrvPagingRequest, so both must be assigned above
        // before this runs.
        mPagingHelper = PagingBuilder().apply {
            refreshLayout = binding.refreshLayout
            setRecyclerView(recyclerView)
            stateView = this@TorteMexActivity.multiStateView
            adapter = mItemAdapter
            request = mBrvPagingRequest
        }.build()
    }

    override fun loadData() {
        // If loadData runs before onPageViewCreated, the guard skips the refresh instead of
        // throwing UninitializedPropertyAccessException.
        if (::mPagingHelper.isInitialized) {
            mPagingHelper.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin is called before super and end after it, so the traced span covers the base
        // class's work.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // This launch trace comes after super.onResume and passes false, unlike the other launch
        // traces.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * Both are assigned only in onPageViewCreated. Reading either one earlier throws.
     */
    lateinit var mPagingHelper: PagingHelper
    lateinit var mBrvPagingRequest: PageRequest

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
