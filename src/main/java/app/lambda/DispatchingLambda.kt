/*
 * Routes callbacks from many screens through one object. Each instance pairs a target (an
 * activity, fragment, adapter, model, file path or function) with an integer kind. invoke casts
 * the target and its argument to the types that kind expects, then runs that screen's logic. The
 * same instance works as a one-argument function or as a click listener, and onClick only forwards
 * the view to invoke. Most kinds update views, check input or start requests and return Unit, but
 * kinds 13, 14 and 24 return their delegate's result. If the target or argument has the wrong
 * runtime type, the first cast throws, and any kind without its own branch falls to the weather
 * case.
 */
package app.lambda

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.m_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.platform.comapi.map.AppHelpers
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.FishFarm.search.FishFarmSearchActivity
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalFishingInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity
import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity
import com.quatenix.dormelix.Classes.Mine.Setting.change_pn.ChangePhoneNumberEditFragment
import com.quatenix.dormelix.Classes.Mine.Setting.change_pn.ChangePhoneNumberPreFragment
import com.quatenix.dormelix.Classes.Mine.safe.ChangePasswordPrepareFragment
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.OrderEvaluatActivity
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderGoodsAdapter
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderState
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.JumpLinkUtils
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.module.community.fishing_master.FishingMasterListActivity
import com.chad.library3.adapter.base.binder.BaseItemBinder
import com.quatenix.dormelix.module.order.comment.GoodsCommentBinder
import com.quatenix.dormelix.module.order.comment.GoodsCommentItem
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity
import com.quatenix.dormelix.module.order.comment.OrderCommentInfoModel
import com.quatenix.dormelix.module.order.myorder.OrderStatusAdapter
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchHistoryFragment
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity
import com.quatenix.dormelix.module.order.refund.OrderRefundInfo
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ReportFishingPondClosedActivity
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ReportFishingPondOtherActivity
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ClosedReportSubmitCoroutine
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.OtherReportSubmitCoroutine
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment
import com.quatenix.dormelix.ui.homepage3.homePageCallback
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.dormelix.ui.homepage3.tab.community.follow.Follow2Fragment
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity
import com.quatenix.dormelix.ui.setting.QrCodeScanActivity
import com.quatenix.dormelix.ui.user.login.BindUserInfoActivity
import com.quatenix.dormelix.ui.user.login.LoginByPhoneFragment
import com.quatenix.dormelix.ui.user.login.LoginByPwdFragment
import com.quatenix.dormelix.ui.weather.ui.WeatherHome2Fragment
import com.quatenix.modulebase.network.HttpResult
import com.umeng.analytics.MobclickAgent

import com.quatenix.dormelix.Const.ProjectConst
import config.AppConstants
import com.quatenix.dormelix.databinding.MallItemOrderAddrBinding
import com.quatenix.dormelix.databinding.MallItemOrderStatusLayoutBinding
import app.binding.OrderCommentFooterBinding
import ui.decoration.ListDividerDecoration
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity
import app.download.NavigationUtil
import app.clicks.ClickDispatcher
import com.drake.net.request.BodyRequest
import com.drake.net.request.BaseRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.pond.model.PondModel
import app.net.api.ApiRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import app.shop.model.ShopModel
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils
import utils.GsonUtils
import util.SpanTextBuilder as SpanBuilder
import utils.ToastUtils

import java.io.File
import kotlinx.coroutines.launch

