/*
 * One paged order list. It reads its status and order type from the arguments, maps the status to
 * a numeric "type" query value and picks an endpoint by order type. A PagingHelper then ties
 * together the refresh layout, recycler, state view, OrderStatusAdapter and the PageRequest.
 * Refresh requests arrive from EventBus as PageRefreshEvent, or as ValueHolder with value 1. They
 * run at once while the fragment is resumed; otherwise they wait in pendingRefresh until onResume.
 */
package com.quatenix.dormelix.module.order.myorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.PullToRefreshBinding2
import app.dispatch.PagingBuilder
import com.quatenix.common.upload.UploadResultEvent
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.modulebase.paging2.PageRequest
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import event.PageRefreshEvent
import org.greenrobot.eventbus.Subscribe
import app.mall.pay.ValueHolder
import paging.PagingHelper
import app.util2.ImageLoader

/**
 * 订单列表页
 */
class OrderListFragment : BaseV3Fragment<PullToRefreshBinding2>() {

    /**
     * Read from the "order_type" argument. A value of 1 selects the seckill endpoint.
     */
    var orderType = 0

    /**
     * Built in onPageViewCreated and passed to the PagingHelper.
     */
    lateinit var mBrvPagingRequest: PageRequest

    /**
     * Built in onPageViewCreated. loadData checks isInitialized before using it.
     */
    lateinit var mPagingHelper: PagingHelper

    // 页面不在前台时收到刷新请求则置为true, 并在 onResume() 时根据该标志进行列表的刷新
    var pendingRefresh = false


    override fun enableEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventPageRefresh(event: PageRefreshEvent) {
        requestRefresh()
    }

    @Subscribe
    fun onEventUploadResult(result: UploadResultEvent) {

    }

    @Subscribe
    fun onEventPayResult(result: ValueHolder) {
        // Only value 1 triggers a refresh; every other value is ignored.
        if (result.value == 1) {
            requestRefresh()
        }
    }

    override fun loadData() {
        // Does nothing if called before onPageViewCreated has built the helper.
        if (::mPagingHelper.isInitialized) {
            mPagingHelper.refresh()
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Precondition: the arguments must exist and "state" must hold a MyOrderStatus. A missing
        // bundle or a null value throws here.
        val status = requireArguments().getSerializable("state") as MyOrderStatus
        orderType = requireArguments().getInt("order_type", 0)
        ImageLoader.setupLinearLayout(binding.recyclerView)
        val path =
            if (orderType == 1) "/appv2/seckill/userorders" else "/app/user/orders"
        // Maps DAI_FU_KUAN through CANCELED to "1" through "6". ALL and any other status send "0".
        val type = when (status) {
            MyOrderStatus.DAI_FU_KUAN -> {
                "1"
            }
            MyOrderStatus.DAI_FA_HUO -> {
                "2"
            }
            MyOrderStatus.DAI_SHOU_HUO -> {
                "3"
            }
            MyOrderStatus.DAI_PING_JIA -> {
                "4"
            }
            MyOrderStatus.COMPLETED -> {
                "5"
            }
            MyOrderStatus.CANCELED -> {
                "6"
            }
            else -> {
                "0"
            }
        }

        // The query map carries only type. For example, COMPLETED with orderType 1 requests
        // /appv2/seckill/userorders with type=5.
        mBrvPagingRequest = PageRequest(
            2, this, path,
            hashMapOf("type" to type), "orders",
            MyOrderModel::class.java
        )

        val builder = PagingBuilder()
        builder.refreshLayout = binding.refreshLayout
        builder.recyclerView = binding.recyclerView
        builder.stateView = multiStateView
        builder.adapter = OrderStatusAdapter(this, status)
        builder.request = mBrvPagingRequest

        // Built after every builder field is set, so the helper gets all five parts.
        mPagingHelper = builder.build()

        val stateView = multiStateView
        if (stateView != null) {
            (stateView as StateLayoutManager).setCallback {
                mPagingHelper.refresh()
            }
        }
    }

    fun refreshList() {
        // Scrolls to the top only when rows exist, then starts the refresh layout's auto refresh.
        if (binding.recyclerView.childCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    fun requestRefresh() {
        // Several requests while the fragment is paused collapse into one refresh when it resumes.
        val currentState = lifecycle.currentState
        if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            refreshList()
        } else {
            pendingRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // The flag is cleared before refreshing so that one resume triggers only one refresh.
            pendingRefresh = false
            refreshList()
        }
    }

}
