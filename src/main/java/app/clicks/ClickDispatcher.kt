/*
 * Routes clicks from many screens through one View.OnClickListener: each instance stores an
 * integer kind and two untyped payloads, and onClick picks a branch by kind, casts the payloads to
 * the types that branch expects, and runs it. Most branches build a CommLinkModel or a scheme
 * string and hand it to FishCommLinkUtil.bannerClick to open a target. Others toggle selection
 * state, open activities for a result, show navigation or share dialogs, clear search history, or
 * start a network request. Callers must pair each kind with payloads of exactly the types its
 * branch casts to. No state is shared between instances.
 */
package app.clicks

import app.adapter.MultiTypeAdapter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.r_2
import app.binding.MainActivityBinding
import app.binding.RefundGoodsItemBinding2
import app.binding.SearchHistoryBinding
import app.mall.checkout.CheckoutData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.common.customview.PaymentTypeView
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.Classes.MainTab
import com.quatenix.dormelix.Classes.MapNavigationClickListener
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalFishingInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.ProfileContentFragment as UserProfileFragment
import com.quatenix.dormelix.Classes.Mine.share.InviteFriendAct
import com.quatenix.dormelix.Classes.ad.AdBottomView
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsPreferentialInfo
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialPopup
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPaySuccessFragment
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.model.ad.FooterCenterTipConfigModel
import com.quatenix.dormelix.common.search.SearchHistoryAdapter
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.common.view.feedview.FeedTitleView
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondMapActivity
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondPoiSearchActivity
import com.quatenix.dormelix.module.homepage.HomeFeeds
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity
import com.quatenix.dormelix.module.order.comment.OrderCommentInfoModel
import com.quatenix.dormelix.module.order.refund.OrderRefundInfo
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchHistoryActivity
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity
import com.quatenix.dormelix.ui.mall.shoppingcart.model.HeaderTipsModel
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel
import com.quatenix.dormelix.ui.mine.mymessage.MessageListActivity
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.svip.goods.HeaderInfoModel
import com.quatenix.dormelix.ui.svip.goods.SVipGoodsListActivity
import com.quatenix.dormelix.widget.GNPayView
import com.quatenix.groupon.model.GNAmoutModel
import com.quatenix.groupon.ui.detail.GroupOnPriceFragment
import com.quatenix.modulebase.pagev2.BooleanCallback
import com.umeng.analytics.MobclickAgent
import app.comment.page.GoodsCommentFragment
import com.quatenix.dormelix.Const.ProjectConst
import androidx.appcompat.app.AlertDialog
import map.fishfarm.FishMapController
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint as PoiItem
import app.goods.PreferentialHolder
import app.mall.adapter2.MallMultiItemAdapter
import app.net.api.ApiRequest
import app.goods.coupon.GoodsPreferentialParser
import app.goods.detail.FreebieClickHandler
import order.refund2.RefundGoodsBinder
import app.net.api.HttpResultMapper
import schedulers.IoScheduler
import mainthread.MainScheduler
import app.goodssearch.SearchGoodsFragment
import share.ShareDialogFactory
import androidx.fragment.app.Fragment
import app.util.ScaffoldLayout
import utils.AppUtils
import utils.LogUtils
import utils.PrefsHelper
import utils.ToastUtils

/**
 * Shared click listener: [kind] selects the handler, which works on [primary] and [secondary].
 */
class ClickDispatcher : View.OnClickListener {
    /**
     * Chooses the branch in onClick; values 0 to 27 have their own branches, and every other value
     * goes to the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * What primary and secondary hold depends entirely on kind; each branch casts them with no
     * type check, so a mismatched payload throws ClassCastException when clicked.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?

    constructor(
        primary: Any?,
        target: TargetModel,
        kind: Int
    ) {
        this.kind = kind
        // This constructor places the TargetModel in primary and its first argument in secondary,
        // which is the order that branches such as 0, 14, 18 and 23 read them in.
        this.primary = target
        this.secondary = primary
    }

    /**
     * General form: the two payloads are stored in the order given, for branches that read them
     * that way.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Each branch reads only its own pair of payloads, and each click runs at most one branch.
     */
    public override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val target = primary as TargetModel
                val messageListActivity = secondary as MessageListActivity
                // The analytics event is sent only when the target's title matches this fixed
                // string; the link opens for every title.
                if ("互动消息" == target.title) {
                    MobclickAgent.onEvent(messageListActivity, "Interactive_ news_click")
                }

