package com.quatenix.dormelix.Classes.mall.myorder.pay

import app.download.NavigationUtil
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.binding.RepaymentActivityBinding
import app.mall.pay.ButtonColorProvider
import app.mall.pay.PayChannel
import app.mall.pay.ValueHolder
import app.net.api.ApiRequest
import app.util.ScaffoldLayout
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.customview.PayModeView
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.dormelix.Classes.mall.payresult.PayResultActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.ixvatec.scaffold.stateview.ViewState
import weather.DispatchRunnable

/**
 * Screen for paying an existing order again. The pay button stays disabled from tap until a pay
 * result arrives, and is only re-enabled while the countdown still has time left.
 */
class OrderRePaymentActivity : BaseV3Activity<RepaymentActivityBinding>(), View.OnClickListener, PayModeView.OnPayChannelChangeListener {

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun showError(orderRePaymentActivity: OrderRePaymentActivity, msg: String?) {
            (orderRePaymentActivity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            val tvError = (orderRePaymentActivity.multiStateView as StateLayoutManager?)?.stateLayout
                    ?.findViewById<TextView>(R.id.tv_msv_error_message)
            tvError?.text = (msg ?: "")
        }
    }

    var orderId: String? = null
    var seckillId: String? = null
    var remainingMillis = ZERO.toLong()
    var payModel: PayModel? = null
    var payOrderModel: PayOrderModel? = null
    val countdownTask = DispatchRunnable(this, 5)
    val handler = Handler(Looper.getMainLooper())
    private val activeTextColor: Int by lazy { ButtonColorProvider(this, 0).invoke() as Int }
    private val expiredTextColor: Int by lazy { ButtonColorProvider(this, 1).invoke() as Int }
    private val disabledTextColor: Int = Color.WHITE
    private val disabledBackgroundColor: Int = Color.parseColor("#666666")

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("orderId")
        seckillId = intent.getStringExtra("seckillId")

        appBarView?.delegate?.setTitle("支付方式")
        appBarView?.delegate?.backButton?.visibility = View.GONE
        appBarView?.delegate?.setRightText("取消")
        appBarView?.delegate?.rightTextView?.setTextColor(activeTextColor)

        appBarView?.setOnRTextClickListener {
            onBackPressed() // 点击取消按钮返回上一个页面
        }

