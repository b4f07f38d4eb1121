/*
 * Routes callbacks from many screens through one class: each instance pairs a receiver with an
 * integer kind, and invoke casts the receiver and the argument to the types that kind expects,
 * then runs that branch. The same object works as a one-argument function and as a click listener,
 * since onClick passes the clicked view into invoke. Branches cover back-press handling, binding
 * inflation by reflection, location and network results, error-report submission and wrapping
 * plain lambdas. A receiver or argument of the wrong type for the chosen kind throws
 * ClassCastException at the first cast in that branch.
 */
package com.quatenix.groupon.ui.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback

import app.binding.AppStartAdBinding
import app.binding.SyriNexErrorReportCloseBinding
import app.binding.SyrinexErrorReportOtherBinding

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.quatenix.common.PlayerConfig
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.Html5.Html5Activity
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity
import com.quatenix.dormelix.Classes.mall.category.GoodsCateGroupTag
import com.quatenix.dormelix.Classes.mall.category.filter.MallGoodsCateFilterView
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity
import com.quatenix.dormelix.common.location.LocationFailActionClickListener
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.map.poi.SelectPoiActivity
import com.quatenix.dormelix.module.fishing_pond.add_comment.AddFishingPondCommentActivity
import com.quatenix.dormelix.splash.SplashCustomAdFragment
import com.quatenix.dormelix.ui.syrinex.detail.report.IxraRioErrorReportCloseFragment
import com.quatenix.dormelix.ui.syrinex.detail.report.IxraRioErrorReportOtherFragment
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchHistoryActivity
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.quatenix.dormelix.ui.mall.complain.ComplainActivity
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.network.HttpResult

import orderevent.CancelOrderEvent as OrderEvent
import app.mall.pay.ConfirmDialogClickListener as ButtonClickListener
import mainthread.MainScheduler as MainThreadScheduler
import groupon.order.OrderEvaluateFragment as GrouponOrderPage
import app.net.api.ApiRequest
import schedulers.IoScheduler as SchedulerPool
import app.localtab.LocalTabFragment
import utils.ToastUtils
import com.quatenix.dormelix.Const.Const
import com.quatenix.modulebase.util.ExceptionUtils
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

// One callback type shared by several screens; [kind] selects which handler runs for [receiver].
class DetailLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Any?, View.OnClickListener {

    /**
     * Only kinds whose branch casts v to View, or ignores v as kind 16 does, can serve as click
     * listeners, because the clicked view becomes the argument.
     */
    override fun onClick(v: View) {
        invoke(v)
    }

