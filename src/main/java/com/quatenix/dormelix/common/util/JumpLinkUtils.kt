/*
 * Turns a key and value pair into an in-app action. match looks the key up in a single when table,
 * and each branch does one of four things: starts an activity, sends a network request and hands
 * the result to a subscriber, shows a popup, or calls a navigation helper. The value is the
 * branch's argument, given as a bare id, a query string, JSON text or a dash-separated pair, and
 * each branch parses it in its own way. Private Activity extensions and resolveOrderId hold the
 * longer branch bodies. Some branches launch from the passed activity, some from the current top
 * activity, and several first run a login check.
 */
package com.quatenix.dormelix.common.util

import app.util.ScaffoldLayout
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.baidu.platform.comapi.map.AppHelpers
import com.google.common.util.concurrent.UiHelper
import com.quatenix.common.util.CommTool
import com.quatenix.common.util.CommonUtils
import com.quatenix.common.util.IntentUtil
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.Html5.Html5Activity
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity
import com.quatenix.dormelix.Classes.Html5.TargetH5Utils
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import com.quatenix.dormelix.Classes.mall.shop.coudan.Coudan2Activity
import com.quatenix.dormelix.Classes.video.VideoTopicActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.router.RouterParamModel
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondMapActivity
import com.quatenix.dormelix.module.kefu.chat.ChatUIPopup
import com.quatenix.dormelix.module.kefu.chat.EaseMobLoginActivity
import com.quatenix.dormelix.module.order.maintenance.MaintenanceApplyActivity
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity
import com.quatenix.dormelix.module.order.refund.RefundParamsType
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity
import com.quatenix.dormelix.ui.mall.complain.ComplainActivity
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity
import com.quatenix.dormelix.ui.mine.coinTask.CoinTaskActivity
import com.quatenix.dormelix.ui.mine.coin_mall.TorteMexActivity
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.dormelix.ui.survey.Survey2Activity
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsActivity
import com.quatenix.dormelix.ui.svip.goods.SVipGoodsListActivity
import com.quatenix.dormelix.ui.weather.ui.BaiduMapActivity
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity
import com.quatenix.groupon.ui.state.OrderStateListActivity
import com.quatenix.modulebase.pagev2.PageHelper
import app.chat.model.OrderMessage
import app.download.GoodsNavigator
import app.download.NavigationUtil
import app.net.api.ApiRequest
import app.net.api.GoodsServicePopupLoader
import utils.AppUtils
import utils.GsonUtils
import launcher.CommentLauncher
import mainthread.MainScheduler
import com.google.gson.reflect.TypeToken
import app.util2.ImageLoader
import schedulers.IoScheduler

object JumpLinkUtils {

