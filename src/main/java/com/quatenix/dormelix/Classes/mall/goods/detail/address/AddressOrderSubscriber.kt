/*
 * Routes the result of one network call to a handler chosen by an integer kind fixed at
 * construction, so one subscriber class serves several screens. Each kind casts payload, extra and
 * context to the types it expects. In _onNext, kind 0 opens an address popup, kinds 1 and 2 turn
 * an order reply into payment or a result screen on ConfirmActivity, kind 3 handles add-to-cart on
 * GoodsDetailActivity, kind 4 opens order confirmation or an error screen, and any other kind
 * shows a collocation SKU popup. _onError shows a toast and, for kinds 1 and 2, re-enables the
 * repay button. Constructor arguments that don't match the kind fail at the casts.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.JsonObject
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationGoodsTypePopup
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationItem
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodFreeBieTipPopup
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderErrorActivity
import com.quatenix.dormelix.Classes.mall.myorder.pay.PayModel
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.dormelix.Classes.mall.payresult.PayResultActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.network.HttpResult
import utils.GsonUtils
import utils.ToastUtils
import app.mall.pay.ConfirmDialogClickListener
import app.mall.pay.ConfirmIntentFactory
import app.mall.pay.PayChannel
import kotlin.jvm.internal.Ref
import goods.sku.ProductSkuModel
import org.greenrobot.eventbus.EventBus
import app.log.ClickListener
import app.net.api.ProgressSubscriber
import config.AppConstants

/**
 * Keeps no state beyond the four constructor values, and context must be the activity type that
 * the chosen branch casts it to.
 */
class AddressOrderSubscriber : ProgressSubscriber<Any?> {
    /**
     * Branch selector: 0 to 4 pick the numbered branches, and any other value, such as the 5 set
     * by the first constructor, takes the else path of _onNext and no path in _onError.
     */
    val kind: Int
    val context: Context
    /**
     * The argument each kind casts: an express model for 0, PayModel for 1, PayChannel for 2, a
     * SKU id string for 3, a string passed on to the confirm intent for 4, and a CollocationItem
     * otherwise.
     */
    val payload: Any?
    val extra: Any?

    constructor(context: Context, item: CollocationItem?, listener: ClickListener?) : super() {
        // Collocation variant: no numbered branch matches kind 5, so _onNext takes its else path
        // and _onError does nothing.
        kind = 5
        this.context = context
        payload = item
        extra = listener
    }

    /**
     * The caller must pass payload and extra of the types that the chosen kind casts them to.
     */
    constructor(context: Context, payload: Any?, extra: Any?, kind: Int) : super(context) {
        this.kind = kind
        this.context = context
        this.payload = payload
        this.extra = extra
    }

    // No-op, never called.
    private fun ignoreMessage(message: String) {}

