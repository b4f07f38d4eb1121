/*
 * Shows one price range of products as a two-column pull-to-refresh grid, handing its "range_type"
 * argument to GoodsListDataSource as a request parameter and leaving paging and loading to
 * ListRVHelper.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import app.binding.PullToRefreshBinding2
import decoration.GridItemDecoration
import app.adapter2.MultiTypeAdapter
import utils.AppUtils as ViewUtils

class CoudanRangeFragment : BaseV3Fragment<PullToRefreshBinding2>() {
    var listHelper: ListRVHelper<*>? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val listDataSource = GoodsListDataSource()
        // requireArguments throws when no arguments were set, so the fragment must be created with
        // the bundle Coudan2Activity supplies.
        listDataSource.addRequestParams("range_type", requireArguments().getString("range_type"))

        val adapter = MultiTypeAdapter(1)
        adapter.setOnItemClickListener { v, item, position ->

        }
        val helper = ListRVHelper(this, listDataSource)

        helper.setRecyclerLayoutManager(GridLayoutManager(requireActivity(), 2))
        //设置分割线类型,分割线大小
        val v = ViewUtils.dp2px(10F)
        helper.setRecyclerViewItemDecoration(
            GridItemDecoration(
                2,
                v,
                v,
                0, true
            )
        )

        helper.setPageStateChangeListener { state ->
        }
        // Stored so loadData can start loading; before this point listHelper is null and loadData
        // does nothing.
        listHelper = helper

        helper.build(binding!!.getRoot(), adapter)

    }

    override fun loadData() {
        listHelper?.load()
    }

    override fun onCreateAppBarView(): View? {
        return null
    }
}
