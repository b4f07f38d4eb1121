/*
 * Routes every click from many unrelated screens through one listener whose integer kind chooses
 * the branch and whose target is cast to the type that branch expects. Most branches read state
 * from that target or its view binding, check it, and then start an activity, show a dialog or
 * picker, or hand a parameter map to a request helper, view model or Rx chain. The kind and the
 * target must agree when the listener is built, because each branch casts without checking. The
 * only branch that looks at the clicked view is kind 5, which tells the profile rows apart by
 * identity.
 */
package app.click

import account.UnregisterDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ImagePickCallback
import androidx.appcompat.widget.GiftSpecController
import app.dispatch.AvatarPickParams
import app.binding.FpAddCommentBinding
import app.binding.LoginResetPwdBinding
import app.binding.MainActivityBinding
import app.binding.MyInfoFragmentBinding
import app.binding.OrderCommentBinding
import app.binding.OrderEvaluateBinding
import app.strategy.CommentSubmitCallback
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.util.ConvertUtils
import com.baidu.platform.comapi.map.AppHelpers
import com.bumptech.glide.ImagePathUtils
import com.drake.tooltip.dialog.BubbleDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.quatenix.common.customview.addressList.AddressListFragment
import com.quatenix.common.customview.dialog.AppDialogBuilder
import com.quatenix.common.request.uploadImagesAndSubmit
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.BirthdayPickListener
import com.quatenix.dormelix.Classes.Mine.MyInfo.DateWheelListener
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogItemListener
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel
import com.quatenix.dormelix.Classes.Mine.safe.ChangePasswordNextFragment
import com.quatenix.dormelix.Classes.Mine.safe.ChangePasswordPrepareFragment
import com.quatenix.dormelix.Classes.Mine.safe.passwordModifyCoroutine
import com.quatenix.dormelix.Classes.Mine.safe.UnSubscribeActivity
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity
import com.quatenix.dormelix.Classes.mall.category.CateGoodsFragment
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.OrderEvaluatActivity
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity
import com.quatenix.dormelix.Classes.mall.selectcoupons.SelectCouponActivity
import com.quatenix.dormelix.Classes.mall.selectfreight.SelectFreightActivity
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerDialogListener
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.map.poi.SelectPoiActivity
import com.quatenix.dormelix.module.fishing_pond.add_comment.AddFishingPondCommentActivity
import com.quatenix.dormelix.module.mine.user_info.UpdateNickNameActivity
import com.quatenix.dormelix.module.order.comment.GoodsCommentItem
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity
import com.quatenix.dormelix.module.order.myorder.MyOrderMorePopup
import com.quatenix.dormelix.ui.fishingpond.comment.list.PondCommentListActivity
import com.quatenix.dormelix.ui.fishingpond.detail.PondRuleDetailActivity
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondCommentModel
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailLocModel
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetialItemDescModel
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyPageData
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.Subject
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsActivity
import com.quatenix.dormelix.ui.weather.selectcity.ProvinceListFragment
import com.quatenix.dormelix.ui.weather.ui.LocationManageActivity
import com.quatenix.dormelix.ui.weather.ui.LocationSearchActivity
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.groupon.ui.detail.GoodsPriceSelectListener as PriceSelectListener
import com.quatenix.groupon.ui.detail.SelectedGoodsPricesPopup
import com.quatenix.groupon.ui.state.OrderStateListActivity
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity
import com.welrinix.ui.support.ActBundle
import com.umeng.analytics.MobclickAgent
import com.quatenix.dormelix.Const.ProjectConst
import dialog.ActionSheetDialog
import consumers.RequestBody2
import app.layout2.ApiRequestHelper
import mainthread.MainScheduler
import app.media.MediaItem
import app.download.GoodsNavigator
import app.picker.PermissionHelper
import io.reactivex.rxjava3.core.Observable
import schedulers.IoScheduler
import goods.sku.ProductSkuModel
import app.tag.TaggedValue
import task.AlertTask
import utils.AppUtils
import utils.ToastUtils
import java.util.Calendar
import java.util.regex.Pattern

