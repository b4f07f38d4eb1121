/*
 * Confirm-order screen for a lottery entry: it loads order info for the intent's lottery_id, lets
 * the user pick a delivery address and a coupon, then sends a buy request. loadData checks the id,
 * puts the state layout into LOADING and sends the confirmOrderInfo request, whose response goes
 * to LotterBuyCallback. The chosen address and coupon live in orderAddress and coupon, which are
 * assigned only through showAddress and showCoupon. Those are fed by the EventBus handler, the
 * coupon picker's result and any outside caller. The confirm click reads both fields and sends
 * nothing until both are set.
 */
package com.quatenix.dormelix.ui.lotter

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.net.api.ApiRequest
import app.binding.LotterFragmentBuyBinding
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel
import com.quatenix.dormelix.ui.lotter.coupon.LotterCouponListActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import com.ixvatec.scaffold.stateview.ViewState
import app.download.NavigationUtil
import org.greenrobot.eventbus.Subscribe
import utils.ToastUtils

/**
 * 确认订单页面
 */
class LotterBuyActivity : BaseV3Activity<LotterFragmentBuyBinding>(), View.OnClickListener {
    /**
     * Read lazily from the launching intent on first use; a missing extra gives null, which
     * loadData turns into the error state and the confirm click into a toast.
     */
    private val lotteryId: String? by lazy { intent.getStringExtra("lottery_id") }
    /**
     * Address currently displayed; null means the add-address prompt is showing instead of the
     * address frame.
     */
    private var orderAddress: OrderAddrModel? = null
    /**
     * Selected coupon; while null the confirm button is disabled by showCoupon and the buy request
     * is refused.
     */
    private var coupon: CouponModel? = null
    /**
     * Looked up by id on first access, which happens in showCoupon, so the content view must
     * already be inflated by then.
     */
    private val couponNameView: TextView by lazy { findViewById<TextView>(R.id.tv_coupon_name) }
    private val couponTimeView: TextView by lazy { findViewById<TextView>(R.id.tv_coupon_time) }
    private val couponDescView: TextView by lazy { findViewById<TextView>(R.id.tv_coupon_desc) }

    /**
     * Returns true so this page takes part in EventBus delivery; onEventAddNewAddr relies on it to
     * receive addresses.
     */
    override fun enableEventBus(): Boolean {
        return true
    }

    public override fun loadData() {
        // A null or empty id stops here with an error message, before the loading state is shown
        // or any request is made.
        val id = lotteryId
        if (id.isNullOrEmpty()) {
            showError("缺少 lottery_id 参数")
            return
        }


        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        // The request carries only lottery_id; its stream is composed with a lifecycle transformer
        // bound to this activity before LotterBuyCallback subscribes.
        val apiRequest: ApiRequest =
            ApiRequest.forModule("/app/lottery/confirmOrderInfo")
        apiRequest.platform = 2
        apiRequest.putParams(mapOf("lottery_id" to id))
        apiRequest.method = 1
        apiRequest.fetchData()
            .compose(NavigationUtil.lifecycleTransformer<Any>(this@LotterBuyActivity))
            .subscribe(LotterBuyCallback(this@LotterBuyActivity))
    }

