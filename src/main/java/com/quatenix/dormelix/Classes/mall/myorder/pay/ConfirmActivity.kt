/*
 * Runs the order-confirmation and checkout screen. The order comes from an order JSON passed in
 * the intent or from a confirm-order request to the server, and applyOrderData renders it:
 * address, product rows, gift, amount, coupons and express. State kept in fields (orderAddr,
 * productList, couponId, freightCouponId, the selected express in payModeView) is merged by
 * buildCommonParams into each later confirm request and into the buy request. EventBus subscribers
 * for address, express, coupon and freight changes update that state and request confirmation
 * again. submitOrder checks the order, places it and starts payment, and the result comes back as
 * a ValueHolder event.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay

import app.adapter.MultiTypeAdapter
import app.util.ScaffoldLayout
import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import mainthread.MainScheduler
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.ApiRequest
import app.adapter3.EmptyConsumer
import com.alipay.sdk.pay.AlipayHelper
import com.efs.sdk.launch.LaunchManager
import com.google.common.util.concurrent.UiHelper
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.kongzue.dialogx.dialogs.MessageDialog
import com.quatenix.common.customview.PayModeView
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.express.ExpressDataModel
import com.quatenix.dormelix.Classes.mall.express.ExpressModel
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressOrderSubscriber
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.dormelix.Classes.mall.payresult.PayResultActivity
import com.quatenix.dormelix.Classes.mall.selectcoupons.CouponSelectionData
import com.quatenix.dormelix.Classes.mall.selectcoupons.SelectCouponActivity
import com.quatenix.dormelix.Classes.mall.selectfreight.FreightSelectionData
import com.quatenix.dormelix.Classes.mall.selectfreight.SelectFreightActivity
import com.quatenix.dormelix.R
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import com.wechat.pay.WeCharPayHelper
import app.binding.ConfirmOrderBinding
import com.quatenix.dormelix.Classes.mall.express.SelectExpressDialogFragment as ExpressDialog
import com.google.gson.JsonParser
import app.download.NavigationUtil
import com.ixvatec.scaffold.stateview.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.mall.pay.ConfirmIntentFactory
import app.mall.pay.ConfirmOrderProductListToken
import app.mall.pay.ConfirmPayObserver
import app.mall.pay.GoodsServiceItemListToken
import app.mall.pay.PayChannel
import app.mall.pay.StringMapTypeHolder
import app.mall.pay.StringMapTypeToken
import app.mall.pay.ValueHolder
import response.ResultMapper
import schedulers.IoScheduler
import utils.AppUtils
import utils.GsonUtils
import utils.LogUtils
import utils.ToastUtils

/**
 * PayModeView reports channel changes, amount changes and coupon, freight, express and VIP clicks
 * through the overridden listener methods below.
 */
class ConfirmActivity : BaseV3Activity<ConfirmOrderBinding>(), PayModeView.OnPayChannelChangeListener {

    /**
     * Read from the "orderInfo" extra in onPageViewCreated. When it parses, loadData renders it
     * directly and makes no confirm-order request.
     */
    @JvmField var orderInfo : String? = null  // 订单信息
    /**
     * Sent as prices_cart_num on the seckill path, and on the normal path only when
     * confirmOrderParams yields no entries.
     */
    var pricesCartNum : String? = null // 商品规格和数量
    /**
     * A JSON object string parsed into request parameters by parseConfirmParams and buildParams.
     * When it is empty, onSelectCoupons does nothing.
     */
    var confirmOrderParams : String? = null // 其它参数
    var orderAddr : OrderAddrModel? = null // 收货地址
    /**
     * Holds only ConfirmOrderProductModel rows, which buildGoodsJson and buildCommonParams cast
     * back. It stays null until a response carries goodsInfos.
     */
    var productList : ArrayList<Any>? = null
    lateinit var productListAdapter : MultiTypeAdapter
    /**
     * Updated only when a response carries a non-null real_amount, so otherwise the previous value
     * stays. openSelectGift passes it on.
     */
    var realAmount : String? = null
    /**
     * The display amount without the currency sign, set by onAmountChanged.
     */
    var amountText : String? = null
    /**
     * The last channel reported by PayModeView. applyOrderData applies it again after
     * re-initialising the view, so the user's choice survives a refresh.
     */
    var payChannel : PayChannel? = null
    /**
     * onEventPayResult ignores every result while this is null.
     */
    var payOrder : PayOrderModel? = null
    /**
     * Reset to "0" by every applyOrderData and replaced only when the response names a coupon. It
     * is sent as user_coupon_id.
     */
    var couponId = "0"
    var freightCouponId = "0"
    /**
     * When non-empty, submitOrder checks the payment of this existing order instead of creating a
     * new one.
     */
    @JvmField var orderId : String? = null // 订单号：获取支付订单信息状态时使用
    @JvmField var seckillId : String? = null // 秒杀ID