    override fun _onNext(`data`: Any?): Unit {
        when (kind) {
            0 -> {
                // The response list, possibly null, goes to the popup unchanged along with the
                // express model.
                val key = data as List<*>?
                com.google.common.util.concurrent.UiHelper.showAddressPopup(
                    context,
                    payload as GoodsExpressModel?,
                    key,
                    extra as com.kongzue.dialogx.util.views.a_2?
                )
            }
            1 -> {
                val value0 = data as HttpResult?
                val value1 = payload as PayModel?
                val activity = context as ConfirmActivity
                // A negative code is a failure: only the message is shown, and the buttons are
                // left as they are. Zero or any positive code goes on to payment.
                if (value0!!.code < 0) {
                    ToastUtils.show(value0.message)
                    return
                } else {
                    // Buttons are disabled before the payment call, so the order cannot be
                    // submitted again while the channel runs.
                    ConfirmActivity.disableButtons(activity)
                    val value3 = value0.data as JsonObject?
                    val fromJson = GsonUtils.getGson().fromJson(value3, PayOrderModel::class.java)
                    // The seckill id and the real amount come from the activity and the PayModel,
                    // not from the response. If order_amount fails to parse, the exception is only
                    // printed and realPayAmount keeps the value Gson gave it.
                    fromJson.seckill_id = activity.seckillId
                    try {
                        fromJson.realPayAmount = CommonUtils.parseAmount(value1!!.order_amount)
                    } catch (ignore: Exception) {
                        ignore.printStackTrace()
                    }
                    // Stored on the activity so that kind 2's code -3 path can reuse this model
                    // later.
                    activity.payOrder = fromJson
                    val label = extra as PayChannel?
                    ConfirmActivity.payByChannel(activity, label!!, value3!!, fromJson)
                    return
                }
            }
            2 -> {
                val value4 = data as HttpResult?
                val activity = context as ConfirmActivity
                // A code of 0 or below is a failure. The repay button is re-enabled first, so
                // every failure path leaves it usable.
                if (value4!!.code <= 0) {
                    activity.binding.btnRepay.isEnabled = true
                    val orderId = activity.orderId
                    // When an order id already exists, code -3 moves to the result screen with the
                    // stored payOrder, or does nothing if none is stored, and any other code is
                    // toasted. An empty or null orderId falls through to the stock check instead.
                    if (orderId != null && orderId.isNotEmpty()) {
                        if (value4.code == -3) {
                            val payOrder = activity.payOrder
                            if (payOrder != null) {
                                payOrder.seckill_id = activity.seckillId
                                val bundle = Bundle()
                                bundle.putSerializable("payOrderModel", payOrder)
                                val intent = Intent(activity, PayResultActivity::class.java)
                                intent.putExtra("payresult", true)
                                intent.putExtra("argument", bundle)
                                activity.startActivity(intent)
                                activity.finish()
                                return
                            }
                            return
                        }
                        ToastUtils.show(value4.message)
                        return
                    } else if (extra as String? == "/app/order/buyNew" && (value4.code == -5 || value4.code == -11)) {
                        MessageDialog.show("以下商品型号库存不足", value4.message, "返回修改").setOkButtonClickListener(
                            ConfirmDialogClickListener(activity, 2) as OnDialogButtonClickListener<MessageDialog>
                        )
                        return
                    } else {
                        ToastUtils.show(value4.message)
                        return
                    }
                } else if (value4.code == 90) {
                    activity.binding.btnRepay.isEnabled = true
                    val fromJson2 = GsonUtils.getGson().fromJson(value4.data as JsonObject?, PayOrderModel::class.java)
                    fromJson2.realPayAmount = activity.amountText
                    fromJson2.seckill_id = activity.seckillId
                    activity.payOrder = fromJson2
                    val bundle2 = Bundle().apply {
                        putSerializable("payOrderModel", fromJson2)
                    }
                    val intent2 = Intent(activity, PayResultActivity::class.java).apply {
                        putExtra("payresult", true)
                        putExtra("argument", bundle2)
                    }
                    activity.startActivity(intent2)
                    activity.finish()
                    return
                } else {
                    // Positive codes other than 90 disable the buttons, but only code 1 then
                    // starts payment, so a code such as 2 leaves them disabled with nothing
                    // further done.
                    ConfirmActivity.disableButtons(activity)
                    if (value4.code == 1) {
                        val jsonElement = value4.data as JsonObject?
                        val orderModel = GsonUtils.getGson().fromJson(jsonElement, PayOrderModel::class.java)
                        orderModel.realPayAmount = activity.amountText
                        orderModel.seckill_id = activity.seckillId
                        activity.payOrder = orderModel
                        // Saving the order id means a later failed call on this activity takes the
                        // non-empty orderId path above.
                        activity.orderId = orderModel.order_id
                        val channel = payload as PayChannel?
                        ConfirmActivity.payByChannel(activity, channel!!, jsonElement!!, orderModel)
                        // The cart count drops by the goods just ordered and is broadcast.
                        // totalGoodsNum is then zeroed so it is not subtracted again. Example:
                        // cartCount 7 and totalGoodsNum 3 post 4.
                        AppConstants.cartCount -= activity.totalGoodsNum
                        EventBus.getDefault().post(
                            FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, Integer.valueOf(AppConstants.cartCount))
                        )
                        activity.totalGoodsNum = 0
                        return
                    }
                    return
                }
            }
            3 -> {
                val value5 = data as HttpResult?
                val action = extra as CommLinkModel?
                val activity = context as GoodsDetailActivity
                // Code -11 shows the freebie tip popup, and its pending action carries the SKU id.
                // A null message skips the popup entirely, while an empty one shows it without
                // setting the tip text.
                if (value5!!.code == -11) {
                    val string = value5.message as String?
                    val SKU_ID = payload as String?
                    if (string == null) return
                    val pr_indexGoods = GoodFreeBieTipPopup(activity)
                    pr_indexGoods.setContentView(R.layout.mall_goods_detail_freebie_tip_popup)
                    if (!TextUtils.isEmpty(string)) {
                        pr_indexGoods.tipContent?.setText(string)
                    }
                    pr_indexGoods.pendingAction = com.kongzue.dialogx.util.views.a_2(23, activity, SKU_ID)
                    pr_indexGoods.showPopupWindow()
                    return
                } else if (value5.code < 0) {
                    ToastUtils.show(value5.message)
                    return
                } else {
                    ToastUtils.show("添加购物车成功")
                    // Any code of 0 or above counts as success here and resets ignoreFreebieStock
                    // to 0.
                    activity.ignoreFreebieStock = 0
                    val asJsonObject = value5.data as JsonObject?
                    if (asJsonObject != null) {
                        // The data must contain totalCartNum. The count is replaced rather than
                        // adjusted, then broadcast.
                        AppConstants.cartCount = asJsonObject.get("totalCartNum").getAsInt()
                        EventBus.getDefault().post(
                            FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, Integer.valueOf(AppConstants.cartCount))
                        )
                    }
                    // Code 0 still gets the toast and the cart refresh but follows no link. Only a
                    // positive code with a non-empty target opens the link.
                    if (value5.code > 0 && !TextUtils.isEmpty(action!!.target)) {
                        FishCommLinkUtil.getInstance(activity).bannerClick(action)
                        return
                    }
                    return
                }
            }
            4 -> {
                val value6 = data as HttpResult?
                val activity = context as GoodsDetailActivity
                // A positive code builds the confirm intent from the data's string form (empty
                // when data is null), the payload, and extra serialized to JSON. Any other code
                // opens the error screen with the message.
                val intent3 = if (value6!!.code > 0) {
                    ConfirmIntentFactory.buildIntent(
                        activity,
                        value6.data?.toString() ?: "",
                        payload as String?,
                        GsonUtils.getGson().toJson(extra as HashMap<*, *>?),
                        null
                    )
                } else {
                    Intent(activity, OrderErrorActivity::class.java).apply {
                        putExtra("errorMessage", value6.message)
                    }
                }
                activity.startActivity(intent3)
                return
            }
            else -> {
                // A null SKU model shows nothing.
                val productSkuModel = data as ProductSkuModel?
                if (productSkuModel != null) {
                    val collocationItem = payload as CollocationItem
                    val pr_indexGoods = extra as ClickListener?
                    CollocationGoodsTypePopup(
                        context,
                        productSkuModel,
                        collocationItem.cellular_img,
                        collocationItem.name
                    ).apply {
                        cartHelper = SharePopup(pr_indexGoods, 27)
                    }.showPopupWindow()
                    return
                }
                return
            }
        }
    }

    /**
     * Kinds 1 and 2 re-enable the repay button that their success paths may have disabled, and
     * kind 2 shows a fixed network-error string instead of the message. Kinds not listed,
     * including 5, show nothing.
     */
    override fun _onError(message: String?): Unit {
        when (kind) {
            0 -> ToastUtils.show(message)
            1 -> {
                ToastUtils.show(message)
                (context as ConfirmActivity).binding.btnRepay.isEnabled = true
            }
            2 -> {
                ToastUtils.showShortRes(R.string.network_error)
                (context as ConfirmActivity).binding.btnRepay.isEnabled = true
            }
            3 -> ToastUtils.show(message)
            4 -> ToastUtils.show(message)
        }
    }
}