    override fun onClick(v: View) {
        // Ignores rapid repeat taps so that one tap cannot open two screens or send the buy
        // request twice.
        if (CommonUtils.isFastClick()) {
            return
        }
        val viewId = v.id
        // Passes the current address as "orderAddrModel" and starts the list with startActivity,
        // so no result comes back through this class; a new address reaches the page only through
        // showAddress, for example via the EventBus handler.
        if (viewId == R.id.addr_frame) {
            val bundle = Bundle()
            bundle.putSerializable("orderAddrModel", orderAddress)
            val intent = Intent(this@LotterBuyActivity, OrderAddrListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (viewId == R.id.layout_add_addr) {
            val intent = Intent(this@LotterBuyActivity, EditOrderAddressActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.rl_select_coupon) {
            val id = lotteryId
            val intent = Intent(this@LotterBuyActivity, LotterCouponListActivity::class.java)
            intent.putExtra("lottery_id", id)
            couponLauncher.launch(intent)
        } else if (viewId == R.id.btn_ok) {
            val orderAddr = this.orderAddress
            val couponModel = this.coupon
            val id2 = lotteryId
            // Checks run address, then coupon, then id, so when both address and coupon are
            // missing only the address toast appears.
            if (orderAddr == null) {
                ToastUtils.show("请添加收货地址")
                return
            }
            if (couponModel == null) {
                ToastUtils.show("请选择抽奖券")
                return
            }
            if (id2.isNullOrEmpty()) {
                ToastUtils.show("订单信息有误")
                return
            }
            // The body has exactly three keys, with ids taken as they stand from the current
            // models.
            val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            map["lottery_id"] = id2
            map["address_id"] = orderAddr.address_id
            map["coupon_id"] = couponModel.coupon_id

            val apiRequest: ApiRequest =
                ApiRequest.forModule("/app/lottery/buy")
            apiRequest.platform = 2
            apiRequest.putParams(map)
            apiRequest.method = 1
            apiRequest.fetchData()
                .compose(NavigationUtil.lifecycleTransformer<Any>(this@LotterBuyActivity))
                .subscribe(ActionSubscriber(this@LotterBuyActivity, 20))
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed and before it starts, as the Activity Result API requires. Non-OK results keep
     * the current coupon. An OK result with no "coupon" extra passes null, which hides the coupon
     * frame and disables confirm.
     */
    private val couponLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            return@registerForActivityResult
        }
        val data = result.data
        if (data != null) {
            showCoupon(data.getParcelableExtra<Parcelable>("coupon") as CouponModel?)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end markers surround super.onCreate, so the traced span covers the base
        // class's setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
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
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    /**
     * Sets the title and the orange back icon, then routes all four click targets to onClick.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.apply {
            setTitle("结算")
            backButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    backButton!!.context,
                    R.drawable.ic_action_back_orange
                )
            )
        }

        binding.addressLayout.setOnClickListener(this)
        binding.addrFrame.setOnClickListener(this)
        binding.rlSelectCoupon.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    @Subscribe
    fun onEventAddNewAddr(model: OrderAddrModel) {
        showAddress(model)

    }

    /**
     * Switches to ERROR and writes msg into the error layout's text view; if multiStateView or
     * that view is null, the text step is skipped.
     */
    fun showError(msg: String?) {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
        (multiStateView as StateLayoutManager?)?.stateLayout?.findViewById<TextView?>(
            R.id.tv_msv_error_message
        )?.setText(msg)
    }

    fun showAddress(address: OrderAddrModel?) {
        // Stored before the views change, so the confirm click always sees the address that is on
        // screen; null swaps back to the add-address prompt.
        this.orderAddress = address
        if (address == null) {
            binding.addrFrame.visibility = View.GONE
            binding.addressLayout.visibility = View.VISIBLE
            return
        }
        binding.addrFrame.visibility = View.VISIBLE
        binding.addressLayout.visibility = View.GONE

        binding.consignee.setText(address.consignee)
        binding.tel.setText(address.mobile)

        // Parts are joined with no separator, and the city is skipped when it equals the province.
        // Example: province "A", city "A", area "B", address "C", zipcode "1" gives "ABC  1".
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(address.province_name)) {
            sb.append(address.province_name)
        }
        if (!TextUtils.isEmpty(address.city_name) && address.province_name != address.city_name) {
            sb.append(address.city_name)
        }
        if (!TextUtils.isEmpty(address.area_name)) {
            sb.append(address.area_name)
        }
        if (!TextUtils.isEmpty(address.address)) {
            sb.append(address.address)
        }
        if (!TextUtils.isEmpty(address.zipcode)) {
            sb.append("  ").append(address.zipcode)
        }
        binding.address.setText(sb.toString())
    }

    fun showCoupon(couponModel: CouponModel?) {
        this.coupon = couponModel
        // The confirm button's enabled state follows whether a coupon is present.
        binding.btnOk.isEnabled = couponModel != null
        if (couponModel == null) {
            binding.flCouponFrame.visibility = View.GONE
            return
        }
        binding.flCouponFrame.visibility = View.VISIBLE

        couponNameView.text = couponModel.name
        couponTimeView.text = couponModel.time_txt
        couponDescView.text = couponModel.desc
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
