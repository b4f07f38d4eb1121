/*
 * Lets the user pay again for an unpaid group-buy order. loadData shows the loading state and
 * requests the order's pay info using the order_id extra. The channel picker stores the chosen
 * PayChannel in payHandler, and the confirm button posts continueBuy with the order id and that
 * channel's pay id. The payment outcome arrives as a ValueHolder event on EventBus, which is why
 * enableEventBus returns true. A value of 1 opens OrderPaySuccessActivity and closes this page;
 * any other value restores the controls and shows a failure dialog.
 */
package com.quatenix.groupon.ui.order

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.GrouponRepaymentBinding
import app.mall.pay.PayChannel
import app.mall.pay.ValueHolder
import app.net.api.ApiRequest
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.dormelix.widget.PayChannelClickListener
import com.quatenix.groupon.model.GNAmoutModel
import com.quatenix.groupon.model.GNRePayInfoModel
import com.quatenix.groupon.ui.state.OrderStateListActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import groupon.order.RePaymentSubscriber
import org.greenrobot.eventbus.Subscribe
import com.ixvatec.scaffold.stateview.ViewState

class RePaymentActivity : BaseV3Activity<GrouponRepaymentBinding>(),
    PayChannelClickListener, View.OnClickListener {
    @JvmField
    var rePayInfo: GNRePayInfoModel? = null
    @JvmField
    var payHandler: PayChannel? = null
    @JvmField
    var payOrder: PayOrderModel? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    override fun loadData() {
        // The loading state is applied only when a state view exists; it is cast to
        // StateLayoutManager before use.
        multiStateView?.let {
            (it as StateLayoutManager).applyState(ViewState.LOADING)
        }
        // 拼团
        val apiRequest: ApiRequest = ApiRequest.forModule("/groupon/order/orderPayInfo")
        apiRequest.platform = 2
        apiRequest.method = 1
        // getStringExtra yields null when the caller passed no order_id extra.
        apiRequest.putParam("order_id", intent.getStringExtra("order_id"))
        // Both requests report to RePaymentSubscriber with this activity, which differ only in the
        // second argument (1 here, 0 for continueBuy).
        apiRequest.fetchData().subscribe(RePaymentSubscriber(this, 1))
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        if (CommonUtils.isFastClick()) return
        when (v.id) {
            R.id.tv_confirm_pay -> {
                // Nothing is sent while rePayInfo is still null, so taps before the pay info is
                // set are ignored.
                rePayInfo?.apply {
                    val apiRequest: ApiRequest = ApiRequest.forModule("/groupon/order/continueBuy")
                    apiRequest.method = 1
                    apiRequest.platform = 2
                    apiRequest.putParam("order_id", order_id)
                    // payHandler stays null until a channel is picked in gnPayView, and getPayId
                    // then receives null.
                    apiRequest.putParam("pay_id", PayChannel.getPayId(payHandler))
                    // Inside apply, this is rePayInfo, so the activity has to be named explicitly.
                    apiRequest.fetchData().subscribe(RePaymentSubscriber(this@RePaymentActivity, 0))
                }
            }
            R.id.tv_my_order -> {
                val intent = Intent(this, OrderStateListActivity::class.java)
                intent.putExtra("currentIndex", 0)
                // With CLEAR_TOP, an order list already in the task is reused and the screens
                // above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        binding.countdownView.stop() // CountdownView has no release(); stop() ends its timer
        super.onDestroy()
    }

    @Subscribe
    fun onEventPayResult(payResult: ValueHolder) {
        // 支付结果
        val isPaySuccess = payResult.value == 1
        // Runs on both outcomes, so the pay view and the red, clickable confirm button come back
        // even after a failure.
        updatePayState(false)
        if (isPaySuccess) {
            // Falls back to an empty groupon_id when no pay info is held.
            val groupon_id = rePayInfo?.groupon_id ?: ""
            val intent = Intent(this, OrderPaySuccessActivity::class.java)
            intent.putExtra("groupon_id", groupon_id)
            startActivity(intent)
            finish()
        } else {
            val alertDialog: AlertDialog =
                AlertDialog.Builder(this).setMessage("支付失败，请重新支付")
                    .setCancelable(false)
                    .setPositiveButton("知道了", null).create()
            alertDialog.show()
        }
    }

    /**
     * 页面初始化
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 设置App Bar标题
        appBarView?.delegate?.setTitle("确认订单")
        // 设置App Bar Back图标颜色
        appBarView?.delegate?.backButton?.setColorFilter(Color.parseColor("#de1111"))
        // 设置支付渠道
        binding.gnPayView.checkedColor = Color.parseColor("#FF6D00")
        binding.gnPayView.checkedIconRes = R.drawable.radio_pay_checked_de1111
        binding.gnPayView.setPayChannelClickListener(this)
        // 点击事件
        binding.confirmPayText.setOnClickListener(this)
        binding.myOrderText.setOnClickListener(this)
    }

    override fun onPayChannelSelected(channel: PayChannel, v: GNAmoutModel) {
        // Only the channel is kept; the amount model passed with it is not used.
        payHandler = channel
    }

    /**
     * dis = true greys the button (#666666) and blocks clicks and pay-view events; false restores
     * #de1111 and clickability.
     */
    fun updatePayState(dis: Boolean) {
        binding.gnPayView.setDisableEvent(dis)
        binding.confirmPayText.setBackgroundColor(Color.parseColor(if (dis) "#666666" else "#de1111"))
        binding.confirmPayText.setClickable(!dis)
    }
}
