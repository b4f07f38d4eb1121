/*
 * Lists the group-buy sessions of one product, whose id comes from the `goods_id` intent extra.
 * `onPageViewCreated` wires a data source carrying that id, a multi-type adapter, an inset divider
 * and a paging helper. `loadData` then checks the id and starts the helper's first load.
 * `listHelper` is only assigned in `onPageViewCreated`, so a load before it is skipped by the
 * null-safe call.
 */
package com.quatenix.groupon.ui.groupbuylist

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.r_2
import app.binding.GrouponBuylistBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import divider.DividerBuilder
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

class GroupBuyListActivity : BaseV3Activity<GrouponBuylistBinding>() {
    /**
     * The extra is read once, on first access, and then cached.
     */
    private val goodsId: String? by lazy { intent.getStringExtra("goods_id") }

    var listHelper: ListRVHelper<*>? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("参与拼团")

        val dataSource = GroupBuyListDataSource(this)
        // The id may still be null or empty here; `loadData` checks it before any request is made.
        dataSource.addRequestParams("goods_id", goodsId)

        val dataViewAdapter = MultiTypeAdapter(14)
        dataViewAdapter.setOnItemChildClickListener(CallbackDispatcher(this, 0))

        val helper = ListRVHelper(this, dataSource)

        val dividerBuilder: DividerBuilder = DividerBuilder(this, 0)
        dividerBuilder.setColorRes(R.color.CD7D7D7)
        dividerBuilder.setSize(1)

        // Only `left` is passed, as the divider margin, so each separator line is inset by about
        // 10dp.
        val left: Int = AppUtils.dpToPx(10.0f)
        val right: Int = AppUtils.dpToPx(10.0f)
        dividerBuilder.setMargin(left)
        helper.setRecyclerViewItemDecoration(dividerBuilder.build())
        helper.setPageStateChangeListener(r_2(this, 29))

        listHelper = helper
        helper.build(binding.root, dataViewAdapter)
    }

    override fun loadData() {
        // A null or empty id shows the error view with the text "参数错误", and nothing is loaded.
        if (goodsId == null || goodsId!!.length == 0) {
            (multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            (multiStateView as StateLayoutManager?)?.stateLayout?.findViewById<TextView?>(R.id.tv_msv_error_message)
                ?.setText("参数错误")
            return
        }

        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        listHelper?.load()
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
