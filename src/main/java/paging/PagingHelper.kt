package paging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.ixvatec.scaffold.stateview.ViewState
import com.ixvatec.scaffold.pagination.PagingHelper as ScaffoldPagingHelper
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.excetpion.DYException
import com.quatenix.modulebase.paging2.PageRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import multistate.MultiStateView3

/**
 * Pages a list through a page request: refresh loads the first page, pulling up (or loadNext) the
 * page the last response named as nextPage, in the request owner's lifecycle scope. The first page
 * replaces the adapter's items and later pages are appended; the state view shows the content, the
 * empty or the error layout, and the refresh layout is finished. A failed later page leaves the
 * list as it is and the same page is asked for next time.
 */
class PagingHelper(
    val refreshLayout: SmartRefreshLayout?,
    val recyclerView: RecyclerView?,
    val stateView: MultiStateView3?,
    val adapter: BindingAdapter,
    val callback: PageCallback?,
    val request: PageRequest
) {
    var currentState = PagingState.ON_LOAD_FIRST_PAGE_DATA
    var isLoading = false

    init {
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener { refresh() }
        refreshLayout?.setOnLoadMoreListener { loadMore() }
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        currentState = PagingState.ON_LOAD_FIRST_PAGE_DATA
        request.retryCount = 0
        loadNext()
    }

    /** Loads the next page unless a load is running or the last page came. */
    fun loadMore() {
        if (!isLoading && currentState != PagingState.ON_PAGING_FINISHED) {
            currentState = PagingState.ON_LOAD_NEXT_PAGE_DATA
            loadNext()
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    /** Requests the page the request holds (retryCount) and shows the result. */
    fun loadNext() {
        isLoading = true
        val owner = request.owner as LifecycleOwner
        owner.lifecycleScope.launch {
            val builder = ApiRequestBuilder(request.name, request.pageType)
            builder.addParams(request.params)
            builder.addParam("page", request.retryCount.toString())
            builder.httpMethod = 1
            val result = NetRequests.requestHttpResult(builder.build(), this, null).mapCatching { httpResult ->
                if (httpResult.code < 0) throw DYException(httpResult.message)
                val data = httpResult.data
                // A list sent as data itself is put under the request's key.
                if (data.size() == 0) {
                    data.add(request.url, httpResult.dataJsonArray)
                }
                val items = request.client.parseList(data)
                request.retryCount = ScaffoldPagingHelper.extractCurrentPage(data)
                data to items
            }
            val data = result.getOrNull()?.first ?: JsonObject()
            showPage(request.retryCount <= 0, data, result.map { it.second })
        }
    }

    /** The items of a first page (or handed over from elsewhere) in place of those shown. */
    fun setData(items: List<Any?>) {
        adapter.models = items
        showContentOrEmpty()
    }

    private fun showPage(finished: Boolean, data: JsonObject, result: Result<List<*>>) {
        callback?.onPageData(data, currentState)
        val firstPage = currentState == PagingState.ON_LOAD_FIRST_PAGE_DATA
        if (firstPage && refreshLayout?.isRefreshing == true) {
            refreshLayout.finishRefresh()
        }
        val items = result.getOrNull()
        if (items == null) {
            // A later page that fails while items are shown keeps the list; otherwise the error layout.
            if (!firstPage && !adapter.models.isNullOrEmpty()) {
                refreshLayout?.finishLoadMore(false)
            } else {
                stateView?.showState(ViewState.ERROR)
            }
            callback?.onLoadStateChanged(currentState)
        } else {
            if (firstPage) {
                setData(items)
            } else {
                adapter.addModels(items)
                showContentOrEmpty()
            }
            // A first page clears or sets the no-more state left by an earlier list.
            if (firstPage) {
                refreshLayout?.setNoMoreData(finished)
            } else if (finished) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore()
            }
            currentState = if (finished) PagingState.ON_PAGING_FINISHED else PagingState.ON_LOAD_NEXT_PAGE_DATA
            callback?.onLoadStateChanged(currentState)
        }
        isLoading = false
    }

    private fun showContentOrEmpty() = ScaffoldPagingHelper.showContentOrEmpty(stateView, adapter)
}
