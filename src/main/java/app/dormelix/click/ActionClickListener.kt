/*
 * A single View.OnClickListener that pairs an arbitrary payload with an integer kind and, on each
 * click, casts the payload to the type that kind expects and runs one action. The actions include
 * opening a screen, dispatching a link through FishCommLinkUtil, sending a request, showing or
 * dismissing a popup, and scrolling a list. Payload and kind are fixed at construction and no
 * other state is kept, so one instance serves any number of clicks. The kind must match the
 * payload's type, because a mismatch only throws ClassCastException when the click arrives. Any
 * kind not handled explicitly treats the payload as a Feed.
 */
package app.dormelix.click

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.r_2
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumListActivity
import com.quatenix.dormelix.Classes.TempContainerActivity
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderDialogClickListener
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.common.videoplay.VideoViewActivity
import com.quatenix.dormelix.module.mine.user_info.UpdateNickNameActivity
import com.quatenix.dormelix.module.order.refund.returnmethods.ExpressNumberTipsPopup
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailVideoModel
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchResultActivity
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.quatenix.dormelix.ui.local.bean.LocalAffiche
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity
import com.quatenix.dormelix.ui.mall.cate.label.GoodsCateLabelPopup
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity
import com.quatenix.dormelix.ui.mall.seckill.detail.rule.SeckillRulePopup
import com.quatenix.dormelix.ui.mall.shoppingcart.model.HeaderTipsModel
import com.quatenix.dormelix.ui.subject.SubjectListActivity
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.groupon.ui.order.ConfirmOrderActivity
import com.quatenix.groupon.ui.order.OrderPaySuccessActivity
import com.quatenix.modulebase.network.NetRequests
import com.umeng.analytics.MobclickAgent
import app.binding.NickNameBinding
import com.quatenix.dormelix.Classes.mall.express.SelectExpressDialogFragment as ExpressSelectDialog
import app.goods.detail.FreebieClickHandler
import app.goods.detail.FreebieListener
import app.net.api.GoodsServicePopupLoader
import app.mall.adapter2.MallMultiItemAdapter
import app.click.DetailItemProvider
import mainthread.MainScheduler
import account2.UpdateNickNameCallback
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.PondDetailBannerAdapter
import schedulers.IoScheduler
import app.goodssearch.SearchGoodsFragment
import shop.model.ShopComment
import shop.model.ShopSummary
import app.shop.HomeShopListener
import app.util.ScaffoldLayout
import app.cyvatix.CyvaTixFragment
import utils.AppUtils

