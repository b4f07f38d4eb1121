/*
 * Shows shop search results in a paged pull-to-refresh list. onPageViewCreated builds the paging
 * request, the adapter and the PagingHelper that joins them to the views, and it restyles the
 * empty state. search() either defers the work or calls refresh(), which puts the current keyword
 * into the request params and asks the helper to refresh. The flags pendingSearch and
 * needRefreshWhenOnResume record a search asked for before the views exist or while the fragment
 * is not resumed. That search then runs once, at the end of onPageViewCreated or in the next
 * onResume.
 */
package com.quatenix.dormelix.Classes.search.shop

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.quatenix.common.DimensionUtils
import com.quatenix.dormelix.Classes.search.Searchable
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.dormelix.ui.syrinex.list.SyriNexItemInfoBinder
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.paging2.BrvPagingRequest
import com.ixvatec.scaffold.pagination.PagingHelper
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import com.ixvatec.scaffold.stateview.ViewState
import multistate.MultiStateListener
import params.RequestParamsBuilder

class SearchShopFragment : BaseV3Fragment<LayoutPulltorefreshBinding>(), Searchable {
    companion object {
        @JvmField val TAG: String = SearchShopFragment::class.java.name
        @JvmStatic
        fun newInstance(keyword: String): SearchShopFragment {
            val fragment = SearchShopFragment()
            val bundle = Bundle()
            bundle.putString("keyWord", keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * An empty value means no keyword was set yet, so onPageViewCreated falls back to the
     * arguments.
     */
    private var keyword: String = ""
    /**
     * search() sets this when it is called before brvPagingRequest exists, and the end of
     * onPageViewCreated uses it up once.
     */
    private var pendingSearch: Boolean = false
    /**
     * search() sets this when the lifecycle is below RESUMED, and onResume clears it before it
     * refreshes.
     */
    private var needRefreshWhenOnResume = false

    /**
     * These are assigned in onPageViewCreated. search() and refresh() check
     * brvPagingRequest.isInitialized to tell whether that setup has happened.
     */
    private lateinit var brvPagingRequest: BrvPagingRequest<Any>
    private lateinit var pagingHelper: PagingHelper<Any>
    private lateinit var itemAdapter: ScaffoldBrvAdapter

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The keyword from the arguments is used only when none was set through setKeyword.
        if (keyword.isEmpty()) keyword = arguments?.getString("keyWord") ?: ""

        val recyclerView = binding.recyclerView
        recyclerView.linear().divider {
            setColor(ColorUtils.getColor(R.color.default_divider_color))
            setDivider(DimensionUtils.dpToPx(1f), false)
        }

        // Queries the shop search-by-name path and reads items from the "shops" array of the
        // response as SyriNexItemModel.
        brvPagingRequest = BrvPagingRequest<Any>(
            this,
            "appv3/fishingshop/searchByName",
            null,
            "shops",
            SyriNexItemModel::class.java
        )
        // Same wiring as SyriNexSearchAdapter: onSetup runs once, then the binding of each item
        // goes to the binder.
        itemAdapter = ScaffoldBrvAdapter().apply {
            val syriNexBinder = SyriNexItemInfoBinder()
            syriNexBinder.onSetup(this)
            onBind { syriNexBinder.onBind(this) }
        }
        pagingHelper = PagingHelper.PagingHelperBuilder<Any>()
            .setViews(binding.refreshLayout, recyclerView, multiStateView)
            .setAdapter(itemAdapter)
            .setPagingRequest(brvPagingRequest)
            .build()

        // Only the EMPTY state is changed. Each time it is entered, its icon and description are
        // replaced with the search-specific ones.
        multiStateView?.setStateChangedListener(object : MultiStateListener {
            override fun onStateChanged(state: ViewState, stateView: View, data: Any?) {
                if (state == ViewState.EMPTY) {
                    this@SearchShopFragment.multiStateView?.getMultiStateView()?.let { emptyView ->
                        emptyView.findViewById<ImageView>(R.id.iv_msv_empty_icon)
                            .setImageResource(R.drawable.ic_search_empty)
                        // 修改描述
                        emptyView.findViewById<TextView>(R.id.tv_msv_empty_desc)?.let { tv ->
                            (tv.layoutParams as LinearLayout.LayoutParams).topMargin = SizeUtils.dp2px(6f)
                            // Two grey lines: a bold 16dp one, then a 14dp one.
                            SpanUtils.with(tv)
                                .appendLine("很抱歉，没有帮你找到相关信息").setBold()
                                .setFontSize(16, true)
                                .setForegroundColor(Color.parseColor("#999999"))
                                .appendLine("你可以换个关键词试试")
                                .setForegroundColor(Color.parseColor("#999999")).setFontSize(14, true).create()
                        }
                    }
                }
            }
        })

        // Runs a search that was asked for earlier, now that brvPagingRequest and pagingHelper
        // exist.
        if (pendingSearch) {
            pendingSearch = false
            search()
        }
    }

    /**
     * Left empty, so in this class loading starts only through search() and onResume.
     */
    override fun loadData() { }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so one deferred search gives exactly one refresh.
        if (needRefreshWhenOnResume) {
            needRefreshWhenOnResume = false
            refresh()
        }
    }

    /**
     * There are three cases. Before setup, it sets pendingSearch. When RESUMED, it refreshes now.
     * Otherwise it waits for onResume. For example, a call while the fragment is only STARTED sets
     * needRefreshWhenOnResume, and the list refreshes when it resumes.
     */
    override fun search() {
        if (!::brvPagingRequest.isInitialized) {
            // 视图尚未创建，等 onPageViewCreated 之后再搜索
            pendingSearch = true
        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            refresh()
        } else {
            // 不在前台时，等 onResume 再刷新
            needRefreshWhenOnResume = true
        }
    }

    /**
     * Does nothing before onPageViewCreated. The params are rebuilt from the keyword on each call,
     * so a keyword given to setKeyword takes effect at the next refresh.
     */
    private fun refresh() {
        if (::brvPagingRequest.isInitialized) {
            val paramsBuilder = RequestParamsBuilder()
            paramsBuilder.setKeyword(keyword)
            brvPagingRequest.putParams(paramsBuilder.buildRequestParams())
            pagingHelper.refresh()
        }
    }

    /**
     * Only stores the keyword. Results change only after search() runs.
     */
    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
