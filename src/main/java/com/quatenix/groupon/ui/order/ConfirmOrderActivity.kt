/*
 * Runs the group-buy order confirmation screen. onPageViewCreated wires the clicks and reads two
 * intent extras. "jsonObj" is a JSON confirm-order payload that loadOrderInfo renders into the
 * address, goods, rule and amount views. "reloadParmas" holds the parameters that
 * requestConfirmOrder resends. EventBus events for a new address or a chosen express update state
 * and refresh the order; the pay view reports the selected channel and amounts through
 * onPayChannelSelected. Pressing pay checks address, express, channel and order, then re-pays an
 * existing order or places a new one, and a later pay-result event opens the success or re-payment
 * screen.
 */
package com.quatenix.groupon.ui.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.GrouponConfirmOrderBinding
import app.dormelix.click.ActionClickListener
import app.download.NavigationUtil
import app.mall.pay.PayChannel
import app.mall.pay.ValueHolder
import app.net.api.ApiRequest
import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.express.ExpressModel
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.widget.PayChannelClickListener
import com.quatenix.groupon.model.GNAmoutModel
import com.quatenix.groupon.model.GNConfirmOrderModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.wechat.pay.WeCharPayHelper
import com.quatenix.dormelix.Classes.mall.express.SelectExpressDialogFragment as ExpressDialog
import groupon.order.ConfirmOrderSubscriber
import app.util2.ImageLoader
import com.google.gson.JsonParser
import mainthread.MainScheduler
import org.greenrobot.eventbus.Subscribe
import schedulers.IoScheduler
import utils.GsonUtils
import util.SpanTextBuilder
import utils.ToastUtils
import java.util.HashMap

