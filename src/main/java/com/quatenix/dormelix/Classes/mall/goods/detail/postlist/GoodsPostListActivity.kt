/*
 * Shows a pull-to-refresh list of feed posts for one goods item. onPageViewCreated builds a
 * FeedMultiTypeAdapter and an EvaluationListDataSource filtered by the goods_id intent extra, then
 * hands both to a ListRVHelper2 that is built on the binding's refresh layout. loadData later
 * starts the helper's load, so it relies on onPageViewCreated having stored the helper first.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.postlist

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.binding.PullToRefreshBinding2
import app.order.evaluation.EvaluationListDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.modulebase.pagev2.BaseV3Activity
import androidx.appcompat.widget.r_2

class GoodsPostListActivity : BaseV3Activity<PullToRefreshBinding2>() {
    private lateinit var mItemAdapter: FeedMultiTypeAdapter
    /**
     * Null until onPageViewCreated has built the helper; loadData does nothing while it is null.
     */
    private var mListRvHelper: ListRVHelper2<*>? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("钓友实战")

        mItemAdapter = FeedMultiTypeAdapter(RecyclerView.RecycledViewPool(), false)

        val dataSource = EvaluationListDataSource(3)
        dataSource.addRequestParams("goods_id", intent.getStringExtra("goods_id"))
        val helper: ListRVHelper2<*> = ListRVHelper2<Any?>(this, dataSource)
        helper.setPageStateChangeListener(r_2(this, 29))
        helper.build(binding.refreshLayout, mItemAdapter)
        mListRvHelper = helper
    }

    override fun loadData() {
        if (mListRvHelper != null) {
            mListRvHelper!!.load()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
