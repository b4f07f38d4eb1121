/*
 * Shows goods in a two-column paged grid, requested with the range type passed to newInstance.
 * onPageViewCreated wires a GoodsListDataSource, a SyvaTecAdapter and a ListRVHelper, then
 * forwards the helper's page states to the base class's multi-state view. loadData only starts
 * loading once that setup has created the helper. The fragment must be built through newInstance,
 * because requireArguments throws when there is no arguments bundle.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatenix.common.GridSpacingItemDecoration
import com.quatenix.dormelix.Classes.mall.category.SyvaTecAdapter
import app.download.GoodsNavigator
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.ixvatec.scaffold.stateview.ViewState

/**
 * 凑单商品Fragment
 */
class CoudanCateFragment : BaseV3Fragment<LayoutPulltorefreshBinding>() {
    /**
     * This is null until onPageViewCreated runs, so loadData calls made before then do nothing.
     */
    private var rvHelper: ListRVHelper<Goods>? = null

    /**
     * Returning null means the page gets no app bar.
     */
    public override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(bundle: Bundle?) {
        val dataSource = GoodsListDataSource()
        // The same "range_type" key names both the fragment argument and the request parameter, so
        // the value passes through unchanged.
        dataSource.addRequestParams(ARG_RANGE_TYPE, requireArguments().getString(ARG_RANGE_TYPE))

        val adapter = SyvaTecAdapter()
        // Clicks on positions with no item, or with an item that is not a Goods, are ignored.
        // Other clicks open the goods detail by goods_id.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val item = adapter.getItem(i)
            if (item == null) return@setOnItemClickListener
            if (item is Goods) {
                GoodsNavigator.openGoodsDetail(requireActivity(), item.goods_id)
            }
        }

        rvHelper = ListRVHelper<Goods>(this, dataSource)
        rvHelper!!.setRecyclerLayoutManager(GridLayoutManager(requireActivity(), 2))
        // The span count of 2 matches the grid above, with 10 dp spacing converted to pixels.
        rvHelper!!.setRecyclerViewItemDecoration(
            GridSpacingItemDecoration(
                2, ConvertUtils.dp2px(10f), true, 0
            )
        )

        // Loading, empty and error states from the helper are shown in the base multi-state view.
        // The safe call skips this when that view is absent.
        rvHelper!!.setPageStateChangeListener(object : PageStateChangeListener {
            override fun onStateChanged(state: ViewState) {
                multiStateView?.showState(state)
            }
        })

        // Attaches the configured list to this fragment's root view with the click-enabled
        // adapter.
        rvHelper!!.build(binding.getRoot(), adapter)
    }

    override fun loadData() {
        rvHelper?.load()
    }

    companion object {
        private const val ARG_RANGE_TYPE = "range_type"

        @JvmStatic
        fun newInstance(rangeType: String): CoudanCateFragment {
            val fragment = CoudanCateFragment()
            val args = Bundle()
            args.putString(ARG_RANGE_TYPE, rangeType)
            fragment.setArguments(args)
            return fragment
        }
    }
}
