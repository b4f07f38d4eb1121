/*
 * Shows the default pull-to-refresh list of shops. onPageViewCreated builds, in order, the
 * adapter, a paging request with a custom parser, and a PagingHelper that joins the refresh
 * layout, recycler and state view. Rows are mixed: shop models are bound by SyriNexItemInfoBinder
 * and every other type, such as the first-page ad Feed, by CommonItemBinders. The overrides let
 * the base fragment read and restore the request params, loaded shops and next page when the
 * display mode switches, and reload when the params change. Each one checks lateinit
 * initialization, so a call made before the view exists does nothing or returns an empty value.
 */
package com.quatenix.dormelix.ui.syrinex.list

import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.google.gson.JsonObject
import com.quatenix.common.DimensionUtils
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.modulebase.paging2.BrvPagingRequest
import com.quatenix.modulebase.paging2.PagingDataParser
import com.ixvatec.scaffold.pagination.PagingHelper
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import com.ixvatec.scaffold.stateview.ViewState
import itembinder.CommonItemBinders

class IxraRioListDefaultFragment : IxraRioListBaseFragment<LayoutPulltorefreshBinding>() {

    /**
     * Set only in onPageViewCreated, which is why every override below checks isInitialized first.
     */
    private lateinit var mItemAdapter: ScaffoldBrvAdapter

    private lateinit var mPagingHelper: PagingHelper<Any>
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Draws a 0.5dp divider between rows, inset 16dp on each side.
        binding.lrvhRecyclerView.linear().divider {
            setColor(ColorUtils.string2Int("#DEDEDE"))
            setDivider(DimensionUtils.dp2px(0.5F), false)
            setMargin(DimensionUtils.dp2px(16F), DimensionUtils.dp2px(16F), false)
        }

        mItemAdapter = ScaffoldBrvAdapter()
        val binder = SyriNexItemInfoBinder()
        binder.onSetup(mItemAdapter)
        // The delegate returned here is passed back to CommonItemBinders on every bind of a type
        // other than shop.
        val delegate = CommonItemBinders.setup(mItemAdapter)
        // 店铺条目由 binder 绑定，其余类型交给通用绑定处理
        mItemAdapter.onBind {
            val type = mItemAdapter.getItemViewType(modelPosition)
            // A view type equal to the binder's layout id marks a shop row, because onSetup
            // registered shops under that id.
            if (type == binder.getLayoutId()) {
                binder.onBind(this)
            } else {
                CommonItemBinders.bind(type, this, delegate)
            }
        }

        mBrvPagingRequest = BrvPagingRequest(
            this,
            "appv3/syrinex/list",
            null,
            "",
            Any::class.java
        )
        // The results are typed Any, so the ad Feed and the shop models can share one list.
        mBrvPagingRequest.parser = (object : PagingDataParser<Any>() {
            override fun parse(json: JsonObject): List<Any> {
                val result = mutableListOf<Any>()
                // The ad is added only on the first page, so later pages never repeat it. Its
                // title is cleared before it is added.
                if (json.has("ads") && mBrvPagingRequest.isOnFirstPage()) {
                    GsonUtils.getGson().fromJson(
                        json["ads"], Feed::class.java
                    ).apply {
                        title = ""
                        result.add(this)
                    }
                }
                // Shops are read only when "shops" is a JSON array. For example, a first page with
                // ads and 10 shops yields 11 items with the ad first, and page two yields just the
                // 10 shops.
                if (json.has("shops") && json["shops"].isJsonArray) {
                    GsonUtils.getGson().fromJson<List<SyriNexItemModel>>(
                        json["shops"],
                        GsonUtils.getListType(SyriNexItemModel::class.java)
                    ).also {
                        result.addAll(it)
                    }
                }
                return result
            }
        })
        // This must run after the adapter and the request exist, because the builder takes both.
        mPagingHelper = PagingHelper.Builder<Any>()
            .bindViews(binding.refreshLayout, binding.lrvhRecyclerView, multiStateView)
            .setAdapter(mItemAdapter)
            .setPagingRequest(mBrvPagingRequest)
            .build()
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // Before the view is created this does nothing, so early calls from the base fragment are
        // ignored.
        if (::mPagingHelper.isInitialized) {
            mPagingHelper.refresh()
        }
    }

    /**
     * 当前请求参数
     *
     * @return 当前用于请求接口数据的参数 Map，未初始化时为空 Map
     */
    override val currentRequestParams: MutableMap<String, String>
        get() = if (::mBrvPagingRequest.isInitialized) mBrvPagingRequest.getParams() else HashMap()


    /**
     * 当前数据
     *
     * @return 当前已加载的列表数据中的店铺条目，未初始化时为 null
     * 这里需要做一次类型过滤，防止强转失败
     */
    override val currentData: List<SyriNexItemModel>?
        get() = if (::mItemAdapter.isInitialized) mItemAdapter.models?.filterIsInstance<SyriNexItemModel>() else null


    /**
     * 展示模式切换后，用传入的参数、数据和页码恢复分页状态
     *
     * @param requestParams 请求参数
     * @param dataList      已加载的列表数据
     * @param nextPage      下次请求页码
     */
    override fun onDisplayTypeChanged(
        requestParams: MutableMap<String, String>,
        dataList: List<SyriNexItemModel>,
        nextPage: Int
    ) {
        if (::mBrvPagingRequest.isInitialized) {
            // Params and page are restored on the request first, so the next load-more continues
            // from nextPage.
            mBrvPagingRequest.putParams(requestParams)
            mBrvPagingRequest.currentPage = nextPage
        }
        if (::mPagingHelper.isInitialized) {
            // toList hands the helper its own copy of the caller's list.
            mPagingHelper.setData(dataList.toList(), nextPage > 0)
        }
    }

    /**
     * 当请求参数发生改变时触发
     *
     * @param requestParams 新的请求参数
     */
    override fun onRequestParamsChanged(requestParams: MutableMap<String, String>) {
        if (::mBrvPagingRequest.isInitialized) {
            // The state is read before putParams. If it is EMPTY, there is no list to scroll, so a
            // plain refresh runs instead.
            val currentState = multiStateView?.getState()
            mBrvPagingRequest.putParams(requestParams)
            if (currentState == ViewState.EMPTY) {
                loadData()
            } else {
                // The list scrolls to the top first, so the visible refresh starts from the first
                // row.
                binding.lrvhRecyclerView.scrollToPosition(0)
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override val nextPage: Int
        get() = if (::mBrvPagingRequest.isInitialized) mBrvPagingRequest.currentPage else 0
}
