/*
 * Shows paged orders that match a keyword and lets the user search again without leaving the page.
 * The first keyword comes from a lazy value, and onPageViewCreated saves it to history. It then
 * builds a PageRequest for "app/user/orders" with that keyword and passes it to a PagingBuilder,
 * together with the refresh layout, recycler, state view and adapter. The resulting helper is
 * kept. A new search writes the keyword into that request and calls loadData, which shows the
 * loading state and refreshes the helper. loadData has no effect until onPageViewCreated has built
 * the helper.
 */
package com.quatenix.dormelix.module.order.myorder.search

import app.dispatch.PagingBuilder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.binding.OrderSearchResultBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.quatenix.dormelix.Classes.FishFarm.search.SearchEditorActionListener
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.module.order.myorder.OrderStatusAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.quatenix.modulebase.paging2.PageRequest
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import utils.AppUtils
import paging.PagingHelper
import app.util2.ImageLoader
import com.ixvatec.scaffold.stateview.ViewState

class MyOrderSearchResultFragment : BaseV3Fragment<OrderSearchResultBinding>() {
    /**
     * Kotlin's lazy computes the value on first read and returns the same value afterwards.
     */
    val keywordLazy: Lazy<String?> = lazy(DeferredFeedbackValue(this, 7) as () -> String?)
    var mPagingHelper: PagingHelper? = null
    var mBrvPagingRequest: PageRequest? = null

    override fun loadData() {
        // Before onPageViewCreated builds the helper, this check turns loadData into a no-op.
        if (mPagingHelper != null) {
            multiStateView?.let { (it as StateLayoutManager).showState(ViewState.LOADING) }
            mPagingHelper!!.refresh()
        }
    }

    // The search bar stands above the loading and empty views, so a word that finds nothing can be changed.
    override fun onCreateAppBarView(): View? {
        // The header has to be detached first. Android refuses to add a view that still has a
        // parent to another layout.
        return binding.flHeader.also { (it.parent as ViewGroup).removeView(it) }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The incoming keyword is saved with the same key and argument 20 that
        // searchHistoryKeyword uses.
        HistoryUtils.addHistory("myorder_search_cache", keywordLazy.value, 20)
        binding.flHeader.setPadding(0, getStatusBarHeight(), 0, 0)
        AppUtils.setOnSingleClickListener(binding.ivBack, MyOrderSearchResultClickListener(this, 0))
        AppUtils.setOnSingleClickListener(binding.tvSearch, MyOrderSearchResultClickListener(this, 1))
        binding.etKeyword.setOnEditorActionListener(
            SearchEditorActionListener(
                this, 5
            )
        )
        // With a keyword, the field shows it. Without one, the field takes focus so a word can be
        // typed.
        if (!TextUtils.isEmpty(keywordLazy.value)) {
            binding.etKeyword.setText(keywordLazy.value)
        } else {
            binding.etKeyword.setFocusable(true)
            binding.etKeyword.setFocusableInTouchMode(true)
            binding.etKeyword.requestFocus()
        }
        ImageLoader.setupLinearLayout(binding.pagingLayout.recyclerView)
        val keyword = keywordLazy.value
        // The request is built once. Later searches change only its "keyword" entry.
        mBrvPagingRequest = PageRequest(
            2, this,
            "app/user/orders",
            hashMapOf(
                Pair("keyword", keyword)
            ), "orders",
            MyOrderModel::class.java
        )
        val pagingBuilder = PagingBuilder()
        pagingBuilder.refreshLayout = binding.pagingLayout.refreshLayout
        pagingBuilder.recyclerView = binding.pagingLayout.recyclerView
        pagingBuilder.stateView = multiStateView
        pagingBuilder.adapter = OrderStatusAdapter(this, MyOrderStatus.ALL)
        pagingBuilder.request = mBrvPagingRequest
        mPagingHelper = pagingBuilder.build()
        multiStateView?.let {
            (it as StateLayoutManager).setCallback(
                androidx.appcompat.widget.r_2(
                    this, 17
                )
            )
        }
    }

    fun searchHistoryKeyword() {
        // 隐藏键盘
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(binding.etKeyword)
        }
        // The field's text is trimmed, so input made only of spaces counts as empty and no search
        // runs.
        val keyword: String = binding.etKeyword.getTextEx().trim()
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        HistoryUtils.addHistory("myorder_search_cache", keyword, 20)
        if (mBrvPagingRequest != null) {
            // Writes the new word into the request object that was given to the paging builder, so
            // the refresh below uses it.
            mBrvPagingRequest!!.putEntry("keyword", keyword)
        }
        // Shows the loading state and refreshes the results with the updated request.
        loadData()
    }
}
