/*
 * Shows the goods of one category as a two-column pull-to-refresh grid, created by
 * MoreGoodsFragment as one page of its tab pager. onPageViewCreated puts the cateId string
 * argument into a FullcutGoodsDataSource as cate_id. It wires a MultiTypeAdapter with a click
 * listener and a grid ListRVHelper onto the refresh layout, then registers a listener on the state
 * layout. loadData then asks the helper to load.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.r_2
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.MultiTypeAdapter
import app.binding.PullToRefreshBinding2
import app.click.MultiListener
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import decoration.GridItemDecoration
import app.dispatch.AvatarPickParams

class CateGoodsFragment : BaseV3Fragment<PullToRefreshBinding2>() {
    private lateinit var itemAdapter: MultiTypeAdapter
    private lateinit var dataSource: FullcutGoodsDataSource
    private var listHelper: ListRVHelper<*>? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        dataSource = FullcutGoodsDataSource()
        // getString matches the String that MoreGoodsFragment stores under cateId; an int stored
        // under that key would read back as null, and requireArguments throws if the fragment has
        // no arguments at all.
        dataSource.addRequestParams("cate_id", requireArguments().getString("cateId"))
        val adapter = MultiTypeAdapter(1)
        adapter.setOnItemClickListener(MultiListener(this, 14))
        itemAdapter = adapter

        val helper: ListRVHelper<*> = ListRVHelper<Any?>(this, dataSource)
        helper.setRecyclerLayoutManager(GridLayoutManager(requireActivity(), 2))
        helper.setRecyclerViewItemDecoration(GridItemDecoration(2, 2, 2, 0, false))
        helper.setPageStateChangeListener(r_2(this, 12))
        listHelper = helper
        helper.build(binding.refreshLayout, itemAdapter)

        (multiStateView as StateLayoutManager?)?.setListener(AvatarPickParams(this, 17))
    }

    override fun loadData() {
        if (this.listHelper != null) {
            this.listHelper!!.load()
        }
    }

    /**
     * Returning null gives this page no app bar view of its own.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }
}
