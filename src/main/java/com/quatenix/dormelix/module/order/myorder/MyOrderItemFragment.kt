/*
 * Shows one pull-to-refresh, paged list of the user's orders for a single OrderState.
 * onPageViewCreated reads the arguments set by newInstance, picks the endpoint from order_type,
 * and builds a request whose "type" condition comes from getOrderType. It then wires a
 * PagingHelper to the refresh layout, the recycler view, the multi-state view and a
 * MyOrderListAdapter, and loadData asks that helper to refresh. Pay-result, upload-result and
 * page-refresh events all go through reloadPageData. That method refreshes at once when the
 * fragment is resumed, or else sets a flag that onResume consumes once.
 */
package com.quatenix.dormelix.module.order.myorder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.drake.brv.utils.linear
import com.quatenix.common.upload.UploadResultEvent
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderState
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResultEvent
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.paging2.BrvPagingRequest
import com.ixvatec.scaffold.pagination.PagingHelper
import com.ixvatec.scaffold.stateview.ViewState
import event.PageRefreshEvent
import multistate.MultiStateListener
import org.greenrobot.eventbus.Subscribe

class MyOrderItemFragment : BaseV3Fragment<LayoutPulltorefreshBinding>() {
    private var mOrderType: Int = 0
    /**
     * Set only by reloadPageData while not resumed and cleared in onResume, so several events that
     * arrive while hidden collapse into a single refresh.
     */
    private var needRefreshWhenOnResume: Boolean = false
    /**
     * Stays null until onPageViewCreated builds it.
     */
    private var mPagingHelper: PagingHelper<Any>? = null
    /**
     * Reading this before onPageViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventPayResult(result: AppPayResultEvent) { // 支付完成回调
        // Only status 1 triggers a reload; every other status is ignored.
        if (result.status == 1) {
            this.reloadPageData()
        }
    }

    @Subscribe
    fun onEventUploadResult(result: UploadResultEvent) { // 上传结束回调
        // Only status 3 triggers a reload; every other status is ignored.
        if (result.status == 3) {
            this.reloadPageData()
        }
    }

    @Subscribe
    fun onEventPageRefresh(event: PageRefreshEvent) {
        // No filtering is done here, so every instance of this fragment that receives the event
        // reloads, whatever its state or order type.
        this.reloadPageData()
    }

    /**
     * 页面已可见时立即刷新数据，否则标记在onResume时再刷新
     */
    private fun reloadPageData() {
        // 如果当前已经可见，执行scroll到初始位置，刷新数据
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Refreshing only while resumed avoids starting a refresh animation on a page the user
            // cannot see.
            this.scroll2TopAndRefresh()
        } else {
            // 标记需要刷新
            this.needRefreshWhenOnResume = true
        }
    }

    private fun scroll2TopAndRefresh() {
        // Scrolling is skipped when the list has no child views, but the refresh below still runs.
        if (binding.recyclerView.childCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (this.needRefreshWhenOnResume) {
            // The flag is cleared before refreshing so the deferred refresh runs once per
            // onResume.
            this.needRefreshWhenOnResume = false
            this.scroll2TopAndRefresh()
        }
    }

    override fun loadData() {
        // Because of the safe call, this does nothing if it runs before onPageViewCreated has
        // built the helper.
        mPagingHelper?.refresh()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // This throws if the fragment was created without arguments or without a serializable
        // "state", so instances should come from newInstance.
        val state = requireArguments().getSerializable("state") as OrderState
        mOrderType = requireArguments().getInt("order_type", 0)
        binding.recyclerView.linear()

        // Only order_type 1 uses the seckill endpoint; any other value, including the default 0
        // when the key is absent, uses the normal orders endpoint.
        val url = if (mOrderType == 1) "/appv2/seckill/userorders" else "/app/user/orders"
        // For example, DAI_FA_HUO produces the condition map {"type" to "2"}.
        val postConditionMap: HashMap<String, String> = hashMapOf(
            "type" to getOrderType(state)
        )
        mBrvPagingRequest = BrvPagingRequest<Any>(
            2,
            this,
            url,
            postConditionMap,
            "orders",
            MyOrderModel::class.java
        )
        mPagingHelper = PagingHelper.Builder<Any>()
            .bindViews(binding.refreshLayout, binding.recyclerView, multiStateView)
            .setAdapter(MyOrderListAdapter(this, state))
            .setPagingRequest(mBrvPagingRequest)
            .build()
        // Only the EMPTY state is customised: each time the view enters it, the empty icon and
        // description are overwritten.
        multiStateView?.setStateChangedListener(object : MultiStateListener {
            override fun onStateChanged(state: ViewState, stateView: View, o: Any?) {
                if (state == ViewState.EMPTY) {
                    multiStateView?.getMultiStateView()?.let {

                        it.findViewById<ImageView>(R.id.iv_msv_empty_icon)
                            .setImageResource(R.drawable.loading_mine_empty)

                        it.findViewById<TextView>(R.id.tv_msv_empty_desc).text = "没有找到相关订单哦！"
                    }


                }
            }
        })
    }

    /**
     * Each listed state maps to a fixed string from "1" to "6", and any other OrderState falls
     * back to "0"; for example, COMPLETED yields "5".
     */
    private fun getOrderType(state: OrderState): String {
        return when (state) {
            OrderState.DAI_FU_KUAN -> "1"
            OrderState.DAI_FA_HUO -> "2"
            OrderState.DAI_SHOU_HUO -> "3"
            OrderState.DAI_PING_JIA -> "4"
            OrderState.COMPLETED -> "5"
            OrderState.CANCELED -> "6"
            else -> "0"
        }
    }


    companion object {
        /**
         * @param orderType 订单类型 0:普通商品 1:秒杀商品
         */
        fun newInstance(state: OrderState, orderType: Int): MyOrderItemFragment {
            // The argument keys written here must match the ones onPageViewCreated reads back.
            val fragment = MyOrderItemFragment()
            val args = Bundle()
            args.putSerializable("state", state)
            args.putInt("order_type", orderType)
            fragment.arguments = args
            return fragment
        }
    }
}
