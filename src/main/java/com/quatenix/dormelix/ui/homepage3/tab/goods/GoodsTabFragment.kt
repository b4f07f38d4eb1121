/*
 * Shows a tab's goods in a two-column staggered grid. onPageViewCreated reads the "tab" argument
 * and builds the data source, adapter and ListRVHelper. It stores the adapter and helper in fields
 * that loadData, getRequest and GoodsLoadJob read later. When applyParams receives a "goodsList"
 * array, a GoodsLoadJob launched in lifecycleScope fills the adapter. getRequest builds the
 * request from the tab's URL, domain and params.
 */
package com.quatenix.dormelix.ui.homepage3.tab.goods

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.HomepageFeedListBinding
import app.clicks.MultiTypeListDataSource
import decoration.GridItemDecoration
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.ixvatec.scaffold.stateview.ViewState
import network.request.ApiRequestSpec
import utils.AppUtils
import kotlinx.coroutines.launch

class GoodsTabFragment : BaseV3Fragment<HomepageFeedListBinding>(), ApiRequestSpec {

    lateinit var tabConfig: Tab
    var listHelper: ListRVHelper<*>? = null
    var adapter: GoodsAdapter? = null

    override fun applyParams(params: JsonObject) {
        // Only a JSON array under "goodsList" starts a load. Any other value, or a missing key, is
        // ignored.
        if (params.has("goodsList")) {
            when (params["goodsList"]) {
                is JsonArray -> {
                    lifecycleScope.launch {
                        GoodsLoadJob(this@GoodsTabFragment, params).run()
                    }
                }
            }
        }
    }

    /** The list's page states show on the fragment's state view. */
    fun onPageState(state: ViewState) {
        multiStateView?.showState(state)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun getRequest(): RequestData? {
        val size = if(adapter == null || adapter?.data == null){
            0
        }else{
            adapter?.data?.size?:0
        }
        // A list that already holds items is scrolled back to position 0 before the new request is
        // built.
        if(size > 0){
            binding.rootView.scrollToPosition(0)
        }
        val builder = ApiRequestBuilder(tabConfig.request_url,
                if ("API_DORMELIX" == tabConfig.request_domain) 1 else 2)
        builder.httpMethod = 1
        builder.addParams(tabConfig.request_params)
        return builder.build()
    }

    override fun loadData() {
        listHelper?.let {
            it.load()
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A missing "tab" argument fails here with a NullPointerException. Because tabConfig is
        // lateinit, getRequest needs this line to have run first.
        tabConfig = requireArguments().getParcelable("tab")!!
        // listDataSource
        val bizSources = MultiTypeListDataSource(this , 1)
        bizSources.run {
            addRequestParams(tabConfig.request_params)
        }
        //adapter
        adapter = GoodsAdapter(null)
        val listHelper = ListRVHelper(this, bizSources)
        // Page state changes reported by the helper are shown on the fragment's state view.
        listHelper.setPageStateChangeListener(::onPageState)
        listHelper.setRecyclerLayoutManager(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        )
        listHelper.setRecyclerViewItemDecoration(
            GridItemDecoration(
                AppUtils.dpToPx(6f),
                true,
                2
            )
        )
        listHelper.build(binding.recyclerView, adapter)
        this.listHelper = listHelper

        binding.rootView.let {
            it.setBackgroundColor(Color.parseColor("#F8F8F8"))
            it.setPadding(AppUtils.dpToPx(6F) , 0 , AppUtils.dpToPx(6F) , AppUtils.dpToPx(6f))
        }
    }
}