        binding.payButton.setOnClickListener(this)
        binding.payModeView.setOnPayChannelChangeListener(this)

    }

    /**
     * With no order id nothing is requested and the empty state is shown. Otherwise the seckill
     * endpoint is used whenever a seckill id came with the intent.
     */
    override fun loadData() {
        if (orderId.isNullOrEmpty()) {
            (multiStateView as StateLayoutManager?)?.applyState(ViewState.EMPTY)
            return
        }
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)

        val url = if (seckillId.isNullOrEmpty()) {
            "/app/order/orderPayInfo"
        } else {
            "/appv2/seckill/orderPayInfo"
        }
        // The !! holds because the null or empty case returned above.
        val param = hashMapOf("order_id" to orderId!!)
        ApiRequest
                .forModule(url)
                .apply {
                    platform = 2
                    putParams(param)
                    method = 1
                }
                .createObservable()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NavigationUtil.bindLifecycle<Any>(this))
                .subscribe(ActionSubscriber(this, 24))
    }

    override fun onClick(view: View) {
        if (CommonUtils.isFastDoubleClick()) {
            return
        }
        if (view.id == R.id.btn_pay) {
            ScaffoldLayout.onEvent("orderconfirm_topayBtn")

            // The button is disabled before the request goes out, so a second tap cannot start a
            // second payment. onEventPayResult or updateButtonState turns it back on.
            binding.payButton.isEnabled = false
            binding.payButton.setBackgroundColor(disabledBackgroundColor)
            binding.payButton.setTextColor(disabledTextColor)

            val selectedPayChannel = binding.payModeView.getSelectedPayChannel()

            val url = if (seckillId.isNullOrEmpty()) {
                "/app/order/continueBuyNew"
            } else {
                "/appv2/seckill/continueBuy"
            }
            // Alipay maps to "1" and WeCharPay to "2". Every other channel falls back to "5".
            val payId = when (selectedPayChannel) {
                PayChannel.Alipay -> "1"
                PayChannel.WeCharPay -> "2"
                else -> "5"
            }

            // Without an order id no request is sent, so the button state has to be restored here
            // or it would stay disabled.
            if (orderId.isNullOrEmpty()) {
                updateButtonState()
            } else {
                val param = hashMapOf("pay_id" to payId, "order_id" to orderId!!)
                ApiRequest
                        .forModule(url)
                        .apply {
                            putParams(param)
                            platform = 2
                            method = 1
                        }
                        .createObservable()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(NavigationUtil.bindLifecycle<Any>(this))
                        .subscribe(MultiTypeSubscriber(this, selectedPayChannel))
            }

        }
    }

    /**
     * Amounts are looked up per channel, under "alipay" or "wxpay". Until payModel is loaded the
     * change is ignored, and other channels leave the shown amount unchanged.
     */
    override fun onPayChannelChangeListener(payChannel: PayChannel) {
        if (payModel == null) {
            return
        }
        when (payChannel) {
            PayChannel.Alipay -> binding.amountText.text = payModel!!.amount["alipay"]
            PayChannel.WeCharPay -> binding.amountText.text = payModel!!.amount["wxpay"]
        }

    }

    override fun onAmountChanged(amountItem: PayModeView.AmountItem?) {}
    override fun onChangedOpenVip() {}
    override fun onSelectFreight() {}
    override fun onSelectCoupons() {}
    override fun onSelectExpress() {}
    /**
     * Both branches remove any pending tick before acting, so at most one tick is ever queued.
     * While time remains, another tick is posted 1000 ms later. Once remainingMillis reaches zero
     * or less, the order shows as expired and the button is disabled.
     */
    fun updateCountdown() {
        if (remainingMillis <= ZERO) {
            binding.leftTimeText.text = "订单已过期"
            binding.leftTimeText.setTextColor(expiredTextColor)
            binding.payButton.isEnabled = false
            binding.payButton.setBackgroundColor(disabledBackgroundColor)
            handler.removeCallbacks(countdownTask)
        } else {
            binding.leftTimeText.text = CommonUtils.formatCountdown(remainingMillis)
            binding.leftTimeText.setTextColor(activeTextColor)
            handler.removeCallbacks(countdownTask)
            handler.postDelayed(countdownTask, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // 回到页面时继续倒计时
        if (payModel != null && remainingMillis > 0L) {
            updateCountdown()
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        handler.removeCallbacks(countdownTask)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onDestroy() {
        // Clears every pending callback so no tick runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPayResult(result: ValueHolder) {
        updateButtonState()

        if (result.value != 1) {
            MobclickAgent.onEvent(this, "pay_defeated")
            return
        }
        MobclickAgent.onEvent(this, "pay_success")

        // Without a payOrderModel there is nothing to show a result for, so the method stops here
        // after restoring the button.
        val payOrderModel = payOrderModel ?: return
        payOrderModel.seckill_id = seckillId
        val bundle = Bundle()
        bundle.putSerializable("payOrderModel", payOrderModel)

        val intent = Intent(this, PayResultActivity::class.java)
        intent.putExtra("payresult", true)
        intent.putExtra("argument", bundle)
        startActivity(intent)

        // If a ShoppingCartActivity is in the list, every other screen is finished and finish()
        // is skipped. Otherwise this screen finishes after the result screen is started.
        val activities = ActivityUtils.getActivityList()
        if (!activities.isEmpty()) {
            for (ac in activities) {
                if (ac is ShoppingCartActivity) {
                    ActivityUtils.finishOtherActivities(ShoppingCartActivity::class.java)
                    return
                }
            }
        }
        finish()

    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Enabled only while time remains. Text is always set to disabledTextColor; the background is
     * the normal drawable while time remains and the grey colour otherwise.
     */
    fun updateButtonState() {
        binding.payButton.isEnabled = remainingMillis > 0L

        if (remainingMillis > 0L) {
            binding.payButton.setBackgroundResource(R.drawable.mall_shop_bottom_btn_bg)
        } else {
            binding.payButton.setBackgroundColor(disabledBackgroundColor)
        }

        binding.payButton.setTextColor(disabledTextColor)
    }
}
