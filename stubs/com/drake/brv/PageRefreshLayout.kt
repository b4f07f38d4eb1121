// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the paged pull-to-refresh
// container, a SmartRefreshLayout 2.x (as BRV's is). Layouts and bindings hold it as a view. Its paging part, as the
// pond POI search calls it: a1/b1 are the refresh and load-more blocks, index the page (1 on refresh), addData adds a
// page to the RecyclerView's BindingAdapter inside, k(delay, success, hasMore) ends the refresh or load.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {
    var a1: ((PageRefreshLayout) -> Any?)? = null
    var b1: ((PageRefreshLayout) -> Any?)? = null
    var index = 1

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 1
        a1?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        b1?.invoke(this)
    }

    /** Sets the state without the pull animation (a refresh started from code). */
    fun u(state: RefreshState) = notifyStateChanged(state)

    /** A refresh or a load is under way. */
    fun s(): Boolean = state == RefreshState.Refreshing || state == RefreshState.Loading

    /** Ends the refresh or load under way. */
    fun n() = k(0, true, true)

    fun k(delay: Int, success: Boolean, hasMore: Boolean) {
        if (state == RefreshState.Loading) finishLoadMore(delay, success, !hasMore)
        else finishRefresh(delay, success, !hasMore)
    }

    fun addData(data: List<Any?>?, hasMore: () -> Boolean) {
        var adapter: BindingAdapter? = null
        for (i in 0 until childCount) adapter = adapter ?: ((getChildAt(i) as? RecyclerView)?.adapter as? BindingAdapter)
        if (adapter != null) {
            if (index == 1) adapter.models = data?.toMutableList() else adapter.addModels(data)
        }
        index++
        k(0, true, hasMore())
    }
}