    /**
     * Returns true for every key listed in the when, even when the branch ends up doing nothing
     * because of a failed login check, a failed parse or the wrong activity type. It returns false
     * only when activity is null or the key is not listed, so a false result is the caller's cue
     * to handle the link some other way.
     */
    @JvmStatic
    fun match(activity: Activity?, key: String?, value: String?): Boolean {
        val act = activity ?: return false
        // A null value becomes an empty string, so branches always get a non-null argument. A null
        // key becomes an empty string, which no branch lists, so match returns false.
        val v = value ?: ""
        val k = key ?: ""

        when (k) {
            "cancelorder",
            "receivegoods",
            "buyagain",
            "commentorder" -> {
                // Accepts either a bare id or a query string, so "123" and "order_id=123&x=1" both
                // resolve to "123".
                val orderId = resolveOrderId(v)
                // With no usable id the key still counts as handled, but OrderActions is never
                // built.
                if (orderId.isEmpty()) return true
                // Only the order id is filled in on the model. The key itself is passed to
                // handleAction to pick the action.
                OrderActions.newInstance(act, MyOrderModel().apply {
                    info = MyOrderModel.InfoEntity().apply { order_id = orderId }
                }).handleAction(k)
                return true
            }

            "refund" -> {
                // The value must be JSON that maps to a HashMap. If parsing throws, onSuccess is
                // skipped, no screen opens, and the branch still returns true.
                runCatching {
                    GsonUtils.gson().fromJson<HashMap<String, Any>>(v, RefundParamsType().type)
                }.onSuccess { requestParams ->
                    val topActivity = AppUtils.getTopActivity()
                    // Starts from the top activity rather than from act.
                    val refundIntent = Intent(topActivity, OrderRefundActivity::class.java)
                    refundIntent.putExtra("requestParams", requestParams)
                    topActivity.startActivity(refundIntent)
                }
                return true
            }

            "add_goods_comment" -> {
                CommentLauncher.start(1, v)
                return true
            }

            "add_goods_append_comment" -> {
                CommentLauncher.start(2, v)
                return true
            }

            "add_seckill_goods_comment" -> {
                // The key becomes the host of a synthetic URI so that the value can be read as its
                // query string. For example "order_goods_id=7&thumb=a.png" yields order_goods_id
                // "7".
                val jsonMap = CommTool.parseQueryParams("dormelix://$k?$v")
                val orderGoodsList = OrderGoodsList().apply {
                    order_goods_id = jsonMap["order_goods_id"] as String?
                    thumb = jsonMap["thumb"] as String?
                    is_score_express = jsonMap["is_score_express"] as String?
                }
                PageHelper.startOrderEvaluate(
                    jsonMap["comment_desc"] as String?,
                    orderGoodsList,
                    jsonMap["seckill_id"] as String?
                )
                // The calling activity is closed right after the evaluate page is requested.
                act.finish()
                return true
            }

            "seckill_orders" -> {
                val intent = Intent(act, MyOrderActivity::class.java)
                intent.putExtra("order_type", 1)
                act.startActivity(intent)
                return true
            }

            "confirm_order", "confirm_order_opensvip" -> {
                // The two keys share this body and differ only in open_svip: "1" for
                // confirm_order_opensvip and "0" for confirm_order.
                val openSvip = k == "confirm_order_opensvip"
                val params = HashMap<String, String>()
                params["prices_cart_num"] = v
                params["open_svip"] = if (openSvip) "1" else "0"
                // The subscriber receives the same params map that is sent with the request, so
                // both see the value under prices_cart_num.
                val subscriber = ActionSubscriber(AppUtils.getTopActivity(), params)
                val request = ApiRequest.forModule("/app/order/confirmOrder")
                request.platform = 2
                request.method = 1
                request.putParams(params)
                request.fetchData().subscribe(subscriber)
                return true
            }

            "payment" -> {
                val orderId = resolveOrderId(v)
                if (orderId.isNotEmpty()) {
                    NavigationUtil.openRePayment(act, orderId, null)
                }
                return true
            }

            "gifts", "giftexchange" -> {
                // The gift screen opens only when checkLogin(act) returns true.
                if (CommonUtils.checkLogin(act)) {
                    act.startActivity(Intent(act, TorteMexActivity::class.java))
                }
                return true
            }

            "cointask", "score_checkin", "score_coin" -> {
                CoinTaskActivity.startCoinTask(act)
                return true
            }

            "goods_comment" -> {
                AppHelpers.startWithExtra(act, GoodsEvalDetailActivity::class.java, "tid", v)
                return true
            }

            "complain" -> {
                act.startActivity(Intent(act, ComplainActivity::class.java))
                return true
            }

            "system_browser" -> {
                val systemIntent = Intent()
                systemIntent.action = Intent.ACTION_VIEW
                // NEW_TASK is set on the ACTION_VIEW intent, whose data is the value parsed as a
                // URI.
                systemIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                systemIntent.data = Uri.parse(v)
                act.startActivity(systemIntent)
                return true
            }

            "user_dynamic" -> {
                ScaffoldLayout.openUserInfo(act, 1, v)
                return true
            }

            "user_svideo" -> {
                ScaffoldLayout.openUserInfo(act, 2, v)
                return true
            }

            "local_secondhand" -> {
                val secondhandIntent = Intent(act, SecondHandListActivity::class.java)
                secondhandIntent.putExtra("region_type", "3")
                secondhandIntent.putExtra("type", v)
                act.startActivity(secondhandIntent)
                return true
            }

            "snatchs" -> {
                DYIntentUtils.toSnatchPage()
                return true
            }

            "groupon_orders" -> {
                // currentIndex 0 and CLEAR_TOP are set only after checkLogin(act) passes.
                // Otherwise nothing starts.
                if (CommonUtils.checkLogin(act)) {
                    val orderIntent = Intent(act, OrderStateListActivity::class.java)
                    orderIntent.putExtra("currentIndex", 0)
                    orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    act.startActivity(orderIntent)
                    return true
                }
                return true
            }

            "message" -> {
                DYIntentUtils.toMessagePage()
                return true
            }

            "mine" -> {
                DYIntentUtils.toMinePage()
                return true
            }

            "userlogin" -> {
                // The value is used as the refresh marker for the current page before the login
                // check runs.
                act.doLoginAndRefresh(v)
                return true
            }

            "invitedfriends" -> {
                ScaffoldLayout.trackEvent("invite_XplaceBtn_click")
                Html5Activity.newInstance(
                    act,
                    ImageLoader.buildApiUrl(1, "h5/invite/invitedfriends"),
                    " ",
                    Bundle()
                )
                return true
            }

            "task_detail" -> {
                // The built request is never sent. Only its URL, which carries the key parameter,
                // is loaded in WebAgentActivity.
                val taskRequest = ApiRequest.forModule("/html/about/taskdetail")
                taskRequest.putParam("key", v)
                taskRequest.method = 1
                WebAgentActivity.start(act, taskRequest.buildRequest().url)
                return true
            }

            "survey" -> {
                AppHelpers.startWithExtra(act, Survey2Activity::class.java, "survey_id", v)
                return true
            }

            "inviteuser" -> {
                ScaffoldLayout.trackEvent("my_invite_click")
                // Opens a fixed link rather than anything built from the value.
                TargetH5Activity.start(act, "dormelix123://inviteuser?request_url=h5/invite/index&need_login=1&right_text=活动规则&right_target=html&right_target_val=html/about/inviteNewRule")
                return true
            }

            "secondhand" -> {
                GoodsNavigator.openSecondHandDetail(AppUtils.getTopActivity()!!, v)
                return true
            }

            "add_secondhand" -> {
                // The value is passed through as the publish type selector. See
                // openSecondHandPublish.
                if (CommonUtils.checkLogin()) {
                    act.openSecondHandPublish(v)
                    return true
                }
                return true
            }

            "fishings" -> {
                if (CommonUtils.checkLogin()) {
                    act.openFishingPondList()
                    return true
                }
                return true
            }

            "to_collect" -> {
                val collectIntent = Intent(act, Coudan2Activity::class.java)
                // Expects "payTotal-diffAmount". "100-20" gives extras 100 and 20, and "abc-5"
                // gives 0 and 5 because unparsable parts fall back to 0. "-5" splits into "" and
                // "5", and after blanks are dropped only one part is left, so no extras are added.
                // The screen still opens in every case.
                if (v.contains("-")) {
                    val tmp = v.split("-")
                    val params = tmp.filter { it.isNotBlank() }
                    if (params.size >= 2) {
                        collectIntent.putExtra("payTotal", params[0].toLongOrNull() ?: 0L)
                        collectIntent.putExtra("diffAmount", params[1].toLongOrNull() ?: 0L)
                    }
                }
                act.startActivity(collectIntent)
                return true
            }

            "satellite_map" -> {
                if (CommonUtils.checkLogin()) {
                    act.openFishingPondMap()
                    return true
                }
                return true
            }

            "local_list" -> {
                if (CommonUtils.checkLogin()) {
                    act.openLocalPage()
                    return true
                }
                return true
            }

            "seckill" -> {
                AppHelpers.startWithExtra(AppUtils.getTopActivity(), SeckillDetailActivity::class.java, "seckill_id", v)
                return true
            }

            "svip_goods_list" -> {
                val topActivity = AppUtils.getTopActivity()
                topActivity.startActivity(Intent(topActivity, SVipGoodsListActivity::class.java))
                return true
            }

            "easemob_kefu" -> {
                if (CommonUtils.checkLogin()) {
                    act.startCustomerChat(v, act)
                }
                return true
            }

            "easemob_popup" -> {
                if (CommonUtils.checkLogin()) {
                    act.showChatPopup(v)
                    return true
                }
                return true
            }

            "add_weather_fishing_spot" -> {
                if (CommonUtils.checkLogin()) {
                    act.openBaiduMap()
                    return true
                }
                return true
            }

            "weather" -> {
                if (CommonUtils.checkLogin()) {
                    act.openWeatherHome()
                    return true
                }
                return true
            }

            "applymatchsection" -> {
                AppHelpers.startWithExtra(act, ApplyPartsActivity::class.java, "INTENT_PARAMS", v)
                return true
            }

            "maintain" -> {
                AppHelpers.startWithExtra(AppUtils.getTopActivity(), MaintenanceApplyActivity::class.java, "orderGoodsId", v)
                return true
            }

            "giftexchangeshow" -> {
                AppHelpers.startWithExtra(AppUtils.getTopActivity(), CoinExchangeV2Activity::class.java, "giftId", v)
                return true
            }

            "seckill_buy" -> {
                // Seckill buying works only when the caller is the seckill detail screen itself,
                // because the seckill id and model come from that activity.
                if (act is SeckillDetailActivity) {
                    // The cart string is the model id followed by ",1", so model_id "88" gives
                    // "88,1". The same string is sent as prices_cart_num and passed to
                    // MultiTypeSubscriber.
                    val goodsCartString: String = act.seckillData!!.info.model_id + ",1"
                    val request = ApiRequest.forModule("/appv2/seckill/confirmOrder")
                    request.method = 1
                    request.putParam("seckill_id", act.seckillId)
                    request.putParam("prices_cart_num", goodsCartString)
                    request.platform = 2
                    request.createObservable()
                        .map(GoodsServicePopupLoader())
                        .subscribeOn(IoScheduler.scheduler)
                        .observeOn(MainScheduler.scheduler())
                        .subscribe(MultiTypeSubscriber(act, goodsCartString, 3))
                    return true
                }
                return true
            }

            "seckill_booking" -> {
                // Like seckill_buy, this needs the caller to be the seckill detail screen. Here
                // the seckill id is sent as a string.
                if (act is SeckillDetailActivity) {
                    val request = ApiRequest.forModule("/appv2/seckill/booking")
                    request.platform = 2
                    request.method = 1
                    request.putParam("seckill_id", act.seckillId.toString())
                    request.createObservable()
                        .map(GoodsServicePopupLoader())
                        .subscribeOn(IoScheduler.scheduler)
                        .observeOn(MainScheduler.scheduler())
                        .subscribe(ActionSubscriber(act, 13))
                    return true
                }
                return true
            }

            "pond" -> {
                AppHelpers.startWithExtra(act, FishingPondDetailActivity::class.java, "pond_id", v)
                return true
            }

            "router" -> {
                // value is a query string carrying the target class ("uri"), a login flag and a JSON list of extras
                if (!TextUtils.isEmpty(v)) {
                    // The component below is built against the top activity, not act.
                    val topActivity = AppUtils.getTopActivity()
                    try {
                        // The value is read as the query of a synthetic router URI. Its "uri"
                        // parameter names the target class, "userlogin" set to "1" asks for a
                        // login check, and "bundle" holds a JSON list of extras.
                        val dyParams = CommTool.parseQueryParams("dormelix123://router?$v")
                        val className = dyParams["uri"] as String?
                        var component: ComponentName? = null
                        if (!TextUtils.isEmpty(className)) {
                            // The package comes from topActivity and the class name comes straight
                            // from the value.
                            component = ComponentName(topActivity, className!!)
                        }
                        val isLogin = "1" == dyParams["userlogin"]
                        val intent = Intent()
                        val bundleStr = dyParams["bundle"] as String?
                        if (!TextUtils.isEmpty(bundleStr)) {
                            // For example, bundle=[{"key":"id","val":"5","type":"int"}] adds the
                            // Int extra id=5. Any other type adds val as a String.
                            val routerValues = GsonUtils.gson().fromJson<List<RouterParamModel>?>(
                                bundleStr,
                                object : TypeToken<ArrayList<RouterParamModel>>() {}.type
                            )
                            if (routerValues != null) {
                                for (item in routerValues) {
                                    // Entries without a key are skipped and add no extra.
                                    if (TextUtils.isEmpty(item.key)) continue
                                    val extraKey = item.key
                                    val `val` = item.`val`
                                    if ("int" == item.type) {
                                        intent.putExtra(extraKey, `val`!!.toInt())
                                    } else {
                                        intent.putExtra(extraKey, `val`)
                                    }
                                }
                            }
                        }
                        // Nothing starts without a class name. When userlogin is "1", a failed
                        // checkLogin also stops the launch, though the extras have already been
                        // built.
                        if (component != null && (if (isLogin) CommonUtils.checkLogin(topActivity) else true)) {
                            intent.component = component
                            topActivity.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        // A parse failure or a failed Int conversion anywhere above ends the
                        // branch here with no launch, and the branch still returns true.
                        e.printStackTrace()
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Stores the refresh marker on whichever of the two page types is the receiver, then in
     * TargetH5Utils. The login check runs last, after the marker is already in place.
     */
    private fun Activity.doLoginAndRefresh(refresh: String) {
        when (this) {
            is Html5Activity -> {
                this.refresh = refresh
            }

            is VideoTopicActivity -> {
                reloadFlag = refresh
            }
        }
        TargetH5Utils.setRefreshState(refresh)
        CommonUtils.checkLogin(this)
    }

    /**
     * Checks login a second time and passes the key as jumpFlag, so the map screen knows which
     * action opened it.
     */
    private fun Activity.openBaiduMap() {
        if (!CommonUtils.checkLogin(this)) return
        AppHelpers.startWithExtra(this, BaiduMapActivity::class.java, "jumpFlag", "add_weather_fishing_spot")
    }

    private fun Activity.openLocalPage() {
        DYIntentUtils.toLocalPage()
    }

    /**
     * The launch is wrapped in runAfterLogin, and it uses whatever activity is on top when the
     * block runs. A value of "1" maps to type 11 and any other value maps to 12.
     */
    private fun Activity.openSecondHandPublish(v: String) {
        UserInfoHelper.runAfterLogin {
            val topActivity = AppUtils.getTopActivity()
            val intent = Intent(topActivity, SecondHandPublishActivity::class.java)
            intent.putExtra("type", if ("1" == v) 11 else 12)
            IntentUtil.startActivity(topActivity, intent)
        }
    }

    /**
     * The receiver is not used. The map opens from the top activity.
     */
    private fun Activity.openFishingPondMap() {
        val topActivity = AppUtils.getTopActivity()
        topActivity.startActivity(Intent(topActivity, FishingPondMapActivity::class.java))
    }

    /**
     * The detail string is parsed as an OrderMessage, and the parsed object goes into the intent
     * under chat_message_info.
     */
    private fun Activity.startCustomerChat(detail: String, activity: Activity?) {
        try {
            val mChatMessage: OrderMessage? = GsonUtils.gson().parseAs(OrderMessage::class.java, detail)
            if (activity != null && mChatMessage != null) {
                // A message whose type is "order" gets one queue name and every other type gets
                // the other.
                val title = if ("order" == mChatMessage.type) "售后组" else "商城客服"
                val intent = Intent(activity, EaseMobLoginActivity::class.java)
                intent.putExtra("queue_name", title)
                intent.putExtra("chat_message_info", mChatMessage)
                // NEW_TASK replaces any flags set earlier on this intent.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            // malformed message info is ignored
        }
    }

    /**
     * The value becomes the popup type. The popup is anchored at the bottom and uses the kefu chat
     * layout.
     */
    private fun Activity.showChatPopup(type: String) {
        val popup = ChatUIPopup(this)
        popup.popupType = type
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.setContentView(R.layout.kefu_chatui_popup_layout)
        popup.showPopupWindow()
    }

    /**
     * Launches from the top activity through IntentUtil, not from the receiver.
     */
    private fun Activity.openFishingPondList() {
        val topActivity = AppUtils.getTopActivity()
        IntentUtil.startActivity(topActivity, Intent(topActivity, FishingPondListActivity::class.java))
    }

    private fun Activity.openWeatherHome() {
        IntentUtil.startActivity(this, Intent(this, WeatherHomeActivity::class.java))
    }

    // value is either a bare order id or a query string containing order_id
    private fun resolveOrderId(value: String): String {
        // Only a value containing "order_id=" is parsed as a query string. Any other value is
        // returned unchanged as the id.
        if (value.contains("order_id=")) {
            // The scheme and host only give Uri something to parse. The value is read as the
            // query, so "order_id=9&a=1" gives "9".
            val uri = Uri.parse("dormelix://placeholder?$value")
            val orderId = uri.getQueryParameter("order_id")
            // Falls back to the whole value when the parameter cannot be read.
            return orderId ?: value
        }
        return value
    }

}