/**
 * 按 kind 分派到各页面回调逻辑的通用函数对象
 */
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any?, View.OnClickListener {

    /** As a click listener it runs its kind with the clicked view. */
    override fun onClick(v: View) {
        invoke(v)
    }

    /**
     * The kind chosen at construction fixes how p1 is read: a view for click kinds, an Int
     * countdown value, a Boolean, a view holder, a Result or a loaded model. Casting the wrong
     * type throws ClassCastException before the branch changes any state.
     */
    override fun invoke(p1: Any?): Any? {
        // Branches that do not return early fall through to the end and return this Unit.
        val result = Unit
        val t = target
        when (kind) {
            // Adds the file at the target path as the "file" part of the request. The cast to
            // BodyRequest throws if the request passed in has no body.
            1 -> {
                val path = t as String
                val request = p1 as BaseRequest
                (request as BodyRequest).param("file", File(path))
            }
            // Submit handler for the closed-pond report. An empty or whitespace-only reason only
            // shows a toast, because the text is trimmed before the check.
            20 -> {
                val activity2 = t as ReportFishingPondClosedActivity
                val it2 = p1 as View
                val c = activity2.binding.etContent.text.toString().trim()
                if (TextUtils.isEmpty(c)) {
                    ToastUtils.show("关闭原因不能为空!")
                } else {
                    // 网络接口调用
                    val map = HashMap<String, String>()
                    map["message"] = c
                    map["type"] = "1"
                    // The "id" extra must be present: a missing extra is null, and the cast to
                    // String throws.
                    map["pond_id"] = activity2.intent.getStringExtra("id") as String
                    // The submit runs in the activity's lifecycleScope, so it is cancelled when
                    // the activity's lifecycle is destroyed.
                    activity2.lifecycleScope.launch { ClosedReportSubmitCoroutine(map, activity2).submit(this) }
                }
            }
            // Submit handler for the "other problem" report. Fields are checked in order, content
            // first and then contact, so only the first missing one is reported in each click.
            21 -> {
                val activity21 = t as ReportFishingPondOtherActivity
                val it21 = p1 as View
                val content = activity21.binding.etContent.text.toString().trim()
                if (content.isEmpty()) {
                    ToastUtils.show("请输入您发现的问题")
                } else {
                    val contact = activity21.binding.etContact.text.toString().trim()
                    if (contact.isEmpty()) {
                        ToastUtils.show("请输入您的联系方式")
                    } else {
                        // The keyboard is hidden only after both fields pass the checks, right
                        // before the request starts.
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity21.binding.etContent)
                        val map = HashMap<String, String>()
                        // This screen reads the pond id from the "fishfarmsId" extra, not "id",
                        // and tags the report with type "5".
                        map["pond_id"] = activity21.intent.getStringExtra("fishfarmsId") as String
                        map["type"] = "5"
                        map["content"] = content
                        map["contact"] = contact
                        activity21.lifecycleScope.launch { OtherReportSubmitCoroutine(map, activity21).submit(this) }
                    }
                }
            }
            // Countdown tick for the phone-change verification button; p1 is the seconds left. The
            // isClickable guard makes the grey background and the disable run only on the first
            // tick. Later ticks only rewrite the label, for example 59 gives "重新获取(59)".
            7 -> {
                val fragment7 = t as ChangePhoneNumberPreFragment
                val i7 = p1 as Int
                if (fragment7.binding.sendButton.isClickable) {
                    fragment7.binding.sendButton.setBackgroundColor(AppUtils.getColor(R.color.C99))
                    fragment7.binding.sendButton.isClickable = false
                }
                fragment7.binding.sendButton.text = "重新获取($i7)"
            }
            // Returns what LocationFailTips.onResultAction gives for the stored no-argument
            // function and the Boolean, not the Unit at the end.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                return LocationFailTips.onResultAction(t as Function0<Any?>, p1 as Boolean)
            }
            // Save handler for the fishing-info profile form.
            3 -> {
                val activity3 = t as UpdatePersonalFishingInfoActivity
                val p3 = p1 as View
                activity3.missingProfileId = false
                val model = activity3.collectProfileMap()
                // The flag is cleared before collectProfileMap, which is the only call before
                // the check that can set it again. A flag left over from an earlier click
                // therefore cannot block this one.
                if (activity3.missingProfileId) {
                    ToastUtils.show("profile_id error")
                } else {
                    if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity3)) {
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity3.binding.root)
                    }
                    // Copies each collected value back onto the matching profile item by
                    // profile_id. Items whose id is not in the map keep their old value.
                    // profileList must be non-null here or the !! throws.
                    for (item in activity3.profileList!!) {
                        if (model.containsKey(item.profile_id)) {
                            item.value = model[item.profile_id]
                        }
                    }
                    // The whole collected map is sent as one JSON string under "profiles",
                    // together with the current user's uid.
                    val params = ApiRequest.forModule("/app/user/updateuserprofileextra")
                    params.putParam("user_id", UserInfoHelper.getUser().uid)
                    val json = GsonUtils.toJson(model)
                    params.putParam("profiles", json)
                    params.method = 2
                    // The request runs on the IO scheduler and delivers on the main thread. It is
                    // composed with bindLifecycle for this activity, and ActionSubscriber receives
                    // the result with code 4.
                    params.createObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(NavigationUtil.bindLifecycle<Any>(activity3)).subscribe(ActionSubscriber(activity3, 4))
                }
            }
            // Returns what LocationFailTips.onResultCallback gives for the stored one-argument
            // function and the Boolean.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                return LocationFailTips.onResultCallback(t as Function1<Any?, Any?>, p1 as Boolean)
            }
            // Binds one search-history row: the model is the history text, and the delete icon
            // shows only while the activity's mode is 1.
            2 -> {
                val activity2 = t as FishFarmSearchActivity
                val holder7 = p1 as BindingAdapter.BindingViewHolder
                holder7.findView<TextView>(R.id.tv_his_text).text = holder7.getModel<Any?>() as CharSequence?
                holder7.findView<View>(R.id.iv_his_delete).visibility = if (activity2.mode == 1) View.VISIBLE else View.GONE
            }
            // Only a true argument records the scan analytics event and opens the QR scanner.
            // False does nothing.
            5 -> {
                val activity2 = t as SettingActivity
                val b52 = p1 as Boolean
                if (b52) {
                    // 点击友盟统计 - 扫描二维码
                    MobclickAgent.onEvent(activity2, "mine_scanCodePlusFriends")
                    val intent = Intent(activity2, QrCodeScanActivity::class.java)
                    activity2.startActivity(intent)
                }
            }
            // Closes the nearby-anglers list once a name comes back. Null or "" leaves the screen
            // open.
            12 -> {
                val activity2 = t as NearAnglerListActivity
                val name = p1 as String?
                if (!TextUtils.isEmpty(name)) {
                    activity2.finish()
                }
            }
            // Handles the publish result wrapped in a Result.
            11 -> {
                // 提交
                val fragment11 = t as m_2
                val p11 = p1 as Result<*>
                if (p11.isSuccess) {
                    val result = p11.getOrNull() as HttpResult
                    // A positive code counts as success. The success branch removes the uploaded
                    // draft by its pid, if there is one, before calling goBack.
                    if (result.code > 0) {
                        // 更新成功
                        ToastUtils.show(result.message)
                        val presenter = fragment11.b as PublishMsgFragment
                        val table = presenter.uploadDraft
                        if (table != null) {
                            // 删除图片
                            com.quatenix.dormelix.Classes.draft.DraftUtils.delete(table.pid)
                        }
                        presenter.goBack()
                    } else {
                        // A zero or negative code only shows the server message. The cast throws
                        // if that message is not a String.
                        ToastUtils.show(result.message as String)
                    }
                }
                // A failed Result carries its throwable here. A successful one gives null, so in
                // each call at most one of the two branches shows a toast.
                val b11 = p11.exceptionOrNull()
                if (b11 != null) {
                    ToastUtils.show(com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(b11))
                }
            }
            // Binds one order card in the order list from the holder's MyOrderModel.
            17 -> {
                val helper17 = t as OrderStatusAdapter
                val holder17 = p1 as BindingAdapter.BindingViewHolder
                val myOrderInfo = holder17.getModel<Any?>() as MyOrderModel
                val binding17 = holder17.getBinding<MallItemOrderStatusLayoutBinding>()
                val llTop = binding17.llOrderNews
                val llSend = binding17.llOrderSn
                val viewSplit = binding17.vExpressDivider
                val llBottom = binding17.rlBottomActionLayout
                val tvSvipPrice = binding17.tvPayVipPrice
                val tvSaveAmount = binding17.tvPayDiscount
                val tvMarket = binding17.tvPayTotalPrice
                val tvStatus = binding17.tvCommentDesc
                val rvOrderGoods = binding17.productListView
                binding17.tvPaySum.text = "共" + myOrderInfo.info.order_goods_num + "件商品"
                binding17.tvPayPrice.text = myOrderInfo.info.order_amount_total
                // The finished-state badge shows only when icon_type is exactly "2".
                val isMarketPrice = !TextUtils.isEmpty(myOrderInfo.info.icon_type) && "2" == myOrderInfo.info.icon_type
                binding17.orderStateFinish.visibility = if (isMarketPrice) View.VISIBLE else View.GONE

                // An empty comment_desc falls back to button_text in grey #666666, or "" if that
                // is null. A non-empty desc is shown in orange #FF6D00.
                var statusStr = myOrderInfo.info.comment_desc
                if (TextUtils.isEmpty(statusStr)) {
                    statusStr = if (myOrderInfo.button_text == null) "" else myOrderInfo.button_text
                    tvStatus.setTextColor(Color.parseColor("#666666"))
                } else {
                    tvStatus.setTextColor(Color.parseColor("#FF6D00"))
                }

                tvStatus.text = statusStr

                // 初始化价格文案
                if (myOrderInfo.info != null) {
                    tvMarket.visibility = if (TextUtils.isEmpty(myOrderInfo.info.order_price_text)) View.GONE else View.VISIBLE
                    tvMarket.text = myOrderInfo.info.order_price_text
                    tvSaveAmount.visibility = if (TextUtils.isEmpty(myOrderInfo.info.save_amount_text)) View.GONE else View.VISIBLE
                    tvSaveAmount.text = myOrderInfo.info.save_amount_text
                    tvSvipPrice.visibility = if (TextUtils.isEmpty(myOrderInfo.info.svip_price_text)) View.GONE else View.VISIBLE
                    tvSvipPrice.text = myOrderInfo.info.svip_price_text
                }
                val tvBtn1 = binding17.rtvRefundOrder
                val tvBtn2 = binding17.rtvCancelOrder
                val tvBtn3 = binding17.rtvToPay
                // Up to three server buttons map in order onto refund, cancel and pay views. Each
                // view's tag holds that button's action for the click handler. For example, two
                // buttons show the first two views and hide the third.
                val button17 = myOrderInfo.button
                if (button17.isEmpty()) {
                    tvBtn1.visibility = View.GONE
                    tvBtn2.visibility = View.GONE
                    tvBtn3.visibility = View.GONE
                } else {
                    tvBtn1.visibility = View.VISIBLE
                    if (button17.isNotEmpty()) {
                        tvBtn1.text = button17[0].text
                        tvBtn1.tag = button17[0].action
                    }
                    tvBtn2.visibility = if (button17.size > 1) View.VISIBLE else View.GONE
                    if (button17.size > 1) {
                        tvBtn2.text = button17[1].text
                        tvBtn2.tag = button17[1].action
                    }
                    tvBtn3.visibility = if (button17.size > 2) View.VISIBLE else View.GONE
                    if (button17.size > 2) {
                        tvBtn3.text = button17[2].text
                        tvBtn3.tag = button17[2].action
                    }
                }

                // 如果状态为空,且按钮是空.则隐藏底部
                if (TextUtils.isEmpty(statusStr)) {
                    if (myOrderInfo.button == null || myOrderInfo.button.isEmpty()) {
                        llBottom.visibility = View.GONE
                    } else {
                        llBottom.visibility = View.VISIBLE
                    }
                } else {
                    llBottom.visibility = View.VISIBLE
                }

                //通过订单项列表信息
                val orderGoodsListAdapter = rvOrderGoods.adapter
                // Recycled rows reuse their OrderGoodsAdapter and only swap in the new order
                // model. A fresh row gets a linear layout and a new adapter. OrderState.valueOf
                // throws if the adapter's status name has no OrderState constant.
                val adapter7 = orderGoodsListAdapter as? OrderGoodsAdapter
                if (adapter7 == null) {
                    rvOrderGoods.linear()
                    rvOrderGoods.adapter = OrderGoodsAdapter(OrderState.valueOf(helper17.status.name), myOrderInfo)
                } else {
                    adapter7.orderModel = myOrderInfo
                }
                // Sets the goods models after the adapter is in place, so new and reused rows both
                // show this order's goods.
                rvOrderGoods.models = myOrderInfo.orderGoodsList

                //物流商品列表
                if (!TextUtils.isEmpty(myOrderInfo.expressList)) {
                    viewSplit.visibility = View.VISIBLE
                    llSend.visibility = View.VISIBLE
                    binding17.tvOrderExpressSn.text = myOrderInfo.expressList
                } else {
                    llSend.visibility = View.GONE
                    viewSplit.visibility = View.GONE
                }

                // 物流详细
                if (myOrderInfo.expressProgess == null || TextUtils.isEmpty(myOrderInfo.expressProgess.context)) {
                    llTop.visibility = View.GONE
                } else {
                    llTop.visibility = View.VISIBLE
                    binding17.tvOrderExpressNews.text = myOrderInfo.expressProgess.context
                    binding17.tvOrderExpressTime.text = myOrderInfo.expressProgess.time
                }
            }
            // Same countdown behavior as kind 7, on the new-number send button of the phone-change
            // edit screen.
            6 -> {
                val fragment6 = t as ChangePhoneNumberEditFragment
                val i6 = p1 as Int
                if (fragment6.binding.mobileSendButton.isClickable) {
                    fragment6.binding.mobileSendButton.setBackgroundColor(AppUtils.getColor(R.color.C99))
                    fragment6.binding.mobileSendButton.isClickable = false
                }
                fragment6.binding.mobileSendButton.text = "重新获取($i6)"
            }
            // Opens the comment-rules page: it builds the request for that path with platform 2
            // and method 1, and loads the built URL in the web activity.
            10 -> {
                val activity10 = t as OrderEvaluatActivity
                val p10 = p1 as View
                val builder10 = ApiRequest.forModule("/html/about/commentdescription")
                builder10.platform = 2
                builder10.method = 1
                val targetWebAgent10 = builder10.buildRequest()
                WebAgentActivity.start(activity10, targetWebAgent10.url)
            }
            // Same history-row binding as kind 2, for order search. The delete icon depends on the
            // fragment's searchMode being 1.
            18 -> {
                val fragment18 = t as MyOrderSearchHistoryFragment
                val holder18 = p1 as BindingAdapter.BindingViewHolder
                holder18.findView<TextView>(R.id.tv_his_text).text = holder18.getModel<Any?>() as CharSequence?
                holder18.findView<View>(R.id.iv_his_delete).visibility = if (fragment18.searchMode == 1) View.VISIBLE else View.GONE
            }
            // Opens the detail screen for the shop id. It uses the current top activity as
            // context, not the clicked view's.
            23 -> {
                val item23 = t as ShopModel
                val it23 = p1 as View
                val context0 = AppUtils.getTopActivity()
                SyriNexDetailActivity.start(context0, item23.shop_id)
            }
            // Opens the pond through the "pond" jump link for this pond id, also from the top
            // activity.
            22 -> {
                val item22 = t as PondModel
                val it22 = p1 as View
                JumpLinkUtils.match(AppUtils.getTopActivity(), "pond", item22.pond_id)
            }
            // Load callback for the refund screen. A null result switches the state view to ERROR
            // and leaves the form unchanged.
            19 -> {
                val activity19 = t as OrderRefundActivity
                val p19 = p1 as OrderRefundInfo?
                if (p19 == null) {
                    activity19.multiStateView?.showState(ViewState.ERROR)
                } else {
                    val adapter19 = activity19.goodsAdapter

                    // 退款赔付类型，则不显示商品列表
                    if (p19.type == 1) {
                        activity19.binding.llRefundGoods.visibility = View.GONE
                    }
                    // The notice is server HTML rendered through Html.fromHtml.
                    activity19.binding.tvNotice.text = Html.fromHtml(p19.refund_goods_notice)
                    if (activity19.binding.llRefundGoods.visibility == View.VISIBLE) {
                        // The setup runs only while the RecyclerView has no adapter. That way a
                        // second load does not add a second divider.
                        if (activity19.binding.rvGoods.adapter == null) {
                            activity19.binding.rvGoods.isNestedScrollingEnabled = false
                            activity19.binding.rvGoods.layoutManager = LinearLayoutManager(activity19)
                            val drawable = ListDividerDecoration(activity19, RecyclerView.VERTICAL, 0)
                            drawable.offsetStart = 0
                            drawable.offsetEnd = 0
                            drawable.setDividerStyle(Color.parseColor("#F3F3F3"), 1, 60.0f, 0.0f)
                            activity19.binding.rvGoods.adapter = adapter19
                            activity19.binding.rvGoods.addItemDecoration(drawable)
                        }
                        // 已选的商品列表
                        adapter19.setList(p19.select_goods)
                    }

                    // 有初始化金额
                    activity19.binding.stvAmount.setRightString(p19.amount)
                    activity19.binding.photoPickerView.setMaxSelectedTotal(p19.max_image)
                    activity19.binding.photoPickerView.updateUploadTitle()
                    activity19.multiStateView?.showState(ViewState.CONTENT)
                }
            }
            // Returns homePageCallback's result for the fragment and the possibly null home page
            // data.
            24 -> {
                return homePageCallback(t as HomePageV3Fragment, p1 as HomePageData?)
            }
            // Load callback for the order comment screen. A null model shows ERROR, and anything
            // else builds the whole list before showing CONTENT.
            16 -> {
                val activity16 = t as OrderCommentActivity
                val p16 = p1 as OrderCommentInfoModel?
                if (p16 == null) {
                    activity16.multiStateView?.showState(ViewState.ERROR)
                } else {
                    val adapter16 = activity16.imageAdapter

                    // The list shares the activity's view pool, and an 8dp spacing decoration
                    // separates the items.
                    activity16.binding.list.setRecycledViewPool(activity16.viewPool)
                    activity16.binding.list.layoutManager = LinearLayoutManager(activity16)
                    val itemStyleDrawable = ListDividerDecoration(activity16, RecyclerView.VERTICAL, 0)
                    itemStyleDrawable.setDividerStyle(0, AppUtils.dp2px(8f), 0f, 0f)
                    activity16.binding.list.addItemDecoration(itemStyleDrawable)
                    val models = ArrayList<Any>()

                    //有订单商品
                    val goodsList16 = p16.goods_list
                    // Each ordered goods entry becomes one GoodsCommentItem, drawn by the binder
                    // registered below. A null goods_list leaves only the header and footer.
                    if (goodsList16 != null) {
                        for (goods in goodsList16) {
                            //模型转换
                            models.add(GoodsCommentItem(goods))
                        }
                    }
                    adapter16.addItemBinder(GoodsCommentItem::class.java, GoodsCommentBinder(activity16, activity16.getCommentType(), activity16) as BaseItemBinder<GoodsCommentItem, *>)
                    // The tip header is added only when top_text is non-null and non-empty. A null
                    // config or text makes the comparison false. Tapping the tip goes through
                    // ClickDispatcher with code 11.
                    if (p16.config?.top_text?.isEmpty() == false) {
                        val tip = TextView(activity16)
                        tip.setPadding(tip.resources.getDimensionPixelSize(R.dimen.dp_15), tip.resources.getDimensionPixelSize(R.dimen.dp_12), tip.resources.getDimensionPixelSize(R.dimen.dp_15), tip.resources.getDimensionPixelSize(R.dimen.dp_8))
                        tip.setTextColor(Color.parseColor("#3997FF"))
                        tip.setBackgroundColor(Color.parseColor("#F3F3F3"))
                        tip.textSize = 12f
                        tip.gravity = Gravity.CENTER
                        tip.text = p16.config?.top_text
                        tip.setOnClickListener(ClickDispatcher(11, activity16, p16))
                        adapter16.addHeaderView(tip)
                    }
                    // The footer is inflated against the list without attaching it, stored on the
                    // activity as helper, and added to the adapter. The score checks below then
                    // hide its parts.
                    activity16.helper = OrderCommentFooterBinding.bind(LayoutInflater.from(activity16).inflate(R.layout.order_comment_recycle_footer, activity16.binding.list, false))
                    adapter16.addFooterView(activity16.helper!!.root)

                    //骑手评价
                    if (p16.config?.express_score.isNullOrEmpty()) {
                        activity16.helper!!.expressScoreLayout.visibility = View.GONE
                    }

                    //服务评价
                    if (p16.config?.service_score.isNullOrEmpty()) {
                        activity16.helper!!.serviceScoreLayout.visibility = View.GONE
                    }

                    //两项都隐藏时隐藏整个底部
                    if (activity16.helper!!.expressScoreLayout.visibility == View.GONE && activity16.helper!!.serviceScoreLayout.visibility == View.GONE) {
                        activity16.helper!!.root.visibility = View.GONE
                    }
                    // The adapter is attached only after binder, header and footer are set up, and
                    // setList then fills it with the converted goods items.
                    activity16.binding.list.adapter = adapter16

                    // 赋值
                    adapter16.setList(models)
                    activity16.multiStateView?.showState(ViewState.CONTENT)
                }
            }
            // Reacts to the user value on the follow tab.
            25 -> {
                val activity25 = t as Follow2Fragment
                val p25 = p1 as SysUser?
                if (p25 == null) {
                    // A null user clears the list and shows EMPTY only if it is not already EMPTY,
                    // so repeated nulls do nothing more.
                    if (activity25.multiStateView?.getState() != ViewState.EMPTY) {
                        activity25.mAdapter?.data?.clear()
                        activity25.multiStateView?.showState(ViewState.EMPTY)
                    }
                } else {
                    val adapter25 = activity25.mAdapter
                    // A user with an empty list restarts paging at page 0 and loads. A list that
                    // already has data is left alone.
                    if (adapter25 != null && adapter25.data.isEmpty()) {
                        activity25.mListRVHelper?.setDefaultFirstPage(0)
                        activity25.mListRVHelper?.load()
                    }
                }
            }
            // Fills the fishing-master list from a Result. Success sets the models, which must be
            // a List, and shows CONTENT. Failure shows ERROR.
            15 -> {
                val activity15 = t as FishingMasterListActivity
                val p15 = p1 as Result<*>
                if (p15.isSuccess) {
                    activity15.binding.recyclerView.models = p15.getOrThrow() as List<*>
                    activity15.multiStateView?.showState(ViewState.CONTENT)
                } else {
                    activity15.multiStateView?.showState(ViewState.ERROR)
                }
                // The pull-to-refresh indicator is closed after both success and failure.
                if (activity15.binding.refreshLayout.isRefreshing) {
                    activity15.binding.refreshLayout.finishRefresh()
                }
            }
            // Countdown tick for the bind screen's SMS code text: it disables the text once and
            // shows the seconds left in grey, for example 60 gives "60s".
            26 -> {
                val activity26 = t as BindUserInfoActivity
                val p26 = p1 as Int
                if (activity26.binding.getSmsCodeText.isClickable) {
                    activity26.binding.getSmsCodeText.isClickable = false
                }
                // The builder writes the styled text into getSmsCodeText when create() is called.
                val span26 = SpanBuilder.with(activity26.binding.getSmsCodeText)
                span26.append("${p26}s")
                span26.foregroundColor = Color.parseColor("#999999")
                span26.create()
            }
            // The back button on both login fragments hands back navigation to the host activity.
            27 -> {
                val fragment27 = t as LoginByPhoneFragment
                val it27 = p1 as View
                fragment27.requireActivity().onBackPressed()
            }
            28 -> {
                val fragment28 = t as LoginByPwdFragment
                val it28 = p1 as View
                fragment28.requireActivity().onBackPressed()
            }
            // Opens the drafts link through FishCommLinkUtil for this activity, with empty second
            // and third arguments.
            0 -> {
                val activity17 = t as MyPublishedActivity
                val it17 = p1 as View
                AppHelpers.followLink("drafts", "", "", FishCommLinkUtil.getInstance(activity17))
            }
            // Save handler for the signature screen. The keyboard is hidden first if it is
            // showing.
            4 -> {
                val activity4 = t as UpdatePersonalSignatureActivity
                val p4 = p1 as View
                if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity4)) {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity4.contentEdit())
                }

                val type4 = mutableMapOf("user_id" to UserInfoHelper.getUser().uid)
                // Sends a one-entry profiles map, keyed by the "profile_id" extra with the trimmed
                // text as value. For example, extra "sig" and text " hi " give {"sig":"hi"}.
                type4.put("profiles", GsonUtils.toJson(mapOf(activity4.intent.getStringExtra("profile_id") to activity4.contentEdit().text.toString().trim())))
                val builder4 = ApiRequest.forModule("/app/user/updateuserprofileextra")
                builder4.method = 2
                builder4.putParams(type4)
                // Same scheduler and lifecycle chain as kind 3, but ActionSubscriber gets code 5.
                builder4.createObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(NavigationUtil.bindLifecycle<Any>(activity4)).subscribe(ActionSubscriber(activity4, 5))
            }
            // Same countdown behavior as kind 7, on the send button of the change-password screen.
            8 -> {
                val fragment8 = t as ChangePasswordPrepareFragment
                val i8 = p1 as Int
                if (fragment8.binding.btnSend.isClickable) {
                    fragment8.binding.btnSend.setBackgroundColor(AppUtils.getColor(R.color.C99))
                    fragment8.binding.btnSend.isClickable = false
                }
                fragment8.binding.btnSend.text = "重新获取($i8)"
            }
            // Binds one shipping-address row, with the default tag shown only when is_default is
            // "2".
            9 -> {
                val activity9 = t as OrderAddrListActivity
                val holder9 = p1 as BindingAdapter.BindingViewHolder
                val item9 = holder9.getModel<Any?>() as OrderAddrModel
                val binding9 = MallItemOrderAddrBinding.bind(holder9.itemView)
                binding9.tvDefaultAddr.visibility = if ("2" == item9.is_default) View.VISIBLE else View.GONE
                binding9.tvPurchaser.text = item9.consignee
                binding9.tvPhoneNumber.text = item9.mobile
                val address9 = StringBuilder()
                if (!TextUtils.isEmpty(item9.province_name)) {
                    address9.append(item9.province_name)
                }
                // The city is skipped when it matches the province, so the name is not written
                // twice. For example, province "A", city "A", area "B" and address "C" give "ABC".
                if (!TextUtils.isEmpty(item9.city_name) && !TextUtils.equals(item9.city_name, item9.province_name)) {
                    address9.append(item9.city_name)
                }
                if (!TextUtils.isEmpty(item9.area_name)) {
                    address9.append(item9.area_name)
                }
                if (!TextUtils.isEmpty(item9.address)) {
                    address9.append(item9.address)
                }
                binding9.tvAddr.text = address9.toString()
                val orderAddress = activity9.orderAddr
                // The check mark shows only when the activity has a selected address with a
                // non-empty address_id equal to this row's.
                binding9.ivSelected.visibility = if (orderAddress == null || orderAddress.address_id == null || TextUtils.isEmpty(orderAddress.address_id) || orderAddress.address_id != item9.address_id) View.GONE else View.VISIBLE
            }
            else -> {
                // Every kind not listed above comes here and is treated as the weather fragment's
                // city-change callback.
                val fragment = t as WeatherHome2Fragment
                val changed = p1 as Boolean?
                if (fragment.isResumed && TextUtils.equals(fragment.cityCode, ProjectConst.cityCode) && AppConstants.locationInfo != null
                    && !TextUtils.isEmpty(AppConstants.getLocatedCity())) {
                    // Weather reloads only while the fragment is resumed, its city code matches
                    // ProjectConst.cityCode, location info exists and the located city name is
                    // non-empty.
                    fragment.loadWeather()
                }
            }
        }
        return result
    }
}
