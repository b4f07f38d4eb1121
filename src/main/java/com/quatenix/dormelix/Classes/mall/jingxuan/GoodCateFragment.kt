/*
 * Shows one category's goods as a two-column pull-to-refresh grid, and opens a product's detail
 * page when a cell is tapped. The category id comes from the fragment arguments and is added to
 * FullcutGoodsDataSource as "cate_id". ListRVHelper joins the data source to SyvaTecAdapter and
 * reports page states to the base class's multiStateView. The empty state gets its own icon and
 * text. Setup happens in onPageViewCreated, and loadData only works after that because rvHelper
 * stays null until then.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.quatenix.common.GridSpacingItemDecoration
import com.quatenix.dormelix.Classes.mall.category.SyvaTecAdapter
import app.download.GoodsNavigator
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.ixvatec.scaffold.stateview.ViewState
import multistate.MultiStateListener

class GoodCateFragment : BaseV3Fragment<LayoutPulltorefreshBinding>() {

    private var mDataSource: FullcutGoodsDataSource? = null
    private var mAdapter: SyvaTecAdapter? = null
    private var rvHelper: ListRVHelper<Any?>? = null

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        mDataSource = FullcutGoodsDataSource().also {
            // requireArguments throws if the fragment was built without arguments, so create it
            // through newInstance; the value is null when newInstance received null.
            it.addRequestParams("cate_id", requireArguments().getString("cateId"))
        }

        mAdapter = SyvaTecAdapter().also {
            it.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as Goods
                GoodsNavigator.openGoodsDetail(requireActivity(), item.goods_id)
            }
        }

        rvHelper = ListRVHelper<Any?>(this, mDataSource).also {
            it.setRecyclerLayoutManager(GridLayoutManager(requireActivity(), 2))
            it.setRecyclerViewItemDecoration(GridSpacingItemDecoration(2, 2, false, 0))
            it.setPageStateChangeListener(object : PageStateChangeListener {
                override fun onStateChanged(state: ViewState) {
                    // Passes the helper's page states (loading, empty, error and so on) to the
                    // base class's multi-state view.
                    multiStateView?.showViewState(state)
                }
            })
        }
        // Runs only after the layout manager, decoration and state listener are set on the helper,
        // so build has all of them.
        rvHelper!!.build(binding.root, mAdapter)

        multiStateView?.setOnStateChangedListener(object : MultiStateListener {
            override fun onStateChanged(state: ViewState, stateView: View, payload: Any?) {
                // Only the empty state is changed; the other states keep the default views.
                if (state == ViewState.EMPTY) {
                    val view = multiStateView?.getMultiStateView()
                    if (view != null) {
                        view.findViewById<ImageView>(R.id.iv_msv_empty_icon).setImageResource(R.drawable.ic_mall_product_empty)
                        view.findViewById<TextView>(R.id.tv_msv_empty_desc).text = "暂无商品"
                    }
                }
            }
        })
    }

    override fun loadData() {
        // The safe call makes this do nothing if it runs before onPageViewCreated.
        rvHelper?.load()
    }

    companion object {
        /**
         * Stores cateId under the "cateId" key that onPageViewCreated reads back.
         */
        fun newInstance(cateId: String?): GoodCateFragment {
            val fragment = GoodCateFragment()
            val bundle = Bundle()
            bundle.putString("cateId", cateId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
