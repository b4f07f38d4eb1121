/*
 * Hosts the group-buy main list. onPageViewCreated wires the app bar, the scroll-to-top button and
 * a multi-type adapter, then builds a ListRVHelper around GroupOnListDataSource. That data source
 * reads and writes adapter and headerView on this activity, so adapter must be assigned before the
 * helper is built. loadData forwards to the helper only once it exists, so a call before
 * onPageViewCreated does nothing.
 */
package com.quatenix.groupon.ui.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListScrollDispatcher
import app.binding.GrouponMainFragmentBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl
import com.quatenix.modulebase.pagev2.BaseV3Activity
import divider.DividerBuilder
import utils.AppUtils

class GroupOnMainActivity : BaseV3Activity<GrouponMainFragmentBinding>() {
    lateinit var adapter: GroupOnItemListAdapter

    /**
     * Shared with GroupOnListDataSource, which inflates, attaches and clears it. null means no
     * header is currently on the adapter.
     */
    var headerView: View? = null
    lateinit var listRvHelper: ListRVHelper<*>

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The scroll-to-top button uses DEFAULT_FLAG (0), and the right app-bar image uses flag 1.
        AppUtils.setClickListener(binding.scrollTopButton, GroupOnMainClickListener(this, DEFAULT_FLAG))
        appBarView?.delegate?.apply {
            setTitle("0元购")
            setRightImage(R.drawable.groupon_ic_action_mypin)

            // 通过内边距缩小右侧按钮图标
            rightImageView1?.apply {
                // 3dp padding on every side shrinks the drawn icon without resizing the view. The
                // 7dp right margin applies only when the params are LinearLayout.LayoutParams.
                val padding = AppUtils.dp2px(3f)
                setPadding(padding, padding, padding, padding)
                (this.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = AppUtils.dp2px(7f)
            }
        }
        appBarView?.setOnRightImage1ClickListener(GroupOnMainClickListener(this, 1))
        // 主界面的列表数据
        adapter = GroupOnItemListAdapter().apply {
            // Item type 3 maps to the goods layout and type 2 to the ad layout. Items parsed by
            // the data source must report one of these types to get a layout.
            addItemType(3, R.layout.groupon_main_item_goods)
            addItemType(2, R.layout.groupon_main_item_ad)
            // One listener class handles both whole-item taps and child-view taps.
            setOnItemClickListener(GroupOnItemClickListener(this@GroupOnMainActivity))
            setOnItemChildClickListener(GroupOnItemClickListener(this@GroupOnMainActivity))
        }
        val recyclerViewHelper = ListRVHelper(this, GroupOnListDataSource(this))
        val divider = DividerBuilder(this, 0).apply {
            // Items are separated by 10dp gaps drawn in the background color.
            setDividerHeight(AppUtils.dp2px(10f))
            setColorRes(R.color.background)
        }
        recyclerViewHelper.setRecyclerViewItemDecoration(divider.build())
        recyclerViewHelper.setPageStateChangeListener(FragmentCallbackImpl(this, 4))
        // Stored before build so loadData can reach the helper through the isInitialized check.
        listRvHelper = recyclerViewHelper
        recyclerViewHelper.build(binding.root, adapter)
        recyclerViewHelper.recyclerView.addOnScrollListener(ListScrollDispatcher(this, 7))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun loadData() {
        // Guards against loadData running before onPageViewCreated has created the helper.
        if (::listRvHelper.isInitialized) {
            listRvHelper.load()
        }
    }
}