                FishCommLinkUtil.getInstance(messageListActivity)
                    .bannerClick(CommLinkModel(target.target, target.target_val, target.title))
            }

            // Delegates to the payment view, passing the clicked map entry (a key and its JSON
            // value) together with the view.
            1 -> (primary as PaymentTypeView).onItemSelected(
                secondary as Map.Entry<String, JsonElement>, v
            )

            2 -> {
                val activity = primary as MainActivity
                val pageListData = secondary as FooterCenterTipConfigModel
                val position = MainActivity.defaultTabIndex
                (activity.binding as MainActivityBinding).homeBottomGuideLayout.visibility = View.GONE
                FishCommLinkUtil.getInstance(activity).bannerClick(
                    CommLinkModel(
                        pageListData.target,
                        pageListData.target_val,
                        pageListData.title
                    )
                )
                CommonUtils.saveBoolean("is_tip_new_user", false)
                PrefsHelper.getInstance("").put("show_footer_id", pageListData.id)
            }

            3 -> {
                val mainActivity = primary as MainActivity
                val tab = secondary as MainTab
                // Tapping the tab that is already current does not switch tabs: it calls
                // onResult(true) on that tab's fragment when the fragment implements
                // BooleanCallback, and does nothing otherwise.
                if (mainActivity.currentTab === tab) {
                    val targetFragment = mainActivity.fragments[tab.index]
                    if (targetFragment is BooleanCallback) {
                        targetFragment.onResult(true)
                    }
                } else {
                    mainActivity.onTabClicked(tab)
                }
            }

            4 -> {
                val userProfileFragment = primary as UserProfileFragment
                val data = secondary as MutableList<String?>
                val fragmentActivity =
                    userProfileFragment.requireActivity()

                val intent = Intent(
                    fragmentActivity,
                    UpdatePersonalFishingInfoActivity::class.java
                )
                // The list is copied into an ArrayList so it goes into the Intent as a
                // Serializable extra; the result returns to the fragment under request code 1001.
                intent.putExtra("data_about_he", ArrayList(data))
                userProfileFragment.startActivityForResult(intent, 1001)
            }

            5 -> {
                val act = primary as InviteFriendAct
                val method =
                    secondary as Triple<*, *, *>?
                val shareList = InviteFriendAct.shareItems
                // The third element of the Triple is the share channel index; a null Triple throws
                // here, before any config is read.
                val shareIndex = (method!!.third as Number).toInt()
                // The activity's own share config wins, and the app-wide common share config is
                // used only when the activity has none; if both are null, no dialog appears.
                val config = if (act.shareConfig != null) act.shareConfig else AppInitConfig.getInitInfoModel().common.share
                if (config != null) {
                    val shareInfoModel = ShareInfoModel()
                    shareInfoModel.title = config.share_title
                    shareInfoModel.share_img = config.share_img
                    shareInfoModel.desc = config.share_text
                    shareInfoModel.url = config.share_url
                    // The dialog is kept on the activity as pendingTask before it is shown, so the
                    // activity can still reach it later.
                    act.pendingTask = ShareDialogFactory.create(
                        shareIndex,
                        shareInfoModel
                    )
                    act.pendingTask!!.show()
                }
            }

            6 -> {
                val advBottomView = primary as AdBottomView
                val bottomConfigModel = secondary as AdInfoModel
                MobclickAgent.onEvent(advBottomView.context, "home_bottomAd_click")
                // The stats report is sent only when stats_param is non-empty; the analytics event
                // above is sent on every click.
                if (!TextUtils.isEmpty(bottomConfigModel.stats_param)) {
                    ScaffoldLayout.reportStats(bottomConfigModel.stats_param)
                }
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(
                    CommLinkModel(
                        bottomConfigModel.target,
                        bottomConfigModel.target_val,
                        bottomConfigModel.name
                    )
                )
                // The banner fades out after the link is opened, so each click both opens the ad
                // target and dismisses it.
                advBottomView.fadeOut()
            }

            7 -> {
                val goodAdpter = primary as GoodsAdapter
                val goods = secondary as Goods
                // Builds a minimal cart model from the listing item (id, name, image, valid_state
                // 1) so that the spec popup can open without the full cart data; mode 2 is passed
                // here, while the else branch passes mode 1.
                val scv3GoodsModel = SCV3GoodsModel()
                scv3GoodsModel.goods_id = goods.goods_id.toInt()
                scv3GoodsModel.goods_name = goods.name
                scv3GoodsModel.img = goods.img
                scv3GoodsModel.valid_state = 1
                goodAdpter.cartHelper.showTypePopup(scv3GoodsModel, 2)
            }

            // Delegates to FeedTitleView with both payloads as nullable values.
            8 -> FeedTitleView.invokeTitleClick(primary as FeedTitleView?, secondary as HomeFeeds?, v)
            9 -> {
                val fishingPondMapActivity = primary as FishingPondMapActivity
                val poiInfo = secondary as PoiInfo
                val latLng = fishingPondMapActivity.currentLatLng
                val position = poiInfo.location
                val poiName = poiInfo.name
                // Navigation needs the user's current position; when the activity has none, a
                // toast is shown instead of the chooser.
                if (latLng == null) {
                    ToastUtils.show("当前位置获取失败，无法进行导航!")
                } else {
                    val builder = AlertDialog.Builder(
                        AppUtils.getTopActivity()
                    )
                    // The chooser offers two map apps, and MapNavigationClickListener receives the
                    // start point, the destination and the POI name.
                    builder.setItems(
                        arrayOf<CharSequence?>("百度地图", "高德地图"),
                        MapNavigationClickListener(latLng, position, poiName)
                    )
                    builder.show()
                }
            }

            10 -> {
                val poiSearch = primary as FishingPondPoiSearchActivity
                val selectPoiInfo = secondary as PoiInfo
                val flag = FishingPondPoiSearchActivity.DEFAULT_FLAG
                val intent = Intent()
                // Returns the chosen PoiInfo to the caller with RESULT_OK under the "poiInfo" key,
                // then closes the search screen.
                intent.putExtra("poiInfo", selectPoiInfo)
                poiSearch.setResult(Activity.RESULT_OK, intent)
                poiSearch.finish()
            }

            11 -> {
                val orderCommentActivity = primary as OrderCommentActivity
                val topTargetModel = secondary as OrderCommentInfoModel
                val hasTargetVal = OrderCommentActivity.defaultFlag
                FishCommLinkUtil.getInstance(orderCommentActivity)
                    .bannerClick(CommLinkModel(topTargetModel.config!!.top_target, topTargetModel.config!!.top_target_val, null))
            }

            12 -> {
                val tabAction = primary as Tab
                val tabTargetFragment = secondary as HomePageV3Fragment
                // Logs target_val, then opens the tab's target through the fragment's host
                // activity.
                LogUtils.log(tabAction.target_val)
                FishCommLinkUtil.getInstance(tabTargetFragment.requireActivity()).bannerClick(
                    CommLinkModel(
                        tabAction.target,
                        tabAction.target_val,
                        tabAction.name
                    )
                )
            }

            13 -> {
                val detailModelSeckill = primary as GoodsDetailInfoModel
                val target = secondary as SeckillDetailActivity
                // When btn_action is "target", the button opens its link; in any other case it
                // only shows btn_tip_text, and only if that text is non-empty.
                if ("target" == detailModelSeckill.btn_action) {
                    FishCommLinkUtil.getInstance(target)
                        .bannerClick(
                            CommLinkModel(
                                detailModelSeckill.btn_target,
                                detailModelSeckill.btn_target_val,
                                null
                            )
                        )
                } else {
                    if (!TextUtils.isEmpty(detailModelSeckill.btn_tip_text)) ToastUtils.show(
                        detailModelSeckill.btn_tip_text
                    )
                }
            }

            14 -> {
                val actionTarget = secondary as ShoppingCartActivity
                val target2 = primary as TargetModel
                val defMode = ShoppingCartActivity.defaultMode
                FishCommLinkUtil.getInstance(actionTarget)
                    .bannerClick(CommLinkModel(target2.target, target2.target_val, null))
            }

            15 -> {
                val goto = primary as ShoppingCartActivity
                val headerTipsModel = secondary as HeaderTipsModel?
                val def_mode = ShoppingCartActivity.defaultMode
                FishCommLinkUtil.getInstance(goto)
                    .bannerClick(CommLinkModel(headerTipsModel?.target, headerTipsModel?.target_val, null))
            }

            16 -> {
                val activity2 = primary as SVipGoodsListActivity
                val model = secondary as HeaderInfoModel
                val def_value = SVipGoodsListActivity.DEFAULT_FLAG
                // Opens the rule page from model.rule_url in the in-app H5 screen.
                TargetH5Activity.start(activity2, model.rule_url)
            }

            17 -> {
                val gnPayView = primary as GNPayView?
                val item = secondary as GNAmoutModel
                val def_index = GNPayView.DEFAULT_INDEX
                // Re-selecting the option whose type already equals selectedChannel does nothing;
                // gnPayView must not be null.
                if (item.type != gnPayView!!.selectedChannel) {
                    gnPayView.selectAmount(item)
                }
            }

            18 -> {
                val groupOnPriceFragment = secondary as GroupOnPriceFragment
                val detailBuyTipsTarget = primary as TargetModel
                FishCommLinkUtil.getInstance(groupOnPriceFragment.requireActivity())
                    .bannerClick(
                        CommLinkModel(
                            detailBuyTipsTarget.target,
                            detailBuyTipsTarget.target_val,
                            detailBuyTipsTarget.title
                        )
                    )
            }

            19 -> {
                val orderPaySuccess = primary as OrderPaySuccessFragment
                val payInfoModel = secondary as CheckoutData
                FishCommLinkUtil.getInstance(orderPaySuccess.requireActivity())
                    .bannerClick(payInfoModel.recommendNew.scheme)
            }

            20 -> {
                val itemBinding = primary as RefundGoodsItemBinding2
                val refundGoodsBinder = secondary as RefundGoodsBinder
                // The row's position in the adapter data is read from the tag on the quantity
                // view, which the binder must set beforehand.
                val index = itemBinding.pmvNum.getTag() as Int
                val defaultInt = 2
                (refundGoodsBinder.adapter.data[index] as OrderRefundInfo.OrderGoods).selected =
                    if ((refundGoodsBinder.adapter.data[index] as OrderRefundInfo.OrderGoods).selected != 1) 1 else defaultInt
                // The icon is chosen from the new value: 1 maps to refund_express_unchecked, and
                // every other value to refund_express_checked.
                itemBinding.ivChecked.setImageResource(if ((refundGoodsBinder.adapter.data[index] as OrderRefundInfo.OrderGoods).selected == 1) R.drawable.refund_express_unchecked else R.drawable.refund_express_checked)
                // Once the selection changes, the popup re-evaluates whether submitting is
                // allowed; the popup must exist at this point.
                refundGoodsBinder.popup!!.updateSubmitEnabled()
            }

            21 -> {
                val adapter2 = primary as MultiTypeAdapter
                val data2 = secondary as HomeFeeds
                // Delegates to the adapter's static helper, which receives the adapter and the
                // clicked feed.
                MultiTypeAdapter.openUserProfile(adapter2, data2)
            }

            22 -> {
                val view2 = primary as GoodsCommentFragment
                val data3 = secondary as HashMap<String?, Any?>
                FishCommLinkUtil.getInstance(view2.requireActivity())
                    .bannerClick(data3["scheme_url"] as String?)
            }

            23 -> {
                val skinCateFragmentModel = secondary as Fragment
                val targetModel = primary as TargetModel
                FishCommLinkUtil.getInstance(skinCateFragmentModel.requireActivity())
                    .bannerClick(
                        CommLinkModel(
                            targetModel.target,
                            targetModel.target_val,
                            targetModel.name
                        )
                    )
            }

            24 -> {
                val selectedFishType = primary as FishMapController
                val selectedPoi = secondary as PoiItem
                val selectedPoiInfo = selectedFishType.requester
                // The requester callback, if one is set, receives the selected point first,
                // whether or not navigation can proceed afterwards.
                selectedPoiInfo?.invoke(selectedPoi)
                // Navigation starts from the project-wide stored location instead of an activity
                // field; with no location, only a toast is shown.
                val location1 = ProjectConst.getLocation()
                if (location1 == null) {
                    ToastUtils.show("当前位置获取失败，无法进行导航!")
                } else {
                    val currentLatLng = LatLng(
                        location1.getLatitude(),
                        location1.getLongitude()
                    )
                    val selectLatLng = LatLng(
                        selectedPoi.latitude,
                        selectedPoi.longitude
                    )
                    val name = selectedPoi.name
                    val builder1 = AlertDialog.Builder(
                        AppUtils.getTopActivity()
                    )
                    builder1.setItems(
                        arrayOf<CharSequence?>("百度地图", "高德地图"),
                        MapNavigationClickListener(
                            currentLatLng,
                            selectLatLng,
                            name
                        )
                    )
                    builder1.show()
                }
            }

            25 -> {
                val holderP = primary as PreferentialHolder
                val freebieItem = secondary as GoodsPreferentialInfo
                // Does nothing when the holder's context is no longer valid; the listener must be
                // a FreebieClickHandler, or the cast fails.
                if (CommonUtils.isValidContext(holderP.context)) {
                    val listener = holderP.listener!!
                    val action = freebieItem.action
                    val freebieClickHandler = listener as FreebieClickHandler
                    // Only the "goods_pop" action starts a request; every other action is ignored.
                    if (action == "goods_pop") {
                        freebieClickHandler.activity!!.let {
                            GoodsPreferentialPopup.DEFAULT_TYPE
                            val goodsId = it.goodsId
                            val action = ApiRequest
                                .forModule("/appv2/common/preferentialpop")
                            action.platform = 2
                            action.putParam("goods_id", goodsId)
                            action.method = 1
                            // The raw result goes through HttpResultMapper(0) and then the
                            // preferential parser. The request runs on the IO scheduler and
                            // delivers on the main thread to a MultiTypeSubscriber, which gets the
                            // activity, the goods id and code 14.
                            action.createObservable()
                                .map(HttpResultMapper(0))
                                .map(GoodsPreferentialParser.instance)
                                .subscribeOn(IoScheduler.instance)
                                .observeOn(MainScheduler.get())
                                .subscribe(
                                    MultiTypeSubscriber(
                                        it,
                                        goodsId,
                                        14
                                    )
                                )
                        }
                    }
                }
            }

            26 -> {
                val searchHistoryAdapter = primary as SearchHistoryAdapter?
                val searchHistoryActivity = secondary as IxraRioSearchHistoryActivity
                // Clears three things in turn: the adapter's list, the stored history under this
                // key, and the visible list.
                searchHistoryAdapter!!.setNewData(null)
                HistoryUtils.clearHistory("ixrario_search_his_list")
                (searchHistoryActivity.binding as SearchHistoryBinding).rvHistory.visibility = View.GONE
            }

            27 -> {
                val searchFragment = primary as SearchGoodsFragment
                val feedbackData = secondary as JsonObject
                // Reads "feedback_scheme" from the JSON as a string, and throws if the key is
                // missing or null, then opens it with the fragment's feedback title.
                FishCommLinkUtil.getInstance(searchFragment.getActivity()).bannerClick(
                    feedbackData.get("feedback_scheme").asString,
                    searchFragment.feedbackTitle
                )
            }

            else -> {
                // Handles any kind outside 0 to 27. The adapter must be non-null, and the popup
                // opens in mode 1 only when its shared object is present.
                val entityTypeAdpter = primary as MallMultiItemAdapter?
                val entity = secondary as SCV3GoodsModel?
                val sharedPool = entityTypeAdpter!!.shared as r_2?
                if (sharedPool != null) sharedPool.showTypePopup(entity, 1)
            }
        }
    }
}
