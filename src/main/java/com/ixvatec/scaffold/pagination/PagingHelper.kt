package com.ixvatec.scaffold.pagination

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ixvatec.scaffold.stateview.ViewState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import multistate.MultiStateView3

/**
 * Pages a list through its request: refresh (or a pull down) loads the first page, a pull up the next one. The
 * first page replaces the adapter's models and later pages are appended; the state view shows the content, the
 * empty or the error layout, and the refresh layout is finished (with no more data after the last page). A failed
 * later page keeps the list shown.
 */
class PagingHelper<T> private constructor(
    private val refreshLayout: SmartRefreshLayout?,
    private val recyclerView: RecyclerView?,
    private val stateView: MultiStateView3?,
    private val adapter: BindingAdapter,
    private val request: PagingRequest<T>,
    private val listener: PaginationListener?
) {
    private var loading = false
    private var finished = false

    init {
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener { refresh() }
        refreshLayout?.setOnLoadMoreListener { loadMore() }
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        load(PaginationState.ON_LOAD_FIRST_PAGE_DATA)
    }

    /** Loads the next page unless a load is running or the last page came. */
    fun loadMore() {
        if (loading || finished) {
            refreshLayout?.finishLoadMore()
            return
        }
        load(PaginationState.ON_LOAD_NEXT_PAGE_DATA)
    }

    /** Shows items loaded elsewhere in place of those shown; hasMore tells whether further pages follow. */
    fun setData(items: List<Any?>, hasMore: Boolean) {
        adapter.models = items
        finished = !hasMore
        refreshLayout?.setNoMoreData(finished)
        showContentOrEmpty()
    }

    private fun load(state: PaginationState) {
        loading = true
        listener?.onLoadStart(state)
        request.load(state, object : PagingRequest.Callback<T> {
            override fun onPageLoaded(isLastPage: Boolean, data: JsonObject, items: Result<List<T>>) {
                showPage(state, isLastPage, data, items)
            }
        })
    }

    private fun showPage(state: PaginationState, isLastPage: Boolean, data: JsonObject, result: Result<List<T>>) {
        val firstPage = state == PaginationState.ON_LOAD_FIRST_PAGE_DATA
        if (firstPage) refreshLayout?.finishRefresh()
        val items = result.getOrNull()
        if (items == null) {
            if (!firstPage && !adapter.models.isNullOrEmpty()) {
                refreshLayout?.finishLoadMore(false)
            } else {
                stateView?.showState(ViewState.ERROR)
            }
            listener?.onLoadError(state)
        } else {
            if (firstPage) {
                adapter.models = items
            } else {
                adapter.mutable.addAll(items)
                adapter.notifyDataSetChanged()
            }
            finished = isLastPage
            if (firstPage) {
                refreshLayout?.setNoMoreData(isLastPage)
            } else if (isLastPage) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore()
            }
            showContentOrEmpty()
            listener?.onLoadSuccess(data, state)
        }
        loading = false
    }

    private fun showContentOrEmpty() = showContentOrEmpty(stateView, adapter)

    /** Collects the views, the adapter, the request and the listener of a paged list. */
    open class Builder<T> {
        private var refreshLayout: SmartRefreshLayout? = null
        private var recyclerView: RecyclerView? = null
        private var stateView: MultiStateView3? = null
        private var adapter: BindingAdapter? = null
        private var request: PagingRequest<T>? = null
        private var listener: PaginationListener? = null

        fun bindViews(refreshLayout: SmartRefreshLayout?, recyclerView: RecyclerView?, stateView: MultiStateView3?): Builder<T> {
            this.refreshLayout = refreshLayout
            this.recyclerView = recyclerView
            this.stateView = stateView
            return this
        }

        fun setViews(refreshLayout: SmartRefreshLayout?, recyclerView: RecyclerView?, stateView: MultiStateView3?): Builder<T> =
            bindViews(refreshLayout, recyclerView, stateView)

        fun setAdapter(adapter: BindingAdapter): Builder<T> {
            this.adapter = adapter
            return this
        }

        fun setPagingRequest(request: PagingRequest<T>): Builder<T> {
            this.request = request
            return this
        }

        fun setPaginationListener(listener: PaginationListener?): Builder<T> {
            this.listener = listener
            return this
        }

        fun build(): PagingHelper<T> =
            PagingHelper(refreshLayout, recyclerView, stateView, adapter!!, request!!, listener)
    }

    /** The builder under the name some pages use. */
    class PagingHelperBuilder<T> : Builder<T>()

    companion object {
        /** The page to ask for next, as the response names it; 0 (or none) when the last page came. */
        @JvmStatic
        fun extractCurrentPage(data: JsonObject): Int {
            val value = data.get("nextPage")
            return if (value is JsonPrimitive && value.isNumber) value.asInt else 0
        }

        /** The state view shows the empty layout for an empty list, else the content (unchanged if it shows it). */
        @JvmStatic
        fun showContentOrEmpty(stateView: MultiStateView3?, adapter: BindingAdapter) {
            val state = if (adapter.models.isNullOrEmpty()) ViewState.EMPTY else ViewState.CONTENT
            if (stateView != null && stateView.getState() != state) {
                stateView.showState(state)
            }
        }
    }
}
