/*
 * Shows a pull-to-refresh list of items from the appv3/syrinex/list endpoint. onPageViewCreated
 * builds the adapter, a page request with its response parser, and a PagingHelper that joins them
 * to the refresh layout, RecyclerView and state view. Every later call goes through the nullable
 * fields with ?., so nothing happens before that setup. getItems, getFilterParams and getPageType
 * hand out the shop models, request params and retryCount, and onDataLoaded takes such a set back
 * and fills the list without a network call. loadWithParams merges new filters into the request
 * and reloads.
 */
package com.quatenix.dormelix.ui.syrinex.list

import app.util2.ImageLoader
import android.graphics.Color
import android.os.Bundle
import app.binding.PullToRefreshBinding2
import com.drake.brv.utils.divider
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewBinder
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.dormelix.ui.fishingpond.list.PagingDataParser
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.quatenix.modulebase.paging2.PageRequest
import com.quatenix.modulebase.paging2.PagingItem
import paging.PagingState
import com.ixvatec.scaffold.stateview.ViewState
import com.drake.brv.BindingAdapter as ItemAdapter
import paging.PagingHelper
import app.dispatch.PagingBuilder
import app.shop.model.ShopModel
import utils.AppUtils

class IxraRioListFragment : SyriNexListBaseFragment<PullToRefreshBinding2>() {


    private var itemAdapter: ItemAdapter? = null
    private var pagingHelper: PagingHelper? = null
    private var brvPagingRequest: PageRequest? = null

    /**
     * Reloads through the paging helper; this does nothing until onPageViewCreated has built it.
     */
    override fun loadData() {
        pagingHelper?.refresh()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A vertical list, as the pond list sets up its own.
        ImageLoader.setupLinearLayout(binding.recyclerView)
        // Draws a 0.5dp #DEDEDE line between rows, inset 16dp at each end.
        binding.recyclerView.divider {
            setColor(Color.parseColor("#DEDEDE"))
            setDivider(AppUtils.dp2px(0.5f))
            setMargin(AppUtils.dp2px(16f), AppUtils.dp2px(16f))
        }

        // adapter注册
        itemAdapter = ItemAdapter().apply {
            val mineMessageItemDelegate = MineMessageItemDelegate(4)
            mineMessageItemDelegate.addItemTypes(this)

            val albumPreviewBinder = AlbumPreviewBinder(8)
            // Feed models take their layout id from this function; the cast fits it to the
            // Any.(Int) -> Int block that BRV's addType expects.
            addType<Feed>(albumPreviewBinder as Any.(Int) -> Int)

            val itemBinders = listOf<PagingItem>(
                MineMessageItemDelegate(9),
                MineMessageItemDelegate(10)
            )

            // The search result screen builds the same binder with two single delegates and 1,
            // where this one passes a list and 0.
            onBind(SyriNexListItemBinder(
                this,
                mineMessageItemDelegate,
                itemBinders,
                0
            ) as ItemAdapter.BindingViewHolder.() -> Unit)
        }

        brvPagingRequest = PageRequest(
            1,
            this,
            "appv3/syrinex/list",
            null,
            "",
            Any::class.java
        ).apply {
            // Responses for this request are handed to PagingDataParser, which is bound to this
            // fragment.
            client = PagingDataParser(this@IxraRioListFragment, 1)
        }

        // pagingHelper
        pagingHelper = PagingBuilder().apply {
            refreshLayout = binding.refreshLayout
            recyclerView = binding.recyclerView
            stateView = multiStateView
            // Both non-null assertions hold because the adapter and request are assigned just
            // above; building the helper before them would throw.
            adapter = itemAdapter!!
            request = brvPagingRequest!!
        }.build()
    }

    override fun getItems(): java.util.ArrayList<Any>? {
        // Only ShopModel entries are copied into a new list and other model types are dropped; a
        // missing adapter or model list gives null.
        return itemAdapter?.models?.filterIsInstanceTo<ShopModel, java.util.ArrayList<Any>>(java.util.ArrayList())
    }

    override fun getFilterParams(): HashMap<String, String>? {
        // Falls back to a fresh empty map when there is no request or no params.
        return brvPagingRequest?.params as HashMap<String, String>? ?: HashMap()
    }

    override fun getPageType(): Int {
        // The request's retryCount serves as the page type, and it is 0 before setup.
        return brvPagingRequest?.retryCount ?: 0
    }

    override fun onDataLoaded(params: HashMap<String, String>, items: java.util.ArrayList<Any>, pageType: Int) {
        brvPagingRequest?.apply {
            putAll(params)
            // Stored here so that getPageType afterwards returns the same value.
            retryCount = pageType
        }
        pagingHelper?.apply {
            val newItems = ArrayList(items)
            // Any positive page type means more pages remain. With 2, the helper waits for the
            // next page. With 0, paging finishes and the refresh layout shows no more data.
            val hasMore = pageType > 0
            setData(newItems)
            currentState = if (hasMore) PagingState.ON_LOAD_NEXT_PAGE_DATA else PagingState.ON_PAGING_FINISHED
            refreshLayout?.setNoMoreData(!hasMore)
        }
    }

    override fun loadWithParams(params: Map<String, String>) {
        brvPagingRequest?.let { request ->
            request.putAll(params)
            // On the empty state the list reloads directly through loadData. Otherwise it jumps to
            // the top and starts the refresh layout's automatic refresh with the merged params.
            if ((multiStateView as StateLayoutManager?)?.getState() == ViewState.EMPTY) {
                loadData()
                return
            }
            binding.recyclerView.scrollToPosition(0)
            binding.refreshLayout.autoRefresh()
        }
    }
}