// kind selects which click action onClick runs on payload
class ActionClickListener(@JvmField val payload: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The lambda becomes the payload under kind 12, so onClick invokes it with no arguments and
     * ignores the clicked view.
     */
    constructor(action: () -> Unit) : this(action, 12)

    // only the video is kept; the binder is not used
    constructor(binder: PondDetailBannerAdapter, video: PondDetailVideoModel) : this(video, 27)

    /**
     * Kinds 1 and 11 dereference v with !!, so they need a real view; every other kind ignores v.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val affiche = payload as LocalAffiche
                // A null or empty target skips the link dispatch, but the stats event below still
                // fires on every click.
                if (!TextUtils.isEmpty(affiche.target)) {
                    FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(CommLinkModel(affiche.target, affiche.target_val, null))
                }
                ScaffoldLayout.onEvent(affiche.umeng_stats_param)
            }
            1 -> (payload as ConfirmActivity).confirmClick(v!!)
            2 -> (payload as OrderRePaymentActivity).finish()
            3 -> {
                // The album screen receives shop_id under the "ixraRioId" extra and is started
                // from the current top activity rather than from a context in the payload.
                val shop = payload as ShopSummary
                val activity = AppUtils.getTopActivity()
                val intent = Intent(activity, AlbumListActivity::class.java)
                intent.putExtra("ixraRioId", shop.shop_id)
                activity.startActivity(intent)
            }
            4 -> {
                val activity = payload as UpdateNickNameActivity
                // The text is trimmed, so a name made only of spaces counts as empty and sends no
                // request.
                val nickname = (activity.binding as NickNameBinding).etNickname.text.toString().trim()
                if (nickname.isNotEmpty()) {
                    // The request is subscribed on IoScheduler and its result is observed on the
                    // main thread by UpdateNickNameCallback, which gets the activity and the
                    // trimmed name.
                    io.reactivex.rxjava3.core.Observable.wrap(NetRequests.request("/app/user/nickNameModify", 1, mapOf("nick_name" to nickname)).build())
                            .subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.mainThread()).subscribe(UpdateNickNameCallback(activity, nickname))
                }
            }
            5 -> {
                val comment = payload as ShopComment
                val activity = AppUtils.getTopActivity()
                // Both the login check and a non-empty user_id must pass; the letter screen then
                // receives that id as "to_uid".
                if (CommonUtils.checkLogin(activity) && !TextUtils.isEmpty(comment.user_id)) {
                    val intent = Intent(activity, PrivateLetterActivity::class.java)
                    intent.putExtra("to_uid", comment.user_id)
                    activity.startActivity(intent)
                }
            }
            6 -> {
                val activity = payload as GoodsCateListActivity
                // The category comes from cateList at the pager's current page, so pages and
                // cateList must share indices; for example, page 2 reads cateList[2].cateId.
                val cate = activity.cateList[activity.binding.viewPager.currentItem].cateId.toString()
                GoodsCateLabelPopup(activity).apply {
                    this.selectedCate = cate
                    setAlignBackground(true)
                    setContentView(R.layout.mall_v3_goods_cate_label_popup_layout)
                    // The popup's labels are handled by a CallbackDispatcher with kind 7, and the
                    // popup is anchored to appBarView.
                    this.labelAdapter = CallbackDispatcher(activity, 7)
                }.showPopupWindow(activity.appBarView)
            }
            7 -> {
                val activity = payload as ConfirmOrderActivity
                // If orderModel is null, no dialog opens. Otherwise the dialog gets the order's
                // express data under "data" and the current choice under "mCheckedExpressModel",
                // and is tagged with its class name.
                activity.orderModel?.apply {
                    val orderModel = this
                    val orderExpressModel = activity.expressModel
                    ExpressSelectDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("data", orderModel.express)
                            putParcelable("mCheckedExpressModel", orderExpressModel)
                        }
                    }.show(activity.supportFragmentManager, ExpressSelectDialog::class.java.name)
                }
            }
            8 -> {
                val activity = payload as OrderPaySuccessActivity
                // shareText.value must be a non-null String for the cast to succeed; the activity
                // finishes right after the share link is dispatched.
                FishCommLinkUtil.getInstance(activity).bannerClick(CommLinkModel("groupon_show_share", activity.shareText.value as String, null))
                activity.finish()
            }
            9 -> (payload as GoodsCateLabelPopup).dismiss(false)
            10 -> (payload as ExpressNumberTipsPopup).dismiss()
            // Unlike kind 12, this function receives the clicked view.
            11 -> (payload as ConsumerFunction).invoke(v!!)
            12 -> (payload as () -> Unit).invoke()
            13 -> {
                val context = payload as GoodsListByTagActivity
                // The analytics event is logged against the application context before the search
                // screen opens from the tag list.
                MobclickAgent.onEvent(AppUtils.getApp(), "mall_homeSearch_click")
                context.startActivity(Intent(context, MallSearchActivity::class.java))
            }
            14 -> {
                // Target, value and title all come from the goods' grouponButton.
                val goods = payload as ProductDetailModel.Goods
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(CommLinkModel(goods.grouponButton.groupon_target, goods.grouponButton.groupon_target_val, goods.grouponButton.groupon_title))
            }
            15 -> {
                // A null host does nothing; a non-null host must also be a FreebieClickHandler,
                // whose activity supplies both the context and the goodsId for the service popup.
                val activity = (payload as DetailItemProvider).host as FreebieListener?
                activity?.let {
                    val detailActivity = (it as FreebieClickHandler).activity
                    GoodsServicePopupLoader().showGoodsServicePopup(detailActivity, detailActivity.goodsId)
                }
            }
            16 -> {
                // The adapter's owner must be both a HomeShopListener and a GoodsDetailActivity,
                // or this cast chain throws.
                val activity = (payload as MallMultiItemAdapter).owner as HomeShopListener as GoodsDetailActivity
                // A detailPosition of -1 means there is no scroll target, so nothing happens,
                // including the related-tab update below.
                if (activity.detailPosition == -1) return
                // Without a layout manager the branch returns before touching the adapter, so
                // neither the tab update nor the scroll happens.
                val layoutManager = activity.layoutManager ?: return
                val adapter = activity.adapter
                // pos ends as the index of the first item whose type is 1003, or stays -1 when
                // none matches or the adapter or its data is null; for types [1001, 1003, 1003],
                // pos is 1.
                var pos = -1
                adapter?.data?.let { list ->
                    for (i in list.indices) {
                        // Every item in the list must be a GoodsDetailItemModel, or the search
                        // throws before reaching a match.
                        val item = list[i] as GoodsDetailItemModel
                        if (item.type == 1003) {
                            pos = i
                            break
                        }
                    }
                }
                if (pos != -1 && adapter != null) {
                    (adapter.getItem(pos) as GoodsDetailItemModel?)?.let { item ->
                        @Suppress("UNCHECKED_CAST")
                        val scene = item.data as MutableMap<String, Any?>
                        // Only when "check_goods_related" is the string "2" is the tab set to
                        // "related" and the row redrawn; otherwise the scroll below runs without
                        // that change.
                        if ("2" == scene["check_goods_related"]) {
                            scene["tab"] = "related"
                            (adapter.getItem(pos) as GoodsDetailItemModel?)?.data = scene
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }
                // The target row lands at the top, offset by tabBarHeight minus 10dp, so it sits
                // just under the tab bar and overlaps it by 10dp. For example, with tabBarHeight
                // 150px and 10dp equal to 30px, the offset is 120px. The scroll also runs when no
                // type-1003 item was found.
                layoutManager.scrollToPositionWithOffset(activity.detailPosition, activity.tabBarHeight - AppUtils.dp2px(10f))
            }
            17 -> (payload as IxraRioSearchResultActivity).finish()
            18 -> {
                val item = payload as GoodsDetailItemModel
                // Only a String in obj opens the rule popup, shown at the bottom of the top
                // activity; any other value makes the click do nothing.
                if (item.obj is String) {
                    val content = item.obj as String
                    SeckillRulePopup(AppUtils.getTopActivity()).apply {
                        this.content = content
                        popupGravity = Gravity.BOTTOM
                        setContentView(R.layout.seckill_detail_rule_popup_layout)
                    }.showPopupWindow()
                }
            }
            19 -> (payload as SeckillRulePopup).dismiss(false)
            // Kind 20 was BRVAH's BaseLoadMoreModule load-more view click (Fail/Complete to Loading, then onLoadMore); no app file builds it.
            21 -> {
                val fragment = payload as SearchGoodsFragment
                // This uses the bannerClick overload that takes the fragment's feedbackScheme and
                // feedbackTitle directly instead of a CommLinkModel.
                FishCommLinkUtil.getInstance(fragment.activity).bannerClick(fragment.feedbackScheme, fragment.feedbackTitle)
            }
            22 -> {
                val fragment = payload as CyvaTixFragment
                // Fast repeat clicks are ignored, fabView must be non-null, and while the button
                // is fully transparent (alpha 0) a click does not scroll the list back to its
                // first item.
                if (!CommonUtils.isFastClick() && fragment.fabView!!.alpha != 0f) fragment.recyclerView?.scrollToPosition(0)
            }
            23 -> {
                val activity = payload as SubjectListActivity
                // The login check runs only after the fast-click check passes. The publish screen
                // gets forum_id "0" and the activity's subject_id extra, which may be null, as its
                // default subject.
                if (!CommonUtils.isFastClick() && CommonUtils.checkLogin(activity)) {
                    val bundle = Bundle().apply {
                        putString("forum_id", "0")
                        putString("title", "发帖")
                        putString("default_subj", activity.intent.getStringExtra("subject_id"))
                    }
                    TempContainerActivity.startContainer(activity, PublishMsgFragment::class.java, bundle)
                }
            }
            24 -> {
                val activity = payload as SearchResultActivity
                // The keyboard is hidden from searchFilterEdit before the activity finishes.
                CommonUtils.hideSoftInput(activity, activity.binding.searchFilterEdit)
                activity.finish()
            }
            25 -> {
                val model = payload as HeaderTipsModel
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(CommLinkModel(model.target, model.target_val, null))
            }
            26 -> {
                // A null host does nothing. Otherwise a confirmation dialog opens, and its OK
                // button runs OrderDialogClickListener with kind 4 on the host.
                val activity = (payload as DetailItemProvider).host as r_2?
                activity?.let { listener ->
                    MessageDialog.show("提示", "确定清空失效商品吗？", "确定", "我再想想")
                            .setOkButtonClickListener(OrderDialogClickListener(listener, 4) as OnDialogButtonClickListener<MessageDialog>)
                }
            }
            // The video view opens with the model's video_url, the only data kept by the
            // two-argument constructor.
            27 -> VideoViewActivity.showVideo((payload as PondDetailVideoModel).video_url, true, null)
            else -> {
                // Every kind without its own branch, 20 included, lands here and requires a Feed
                // payload.
                FeedUtils.openFeedLink(payload as Feed)
            }
        }
    }
}

/**
 * This names the view-taking function type that kind 11 casts its payload to.
 */
private typealias ConsumerFunction = (View) -> Unit
