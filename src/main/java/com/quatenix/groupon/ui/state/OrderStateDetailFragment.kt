/*
 * Shows a pull-to-refresh list of order items for one order type and keeps it in step with order
 * events from the event bus. The type comes from the arguments set in newInstance and is sent as
 * the "type" request parameter of an OrderListDataSource. onPageViewCreated builds the adapter,
 * the data source and a ListRVHelper whose page states drive multiStateView. loadData and the
 * cancel, confirm-receipt and upload handlers refetch through listRvHelper.load, while a comment
 * event removes the matching row locally.
 */
package com.quatenix.groupon.ui.state

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatenix.common.upload.UploadResultEvent
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.groupon.event.GNCommentOrderEvent
import com.quatenix.groupon.model.GNOrderItemDetailModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.ixvatec.scaffold.stateview.ViewState
import orderevent.CancelOrderEvent
import orderevent.ConfirmReceiptEvent
import org.greenrobot.eventbus.Subscribe
import multistate.MultiStateListener

class OrderStateDetailFragment : BaseV3Fragment<LayoutPulltorefreshBinding>() {

    private var listRvHelper: ListRVHelper<GNOrderItemDetailModel>? = null

    private var adapter: OrderStateItemAdapter? = null

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Falls back to an empty string when the fragment was built without arguments, so the request
     * still carries a "type" parameter.
     */
    private fun getOrderType(): String {
        return arguments?.getString(EXTRA_TYPE) ?: ""
    }


    @Subscribe
    fun onEventCancelOrder(event: CancelOrderEvent) {
        listRvHelper?.load()
    }

    @Subscribe
    fun onEventComment(event: GNCommentOrderEvent) {
        // Only state 1 is handled and other states are ignored; the row is removed in place
        // instead of reloading, so the rest of the list keeps its scroll position.
        if (event.state == 1) {
            val theAdapter: OrderStateItemAdapter = adapter ?: return
            // Matches rows by info.order_id against event.content, and rows whose info is null
            // never match.
            val pos: Int = theAdapter.data.indexOfFirst {
                ((it as GNOrderItemDetailModel)).info?.order_id == (event.content)
            }

            if (pos == -1) {
                return
            }

            theAdapter.remove(pos)

            // Removing the last row by hand triggers no load that would report the empty state, so
            // it is shown here directly.
            if (theAdapter.data.isEmpty()) {
                multiStateView?.showState(ViewState.EMPTY)
            }
        }
    }

    @Subscribe
    fun onEventConfirmReceipt(event: ConfirmReceiptEvent) {
        listRvHelper?.load()
    }

    @Subscribe
    fun onEventUploadResult(result: UploadResultEvent) {
        // Only status 3 triggers a reload; every other upload status is ignored.
        if (result.status == 3) {
            listRvHelper?.load()
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        adapter = OrderStateItemAdapter()

        // A row click opens the order detail through the common link util with link type
        // "groupon_order_detail" and the row's order id; rows without info or order_id do nothing.
        adapter!!.setOnItemClickListener { a, v, p ->
            val item: GNOrderItemDetailModel =
                a.getItem(p) as? GNOrderItemDetailModel ?: return@setOnItemClickListener

            val orderId: String = item.info?.order_id ?: return@setOnItemClickListener

            val commLinkModel = CommLinkModel("groupon_order_detail", orderId, null)
            FishCommLinkUtil.getInstance(requireActivity()).bannerClick(commLinkModel)
        }

        val dataSource = OrderListDataSource()
        dataSource.addRequestParams("type", getOrderType())

        // The adapter was assigned just above, so this gives a non-null local for build.
        val theAdapter = adapter ?: return

        listRvHelper = ListRVHelper(this, dataSource)
        listRvHelper?.apply {
            // Pull-to-refresh is off only for TYPE_WAIT_COMMENT ("4") and on for every other type,
            // including the empty default.
            setEnableRefresh(getOrderType() != TYPE_WAIT_COMMENT)
            // Forwards the helper's page states to multiStateView, so loading, empty, error and
            // content follow each request.
            setPageStateChangeListener(object : PageStateChangeListener {
                override fun onStateChanged(state: ViewState) {
                    multiStateView?.showState(state)
                }
            })

            // Called last, after the refresh flag and the state listener are set.
            build(binding.root, theAdapter)
        }

        // Whenever the empty state appears, its default icon and text are replaced with
        // order-specific ones; the nullable lookups leave a layout without those ids unchanged.
        multiStateView?.setListener(object : MultiStateListener {
            override fun onStateChanged(
                state: ViewState,
                stateView: View,
                obj: Any?,
            ) {
                if (state == ViewState.EMPTY) {
                    multiStateView?.getMultiStateView()?.let { msv ->
                        msv.findViewById<ImageView>(R.id.iv_msv_empty_icon)
                            ?.setImageResource(R.drawable.shop_list_pic_none)
                        msv.findViewById<TextView>(R.id.tv_msv_empty_desc)?.text =
                            "没有找到相关订单哦！"
                    }
                }
            }
        })
    }

    override fun onCreateAppBarView(): View? = null

    /**
     * Initial fetch; the event handlers call the same load to refetch.
     */
    override fun loadData() {
        listRvHelper?.load()
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        private const val TYPE_WAIT_COMMENT = "4"

        @JvmStatic
        fun newInstance(type: String): OrderStateDetailFragment {
            val fragment = OrderStateDetailFragment()
            val args = Bundle()
            args.putString(EXTRA_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
