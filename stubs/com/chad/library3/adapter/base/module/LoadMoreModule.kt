// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): the marker an adapter implements to get a load-more footer, and that footer: it asks its listener for the next
// page when the list reaches its end, and shows loading, failed (tap to retry) or no-more-data.
package com.chad.library3.adapter.base.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library3.adapter.base.BaseQuickAdapter
import com.chad.library3.adapter.base.listener.OnLoadMoreListener
import com.chad.library3.adapter.base.viewholder.BaseViewHolder

interface LoadMoreModule

enum class LoadMoreStatus { Complete, Loading, Fail, End }

open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    private var mLoadMoreListener: OnLoadMoreListener? = null
    private var mNextLoadEnable = true
    var loadMoreStatus = LoadMoreStatus.Complete
        private set
    var isLoadEndMoreGone: Boolean = false
        private set
    var isAutoLoadMore = true
    var isEnableLoadMoreIfNotFullPage = true
    var preLoadNumber = 1
        set(value) {
            if (value > 1) field = value
        }

    var isEnableLoadMore = false
        set(value) {
            val oldHasLoadMore = hasLoadMoreView()
            field = value
            val newHasLoadMore = hasLoadMoreView()
            if (oldHasLoadMore) {
                if (!newHasLoadMore) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
            } else if (newHasLoadMore) {
                loadMoreStatus = LoadMoreStatus.Complete
                baseQuickAdapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    val isLoading: Boolean
        get() = loadMoreStatus == LoadMoreStatus.Loading

    val loadMoreViewPosition: Int
        get() {
            if (baseQuickAdapter.hasEmptyView()) return -1
            return baseQuickAdapter.headerLayoutCount + baseQuickAdapter.data.size + baseQuickAdapter.footerLayoutCount
        }

    private val loadingId = View.generateViewId()
    private val failId = View.generateViewId()
    private val endId = View.generateViewId()

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.mLoadMoreListener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView(): Boolean {
        if (mLoadMoreListener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false
        return baseQuickAdapter.data.isNotEmpty()
    }

    /**
     * Builds one fixed footer in code, with English texts, and shows its loading row in the
     * Complete state as well; the library instead draws the footer through a replaceable
     * loadMoreView, which has a separate view for Complete.
     */
    internal fun createView(parent: ViewGroup): View {
        val context = parent.context
        val height = (40 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val loading = LinearLayout(context)
        loading.id = loadingId
        loading.gravity = Gravity.CENTER
        loading.addView(ProgressBar(context), LinearLayout.LayoutParams(height / 2, height / 2))
        loading.addView(text(root, "Loading..."))
        root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        root.addView(text(root, "Load failed, tap to retry").also { it.id = failId },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        root.addView(text(root, "No more data").also { it.id = endId },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        return root
    }

    private fun text(parent: ViewGroup, value: String) = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        text = value
    }

    internal fun setupViewHolder(viewHolder: BaseViewHolder) {
        // Here only a tap on a failed footer starts loading; the library's footer also starts
        // loading when it is tapped in the Complete state.
        viewHolder.itemView.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail) loadMoreToLoading()
        }
    }

    internal fun convert(holder: BaseViewHolder) {
        holder.itemView.findViewById<View>(loadingId)?.visibility =
            if (loadMoreStatus == LoadMoreStatus.Complete || loadMoreStatus == LoadMoreStatus.Loading) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(failId)?.visibility =
            if (loadMoreStatus == LoadMoreStatus.Fail) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(endId)?.visibility =
            if (loadMoreStatus == LoadMoreStatus.End) View.VISIBLE else View.GONE
    }

    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        invokeLoadMoreListener()
    }

    internal fun autoLoadMore(position: Int) {
        if (!isAutoLoadMore || !hasLoadMoreView()) return
        if (position < baseQuickAdapter.itemCount - preLoadNumber) return
        if (loadMoreStatus != LoadMoreStatus.Complete || !mNextLoadEnable) return
        loadMoreStatus = LoadMoreStatus.Loading
        invokeLoadMoreListener()
    }

    private fun invokeLoadMoreListener() {
        val recyclerView = try {
            baseQuickAdapter.recyclerView
        } catch (e: IllegalStateException) {
            null
        }
        if (recyclerView != null) {
            recyclerView.post { mLoadMoreListener?.onLoadMore() }
        } else {
            mLoadMoreListener?.onLoadMore()
        }
    }

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        mNextLoadEnable = true
        loadMoreStatus = LoadMoreStatus.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        checkDisableLoadMoreIfNotFullPage()
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        mNextLoadEnable = false
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
        else baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    /** After new data, keeps paging off until the list is scrolled when the page does not fill the list. */
    fun checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) return
        mNextLoadEnable = false
        val recyclerView = try {
            baseQuickAdapter.recyclerView
        } catch (e: IllegalStateException) {
            return
        }
        // Only a LinearLayoutManager, GridLayoutManager included, is checked here; under any other
        // manager mNextLoadEnable stays false, so automatic loading stops, whereas the library
        // also checks a StaggeredGridLayoutManager.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        recyclerView.postDelayed({
            if (manager.findLastCompletelyVisibleItemPosition() + 1 != baseQuickAdapter.itemCount
                || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                mNextLoadEnable = true
            }
        }, 50)
    }

    internal fun reset() {
        if (mLoadMoreListener != null) {
            isEnableLoadMore = true
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }
}
