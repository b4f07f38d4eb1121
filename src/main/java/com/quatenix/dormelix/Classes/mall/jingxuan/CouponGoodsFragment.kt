/*
 * Shows recommended goods for one coupon in a two-column grid under a titled app bar.
 * onPageViewCreated passes the coupon_id argument to a CouponGoodsDataSource and builds a
 * MultiTypeAdapter with a click listener. It then configures a ListRVHelper with a grid layout, a
 * spacing decoration and a page-state listener before building it on the binding root. loadData
 * then starts loading through the helper.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan

import android.os.Bundle
import androidx.appcompat.widget.m_2
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.MultiTypeAdapter
import app.binding.TuijianWithCouponBinding
import app.click.MultiListener
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import utils.AppUtils
import decoration.GridItemDecoration

class CouponGoodsFragment : BaseV3Fragment<TuijianWithCouponBinding>() {
    private lateinit var itemAdapter: MultiTypeAdapter
    private lateinit var dataSource: CouponGoodsDataSource
    private var listHelper: ListRVHelper<*>? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val appBarView = appBarView as TitleBarView?
        appBarView?.delegate?.setTitle("推荐商品")


        dataSource = CouponGoodsDataSource(this)
        dataSource.addRequestParams("coupon_id", requireArguments().getString("coupon_id"))
        val adapter = MultiTypeAdapter(1)
        adapter.setOnItemClickListener(MultiListener(this, 13))
        itemAdapter = adapter

        val helper: ListRVHelper<*> = ListRVHelper<Any?>(this, dataSource)
        helper.setPageStateChangeListener(m_2(this, 14))

        helper.setRecyclerLayoutManager(GridLayoutManager(requireActivity(), 2))

        // Same value as the GridLayoutManager's column count, so the decoration's count matches
        // the grid; spacing is 10dp converted to pixels for the current screen density.
        val count = 2
        val spacing = AppUtils.dp2px(10f)
        helper.setRecyclerViewItemDecoration(GridItemDecoration(count, spacing, spacing, 0, true))
        listHelper = helper
        helper.build(binding.root, itemAdapter)
    }

    override fun loadData() {
        if (this.listHelper != null) {
            this.listHelper!!.load()
        }
    }
}
