/*
 * Shows one tab of paged orders, filtered by the "type" argument. onPageViewCreated builds the
 * adapter and the ListRVHelper, and loadData, cancel and confirm-receipt events then reuse that
 * helper to reload the list. A comment event removes only the matching row locally. Until
 * onPageViewCreated has run, these calls do nothing because both fields are still null.
 */
package com.quatenix.groupon.ui.state

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import com.quatenix.common.upload.UploadResultEvent
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.groupon.model.GNOrderItemDetailModel
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import app.binding.PullToRefreshBinding
import orderevent.CancelOrderEvent
import com.quatenix.groupon.event.GNCommentOrderEvent as CommentEvent
import orderevent.ConfirmReceiptEvent
import org.greenrobot.eventbus.Subscribe
import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.modulebase.pagev2.StateLayoutManager

class OrderStateFragment : BaseV3Fragment<PullToRefreshBinding>() {
    private var adapter: MultiTypeAdapter? = null

    private var listHelper: ListRVHelper<*>? = null

    override fun enableEventBus(): Boolean = true

    override fun loadData() {
        listHelper?.load()
    }

    override fun onCreateAppBarView(): View? = null

    @Subscribe
    fun onEventCancelOrder(event: CancelOrderEvent) {
        listHelper?.load()
    }

    @Subscribe
    fun onEventComment(event: CommentEvent) {
        val adapter = this.adapter ?: return
        // Each item is cast to GNOrderItemDetailModel, so the adapter must hold only that type;
        // the event's content is compared with the row's order id.
        val index = adapter.data.indexOfFirst {
            it as GNOrderItemDetailModel
            it.info?.order_id == event.content
        }
        // -1 means no row has that order id, so the list is left as it is.
        if (index == -1) return
        adapter.remove(index)
        // No reload follows the removal, so the empty state has to be applied here by hand.
        if (adapter.data.isEmpty()) {
            multiStateView?.applyState(ViewState.EMPTY)
        }
    }

    @Subscribe
    fun onEventConfirmReceipt(event: ConfirmReceiptEvent) {
        listHelper?.load()
    }

    @Subscribe
    fun onEventUploadResult(result: UploadResultEvent) {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        adapter = CallbackDispatcher(this, 1).let {
            MultiTypeAdapter(R.layout.groupon_order_state_item_layout, 15, null).apply {
                setOnItemClickListener(it)
            }
        }
        // 这里需要设置列表
        val dataSource = OrderListDataSource().apply {
            addRequestParams("type",
                arguments?.getString("type") ?: "")
        }
        adapter?.let { adapter ->
            listHelper = ListRVHelper(this, dataSource).apply {
                // Pull-to-refresh is off only for type "4"; a missing argument becomes "" and
                // keeps refresh on.
                setEnableRefresh((arguments?.getString("type") ?: "") != "4")
                // The helper reports loading, empty and error states, and these are mirrored onto
                // the fragment's state view.
                setPageStateChangeListener {
                    multiStateView?.applyState(it)
                }
                build(binding.root, adapter)
            }
            (multiStateView as StateLayoutManager?)?.setCallback(SharePopup(this, 0))
        }
    }
}