class ConfirmOrderActivity : BaseV3Activity<GrouponConfirmOrderBinding>(), PayChannelClickListener,
    View.OnClickListener {

    /**
     * Parsed from the "jsonObj" extra. While it is null, the express dialog cannot open and
     * payment stops.
     */
    var orderModel: GNConfirmOrderModel? = null
    /**
     * Assigned only by showAddress, and only for an address with a non-empty address_id. Payment
     * requires it.
     */
    var addrModel: OrderAddrModel? = null
    /**
     * Set by onPayChannelSelected. Pressing pay with it still null shows a toast.
     */
    @JvmField var payType: PayChannel? = null
    /**
     * When null, requestConfirmOrder does nothing, and a new purchase sends groupon_id "0".
     */
    var reloadParams: HashMap<String, String>? = null
    /**
     * Not assigned in this class. A non-empty order_id here switches the pay button to re-paying
     * that order. The pay-result screens read its order_id and groupon_id.
     */
    @JvmField var payOrder: PayOrderModel? = null
    /**
     * Set by onEventChangeExpress and cleared by onEventAddNewAddr. While it is null, pressing pay
     * opens the express picker instead of paying.
     */
    @JvmField var expressModel: ExpressModel? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("确认订单")
        binding.layoutAddAddr.setOnClickListener(this)
        binding.addrFrame.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
        binding.gnPayview.setPayChannelClickListener(this)
        binding.gnPayview.apply {
            checkedColor = Color.parseColor("#FF6D00")
            checkedIconRes = R.drawable.radio_pay_checked_de1111
        }
        binding.oclvExpress.apply {
            setUnCouponDesc("请选择快递")
            setOnClickListener(ActionClickListener(this@ConfirmOrderActivity, 7))
        }
        // The key spelling "reloadParmas" must match the sender. A missing extra or one of another
        // type gives null through the safe cast.
        reloadParams =
            intent.getSerializableExtra("reloadParmas") as? HashMap<String, String>
        // A missing extra reaches loadOrderInfo as null, which shows the error toast.
        loadOrderInfo(intent.getStringExtra("jsonObj"))
    }


    /**
     * 根据支付方式加载对应的支付信息
     */
    override fun onPayChannelSelected(payChannel: PayChannel, amountModel: GNAmoutModel) {
        payType = payChannel
        // Old rows are removed first, so switching channels never stacks detail rows. For example,
        // two detail entries produce exactly two rows.
        binding.tvPaymentInfoLayout.removeAllViews()
        val payInfos = amountModel.detail
        if (payInfos != null && payInfos.size > 0) {
            binding.tvPaymentInfoLayout.visibility = View.VISIBLE
            for (item in payInfos) {
                val rowLay =
                    LayoutInflater.from(this).inflate(R.layout.groupon_order_payinfo_item_layout, binding.tvPaymentInfoLayout, false)
                val nameText = rowLay.findViewById<TextView>(R.id.tv_info_name)
                nameText.text = item.name
                val valueText = rowLay.findViewById<TextView>(R.id.tv_info_value)
                valueText.text = item.`val`
                binding.tvPaymentInfoLayout.addView(rowLay)
            }
        } else {
            binding.tvPaymentInfoLayout.visibility = View.GONE
        }

        // The total is the name followed by the value, and empty parts are skipped. A null
        // order_amount leaves the price text empty.
        val spanTextBuilder = SpanTextBuilder()
        val finalMount = amountModel.order_amount
        if (finalMount != null) {
            if (!TextUtils.isEmpty(finalMount.name)) {
                spanTextBuilder.append(finalMount.name)
            }
            if (!TextUtils.isEmpty(finalMount.`val`)) {
                spanTextBuilder.append(finalMount.`val`)
                spanTextBuilder.foregroundColor = Color.parseColor("#de1111")
            }
        }
        binding.tvPrice.text = spanTextBuilder.create()
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Data comes from the intent extra in onPageViewCreated, so there is nothing to load here.
     */
    override fun loadData() {

    }

    override fun onClick(v: View) {
        // Repeated taps within the fast-click window are ignored.
        if (CommonUtils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.addr_frame, R.id.layout_add_addr -> {
                // With no address yet this opens the editor. Otherwise it opens the address list
                // with the current addrModel. The chosen address comes back as an OrderAddrModel
                // event.
                if (v.id == R.id.layout_add_addr) {
                    startActivity(Intent(this, EditOrderAddressActivity::class.java))
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("orderAddrModel", addrModel)
                    val intent = Intent(this, OrderAddrListActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            R.id.btn_pay -> {
                val orderAddrModel = addrModel
                val confirmOrderModel = orderModel
                val payChannel1 = payType
                // The checks run in a fixed order: address, express, channel, WeChat installed,
                // order model. Only the first missing item is reported.
                if (orderAddrModel == null) {
                    ToastUtils.showShort("请添加收货地址")
                    return
                }

                val mCheckedExpressModel = expressModel
                // With no express chosen, this opens the picker with the order's express options
                // and returns instead of paying. The choice arrives through onEventChangeExpress.
                if (mCheckedExpressModel == null) {
                    if (confirmOrderModel == null) {
                        return
                    }
                    // 未选择快递时弹出快递选择框
                    val dialog = ExpressDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("data", confirmOrderModel.express)
                    bundle.putParcelable("mCheckedExpressModel", expressModel)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, ExpressDialog::class.java.name)
                    return
                }

                if (payChannel1 == null) {
                    ToastUtils.showShort("请选择支付方式")
                    return
                }
                // Paying by WeChat requires the WeChat app to be installed.
                if (payChannel1 == PayChannel.WeCharPay && !WeCharPayHelper.getInstance()
                        .isInstallWx()
                ) {
                    ToastUtils.showShortRes(R.string.wechar_not_install)
                    return
                }

                if (confirmOrderModel == null) {
                    ToastUtils.showShort("订单信息有误")
                    return
                }

                val params: MutableMap<String, String?> = HashMap()
                val goodsModel = confirmOrderModel.goodsInfos
                val uriModel: ApiRequest
                //重新支付
                val payOrderModel = this.payOrder
                // Re-paying sends only order_id to checkOrderPay. Otherwise a full buy request is
                // built.
                if (payOrderModel != null && !TextUtils.isEmpty(payOrderModel.order_id)) {
                    params["order_id"] = payOrderModel.order_id ?: ""
                    uriModel = ApiRequest.forModule("/groupon/order/checkOrderPay")
                } else {
                    params["goods_id"] = goodsModel.goods_id
                    params["buy_num"] = goodsModel.num.toString()
                    params["model_id"] = goodsModel.model_id.toString()
                    // groupon_id comes from the reload parameters and defaults to "0". For
                    // example, with no reloadParams the request sends "0".
                    params["groupon_id"] = reloadParams?.get("groupon_id") ?: "0"
                    params["address_id"] = orderAddrModel.address_id
                    params["express_id"] = mCheckedExpressModel.express_id.toString()
                    params["pay_id"] = PayChannel.getPayId(payChannel1)
                    uriModel = ApiRequest.forModule("/groupon/order/buy")
                }
                uriModel.method = 1
                uriModel.platform = 2
                uriModel.putParams(params)
                // The request runs on the IO scheduler and its result is handled on the main
                // thread by ConfirmOrderSubscriber with flag 0. requestConfirmOrder uses flag 1.
                uriModel.createObservable()
                    .subscribeOn(IoScheduler.scheduler)
                    .observeOn(MainScheduler.mainThread())
                    .compose(NavigationUtil.bindToLifecycle<Any>(this))
                    .subscribe(ConfirmOrderSubscriber(this, 0))
            }
            // This id gets this listener only when loadOrderInfo found rule info. The tap opens
            // the rule's link from its target, target_val and title.
            R.id.ll_rule_region -> {
                val confirmOrderModel = orderModel
                if (confirmOrderModel != null) {
                    val ruleModel = confirmOrderModel.grouponRuleInfo
                    if (ruleModel != null) {
                        FishCommLinkUtil
                            .getInstance(this)
                            .bannerClick(
                                CommLinkModel(
                                    ruleModel.target,
                                    ruleModel.target_val,
                                    ruleModel.title
                                )
                            )
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Clears the chosen express, so the user must pick again before paying. showAddress adopts the
     * event only when its address_id is non-empty. The refresh then sends address_id without
     * express_id.
     */
    @Subscribe
    fun onEventAddNewAddr(event: OrderAddrModel) {
        // 重置快递信息
        expressModel = null
        binding.oclvExpress.setUnCouponDesc("请选择快递")
        showAddress(event)
        // 重新请求订单确认信息
        requestConfirmOrder()
    }


    /**
     * Stores the picked express and shows its name, then refreshes the order with the new
     * express_id.
     */
    @Subscribe
    fun onEventChangeExpress(model: ExpressModel) {
        // 更新快递信息
        expressModel = model
        binding.oclvExpress.setCouponDesc(model.name)
        // 重新请求订单确认信息
        requestConfirmOrder()
    }

    /**
     * Only value 1 counts as success. setPayButtonEnabled(false) re-enables the controls. Failure
     * opens re-payment with payOrder's order_id (empty if payOrder is null); success opens the
     * success page with its groupon_id. Both branches finish this screen.
     */
    @Subscribe
    fun onEventPayResult(holder: ValueHolder) {
        val result = holder.value
        val isPaySuccess = result == 1
        setPayButtonEnabled(false)

        // 支付失败跳转到重新支付页，成功则跳转到支付成功页
        if (!isPaySuccess) {
            val intent = Intent(this, RePaymentActivity::class.java)
            intent.putExtra("order_id", payOrder?.order_id ?: "")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, OrderPaySuccessActivity::class.java)
            intent.putExtra("groupon_id", payOrder?.groupon_id ?: "")
            startActivity(intent)
            finish()
        }
    }

    /**
     * true greys out the pay button and blocks the pay button, both address views and the pay
     * view's events. false restores the red button. The express row and the rule region are not
     * affected.
     */
    fun setPayButtonEnabled(setDisable: Boolean) {
        if (setDisable) {
            binding.btnPay.setBackgroundColor(Color.parseColor("#666666"))
        } else {
            binding.btnPay.setBackgroundColor(Color.parseColor("#de1111"))
        }
        binding.btnPay.setClickable(!setDisable)
        binding.layoutAddAddr.setClickable(!setDisable)
        binding.addrFrame.setClickable(!setDisable)

        binding.gnPayview.setDisableEvent(setDisable)
    }

    /**
     * 根据地址model进行显示
     */
    fun showAddress(orderAddrModel: OrderAddrModel?) {
        //没有收货地址则展示空白去添加地址页面
        if (orderAddrModel != null && !TextUtils.isEmpty(orderAddrModel.address_id)) {
            //有收货地址则展示收货地址去添加地址页
            this.addrModel = orderAddrModel
            // The address is accepted only with a non-empty address_id. Otherwise the add-address
            // prompt is shown instead.
            binding.addrFrame.setVisibility(View.VISIBLE)
            binding.layoutAddAddr.setVisibility(View.GONE)

            binding.tvConsignee.text = orderAddrModel.consignee
            binding.tvTel.text = orderAddrModel.mobile
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(orderAddrModel.province_name)) {
                sb.append(orderAddrModel.province_name)
            }
            // The city is added only when it differs from the province. For example, province "A"
            // with city "A" appears once, as "A".
            if (!TextUtils.isEmpty(orderAddrModel.city_name) && orderAddrModel.city_name != null && orderAddrModel.province_name != orderAddrModel.city_name
            ) {
                sb.append(orderAddrModel.city_name)
            }

            if (!TextUtils.isEmpty(orderAddrModel.area_name)) {
                sb.append(orderAddrModel.area_name)
            }
            if (!TextUtils.isEmpty(orderAddrModel.address)) {
                sb.append(orderAddrModel.address)
            }
            // The zipcode is appended last, after two spaces.
            if (!TextUtils.isEmpty(orderAddrModel.zipcode)) {
                sb.append("  ")
                sb.append(orderAddrModel.zipcode)
            }
            binding.tvAddress.text = sb.toString()
        } else {
            binding.addrFrame.visibility = View.GONE
            binding.layoutAddAddr.visibility = View.VISIBLE
        }
    }


    /**
     * 加载订单确认信息
     */
    fun loadOrderInfo(confirmOrderModel: String?) {
        // With a null or empty payload the toast shows and every view keeps its initial state.
        if (confirmOrderModel == null || confirmOrderModel.isEmpty()) {
            ToastUtils.showShort("订单信息有误")
            return
        }
        val gsonUtils = GsonUtils.getGson()
        //确认订单model
        val jsonObject = JsonParser.parseString(confirmOrderModel)
        // A JSON null payload makes the model null, and the method returns before touching the
        // views.
        orderModel = gsonUtils.fromJson(jsonObject, GNConfirmOrderModel::class.java) as GNConfirmOrderModel?
        val orderConfirm = orderModel
        if (orderConfirm == null) {
            return
        }

        //地址Model
        val addrModel = orderConfirm.address

        //有收货地址则展示收货地址去添加地址页
        if (addrModel == null || addrModel.address_id == null) {
            // This check only tests address_id for null. showAddress also rejects an empty one.
            binding.layoutAddAddr.visibility = View.VISIBLE
            binding.addrFrame.visibility = View.GONE
        } else {
            binding.layoutAddAddr.visibility = View.GONE
            binding.addrFrame.visibility = View.VISIBLE
            // showAddress also stores the address in addrModel, which payment requires.
            showAddress(orderConfirm.address)
        }

        val goodsModel = orderConfirm.goodsInfos
        ImageLoader.loadImageWithPlaceholder(
            binding.ivGoodsImage,
            goodsModel.thumb,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            300
        )
        binding.tvGoodsTotal.text = goodsModel.num_text
        binding.tvGoodsName.text = goodsModel.goods_name
        binding.tvGoodsType.text = "型号： " + goodsModel.model_name
        binding.tvColonelPrice.text = goodsModel.price_text

        val ruleModel = orderConfirm.grouponRuleInfo
        if (ruleModel == null) {
            binding.llRuleRegion.visibility = View.GONE
        } else {
            binding.llRuleRegion.visibility = View.VISIBLE
            // The rule region listens for clicks only when rule info exists.
            binding.llRuleRegion.setOnClickListener(this)
            ImageLoader.loadImageWithPlaceholder(
                binding.ivRuleDetail,
                ruleModel.img,
                R.drawable.image_placeholder,
                R.drawable.image_placeholder,
                300
            )
        }
        // The pay view receives the amount data. Channel selections come back through
        // onPayChannelSelected.
        binding.gnPayview.setData(orderConfirm.amount)
    }


    /**
     * 根据新的数据进行重载获取订单详情信息
     */
    fun requestConfirmOrder() {
        // Without the original reload parameters the order cannot be re-requested, so events only
        // update the views.
        if (reloadParams == null) {
            return
        }

        val params: MutableMap<String, String?> = HashMap()

        // 快递信息
        val expressModel = expressModel
        if (expressModel != null) {
            // express_id and address_id are sent only when set. After a new address, express_id is
            // left out.
            params["express_id"] = expressModel.express_id.toString()
        }

        // 地址信息
        val addressModel = addrModel
        if (addressModel != null) {
            params["address_id"] = addressModel.address_id ?: ""
        }
        //参数设置
        val observable = ApiRequest.forModule("/groupon/order/confirmOrder")
        observable.platform = 2
        // The original parameters and the new express and address values are added to the same
        // request.
        observable.putParams(reloadParams as Map<String, String>?)
        observable.putParams(params)
        observable.method = 1
        // Unlike the pay request, no schedulers are set here. ConfirmOrderSubscriber gets flag 1
        // to mark a confirm refresh.
        observable.fetchData().subscribe(ConfirmOrderSubscriber(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Exposed as a static method for Java callers. It needs a non-null, non-JSON-null
         * groupon_id; otherwise it shows a toast and stays on this screen. On success it opens the
         * success page and finishes the given activity.
         */
        @JvmStatic
        fun openPaySuccess(activity: ConfirmOrderActivity, model: JsonObject?) {
            if (model == null || model.get("groupon_id") == null || model.get("groupon_id").isJsonNull) {
                ToastUtils.showShort("缺少 groupon_id 参数")
                return
            }
            val grouponId = model.get("groupon_id").asString
            val intent = Intent(activity, OrderPaySuccessActivity::class.java)
            intent.putExtra("groupon_id", grouponId)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
