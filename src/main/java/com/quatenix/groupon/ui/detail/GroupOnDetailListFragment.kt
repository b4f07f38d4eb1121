/*
 * Lists comments for one group-buy goods item in a paged list. onPageViewCreated wires a comments
 * data source filtered by goods_id into a ListRVHelper with a divider and a page-state listener.
 * loadData then asks the helper to load, and a retry from the state layout calls loadData again.
 */
package com.quatenix.groupon.ui.detail

import android.os.Bundle
import android.view.View

import app.binding.GrouponDetailCommentBinding

import app.adapter.MultiTypeAdapter as AdapterCreator
import divider.DividerBuilder

import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager

class GroupOnDetailListFragment : BaseV3Fragment<GrouponDetailCommentBinding>() {
    var goodsId: String? = null
    var listHelper: ListRVHelper<*>? = null

    override fun loadData() {
        // Does nothing if called before onPageViewCreated has stored the helper.
        listHelper?.load()
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        goodsId = requireArguments().getString("goodsId")
        val dataSource = GroupOnCommentsDataSource(this)
        dataSource.addRequestParams("goods_id", goodsId)
        val helper = ListRVHelper(this, dataSource)
        helper.setPageStateChangeListener(FragmentCallbackImpl(this, 2))
        val dividerBuilder = DividerBuilder(requireActivity(), 0)
        dividerBuilder.color(R.color.CD7D7D7)
        dividerBuilder.size(1)
        helper.setRecyclerViewItemDecoration(dividerBuilder.build())
        helper.build((binding!! as GrouponDetailCommentBinding).root, AdapterCreator(12))
        // The helper is stored only after build, so loadData never reaches a partly configured
        // helper.
        listHelper = helper
        // Retry from the state layout reloads this fragment.
        if (multiStateView != null) {
            (multiStateView as StateLayoutManager).setCallback(
                { loadData() }
            )
        }
    }
}