    var expressData : ExpressDataModel? = null
    /**
     * Set by submitOrder when it opens the express dialog instead of paying.
     */
    @JvmField var needSelectExpress = false // 标记需要选择快递
    /**
     * Set before the pay info is fetched again after a failed payment.
     */
    @JvmField var needRetryPay = false // 支付失败后重新获取支付信息
    /**
     * Recomputed from scratch on each buildGoodsJson call.
     */
    var totalGoodsNum = 0


    override fun enableEventBus(): Boolean = true

    /**
     * Chooses the order source in this order: a parsable orderInfo extra, then a seckill confirm
     * request, then a normal confirm request built from confirmOrderParams or pricesCartNum.
     */
    override fun loadData() {
        if (multiStateView != null) {
            (multiStateView as StateLayoutManager).setViewState(ViewState.LOADING)
        }

        if (!TextUtils.isEmpty(orderInfo)) { // ① 有传入的订单信息
            if (parseOrderJson(orderInfo!!)) { // 解析成功
                if (multiStateView != null) {
                    (multiStateView as StateLayoutManager).setViewState(ViewState.CONTENT)
                }
                // Data passed in the intent still has to be checked for express delivery to the
                // current address.
                checkExpressDispatch()
                return
            }
        }
        val params: HashMap<String, Any?> = hashMapOf()
        // The seckill path needs both ids. If either is missing, the normal confirm path is used.
        if (!seckillId.isNullOrEmpty() && !pricesCartNum.isNullOrEmpty()) { // 秒杀下单
            params["seckill_id"] = seckillId
            params["prices_cart_num"] = pricesCartNum
            val request = ApiRequest.forModule("/appv2/seckill/confirmOrder").apply {
                platform = 2
                putParams(params)
                method = 1
            }
            // The request runs on the IO scheduler, and the result is delivered on the main thread
            // to ConfirmPayObserver. The subscription is bound to this screen's lifecycle.
            request.createObservable()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get())
                .compose(NavigationUtil.bindLifecycle<Any>(this))
                .subscribe(ConfirmPayObserver(this, 2))
        } else {
            // An absent, invalid or empty confirmOrderParams gives an empty map here, so control
            // falls to the pricesCartNum branch.
            val confirmParams = parseConfirmParams()
            if (confirmParams.isNotEmpty()) { // ② 使用确认订单参数
                params.putAll(parseConfirmParams())
            } else {
                // With no confirm params and no prices_cart_num, the error state is shown and no
                // request is sent.
                if (pricesCartNum.isNullOrEmpty()) { // ④ 参数不合法
                    showLoadError("订单信息有误")
                    return
                }
                params["prices_cart_num"] = pricesCartNum
            }
            val request = ApiRequest.forModule("/app/order/confirmOrder").apply {
                platform = 2
                putParams(params)
                method = 1
            }
            request.createObservable()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get())
                .compose(NavigationUtil.bindLifecycle<Any>(this))
                .subscribe(ConfirmPayObserver(this, 2))

        }
    }

    /**
     * Returns an empty map when the JSON is null, empty or fails to parse, so callers cannot tell
     * "no params" from "bad params".
     */
    fun parseConfirmParams(): HashMap<String, Any?> {
        if (confirmOrderParams.isNullOrEmpty()) return hashMapOf()
        return runCatching {
            val json: HashMap<String, Any?>? = GsonUtils.getGson().fromJson(confirmOrderParams, StringMapTypeToken().type)
            json ?: hashMapOf()
        }.getOrElse { hashMapOf() }
    }

    /**
     * Returns false when the text is not a JSON object or applyOrderData throws. Fields already
     * assigned before the throw keep their new values. It also returns true when applyOrderData
     * returns early because the adapter is not yet created.
     */
    fun parseOrderJson(orderJson: String): Boolean {
        return runCatching {
            applyOrderData(JsonParser.parseString(orderJson).asJsonObject)
        }.onFailure { LogUtils.error(it) }.isSuccess
    }

    /**
     * Puts the state layout into ERROR and writes the reason into its error text view. Both steps
     * are skipped when there is no state layout.
     */
    fun showLoadError(reason: String) {
        (multiStateView as StateLayoutManager?)?.setViewState(ViewState.ERROR)
        (multiStateView as StateLayoutManager?)?.getMultiStateView()?.findViewById<TextView>(R.id.tv_msv_error_message)?.apply {
            // An empty reason falls back to the generic retry message.
            text = if (reason.isEmpty()) "加载失败，请重试" else reason
        }
    }

    /**
     * Re-renders the whole screen from one confirm-order response. It is used for the first load,
     * for the gift result, and for the coupon and freight events. Only the sections whose keys are
     * present are replaced; couponId and freightCouponId are always reset.
     */
    fun applyOrderData(orderResult: JsonObject) {
        // The product list cannot be shown before onPageViewCreated creates the adapter, so the
        // whole response is ignored until then.
        if (!::productListAdapter.isInitialized) return

        if (orderResult.has("address")) { // 地址信息
            // An absent "address" keeps the previous orderAddr.
            orderAddr = GsonUtils.getGson().fromJson(orderResult.get("address"), OrderAddrModel::class.java)
        }
        // isAdd is false, so an address shown here never starts a new confirm request. If the
        // address has no id, fillAddress opens the address editor on every call.
        fillAddress(orderAddr, false)

        // Flattens goods into price rows. Each goods entry carries its own tips and services, and
        // each row of its "prices" array becomes one list item that receives copies of those
        // goods-level values.
        if (orderResult.has("goodsInfos") && orderResult.get("goodsInfos") is JsonArray) { // 商品集合
            val list = ArrayList<Any>()
            orderResult.getAsJsonArray("goodsInfos").forEach { itemObject ->
                val itemConfig = itemObject.asJsonObject
                val productTips = itemConfig["tips"].textOf() ?: ""
                val productExempt = itemConfig["exempt"].textOf() ?: ""
                val productControlTips = itemConfig["control_tips"].textOf() ?: ""
                val productCouponTips = itemConfig["coupon_tips"].textOf() ?: ""
                // The services value becomes null when the key is missing or holds JSON null.
                val serviceList = if (!itemConfig.has("services")
                    || itemConfig["services"] == null || itemConfig["services"] is JsonNull
                ) null else GsonUtils.getGson().fromJson<Any>(
                    itemConfig["services"],
                    GoodsServiceItemListToken().type
                ) as List<GoodsServiceItemModel>
                // The rows here are later cast to ConfirmOrderProductModel, so the token is
                // expected to produce that type.
                val serverItemList = GsonUtils.getGson().fromJson<Any>(itemConfig["prices"], ConfirmOrderProductListToken().type) as ArrayList<Any>
                serverItemList.forEachIndexed { index, item ->
                    val orderProduct = item as ConfirmOrderProductModel
                    orderProduct.apply {
                        exempt = productExempt
                        tips = productTips
                        control_tips = productControlTips
                        coupon_tips = productCouponTips
                        services = serviceList
                    }
                    // 同一商品连续多个规格时，只保留最后一个的管控提示和服务
                    if (index + 1 < serverItemList.size && (serverItemList[index + 1] as ConfirmOrderProductModel).goods_id == orderProduct.goods_id) {
                        // For example, rows A1, A2 and B1, where A1 and A2 share a goods_id: A1
                        // loses control_tips and services, and A2 and B1 keep them. Only the next
                        // row in the same prices array is compared.
                        orderProduct.apply {
                            control_tips = null
                            services = null
                        }
                    }
                    list.add(orderProduct)
                }
            }
            // The new list replaces the adapter's data completely, so rows from an earlier
            // response are dropped.
            productList = list
            productListAdapter.setNewData(productList)
        }

        // 赠品信息
        // 是否需要选择赠品
        val isNeesGift = if (orderResult["have_giftGoods"] == null || orderResult["have_giftGoods"] is JsonNull) false else orderResult["have_giftGoods"].asString == "2"
        // A missing gift_price_id or gift_goods_id is passed on as an empty string.
        val giftId = if (orderResult.has("gift_price_id")) orderResult["gift_price_id"].asString else ""
        val size = if (orderResult.has("gift_goods_id")) orderResult["gift_goods_id"].asString else ""
        binding.selectGiftView.setData(orderResult["giftGoods"], isNeesGift, size, giftId)

        // 订单金额
        if (orderResult["real_amount"] != null && orderResult["real_amount"] !is JsonNull) {
            realAmount = orderResult["real_amount"].asString
        }
        // 订单金额附加信息
        if (orderResult["amountTips"] is JsonPrimitive) {
            val tips = orderResult["amountTips"].asString
            if (TextUtils.isEmpty(tips)) {
                binding.tvAmountTips.visibility = View.GONE
            } else {
                binding.tvAmountTips.visibility = View.VISIBLE
                binding.tvAmountTips.text = tips
            }
        } else {
            binding.tvAmountTips.visibility = View.GONE
        }
        // Any of these four elements may be null when the key is absent. PayModeView receives them
        // as they are.
        binding.payModeView.init(orderResult["amount"], orderResult["payChannelConfig"], orderResult["coupons"], orderResult["freightCoupons"])

        // 服务保障
        if (orderResult.has("common_services")) {
            binding.payModeView.initCommonService(orderResult["common_services"])
        }
        if (payChannel != null) {
            binding.payModeView.checkedPayItem(payChannel!!) // 最终重写选中支付方式
        }

        // Both ids start at "0" so that a response without a coupon clears an earlier selection.
        couponId = "0"
        if (orderResult["coupons"] is JsonObject) { // 优惠券
            val coupon = orderResult["coupons"].asJsonObject
            if (coupon["coupon"] != null && coupon["coupon"] is JsonObject) {
                if (coupon["coupon"].asJsonObject.has("user_coupon_id")) {
                    couponId = coupon["coupon"].asJsonObject["user_coupon_id"].asString
                }
            }
        }
        freightCouponId = "0"
        if (orderResult["freightCoupons"] is JsonObject) { // 运费券
            val freeCoupon = orderResult["freightCoupons"].asJsonObject
            if (freeCoupon["coupon"] != null && freeCoupon["coupon"] is JsonObject) {
                if (freeCoupon["coupon"].asJsonObject.has("user_coupon_id")) {
                    freightCouponId = freeCoupon["coupon"].asJsonObject["user_coupon_id"].asString
                }
            }
        }

        // Gson returns null for a missing "express", so the view is also given null and the
        // express list is cleared.
        expressData = GsonUtils.getGson().fromJson(orderResult["express"], ExpressDataModel::class.java)
        binding.payModeView.setExpressData(expressData)

        // A missing buy_tips gives null through textOf, and the row is hidden.
        val buyTips = orderResult["buy_tips"].textOf()
        binding.tvBuyTips.text = buyTips
        binding.tvBuyTips.visibility = if (TextUtils.isEmpty(buyTips)) View.GONE else View.VISIBLE
    }

    /**
     * Maps both a Kotlin null and JsonNull to null. For any other element it calls asString, which
     * Gson rejects with an exception for arrays and objects.
     */
    private fun JsonElement?.textOf(): String? = if (this is JsonNull) null else this?.asString

    /**
     * Called by PayModeView when the payable amount changes.
     */
    override fun onAmountChanged(amountInfo: PayModeView.AmountItem) { // 更新 UI 显示的金额 + 按钮的金额
        binding.tvAmountName.text = amountInfo.name
        // For example, "¥ 99.00" becomes "99.00".
        amountText = amountInfo.`val`.replace("¥", "").trim()
        binding.tvPayAmount.text = amountText
    }

    /**
     * Opens coupon selection with the goods JSON, the merged parameters and the chosen gift ids.
     * onEventSelectCoupon applies the CouponSelectionData posted back.
     */
    override fun onSelectCoupons() { // 优惠券选择
        if (confirmOrderParams.isNullOrEmpty()) return
        val intent = Intent(this, SelectCouponActivity::class.java).apply {
            putExtra("goods", buildGoodsJson())
            putExtra("confirm_order_params", buildParams())
            putExtra("gift_params", binding.selectGiftView.giftIds)
        }
        startActivity(intent)
    }

    /**
     * The chosen freight coupon is applied through onEventSelectFreight.
     */
    override fun onSelectFreight() { // 运费券选择
        val intent = Intent(this, SelectFreightActivity::class.java).apply {
            putExtra("params", buildParams())
        }
        startActivity(intent)
    }

    // 确认订单参数加上当前选择的参数
    fun buildParams(): HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
        // Confirm params are added first and buildCommonParams second, so current selections
        // overwrite the same keys. For example, a user_coupon_id of "5" in the params is replaced
        // by couponId.
        confirmOrderParams?.let { json ->
            GsonUtils.getGson().fromJson<HashMap<String, Any?>?>(json, StringMapTypeHolder().type)?.let { putAll(it) }
        }
        putAll(buildCommonParams())
    }

    /**
     * Returns an empty string when there are no rows. Each row's num must be integer text, because
     * it is converted to compute totalGoodsNum.
     */
    fun buildGoodsJson(): String { // 构造商品列表 goods参数
        val goods: MutableList<HashMap<String, Any?>> = ArrayList()
        totalGoodsNum = 0
        if (productList != null) {
            for (product in productList!!) {
                product as ConfirmOrderProductModel
                val params = hashMapOf<String, Any?>()
                params["goods_id"] = product.goods_id.toString()
                // For example, rows with num "2" and "3" give a totalGoodsNum of 5.
                totalGoodsNum += product.num!!.toInt()
                params["goods_num"] = product.num
                params["price_id"] = product.price_id.toString()
                goods.add(params)
            }
        }
        return if (goods.isNotEmpty()) GsonUtils.getGson().toJson(goods) else "" // 转成json字符串
    }

    // 补充构造的参数
    fun buildCommonParams(): HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
        // Gift ids go in first, so the explicit keys added after them win on any name clash.
        // giftIds must not be null.
        putAll(binding.selectGiftView.giftIds!!)
        // Without an address, an empty address_id is sent.
        put("address_id", orderAddr?.address_id ?: "")
        put("user_freight_coupon_id", freightCouponId)
        put("express_id", binding.payModeView.selectExpressId)
        put("user_coupon_id", couponId)
        // For example, rows (price_id 11, num 2) and (price_id 12, num 1) give "11,2|12,1". When
        // productList is null the key is left out.
        if (productList != null) {
            val sb = StringBuilder()
            for (i in productList!!.indices) {
                if (i != 0) sb.append("|")
                sb.append((productList!![i] as ConfirmOrderProductModel).price_id).append(",").append((productList!![i] as ConfirmOrderProductModel).num)
            }
            put("prices_cart_num", sb.toString())
        }
    }

    /**
     * With no address_id, the address frame is hidden, the add-address prompt is shown, and the
     * address editor is opened. Otherwise the parts are joined without separators, and isAdd
     * requests confirmation again for the new address.
     */
    fun fillAddress(orderAddrModel: OrderAddrModel?, isAdd: Boolean) {
        if (TextUtils.isEmpty(orderAddrModel?.address_id)) {
            binding.addrFrame.visibility = View.GONE
            binding.layoutAddAddr.visibility = View.VISIBLE
            startActivity(Intent(this, EditOrderAddressActivity::class.java))
        } else {
            binding.addrFrame.visibility = View.VISIBLE
            binding.layoutAddAddr.visibility = View.GONE
            binding.tvConsignee.text = orderAddrModel?.consignee
            binding.tvTel.text = orderAddrModel?.mobile
            val addr = StringBuilder()
            if (!TextUtils.isEmpty(orderAddrModel?.province_name)) { // 省
                addr.append(orderAddrModel?.province_name)
            }

            // The city is added only when it differs from the province, so a place whose
            // province and city share a name is not printed twice.
            if (!TextUtils.isEmpty(orderAddrModel?.city_name)
                && orderAddrModel?.province_name != orderAddrModel?.city_name
            ) { // 市（与省相同时不重复）
                addr.append(orderAddrModel?.city_name)
            }

            if (!TextUtils.isEmpty(orderAddrModel?.area_name)) { // 区
                addr.append(orderAddrModel?.area_name)
            }

            if (!TextUtils.isEmpty(orderAddrModel?.address)) { // 详细
                addr.append(orderAddrModel?.address)
            }

            // For example, province P, city P, area Q, street R and zipcode Z render as "PQR  Z",
            // with two spaces before the zipcode.
            if (!TextUtils.isEmpty(orderAddrModel?.zipcode)) {
                addr.append("  ").append(orderAddrModel?.zipcode)
            }

            binding.tvAddress.text = addr.toString()
            // Only event-driven address changes pass true. The call from applyOrderData passes
            // false, so no request loop starts.
            if (isAdd) {
                requestConfirmOrder()
            }
        }
    }

    /**
     * A string extra that is missing or empty falls through to the same key in the "bundle" Bundle
     * extra. If both are missing, the result is null.
     */
    fun getExtraString(key: String): String? {
        val stringExtra = intent.getStringExtra(key)
        if (!stringExtra.isNullOrEmpty()) {
            return stringExtra
        }
        val bundleExtra: BaseBundle? = intent.getBundleExtra("bundle")
        return bundleExtra?.getString(key)
    }

    /**
     * Only buildCommonParams is sent. The endpoint is the seckill one whenever seckillId is set.
     */
    fun requestConfirmOrder() { // 是之前展示过一次确认订单后，参数变化再次调用
        // 如果是秒杀下单
        val url = if (!seckillId.isNullOrEmpty()) {
            "/appv2/seckill/confirmOrder"
        } else {
            "/app/order/confirmOrder"
        }
        ApiRequest.forModule(url).apply {
            platform = 2
            method = 1
            putParams(buildCommonParams())
        }.createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(ConfirmPayObserver(this, 1))
    }

    /**
     * The dialog gets the current express list and checked item. A new choice comes back to
     * onEventChangeExpress as an ExpressModel.
     */
    override fun onSelectExpress() {
        val express = expressData
        val checkedExpressModel = binding.payModeView.checkedExpressModel
        val dialog = ExpressDialog()
        val bundle = Bundle()
        bundle.putParcelable("data", express)
        bundle.putParcelable("mCheckedExpressModel", checkedExpressModel)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, ExpressDialog::class.java.name)
    }

    /**
     * Request code 100 ties the result to the check in onActivityResult. The params travel as a
     * JSON string.
     */
    fun openSelectGift() {
        val tempRealAmount = if (!TextUtils.isEmpty(realAmount)) realAmount else ""
        val params = buildParams()
        val intent = Intent(AppUtils.getApp(), SelectGiftActivity::class.java).apply {
            putExtra("real_amount", tempRealAmount)
            putExtra("params", GsonUtils.toJson(params))
        }
        val requestCode = 100
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The gift screen returns a full order response as JSON in "obj", and the whole screen is
        // re-rendered from it.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) { // 选择赠品的结果
            val objJson = data.getStringExtra("obj")
            if (objJson != null) {
                val obj = JsonParser.parseString(objJson).asJsonObject
                applyOrderData(obj)
            }
        }
    }

    /**
     * Clears the express selection, because the old choice may not apply to the new address.
     * fillAddress then requests confirmation when the address has an id, and the dispatch check
     * runs afterwards.
     */
    @Subscribe
    fun onEventAddNewAddr(event: OrderAddrModel) {
        binding.payModeView.resetExpressState()
        orderAddr = event
        fillAddress(orderAddr, true)
        checkExpressDispatch()
    }

    /**
     * The new express is marked in the view first, so both requestConfirmOrder and
     * checkExpressDispatch read it through selectExpressId.
     */
    @Subscribe
    fun onEventChangeExpress(event: ExpressModel) { // 切换快递
        binding.payModeView.setSelectedExpress(event)
        requestConfirmOrder()
        checkExpressDispatch()
    }

    /**
     * applyOrderData resets couponId from the response, so the event's id is assigned afterwards
     * to keep the user's selection.
     */
    @Subscribe
    fun onEventSelectCoupon(event: CouponSelectionData) {
        val orderResult = event.params

        // 重新赋值
        applyOrderData(orderResult)
        couponId = event.text
    }

    @Subscribe
    fun onEventSelectFreight(event: FreightSelectionData) {
        // Set before applyOrderData, so the id read from the response overrides this one whenever
        // the response carries freightCoupons.coupon.user_coupon_id; otherwise the event's id is kept.
        freightCouponId = event.text
        applyOrderData(event.params)
        // For example, with event text "7": if the response has no freight coupon id, the field
        // ends as "7"; if the response carries "9", it stays "9".
        if (freightCouponId == "0") freightCouponId = event.text
    }

    /**
     * Records the analytics event, then requests confirmation so the amounts reflect the VIP
     * choice.
     */
    override fun onChangedOpenVip() {
        ScaffoldLayout.onEvent("orderconfirm_checkandopen")
        requestConfirmOrder()
    }

    /**
     * Reads the extras and creates productListAdapter. applyOrderData needs that adapter before it
     * renders anything.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        orderInfo = getExtraString("orderInfo")
        pricesCartNum = getExtraString("prices_cart_num")
        confirmOrderParams = getExtraString("confirm_order_params")
        appBarView?.delegate?.setTitle("确认订单")

        productListAdapter = MultiTypeAdapter(R.layout.mall_item_confirm_order_info, 18, null)
        binding.orderListView.apply {
            layoutManager = LinearLayoutManager(this@ConfirmActivity)
            adapter = productListAdapter
        }

        // One single-click listener routes the pay button, the address frame and the add-address
        // prompt to confirmClick.
        AppUtils.applySingleClick(View.OnClickListener {
            confirmClick(it)
        }, binding.btnRepay, binding.addrFrame, binding.layoutAddAddr)

        seckillId = getExtraString("seckill_id")
        binding.payModeView.setOnPayChannelChangeListener(this)
        binding.selectGiftView.setOnClickSelectGiftListener {
            openSelectGift()
        }
        // Back simply closes the screen.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Both branches end in the same ActionCallback. Without an express or address id, a
     * placeholder value is emitted with no network call; otherwise the server is asked whether the
     * express delivers to the address.
     */
    fun checkExpressDispatch() {
        val express = binding.payModeView.selectExpressId
        val address = orderAddr?.address_id ?: ""
        if (TextUtils.isEmpty(express) || TextUtils.isEmpty(address)) {
            io.reactivex.rxjava3.core.Observable.just("").compose(NavigationUtil.bindLifecycle<Any>(this))
                .subscribe(ActionCallback(this, 7))
        } else {
            io.reactivex.rxjava3.core.Observable.wrap(NetRequests.request("/appv2/order/isExpressDispatch", 2,
                    mapOf("express_id" to express,
                    "address_id" to address)
            ).toObservable())
                    .map(EmptyConsumer(2))
                    .map(ResultMapper.INSTANCE)
                    .subscribeOn(IoScheduler.IO)
                    .observeOn(MainScheduler.get())
                    .compose(NavigationUtil.bindLifecycle<Any>(this))
                    .subscribe(ActionCallback(this, 7))
        }
    }

    /**
     * Delivered on the main thread. The pay button is re-enabled for any result, including one
     * arriving while payOrder is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPayResult(valueHolder: ValueHolder) {
        binding.btnRepay.isEnabled = true
        if (payOrder != null) {
            // A value of 1 means success. Any other value is handled as a failure.
            if (valueHolder.value == 1) { // 支付成功
                MobclickAgent.onEvent(this, "pay_success")
                val bundle = Bundle()
                // The seckill id is copied into the model before the result screen receives it.
                payOrder!!.seckill_id = seckillId
                bundle.putSerializable("payOrderModel", payOrder)
                startActivity(Intent(this, PayResultActivity::class.java).putExtra("payresult", true).putExtra("argument", bundle))
                finish()
            } else { // 支付失败
                MobclickAgent.onEvent(this, "pay_defeated")
                payOrder?.let {
                    // Fetches the pay info for the same order_id again and hands it through
                    // ConfirmIntentFactory to ConfirmPayObserver, so payment can be retried
                    // without creating a new order.
                    needRetryPay = true
                    val url = if (!seckillId.isNullOrEmpty()) {
                        "/appv2/seckill/orderPayInfo"
                    } else {
                        "/app/order/orderPayInfo"
                    }
                    ApiRequest.forModule(url).apply {
                        method = 1
                        platform = 2
                        putParam("order_id", it.order_id)
                    }.createObservable()
                        .flatMap(ConfirmIntentFactory.INSTANCE as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<Any>>)
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.get())
                        .compose(NavigationUtil.bindLifecycle<Any>(this))
                        .subscribe(ConfirmPayObserver(this, 0))
                }
            }
        }
    }

    override fun onPayChannelChangeListener(channel: PayChannel) { // 切换支付方式
        payChannel = channel
    }

    /**
     * Clicks inside the fast-click window are dropped. Address actions need a logged-in user; the
     * pay button uses the channel currently selected in PayModeView.
     */
    fun confirmClick(view: View) {
        if (CommonUtils.isFastClick()) {
            return
        }
        if (view.id == R.id.addr_frame) {
            if (!CommonUtils.checkLogin()) {
                return
            }
            val orderAddrListBundle = Bundle()
            orderAddrListBundle.putSerializable("orderAddrModel", orderAddr)
            startActivity(Intent(this, OrderAddrListActivity::class.java)
                .apply { putExtras(orderAddrListBundle) })
        } else if (view.id == R.id.btn_repay) {
            submitOrder(binding.payModeView.selectedPayChannel)
        } else if (view.id == R.id.layout_add_addr) {
            if (CommonUtils.checkLogin()) {
                startActivity(Intent(this, EditOrderAddressActivity::class.java))
            }
        }
    }

    /**
     * The checks run in this order: login, address, gift, express, channel, pay id and WeChat
     * installation. The first four return with the button untouched. Later exits re-enable the
     * button, which stays disabled after a request until onEventPayResult.
     */
    fun submitOrder(payChannel: PayChannel?) {
        if (!CommonUtils.checkLogin()) return
        // A null or empty address_id blocks here.
        if (TextUtils.isEmpty(orderAddr?.address_id)) { // 地址不存在，需要填写地址信息
            ToastUtils.showShort("请选择收货地址")
            return
        }
        // 赠品可选，但是没有选择赠品
        if (binding.selectGiftView.visibility == View.VISIBLE) {
            // An empty gift_goods_id while the gift view is visible means no gift has been chosen
            // yet.
            val giftGoodsIds = binding.selectGiftView.giftIds["gift_goods_id"] as String? ?: ""
            if (giftGoodsIds.isEmpty()) {
                MessageDialog.show("你还有赠品可供选择", "请选择你想要的赠品", "立即前往")
                    .setOkButtonClickListener { _, _ ->
                        openSelectGift()
                        false
                    }
                return
            }
        }
        val selectedExpressModel = binding.payModeView.checkedExpressModel
        // 有可选快递但还未选择时，先弹出快递选择
        if (selectedExpressModel == null && expressData?.list != null && expressData!!.list.size > 0) {
            needSelectExpress = true
            onSelectExpress()
            return
        }

        ScaffoldLayout.onEvent("orderconfirm_topayBtn") // 付款
        binding.btnRepay.isEnabled = false
        if (payChannel == null) {
            binding.btnRepay.isEnabled = true
            return
        }

        val pay_id = PayChannel.getPayId(payChannel)
        if (TextUtils.isEmpty(pay_id)) { // 没有支付方式
            binding.btnRepay.isEnabled = true
            return
        }

        if (payChannel == PayChannel.WeCharPay && !WeCharPayHelper.getInstance().isInstallWx) {
            binding.btnRepay.isEnabled = true // 恢复按钮可用
            ToastUtils.showShortRes(R.string.wechar_not_install)
            return
        }

        var path = "/app/order/buyNew"
        if (!seckillId.isNullOrEmpty()) { // 秒杀
            path = "/appv2/seckill/buy"
        }
        // An existing order is only checked and sends just order_id with method 1. A new order
        // sends the full parameters with method 2.
        var type = 2
        val params = hashMapOf<String, Any?>()
        if (!orderId.isNullOrEmpty()) { // 已有订单，检查订单支付状态
            type = 1
            path = "/app/order/checkOrderPay"
            if (!seckillId.isNullOrEmpty()) { // 秒杀
                path = "/appv2/seckill/checkOrderPay"
            }
            params["order_id"] = orderId
        } else { // 拼装数据
            // buildCommonParams writes address_id again with the same value, and it overwrites any
            // gift key named like these.
            params.putAll(hashMapOf<String, Any?>().apply {
                put("goods", buildGoodsJson())
                put("address_id", orderAddr?.address_id ?: "")
            })
            params["pay_id"] = pay_id
            params.putAll(buildCommonParams())
        }
        ApiRequest.forModule(path).apply {
            putParams(params)
            platform = 2
            method = type
        }.createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(AddressOrderSubscriber(this, payChannel, path, 2))
    }

    /**
     * Each lifecycle override wraps its super call in begin/end page tracing. The launch-trace
     * calls are placed before or after super depending on the method.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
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

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        const val defaultFlag = 0

        // 禁用地址和支付方式的点击
        @JvmStatic
        fun disableButtons(activity: ConfirmActivity) {
            // Removes the click listeners set in onPageViewCreated. No code in this class sets
            // them again.
            activity.binding.addrFrame.setOnClickListener(null)
            activity.binding.layoutAddAddr.setOnClickListener(null)
            activity.binding.payModeView.disableClick()
        }

        // 按支付渠道调起支付
        @JvmStatic
        fun payByChannel(activity: ConfirmActivity, channel: PayChannel, payInfo: JsonObject, model: PayOrderModel) {
            // Alipay reads "pay_info" as a string, and WeChat Pay reads it as an object. Any
            // exception, such as a missing or wrongly typed field, is logged and not rethrown.
            try {
                when (channel) {
                    PayChannel.Alipay -> {
                        val info = payInfo["pay_info"].asString
                        val alipay = AlipayHelper.getInstance(activity)
                        alipay.pay(info)
                    }

                    PayChannel.WeCharPay -> {
                        // WeChat installation is checked again here because this method can be
                        // called outside submitOrder.
                        if (WeCharPayHelper.getInstance().isInstallWx) {
                            val params = payInfo["pay_info"].asJsonObject
                            WeCharPayHelper.getInstance().pay(params, GsonUtils.getGson().toJson(model))
                        } else {
                            ToastUtils.showShortRes(R.string.wechar_not_install)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.error(e)
            }
        }
    }
}
