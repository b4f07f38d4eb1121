/*
 * Lists feed items for one goods item in a RecyclerView under binding.rootView, set up once in
 * onPageViewCreated and filled by loadData. The goodsId intent extra becomes the goods_id request
 * parameter of an EvaluationListDataSource, which a ListRVHelper2 pairs with a
 * FeedMultiTypeAdapter. The helper is also given fling interception and a grey divider decoration
 * before build, and an extra scroll listener after it.
 */
package com.quatenix.dormelix.Classes.mall.goods.service

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.ListScrollDispatcher
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsServiceVideoBinding
import app.order.evaluation.EvaluationListDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.modulebase.pagev2.BaseV3Activity
import decoration.DividerItemDecoration

class GoodsUseVideoServiceActivity : BaseV3Activity<GoodsServiceVideoBinding>() {
    private lateinit var itemAdapter: FeedMultiTypeAdapter


    /**
     * Read from the goodsId extra, not goods_id as the post list page reads; it stays null when
     * the extra is absent and is passed on unchanged.
     */
    private var goodsId: String? = null
    private var listHelper: ListRVHelper2<*>? = null


    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("安装使用视频")
        goodsId = intent.getStringExtra("goodsId")
        itemAdapter = FeedMultiTypeAdapter(RecyclerView.RecycledViewPool(), false)

        val dataSource = EvaluationListDataSource(4)
        dataSource.addRequestParams("goods_id", goodsId)
        val helper: ListRVHelper2<*> = ListRVHelper2<Any?>(this, dataSource)
        this.listHelper = helper
        helper.setInterceptionScrollFling(true)

        helper.setEnableItemDecoration(true)
        val itemDecoration =
            DividerItemDecoration(
                this,
                0
            )
        itemDecoration.setColorDivider(
            Color.parseColor("#EEEEEE"),
            1,
            16f,
            16f
        )
        helper.setRecyclerViewItemDecoration(itemDecoration)
        helper.build(binding.rootView, itemAdapter)
        helper.getRecyclerView().addOnScrollListener(ListScrollDispatcher(this, 10))
    }

    /**
     * Does nothing if it is called before onPageViewCreated has set listHelper.
     */
    override fun loadData() {
        if (this.listHelper != null) {
            this.listHelper!!.load()
        }
    }
}