/**
 * The target's expected type depends on kind, from 0 to 28. Any other value, negative or above 28,
 * falls into the else branch and is treated as the pond comment screen. A mismatched pair throws
 * ClassCastException on the first click, not at construction.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Builds a kind 2 listener that targets the location model. The provider argument is not kept,
     * so the map is opened through DetailItemProvider's companion call.
     */
    constructor(provider: DetailItemProvider, model: PondDetailLocModel) : this(model, 2)

    /**
     * Runs the branch for kind. Branches that reject input show a toast and return early, so
     * nothing is sent or started.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = target as PondDetialItemDescModel
                // getCurrentActivity can return null here; the !! on the launch line then throws
                // instead of skipping the launch.
                val activity = AppUtils.getCurrentActivity()
                val intent = Intent(activity, PondCommentListActivity::class.java)
                intent.putExtra("pond_id", model.pondId)
                activity!!.startActivity(intent)
            }
            1 -> {
                val model = target as PondCommentModel
                val activity = AppUtils.getCurrentActivity()
                // Both conditions are checked left to right. The user id is tested only after
                // checkLogin passes, and an empty or null id blocks the private letter screen.
                if (CommonUtils.checkLogin(activity) && !TextUtils.isEmpty(model.user_id)) {
                    val intent = Intent(activity, PrivateLetterActivity::class.java)
                    intent.putExtra("to_uid", model.user_id)
                    activity!!.startActivity(intent)
                }
            }
            2 -> {
                val addr = target as PondDetailLocModel
                DetailItemProvider.openIxraRioMap(addr)
            }
            3 -> {
                // The rule text is taken from the TargetModel wrapped in the TaggedValue and put
                // into the shared config under "pond_rule" before the rule screen starts.
                AppUtils.putConfig("pond_rule", ((target as TaggedValue).value as TargetModel).desc)
                val activity = AppUtils.getCurrentActivity()
                activity!!.startActivity(Intent(activity, PondRuleDetailActivity::class.java))
            }
            4 -> {
                val activity = target as MainActivity
                (activity.binding as MainActivityBinding).homeBottomGuideLayout.setVisibility(View.GONE)
            }
            5 -> {
                val activity = target as MyInfoActivity
                val binding = activity.binding as MyInfoFragmentBinding
                when {
                    // Profile rows are matched by reference equality against the binding's views.
                    // A view that matches no row does nothing.
                    view === binding.mMivItemUserNameView -> {
                        val current = AppUtils.getCurrentActivity()
                        current.startActivity(Intent(current, UpdateNickNameActivity::class.java))
                    }
                    view === binding.mMivItemHomeAddr -> {
                        val bundle = Bundle()
                        bundle.putString("title", "选择家乡")
                        // maxStep 2 is passed to the address list fragment, which runs inside the
                        // generic title bar activity through the ActBundle under
                        // "TITLE_BAR_PARAM_BUNDLE".
                        bundle.putInt("maxStep", 2)
                        val actBundle = ActBundle.create(AddressListFragment::class.java.name, bundle)
                        val intent = Intent(activity, ProjectTitleBarFragmentActivity::class.java)
                        intent.putExtra("TITLE_BAR_PARAM_BUNDLE", actBundle)
                        activity.startActivity(intent)
                    }
                    view === binding.mMivItemGender -> {
                        val list = listOf("保密", "男", "女")
                        // The same list instance goes to the dialog and to DialogItemListener, so
                        // the listener reads the choices in the order the dialog shows them.
                        AppDialogBuilder.with(activity).listDialog().listString(list).listener(DialogItemListener(activity, list)).show()
                    }
                    view === binding.clUpdateAvatarLayout -> {
                        val params = AvatarPickParams(activity, 15)
                        // The request path with AlertTask is taken when hasPermission returns
                        // false; otherwise the picker opens directly.
                        if (!PermissionHelper.hasPermission(activity)) {
                            PermissionHelper.requestPermission(activity, AlertTask(
                                    12, activity, params))
                        } else {
                            PermissionHelper.openPicker(1, activity, params)
                        }
                    }
                    view === binding.mMivItemBirthday -> {
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        // Calendar.MONTH starts at zero, so one is added to give the picker a
                        // month from 1 to 12. Today, 5 March, reads as month 2 and becomes 3.
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DATE)
                        val picker = DatePicker(activity)
                        picker!!.setCanceledOnTouchOutside(true)
                        picker.setUseWeight(true)
                        picker.setTopPadding(ConvertUtils.toPx(activity, 10f))
                        // The range runs from 1 January 1940 to today, so no future birthday can
                        // be picked. Today is also the item selected when the picker opens.
                        picker.setRangeEnd(year, month, day)
                        picker.setRangeStart(1940, 1, 1)
                        picker.setSelectedItem(year, month, day)
                        picker.setResetWhileWheel(false)
                        picker.setGravity(Gravity.CENTER_VERTICAL)
                        picker.setOnDatePickListener(BirthdayPickListener(activity))
                        // The wheel listener gets the picker itself, so it can act on the same
                        // instance that shows the birthday.
                        picker!!.setOnWheelListener(DateWheelListener(picker))
                        picker.show()
                    }
                    view === binding.mMivItemSignature -> {
                        val intent = Intent(activity, UpdatePersonalSignatureActivity::class.java)
                        // When no "personal_desc" item is in the config, the signature screen
                        // starts with no profile id and no prefilled text.
                        val item = AppUtils.getConfig("personal_desc") as ProfileItem?
                        if (item != null) {
                            intent.putExtra("profile_id", item.profile_id)
                            intent.putExtra("edit_text_content", item.value)
                        }
                        // Started for result with request code 13, so the result comes back
                        // through MyInfoActivity's result handling.
                        activity.startActivityForResult(intent, 13)
                    }
                }
            }
            6 -> {
                val fragment = target as ChangePasswordNextFragment
                val newPwd = (fragment.binding as LoginResetPwdBinding).etNewPwd.text.toString()
                // Trimming with it <= ' ' removes leading and trailing spaces and control
                // characters, so "  abc123\n" is checked as "abc123".
                val password = newPwd.trim { it <= ' ' }
                val newAlign = (fragment.binding as LoginResetPwdBinding).etNewPwdAlign.text.toString()
                val confirm = newAlign.trim { it <= ' ' }
                // An empty first field or an empty confirmation field stops the flow before the
                // format check.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
                    ToastUtils.show("请输入密码")
                    return
                }
                // The pattern allows only 6 to 18 ASCII letters and digits, and the two lookaheads
                // reject a value made only of digits or only of letters. "abc123" passes, while
                // "123456", "abcdef", "ab12" (too short) and "abc_12" (underscore) fail.
                if (!Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$").matcher(password).matches()) {
                    ToastUtils.show("密码格式不正确")
                    return
                }
                // The confirmation is compared only after the first field is known to be valid, so
                // a badly formed password reports its format before any mismatch.
                if (password != confirm) {
                    ToastUtils.show("两次密码输入不一致")
                    return
                }
                // Only the encoded value is sent. It goes with the mobile and code already held by
                // the fragment, so those must be set before this screen is clicked.
                val md5Pwd = CommonUtils.encodePassword(password)
                val param = HashMap<String, String>()
                param.put("mobile", fragment.mobile)
                param.put("code", fragment.code)
                param.put("password", md5Pwd)
                // The request runs as a coroutine launched against the fragment, which calls
                // passwordModifyCoroutine with the finished map.
                ApiRequestHelper.launch(fragment, null, { passwordModifyCoroutine(param, fragment) }, 5)
            }
            7 -> {
                val forgetAccount = target as ChangePasswordPrepareFragment
                // The relative path is turned into a full URL by the request builder, then opened
                // in the in-app web activity.
                val apiUrl = ApiRequestBuilder.create("h5/about/forgetaccount").build()
                WebAgentActivity.start(forgetAccount.requireActivity(), apiUrl.url)
            }
            8 -> {
                val activity = target as UnSubscribeActivity
                val dialog = UnregisterDialog(activity, R.style.custom_dialog_style)
                // The host is attached before show, so the action sheet link exists before the
                // user can interact with the dialog.
                dialog.host = ActionSheetDialog(17, activity, dialog)
                dialog.show()
            }
            9 -> {
                val fragment = target as CateGoodsFragment
                // Passes the fragment's feedback scheme and title to the shared link handler,
                // which chooses the destination.
                FishCommLinkUtil.getInstance(fragment.getActivity())
                        .bannerClick(fragment.feedbackScheme, fragment.feedbackTitle)
            }
            10 -> {
                val activity = target as OrderAddrListActivity
                // The analytics event is logged on every click, including clicks turned away by
                // the limit.
                MobclickAgent.onEvent(activity, "order_addAddress_click")
                // The add screen opens only while fewer than 20 addresses exist. With 19 it opens;
                // with 20 the limit toast is shown.
                if (activity.addressList.size >= 20) {
                    ToastUtils.show("收货地址最多20条")
                } else {
                    activity.startActivity(Intent(activity,
                            EditOrderAddressActivity::class.java))
                }
            }
            11 -> {
                val activity = target as OrderEvaluatActivity
                val binding = activity.binding as OrderEvaluateBinding
                val content = binding.etContent.text.toString().trim()
                val param = HashMap<String, String>()
                // A missing goods info or order goods id is sent as an empty string, not left out.
                val orderId = activity.goodsInfo?.order_goods_id ?: ""
                param.put("order_goods_id", orderId)
                // The star rating is doubled and sent as a float string, so 3.5 stars becomes
                // "7.0".
                param.put("score", (binding.mRatingBar.rating * 2).toString())
                param.put("content", content)
                val selectedMedia = activity.selectedMedia
                if (selectedMedia != null) {
                    // Wider than tall gives "1"; a square or tall item gives "2". The size keys
                    // are sent only when media was picked.
                    param.put("direction",
                            if (selectedMedia.width > selectedMedia.height) "1" else "2")
                    param.put("width", selectedMedia.width.toString())
                    param.put("height", selectedMedia.height.toString())
                }
                var key = ProjectConst.selectedCityCode
                // TextUtils.isEmpty covers both null and "", so either falls back to cityCode. If
                // that is also null, an empty city_name is sent.
                if (TextUtils.isEmpty(key)) {
                    key = ProjectConst.cityCode
                }
                param.put("city_name", key ?: "")
                // The express score is included only while its layout is visible, doubled in the
                // same way as the main score.
                if (binding.rlExpressEvalLayout.visibility == View.VISIBLE) {
                    param.put("express_score", (binding.mbvExpress.rating * 2).toString())
                }
                // orderType 1 posts to the seckill comment path; every other value uses the goods
                // comment path.
                val path = if (activity.orderType == 1) "/appv2/seckill/addcomment"
                else "/appv2/goods/addcomment"
                val callback = ActionCallback(activity, 0)
                // The view model gets the image paths collected from the media adapter and the
                // selected video path, each with its own upload type map, and reports back to the
                // same callback.
                activity.viewModel.submit(path, param, ImagePathUtils.collect(activity.mediaAdapter), 2,
                        hashMapOf("type" to "goods_comment"), activity.selectedPath,
                        hashMapOf("type" to "object_video"), callback)
            }
            12 -> {
                val activity = target as SelectCouponActivity
                val couponsModel = CouponsModel()
                // selectCoupon receives a fresh model whose only set field is the id "-1", not an
                // item from the list.
                couponsModel.user_coupon_id = "-1"
                activity.selectCoupon(couponsModel)
            }
            13 -> {
                val activity = target as SelectFreightActivity
                val couponsModel = CouponsModel()
                // Same as the coupon screen: a fresh model with user_coupon_id "-1" goes to the
                // freight screen's selectCoupon.
                couponsModel.user_coupon_id = "-1"
                activity.selectCoupon(couponsModel)
            }
            14 -> {
                val activity = target as NearAnglerListActivity
                // The dialog cannot be dismissed by back or by touching outside. Only the OK
                // button has a listener, which gets the activity and the value 2.
                MessageDialog.show("提示", "清除位置信息后，别人将不能在附近钓友查看到你。",
                        "清除并退出", "取消").setCancelable(false)
                        .setOkButtonClickListener(NearAnglerDialogListener(activity, 2))
            }
            15 -> {
                val activity = target as OrderCommentActivity
                val adapter = activity.imageAdapter
                val param = HashMap<String, Any>()
                // The footer holder must already be set; if it is null the !! throws before any
                // validation.
                val footer = activity.helper!!
                if (footer.expressScoreLayout.visibility == View.VISIBLE) {
                    // toInt truncates, so a rating of 0.5 becomes 0 and is rejected like no
                    // rating.
                    val rate = footer.expressRatingBar.rating.toInt()
                    if (rate == 0) {
                        ToastUtils.show("请对物流服务评分")
                        (activity.binding as OrderCommentBinding).list.scrollToPosition(adapter.itemCount - 1)
                        return
                    }
                    param.put("express_score", rate.toString())
                }
                if (footer.serviceScoreLayout.visibility == View.VISIBLE) {
                    // The service score is checked only after the express score has passed, so at
                    // most one missing score toast appears per click.
                    val serviceRate = footer.serviceRatingBar.rating.toInt()
                    if (serviceRate == 0) {
                        ToastUtils.show("请对服务态度评分")
                        (activity.binding as OrderCommentBinding).list.scrollToPosition(adapter.itemCount - 1)
                        return
                    }
                    param.put("service_score", serviceRate.toString())
                }
                val launch = ArrayList<Any>()
                // Every adapter item is cast to GoodsCommentItem; one of any other type throws.
                val mapTo = adapter.data.map { it as GoodsCommentItem }
                for (item: GoodsCommentItem in mapTo) {
                    val subParam = HashMap<String, Any>()
                    // The sub map is added to the list before it is filled. Because the list holds
                    // the same object, what is written next is still sent.
                    launch.add(subParam)
                    val goodsEvaluate = item.content
                    val evaluateGoodsInfo = item.goods
                    subParam.put("content", goodsEvaluate)
                    val goodsId = evaluateGoodsInfo.goods_id ?: ""
                    subParam.put("goods_id", goodsId)
                    // Per-goods scores are sent only for comment type 1. A rating of -1 falls back
                    // to the goods default, or to 0 when that is null.
                    if (activity.getCommentType() == 1) {
                        var score = item.rating
                        if (score == -1) {
                            score = evaluateGoodsInfo.default_goods_score ?: 0
                        }
                        subParam.put("score", score.toString())
                    }
                    val paths = ArrayList<String>()
                    var videoPath = ""
                    // Images are collected in order. If an item has several videos, the last one
                    // wins, and with none video_path is sent as "".
                    for (media: MediaItem in item.items.map { it as MediaItem }) {
                        val path = media.path
                        // 43 marks an image, 44 a video
                        if (media.itemType == 43) {
                            paths.add(path)
                        }
                        if (media.itemType == 44) {
                            videoPath = path
                        }
                    }
                    subParam.put("image_path_list", paths)
                    subParam.put("video_path", videoPath)
                }
                param.put("comments", launch)
                param.put("order_id", activity.orderId ?: "")
                val current = AppUtils.getCurrentActivity()
                // One callback instance is used by the request body step, the result mapper and
                // the final subscriber, so all three report to the same place.
                val callback = ActionCallback(activity, current, 2)
                val viewModel = activity.viewModel
                val commentType = activity.getCommentType()
                // The request and mapping run on the IO scheduler and results come back on the
                // main thread. The whole map is passed both through just() and straight to
                // RequestBody2.
                Observable.just(param).flatMap(RequestBody2(5, param, callback, viewModel))
                        .flatMap(CommentSubmitCallback(callback, commentType))
                        .subscribeOn(IoScheduler.DEFAULT).observeOn(MainScheduler.get()).subscribe(callback)
            }
            16 -> {
                val popup = target as MyOrderMorePopup
                popup.dismiss()
            }
            17 -> {
                val goods = target as LimitBuyPageData.LimitBuyTab.LimitBuyGoods
                val activity = AppUtils.getCurrentActivity()
                // The goods id is passed with a null third argument to the navigator that opens
                // the detail page.
                GoodsNavigator.openGoodsDetailWithStat(activity, goods.goods_id, null)
            }
            18 -> {
                val subject = target as Subject
                // Nothing happens when the subject has no target or no activity is current.
                // Otherwise a link model is built from the target, its value and an empty string.
                if (!TextUtils.isEmpty(subject.target) && AppUtils.getCurrentActivity() != null) {
                    val models = CommLinkModel(subject.target, subject.target_val, "")
                    FishCommLinkUtil.getInstance(AppUtils.getCurrentActivity())
                            .bannerClick(models)
                }
            }
            19 -> {
                val activity = target as GoodsEvalDetailActivity
                activity.showPageMenu()
            }
            20 -> {
                val activity = target as ApplyPartsActivity
                val totalCount = activity.photoPaths.size
                // The number requested is columnCount minus the photos already picked, so with 9
                // and 3 chosen the picker allows 6 more.
                PermissionHelper.pickImages(activity, activity.columnCount - totalCount, null,
                        ImagePickCallback(activity, 24))
            }
            21 -> {
                val fragment = target as ProvinceListFragment
                // Each step checks for a null activity on its own, so a detached fragment neither
                // hides the keyboard nor finishes.
                if (fragment.getActivity() != null) {
                    CommonUtils.hideSoftInput(fragment.getActivity())
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity()!!.finish()
                }
            }
            22 -> {
                val activity = target as LocationManageActivity
                activity.finish()
            }
            23 -> {
                val activity = target as LocationSearchActivity
                // The keyboard is hidden before the activity finishes.
                CommonUtils.hideSoftInput(activity)
                activity.finish()
            }
            24 -> {
                val popup = target as SelectedGoodsPricesPopup
                val selectedPrice = popup.selectedPrice
                // With no price chosen a toast is shown and the popup stays open. With a price but
                // no listener, the click does nothing and the popup stays open as well.
                if (selectedPrice == null) {
                    ToastUtils.show("请选择型号")
                } else if (popup.listener != null) {
                    (popup.listener as PriceSelectListener).onPriceSelected(selectedPrice, popup.binding.plusMinusView.number.toInt())
                    popup.dismiss()
                }
            }
            25 -> {
                val activity = target as OrderStateListActivity
                // Opens the link keyed "groupon_rule" through the activity's link handler, passing
                // null for the two other arguments.
                AppHelpers.followLink("groupon_rule", null, null, FishCommLinkUtil.getInstance(activity))
            }
            26 -> {
                val activity = target as SelectPoiActivity
                activity.finish()
            }
            27 -> {
                val activity = target as SelectGiftActivity
                val model = ProductTypeModel()
                // selectGift receives a fresh model with goods id "-1" and price id 0, not an
                // entry from the gift list.
                model.goods_id = "-1"
                model.price_id = 0
                activity.selectGift(model)
            }
            28 -> {
                val holder = target as GiftSpecController
                // The preview is built from the selected SKU ids and the SKU list of the holder's
                // product model, which must be a ProductSkuModel.
                GoodsTypeUtils.openImagePreview(holder.selectedSkuIds(), (holder.skuModel as ProductSkuModel).skus)
            }
            else -> {
                val activity = target as AddFishingPondCommentActivity
                val binding = activity.binding as FpAddCommentBinding
                val content = binding.etContent.text.toString().trim()
                // The length is measured after trimming, so 14 characters plus spaces is rejected
                // and 15 is accepted.
                if (content.length < 15) {
                    ToastUtils.show("请填写点评，至少15字")
                    return
                }
                val param = HashMap<String, String>()
                // A null pond id LiveData value is sent as an empty string.
                param.put("pond_id", activity.pondId.value ?: "")
                param.put("content", content)
                // The pond score is doubled like the goods score, so 4.0 stars is sent as "8.0".
                param.put("score", (binding.ratingBar.rating * 2).toString())
                val config = ImageResultFormatter(1)
                val images = binding.ppvPhoto.selectedPaths
                val onSuccess = DetailLambda(activity, 4)
                val loadingDialog = BubbleDialog(activity)
                // The loading dialog cannot be cancelled and is handed to both the launcher and
                // the upload step. The images are uploaded first, then the comment is posted to
                // "appv3/pond/addComment", and the result goes to the DetailLambda success
                // handler.
                loadingDialog.setCancelable(false)
                ApiRequestHelper.launchWithDialog(activity, loadingDialog,
                        { uploadImagesAndSubmit(images, param, loadingDialog,
                                1, "appv3/pond/addComment", null, "square", config) { onSuccess(it) } }, 4)
            }
        }
    }
}