    /**
     * Stores the lambda itself as the receiver under kind 16, so invoke runs it and drops the
     * argument; e.g. DetailLambda { loadData() } set as a click listener runs loadData on each
     * click.
     */
    constructor(block: () -> Any?) : this(block, 16)

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p1: Any?): Any? {
        val v = p1
        // Most branches return Unit; kind 1 returns a binding, kind 7 a string, kinds 8 and 17 a
        // Boolean, and kind 16 whatever its lambda returns.
        return when (kind) {
            0 -> {
                receiver as GroupOnDetailActivity
                (v as OnBackPressedCallback)
                // A press during an animation is consumed and does nothing; an expanded panel is
                // collapsed before the screen can be left.
                if (!receiver.animating) {
                    if (receiver.expanded) receiver.collapse() else {
                        // Disabling the callback around the dispatcher call makes the dispatcher
                        // skip it and reach the next handler or the default back action instead of
                        // re-entering this branch; re-enabling it keeps later presses intercepted.
                        v.isEnabled = false
                        receiver.onBackPressedDispatcher.onBackPressed()
                        v.isEnabled = true
                    }
                }
                Unit
            }
            1 -> {
                // Calls the static inflate(LayoutInflater) of the binding class passed as v with
                // the receiver inflater; the null target works only because that method is static.
                receiver as LayoutInflater
                (v as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, receiver) as ViewBinding
            }
            2 -> {
                receiver as SelectPoiActivity
                val result = v as Result<BDLocation?>
                val loc = result.getOrNull()
                // A failed result and a successful but null location both go to the fallback; a
                // null geoCoder skips the lookup without calling the fallback.
                if (result.isSuccess && loc != null) {
                    receiver.geoCoder?.reverseGeoCode(
                        ReverseGeoCodeOption().location(
                            LatLng(
                                loc.latitude,
                                loc.longitude
                            )
                        )
                    )
                } else receiver.reverseGeocodeFallback()
                Unit
            }
            3 -> {
                receiver as LocalTabFragment
                (v as View)
                // The current index is passed as a string alongside the tab's target and its text.
                FishCommLinkUtil.getInstance(receiver.requireActivity()).bannerClick(
                    CommLinkModel(
                        receiver.tab.target,
                        receiver.currentIndex.toString(),
                        receiver.tab.target_text
                    )
                )
                Unit
            }
            4 -> {
                val receiver = receiver as AddFishingPondCommentActivity
                val result = v as Result<HttpResult>
                run {
                    // The server message is toasted for every successful response, but only a
                    // positive code closes the screen, so a zero or negative code keeps the user's
                    // input in place.
                    result.onSuccess { entity ->
                        ToastUtils.show(entity.message)
                        if (entity.code > 0) {
                            receiver.finish()
                        }
                    }
                    // Failures toast the error text derived from the exception.
                    result.onFailure { ToastUtils.show(ExceptionUtils.getErrorMessage(it)) }
                }
                Unit
            }
            5 -> {
                val receiver = receiver as ConfirmActivity
                run {

                    // needRetryPay picks one of two title and message pairs; cancel goes to a
                    // listener built with this activity and mode 1, OK to a separate listener with
                    // code 4.
                    MessageDialog.build().setTitle(if (receiver.needRetryPay) "订单已生成，确定放弃吗？" else "确定要放弃付款吗？")
                        .setMessage(if (receiver.needRetryPay) "喜欢的商品可能会被抢空哦" else "好货不等人，请三思哦～")
                        .setOkButton("继续支付").setCancelButton("暂时放弃")
                        .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                        .setCancelButtonClickListener(
                            ButtonClickListener(
                                receiver,
                                1
                            ) as OnDialogButtonClickListener<MessageDialog>
                        )
                        .setOkButtonClickListener(LocationFailActionClickListener(4) as OnDialogButtonClickListener<MessageDialog>).show(
                            receiver
                        )
                }
                Unit
            }
            6 -> {
                val receiver = receiver as SharePopup
                val result = v as Result<HttpResult>
                run {
                    result.onSuccess { entity ->
                        if (entity.code > 0) {
                            ToastUtils.show(entity.message)
                            val bus = EventBus.getDefault()
                            val page = receiver.host as GrouponOrderPage
                            val orderEvent = OrderEvent()
                            orderEvent.orderId = page.orderId
                            bus.post(orderEvent)
                            page.finishWithoutConfirm()
                        } else {
                            ToastUtils.show(entity.message)
                        }
                    }
                    result.onFailure { ToastUtils.show(ExceptionUtils.getErrorMessage(it)) }
                }
                Unit
            }
            // A collection that contains itself prints a placeholder instead of recursing; any
            // other element uses toString, and a null element yields "null".
            7 -> if (v === receiver) "(this Collection)" else v.toString()
            8 -> {
                receiver as MallGoodsCateFilterView
                // True only when the tag id is "9999" and both minPrice and maxPrice are
                // non-empty; e.g. id "9999" with minPrice "10" and an empty maxPrice gives false.
                if ((v as GoodsCateGroupTag).id != "9999" || receiver.minPrice.length <= 0
                    || receiver.maxPrice.length <= 0) false else true
            }
            9 -> {
                val receiver = receiver as ComplainActivity
                val result = v as Result<HttpResult>
                run {
                    // Same handling as kind 4, closing the complaint screen only on a positive
                    // code.
                    result.onSuccess { entity ->
                        ToastUtils.show(entity.message)
                        if (entity.code > 0) {
                            receiver.finish()
                        }
                    }
                    result.onFailure { ToastUtils.show(ExceptionUtils.getErrorMessage(it)) }
                }
                Unit
            }
            10 -> {
                val receiver = receiver as IxraRioErrorReportCloseFragment
                (v as View)
                run {
                    // Text is trimmed first, so whitespace-only input counts as empty and only
                    // shows a toast.
                    val content = (receiver.binding!! as SyriNexErrorReportCloseBinding)
                        .etContent.text.toString()
                        .trim()
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("请填写关闭原因")
                    } else {
                        val apiRequest = ApiRequest.forModule("/appv3/fishingshop/errorReport")
                        // shop_id is empty when the key is missing and null when the fragment has
                        // no arguments.
                        apiRequest.putParam("shop_id", receiver.arguments?.getString("shop_id", ""))
                        apiRequest.putParam("type", "1")
                        apiRequest.putParam("message", content)
                        // The request runs on the IO scheduler and its result reaches an
                        // ActionSubscriber with code 25 on the main thread.
                        val observable = apiRequest.createObservable().subscribeOn(SchedulerPool.io)
                            .observeOn(MainThreadScheduler.get())
                        val activity = receiver.requireActivity()
                        observable.subscribe(ActionSubscriber(receiver, activity, 25))
                    }
                    Unit
                }
            }
            11 -> {
                val receiver = receiver as IxraRioErrorReportOtherFragment
                (v as View)
                run {
                    val content = (receiver.binding!! as SyrinexErrorReportOtherBinding)
                        .contentInput.text.toString()
                        .trim()
                    // Content is checked before contact, so only the first missing field is
                    // reported.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("请输入你的问题或建议")
                    } else {
                        val contact = (receiver.binding!! as SyrinexErrorReportOtherBinding)
                            .contactInput.text.toString()
                            .trim()
                        if (TextUtils.isEmpty(contact)) {
                            ToastUtils.show("请留下你的联系方式")
                        } else {
                            val apiRequest = ApiRequest.forModule("/appv3/fishingshop/errorReport")
                            apiRequest.putParam("shop_id", receiver.arguments?.getString("shop_id", ""))
                            // Sent as type 5 with fields content and contact, unlike kind 10,
                            // which sends type 1 with message; the subscriber code here is 26.
                            apiRequest.putParam("type", "5")
                            apiRequest.putParam("content", content)
                            apiRequest.putParam("contact", contact)
                            val observable = apiRequest.createObservable().subscribeOn(SchedulerPool.io)
                                .observeOn(MainThreadScheduler.get())
                            val activity = receiver.requireActivity()
                            observable.subscribe(ActionSubscriber(receiver, activity, 26))
                        }
                    }
                    Unit
                }
            }
            12 -> {
                receiver as GoodsDetailActivity
                (v as OnBackPressedCallback)
                // Back-press order: leave full-screen video first, then close an open comment
                // fragment, and only then pass the press on.
                if (receiver.mVideoView.isFullScreen()) {
                    // The full-screen player is looked up in PlayerConfig's entries under its
                    // holder key; a missing entry makes this press do nothing.
                    val view: BaseVideoView<*>? =
                        PlayerConfig.getInstance().entries.get("BannerVideoItemViewHolder") as VideoView?
                    view?.onBackPressed()
                } else if (receiver.supportFragmentManager.fragments.size > 0 && receiver.commentFragment != null) {
                    receiver.supportFragmentManager.beginTransaction()
                        .remove(receiver.commentFragment!!)
                        .commit()
                    // Clearing the reference lets the next back press fall through to the last
                    // branch.
                    receiver.commentFragment = null
                } else {
                    v.isEnabled = false
                    receiver.onBackPressedDispatcher.onBackPressed()
                    v.isEnabled = true
                }
                Unit
            }
            13 -> {
                val receiver = receiver as SplashCustomAdFragment
                (v as Int)
                run {
                    (receiver.binding!! as AppStartAdBinding).adDuration.text =
                        "跳过 $v"
                }
                Unit
            }
            14 -> {
                receiver as IxraRioSearchHistoryActivity
                (v as View)
                receiver.finish()
                Unit
            }
            15 -> {
                // The clicked view is only type-checked; the feed itself decides the link that
                // opens.
                v as View
                val receiver = receiver as Feed
                run {
                    FeedUtils.openFeedLink(receiver)
                }
                Unit
            }
            16 -> {
                (receiver as () -> Any?).invoke()
            }
            17 -> {
                // Unpacks the pair into the two-argument lambda; a return value that is not a
                // Boolean throws at the cast.
                v as Pair<*, *>
                (receiver as (Any?, Any?) -> Any?).invoke(v.first, v.second) as Boolean
            }
            else -> {
                // Every kind not matched above, including negative values, opens the coupon help
                // page with a blank title.
                receiver as CouponsActivity
                (v as View)
                Html5Activity.newInstance(
                    receiver,
                    Const.buildUrl(
                        "html/about/couponhelp",
                        2
                    ),
                    " ",
                    null
                )
                Unit
            }
        }
    }
}
