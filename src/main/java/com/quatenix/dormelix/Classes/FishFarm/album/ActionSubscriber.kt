/*
 * Delivers the result or failure of an asynchronous request to the screen, fragment, adapter or
 * view model that started it. Each instance is built with a numeric action type and an untyped
 * target, and both stay fixed for its lifetime. The overridden _onNext, _onError, onSubscribe and
 * showDialog each switch on that type, cast the payload and the target to the classes the chosen
 * branch expects, and write straight into the target's fields, adapters, bindings and state views.
 * The caller must pick a type that agrees with the target it passes and with the payload its
 * request emits, because every cast is unchecked until the callback runs. Version checks take a
 * separate path through checkVersion and compareVersion, which also keep a prompt count and
 * timestamp in preferences.
 */
package com.quatenix.dormelix.Classes.FishFarm.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumViewPagerBinding
import app.binding.FenvaFenBinding
import app.binding.UnsubscribeLayoutBinding
import app.binding.RepaymentActivityBinding
import app.binding.PayResultGuessGoodsBinding
import app.binding.SvipApplyPartsBinding
import app.net.api.ProgressSubscriber
import app.user.LoginUserHolder
import app.clicks.ClickDispatcher
import app.prilatia.ui.PrilaTiaLoadMoreRunnable
import app.lambda.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.mall.pay.CouponDialogFragment
import app.mall.pay.PaySuccessRecommendClickListener
import app.mall.pay.MultiTypeItemBinder
import app.mall.checkout.CheckoutData
import app.mall.checkout.CheckoutData.LotteryCoupons
import app.svip.event.SvipOpenEvent
import fenvafen.HomeItem
import com.quatenix.dormelix.ui.homepage3.card.HomeCardAdapter
import app.update.UpdateChecker
import map.fishfarm.MapPointConverter
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint
import com.quatenix.dormelix.ui.survey.model.GuideModel as PageModel
import ui.decoration.ListDividerDecoration
import com.chad.library3.adapter.base.BaseBinderAdapter as TypedListAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder
import app.local.threads.LocalBannerAdapter
import utils.ToastUtils as Toasts
import utils.PrefsHelper as Prefs
import utils.AppUtils
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import util.SpanTextBuilder as SpanBuilder
import util.ColorClickSpan
import androidx.core.content.ContextCompat as Drawables
import app.download.MediaUtils as Views
import utils.AppUtils as Dimens
import app.util2.ImageLoader as UiKit
import config.AppConstants as AppGlobals
import com.ixvatec.scaffold.stateview.ViewState
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mall.home.HomeFeedsFragment
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity
import com.quatenix.dormelix.ui.lotter.LotterBuyActivity
import com.quatenix.dormelix.ui.lotter.LotterBuySuccessActivity
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity
import com.quatenix.dormelix.ui.mall.seckill.detail.DialogButtonAction
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsActivity
import com.quatenix.dormelix.ui.survey.radio.SurveyRadio2Activity
import com.quatenix.dormelix.ui.survey.select.SurveySelect2Activity
import com.quatenix.dormelix.ui.user.login.InputSMSCodeFragment
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPaySuccessFragment
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdateGoodAtActivity
import com.quatenix.dormelix.Classes.Mine.safe.UnSubscribeActivity
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ShopListFragment
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity
import com.quatenix.dormelix.ui.syrinex.detail.report.IxraRioErrorReportCloseFragment
import com.quatenix.dormelix.ui.syrinex.detail.report.IxraRioErrorReportOtherFragment
import com.quatenix.dormelix.ui.syrinex.list.IxraRioMapFragment
import com.quatenix.dormelix.ui.local.LocalViewModel
import app.local.threads.FragmentListAdapter
import com.quatenix.dormelix.ui.homepage3.tab.community.follow.FollowTabFragment
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.dormelix.ui.mall.home.HomeFragment
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.quatenix.modulebase.pagev2.PageHelper
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.location.LocationFailActionClickListener
import com.quatenix.dormelix.module.order.myorder.MyOrderClickListener2
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.survey.Survey2Activity
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPageModel
import com.quatenix.dormelix.ui.mall.seckill.model.CalendarReminderModel
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3DataModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.mall.myorder.model.PayRecommendModel
import com.quatenix.dormelix.Classes.mall.myorder.pay.PayModel
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalFishingInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.dormelix.Classes.Mine.Feedback.FeedBackActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.Objects

/**
 * Extends ProgressSubscriber over Any?, so every payload arrives untyped and each branch casts it
 * itself; a mismatch between type, target and payload shows up only as a ClassCastException or
 * NullPointerException inside the callback.
 */
class ActionSubscriber : ProgressSubscriber<Any?> {

    /**
     * Action codes run from 0 to 27 with no gaps. A type outside that range reaches only the else
     * branches: the result is ignored, the error text is toasted, and onSubscribe and showDialog
     * fall back to the superclass.
     */
    companion object {
        // 钓场完整图片列表
        private const val ACTION_GET_ALBUM: Int = 0
        // 意见反馈
        private const val ACTION_FEED_BACK: Int = 1
        // 个人资料
        private const val ACTION_MY_INFO: Int = 2
        // 修改擅长钓鱼方式
        private const val ACTION_UPDATE_GOOD_AT: Int = 3
        // 修改钓鱼信息
        private const val ACTION_UPDATE_FISHING_INFO: Int = 4
        // 修改个性签名
        private const val ACTION_UPDATE_PERSONAL_SIGN: Int = 5
        // 获取用户注销的规则描述
        private const val ACTION_GET_USER_LOGOUT_RULE: Int = 6
        // 获取附近的钓鱼店
        private const val ACTION_LOAD_FISHING_SHOP: Int = 7
        // 更新首页运营位
        private const val ACTION_LOAD_HOME_CARDS: Int = 8
        // 热门(关注)列表
        private const val ACTION_LOAD_FOLLOW_CARDS: Int = 9
        // 同城数据加载
        private const val ACTION_LOAD_LOCAL: Int = 10
        // 商城新版首页
        private const val ACTION_LOAD_MALL_HOME: Int = 11
        // 商城首页商品列表
        private const val ACTION_LOAD_FEEDS: Int = 12
        // 秒杀详情页
        private const val ACTION_SELLS_OUT_DETAIL: Int = 13
        // 加载购物车
        private const val ACTION_GET_SC_PAGE_V3: Int = 14
        // 我的钓店
        private const val ACTION_GET_USER_STORE_LIST: Int = 15
        // 开始问卷
        private const val ACTION_SURVEY_START: Int = 16
        // 申请备件
        private const val ACTION_APPLY_PARTS: Int = 17
        // 短信验证码
        private const val ACTION_MODIFY_MOBILE_OR_PWD: Int = 18
        // 选择赠品
        private const val ACTION_RECEIVE_ORDER_GIFT: Int = 19
        // 抽奖下单
        private const val ACTION_LOTTER_BUY: Int = 20
        // 优品
        private const val ACTION_PRILATIA: Int = 21

        /**
         * Set by the map constructor, whose target is the caller's parameter map rather than a
         * screen.
         */
        private const val ACTION_TAG: Int = 22
        // 支付成功 商品推荐
        private const val ACTION_LOAD_PAY_RECOMMEND: Int = 23
        // 加载支付中间页倒计时信息
        private const val ACTION_LOAD_REPAYMENT_ACTIVITY: Int = 24

        // 提交钓店错误反馈 - 关闭
        private const val ACTION_FISH_SHOP_ERROR_REPORT: Int = 25
        // 提交钓店错误反馈 - 其他原因
        private const val ACTION_FISH_SHOP_ERROR_REPORT_OTHER: Int = 26
        // 版本更新
        private const val ACTION_CHECK_VERSION: Int = 27
    }

    // 0:钓场完整图片列表
    // 1:意见反馈
    // 2:个人资料
    // 3:修改擅长钓鱼方式
    // 4:修改钓鱼信息
    // 5:修改个性签名
    // 6:获取用户注销的规则描述
    // 7:获取附近的钓鱼店
    // 8:更新首页运营位
    // 9:热门(关注)列表
    // 10:同城数据加载
    // 11:商城新版首页
    // 12:商城首页商品列表
    // 13:秒杀详情页
    // 14:加载购物车
    // 15:我的钓店
    // 16:开始问卷
    // 17:申请备件
    // 18:短信验证码
    // 19:选择赠品
    // 20:抽奖下单
    // 21:优品
    // 22:params
    // 23: 支付成功 推荐商品
    // 24: 加载支付中间页倒计时信息
    // 25: 提交钓店错误反馈 - 关闭
    // 26: 提交钓店错误反馈 - 其他原因
    // 27: 版本更新
    // 其他: 加入购物车
    @JvmField
    val type: Int

    /**
     * Untyped owner of the result. Every branch that reads it casts it to one class, so passing a
     * target of another class for a given type fails with a ClassCastException when the result or
     * error arrives.
     */
    @JvmField
    val target: Any?

    constructor(target: HomeFeedsFragment?, activity: Activity?) : super(activity, "正在刷新") {
        // Feed loads always get ACTION_LOAD_FEEDS and pass the activity, with a fixed refreshing
        // message, to the superclass.
        this.type = ACTION_LOAD_FEEDS
        this.target = target
    }

    /**
     * Takes no context, so nothing reaches the superclass but its defaults; the caller chooses the
     * type, which must agree with the class of target.
     */
    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    /**
     * Same as the previous form, except that the given context is passed to the superclass.
     */
    constructor(target: Any?, context: Context?, type: Int) : super(context) {
        this.type = type
        this.target = target
    }

    /**
     * A map target always gets type ACTION_TAG; the response and that map open the order confirmation.
     */
    constructor(activity: Activity?, params: HashMap<*, *>?) : super(activity) {
        // The map is kept as the target and later cast to HashMap<String, Any> in the ACTION_TAG
        // branch, so its keys must be strings.
        this.type = ACTION_TAG
        this.target = params
    }

    /**
     * The activity is both the superclass context and the target, so the type chosen here must be
     * one whose branch casts target to an activity class.
     */
    constructor(activity: AppCompatActivity?, type: Int) : super(activity) {
        this.type = type
        this.target = activity
    }

    /**
     * Passes an empty message to the superclass and fixes the type to ACTION_LOAD_PAY_RECOMMEND,
     * whose branch builds headers, banner and coupons on the fragment.
     */
    constructor(target: OrderPaySuccessFragment?, activity: FragmentActivity?) : super(activity, "") {
        this.type = ACTION_LOAD_PAY_RECOMMEND
        this.target = target
    }

    private fun showMessage(message: String) {
    }

    /**
     * Dispatches a successful emission by type. Branches that cast t to HttpResult mostly treat a
     * positive code as success; other branches receive models, lists, maps or JsonObjects that are
     * already parsed.
     */
    override fun _onNext(t: Any?) {
        when (this.type) {
            ACTION_GET_ALBUM -> {
                val result = t as HttpResult
                val albumActivity = target as AlbumPreviewActivity
                val data = result.data
                // Both data and a positive code are needed before anything is appended; on any
                // other outcome the list is left as it was, but isLoading is still cleared at the
                // end.
                if (data != null && result.code > 0) {
                    val nextPage = data.get("nextPage")
                    // A JSON null nextPage leaves the activity's stored page number unchanged, so
                    // the next request asks for the same page again.
                    if (nextPage !is JsonNull) {
                        albumActivity.nextPage = result.data.get("nextPage").asInt
                    }
                    // The list is parsed with the type token from FishFarmAlbumListType2 and
                    // appended to albumList, so earlier pages are kept and the pager only grows.
                    @Suppress("UNCHECKED_CAST")
                    val list = JsonUtils.getGson().fromJson(
                        result.data.get("list"),
                        FishFarmAlbumListType2().type
                    ) as List<Nothing>?
                    if (list != null) {
                        albumActivity.albumList?.addAll(list)
                        albumActivity.adapter?.notifyDataSetChanged()
                        // currentItem is zero-based, hence the plus one. For example, with the
                        // pager on item 2 of 20 loaded photos and 10 more arriving, the indicator
                        // reads 3/30.
                        val pageIndicator = (albumActivity.binding as AlbumViewPagerBinding).tvPhotoIndex
                        val index = (albumActivity.binding as AlbumViewPagerBinding).pager.currentItem + 1
                        pageIndicator.text = index.toString() + "/" + albumActivity.albumList?.size
                    }
                }
                // Cleared on every path through this branch, including a null data or a
                // non-positive code, so another load can be started.
                albumActivity.isLoading = false
            }

            ACTION_FEED_BACK -> {
                val result = t as HttpResult
                // Only a negative code is treated as failure and toasted; zero and positive codes
                // both reload the feedback list through loadData.
                if (result.code < 0) {
                    Toasts.showShort(result.message)
                } else {
                    (target as FeedBackActivity).loadData()
                }
            }

            ACTION_MY_INFO -> {
                val result = t as HttpResult
                val infoActivity = target as MyInfoActivity
                // Three outcomes: a positive code shows the content state and binds the parsed
                // SysUser; -1102 posts LoginUserHolder(2) on EventBus and finishes the screen; any
                // other code, zero included, shows the error state.
                if (result.code > 0) {
                    (infoActivity.multiStateView as StateLayoutManager?)?.applyState(
                        ViewState.CONTENT
                    )
                    // The parsed user is stored on the activity before bindUser runs, so later
                    // reads of infoActivity.user see the same object that was bound.
                    infoActivity.user =
                        JsonUtils.getGson().fromJson(result.data, SysUser::class.java) as SysUser?
                    infoActivity.bindUser(infoActivity.user)
                } else if (result.code == -1102) {
                    EventBus.getDefault().post(LoginUserHolder(2))
                    infoActivity.finish()
                } else {
                    (infoActivity.multiStateView as StateLayoutManager?)?.applyState(
                        ViewState.ERROR
                    )
                }
            }

            ACTION_UPDATE_GOOD_AT -> {
                val result = t as HttpResult
                val updateAtActivity = target as UpdateGoodAtActivity
                // The server message is toasted whatever the code; only a positive code returns
                // the edited list and closes the editor, otherwise the user stays on the screen.
                Toasts.show(1, result.message)
                if (result.code > 0) {
                    val goodAtIntent = Intent()
                    // goodAtItems is cast to ArrayList<Parcelable> so it can travel as a
                    // parcelable list extra under the key goodAt with RESULT_OK.
                    goodAtIntent.putParcelableArrayListExtra("goodAt", updateAtActivity.goodAtItems as ArrayList<Parcelable>)
                    updateAtActivity.setResult(Activity.RESULT_OK, goodAtIntent)
                    updateAtActivity.finish()
                }
            }

            ACTION_UPDATE_FISHING_INFO -> {
                val result = t as HttpResult
                val fishingInfoActivity = target as UpdatePersonalFishingInfoActivity
                // The message is shown for every code; a non-positive code keeps the editor open
                // with nothing returned.
                Toasts.showShort(result.message)
                if (result.code > 0) {
                    val aboutIntent = Intent()
                    // profileList goes back under the key data_about_he with RESULT_OK before the
                    // activity finishes.
                    aboutIntent.putParcelableArrayListExtra("data_about_he", fishingInfoActivity.profileList)
                    fishingInfoActivity.setResult(Activity.RESULT_OK, aboutIntent)
                    fishingInfoActivity.finish()
                }
            }

            ACTION_UPDATE_PERSONAL_SIGN -> {
                val result = t as HttpResult
                val signatureActivity = target as UpdatePersonalSignatureActivity
                Toasts.showShort(result.message)
                if (result.code > 0) {
                    val signIntent = Intent()
                    // The cached ProfileItem under personal_desc is updated in place and written
                    // back, so the cache and the result extra carry the same text; with no cached
                    // item only the extra is set.
                    val signItem =
                        AppUtils.getCached("personal_desc") as ProfileItem?
                    if (signItem != null) {
                        signItem.value = signatureActivity.contentEdit().text.toString().trim()
                        AppUtils.putCached(
                            "personal_desc",
                            signItem
                        )
                    }
                    // The editor text is read and trimmed again here, so both the cache and the
                    // extra hold the trimmed form; for example, two spaces, hi and one space
                    // become hi in both.
                    signIntent.putExtra(
                        "signature_text",
                        signatureActivity.contentEdit().text.toString().trim())
                    signatureActivity.setResult(Activity.RESULT_OK, signIntent)
                    signatureActivity.finish()
                }
            }

            ACTION_GET_USER_LOGOUT_RULE -> {
                val rsp = t as HttpResult
                // Needs a positive code and a ruleText key; an empty ruleText leaves whatever the
                // rule view already shows in place.
                if (rsp.code > 0 && rsp.data.has("ruleText")) {
                    val ruleText = rsp.data.get("ruleText").asString
                    if (!TextUtils.isEmpty(ruleText)) {
                        val logoutActivity = target as UnSubscribeActivity
                        (logoutActivity.binding as UnsubscribeLayoutBinding).unregisterRuleView.text = ruleText
                    }
                }
            }

            ACTION_LOAD_FISHING_SHOP -> {
                @Suppress("UNCHECKED_CAST")
                val syriNex = t as List<Nothing>
                val fragment = target as IxraRioMapFragment
                val shops = fragment.dataList
                shops.clear()
                shops.addAll(syriNex)
                // Markers are rebuilt only when a presenter exists; without one, dataList is still
                // replaced and can be drawn later.
                val controller = fragment.mapPresenter
                if (controller != null) {
                    @Suppress("UNCHECKED_CAST")
                    controller.points = MapPointConverter.toMapPoints(shops) as List<IxraRioMapPoint>
                    controller.refreshMarkers()
                }
            }

            ACTION_LOAD_HOME_CARDS -> {
                // 更新首页运营位
                val data = t as HomePageData?
                if (data != null) {
                    // A null payload or a null cards list leaves the adapter's current cards; an
                    // empty list replaces them with nothing.
                    val list2 = data.cards
                    if (list2 != null) {
                        (target as HomeCardAdapter).setList(list2)
                    }
                }
            }

            ACTION_LOAD_FOLLOW_CARDS -> {
                val home = t as HomePageData
                val followFragment = target as FollowTabFragment
                // The cast is non-null, so unlike the home cards branch a null payload throws
                // here; rendering of the feed is left to FollowTabFragment.applyFeedData.
                FollowTabFragment.applyFeedData(followFragment, home)
            }

            ACTION_LOAD_LOCAL -> {
                // A null payload is posted as null, the same value the error branch posts, so
                // observers of liveData get null for both an empty result and a failed load.
                val home = t as LocalPageData?
                (target as LocalViewModel).liveData.value = home
            }

            ACTION_LOAD_MALL_HOME -> {
                @Suppress("UNCHECKED_CAST")
                val paramsMap = t as Map<String, Any?>
                val fragment = target as HomeFragment
                if (paramsMap["store_index_config"] != null) {
                    val headerItemModel = paramsMap["store_index_config"] as HeaderItemModel
                    val adapter = fragment.adapter
                    // 头部空隙
                    if (adapter != null) {
                        val context = fragment.activity
                        // An 8 dp spacer is set as the adapter footer, tinted with sub_bg_color
                        // when that is non-empty; the colour string must be in a form
                        // Color.parseColor accepts, such as #RRGGBB.
                        val view = View(context)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AppUtils.dpToPx(8f)
                        )
                        view.layoutParams = layoutParams
                        if (!TextUtils.isEmpty(headerItemModel.sub_bg_color)) {
                            view.setBackgroundColor(
                                Color.parseColor(
                                    headerItemModel.sub_bg_color
                                )
                            )
                        }
                        adapter.setFooterView(view)
                    }
                    // sub_color tints the subBackground view under the same parsing rule; an empty
                    // value leaves the existing background.
                    if (!TextUtils.isEmpty(headerItemModel.sub_color)) {
                        (fragment.binding as FenvaFenBinding).subBackground.setBackgroundColor(
                            Color.parseColor(
                                headerItemModel.sub_color
                            )
                        )
                    }

                    val listData = headerItemModel.sub_data
                    if (listData != null) {
                        val listDataSize = listData.size
                        // Every item except the last feeds the auto-looping banner with a 2000 ms
                        // loop time, and the last becomes the short logo image and its click
                        // target. With three items the banner gets items 0 and 1 and the short
                        // logo item 2; with one item the banner adapter gets an empty list and no
                        // short logo is set.
                        if (listDataSize > 0) {
                            val banner =
                                (fragment.binding as FenvaFenBinding).ivTlLogoLong.addBannerLifecycleObserver(
                                    fragment
                                ).isAutoLoop(true).setIntercept(false).setLoopTime(2000L)
                                    .setOrientation(1)
                            val context = fragment.context
                            var listAdapter: LocalBannerAdapter? = null
                            // Without a context the banner is given a null adapter, since
                            // listAdapter stays null.
                            if (context != null) {
                                listAdapter = LocalBannerAdapter(
                                    Objects.requireNonNull(
                                        headerItemModel.sub_data.subList(
                                            0, listDataSize - 1
                                        )
                                    ), 1
                                )
                                listAdapter.context = context
                            }
                            banner.setAdapter(listAdapter)
                        }
                        if (listDataSize > 1) {
                            UiKit.loadImage(
                                (fragment.binding as FenvaFenBinding).ivTlLogoShort,
                                headerItemModel.sub_data[listDataSize - 1].bg_img
                            )
                            (fragment.binding as FenvaFenBinding).ivTlLogoShort.setOnClickListener(
                                TargetModelClickListener(
                                    headerItemModel.sub_data[listDataSize - 1]
                                )
                            )
                        }
                    }
                    (fragment.binding as FenvaFenBinding).titleView.text = headerItemModel.title
                }

                // cards replaces the adapter data wholesale through setNewData rather than
                // appending.
                if (paramsMap["cards"] != null) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        @Suppress("UNCHECKED_CAST")
                        adapter.setNewData(paramsMap["cards"] as MutableList<listitem.HeaderItemWrapper<Any>>)
                    }
                }
                // Existing tab fragments mean this is a refresh: the pull-to-refresh finishes, the
                // pager jumps to the first tab without animation, and that tab receives the whole
                // map to show its goods. Tabs and the indicator are only built when the list is
                // empty.
                val pageViews = fragment.mTabFragments
                if (pageViews.size > 0) {
                    (fragment.binding as FenvaFenBinding).refreshLayout.finishRefresh()
                    (fragment.binding as FenvaFenBinding).viewPager.setCurrentItem(0, false)
                    (pageViews[0] as HomeFeedsFragment).showGoodsData(paramsMap)
                } else if (paramsMap["tabs"] != null) {
                    @Suppress("UNCHECKED_CAST")
                    val tabs = paramsMap["tabs"] as List<Tab>
                    // 货架数据
                    @Suppress("UNCHECKED_CAST")
                    val holder: ArrayList<Any?> = paramsMap["goodsList"] as ArrayList<Any?>
                    // 加载更多
                    val nextPage: Int = paramsMap["nextPage"] as Int
                    // position follows the last tab with is_default 1 seen so far, and a tab gets
                    // goodsList and nextPage only when position equals its index. With the default
                    // at index 2, tabs 0 and 2 both get the data and tab 1 gets null and 0; with
                    // no default, only tab 0 gets it.
                    pageViews.clear()
                    var position = 0
                    var index = 0
                    for (model in tabs) {
                        if (model.is_default == 1) {
                            position = index
                        }
                        if (position == index) {
                            pageViews.add(
                                HomeFeedsFragment.newInstance(
                                    model,
                                    holder,
                                    nextPage
                                )
                            )
                        } else {
                            pageViews.add(HomeFeedsFragment.newInstance(model, null, 0))
                        }
                        index++
                    }
                    // A new FragmentListAdapter is built over a fresh list filled from pageViews
                    // with null entries dropped, and it is stored on the fragment before being
                    // attached to the pager.
                    val fragmentManager = fragment.childFragmentManager
                    val fragments = ArrayList<Fragment>()
                    val pagerAdapter = FragmentListAdapter(fragmentManager, fragments)
                    fragment.pagerAdapter = pagerAdapter
                    fragments.clear()
                    fragments.addAll(pageViews.filterNotNull())
                    // The current item is set through PageHelper.setCurrentItemReflect before the
                    // adapter is attached, so the pager opens on the default tab; an
                    // offscreenPageLimit equal to the tab count keeps every tab's fragment
                    // retained.
                    PageHelper.setCurrentItemReflect((fragment.binding as FenvaFenBinding).viewPager, position)
                    (fragment.binding as FenvaFenBinding).viewPager.adapter = fragment.pagerAdapter
                    (fragment.binding as FenvaFenBinding).viewPager.offscreenPageLimit = tabs.size
                    // 设置 tab 指示器
                    val commonNavigator = CommonNavigator(fragment.activity)
                    // The indicator uses TabNavigatorAdapter over the same tabs, with dividers
                    // between titles padded 20 dp, and ViewPagerHelper.bind then keeps it in step
                    // with the pager.
                    commonNavigator.setReselectWhenLayout(false)
                    commonNavigator.setAdapter(TabNavigatorAdapter(1, fragment, tabs))
                    (fragment.binding as FenvaFenBinding).magicIndicator.setNavigator(commonNavigator)
                    val titleContainer = commonNavigator.getTitleContainer()
                    titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    titleContainer.dividerDrawable =
                        Drawables.getDrawable(AppUtils.getAppContext(), R.drawable.mall_home_v3_tab_divider_drawable)
                    titleContainer.dividerPadding = AppUtils.dpToPx(20f)
                    ViewPagerHelper.bind(
                        (fragment.binding as FenvaFenBinding).magicIndicator,
                        (fragment.binding as FenvaFenBinding).viewPager
                    )
                }
                // Both the refresh and first-load paths end here: loading is cleared and the
                // content state is applied only if it is not already showing.
                fragment.isLoading = false
                val state = if (fragment.multiStateView != null) {
                    (fragment.multiStateView as StateLayoutManager).getState()
                } else {
                    null
                }
                if (state != ViewState.CONTENT) {
                    (fragment.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
                }
            }

            ACTION_LOAD_FEEDS -> {
                @Suppress("UNCHECKED_CAST")
                val map = t as Map<String, Any?>?
                (target as HomeFeedsFragment).showGoodsData(map)
            }

            ACTION_SELLS_OUT_DETAIL -> {
                // 秒杀提醒相关
                val jsonObject = t as JsonObject
                val seckillActivity = target as SeckillDetailActivity
                // Without tip_text nothing happens, not even the buy button update. calendar and
                // btn_info are parsed independently: btn_info rebinds the buy button, and the
                // reminder dialog appears only when calendar parses and tip_text is non-empty.
                if (jsonObject.has("tip_text")) {
                    val msg = jsonObject.get("tip_text").asString
                    val remindModel =
                        (JsonUtils.getGson().fromJson(
                            jsonObject.get("calendar"),
                            CalendarReminderModel::class.java
                        )) as CalendarReminderModel?
                    val infoModel =
                        (JsonUtils.getGson().fromJson(
                            jsonObject.get("btn_info"),
                            GoodsDetailInfoModel::class.java
                        )) as GoodsDetailInfoModel?
                    if (infoModel != null) {
                        seckillActivity.bindBuyButton(infoModel)
                    }
                    if (remindModel != null && !TextUtils.isEmpty(msg)) {
                        // The close button uses LocationFailActionClickListener(2), and the
                        // calendar button hands the reminder model and the activity to
                        // DialogButtonAction(0).
                        MessageDialog.show("恭喜您预约成功！", msg)
                            .setCancelButton(
                                "关闭",
                                LocationFailActionClickListener(2) as OnDialogButtonClickListener<MessageDialog>
                            )
                            .setOkButton(
                                "加入日历提醒",
                                DialogButtonAction(0, seckillActivity, remindModel) as OnDialogButtonClickListener<MessageDialog>
                            )
                    }
                }
            }

            ACTION_GET_SC_PAGE_V3 -> {
                val pageData = t as SCV3DataModel
                val cartActivity = target as ShoppingCartActivity
                // Refreshing is finished before the data is applied, then loading and the content
                // state are reset, matching the error branch, which also finishes refreshing
                // first.
                ShoppingCartActivity.finishRefreshing(cartActivity)
                cartActivity.manageDataWithState(pageData)
                cartActivity.isLoading = false
                (cartActivity.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
            }

            ACTION_GET_USER_STORE_LIST -> {
                val draftInfo = t as JsonObject
                val fragment = target as ShopListFragment
                // The JSON payload goes to SyriNexAddActivity as the string extra draftInfo,
                // together with mSubmitBtnVerification set to true.
                val intent = Intent(fragment.activity, SyriNexAddActivity::class.java)
                intent.putExtra("draftInfo", draftInfo.toString())
                intent.putExtra("mSubmitBtnVerification", true)
                fragment.startActivity(intent)
            }

            ACTION_SURVEY_START -> {
                val model = t as PageModel
                val survey2Activity = target as Survey2Activity
                // 跳转答题页面
                var pageType = ""
                val page = model.pages
                if (page != null) {
                    val questionModel = page.firstOrNull()
                    if (questionModel != null && questionModel.list_style != null) {
                        pageType = questionModel.list_style
                    }
                }
                if (pageType.isEmpty()) {
                    // 没有问题的时候
                    survey2Activity.finish()
                } else {
                    val surveyClass: Class<*>
                    // Only the exact string radio opens SurveyRadio2Activity; any other non-empty
                    // style, for example checkbox, opens SurveySelect2Activity.
                    if ("radio" == pageType) {
                        surveyClass = SurveyRadio2Activity::class.java
                    } else {
                        surveyClass = SurveySelect2Activity::class.java
                    }
                    val intent = Intent(survey2Activity, surveyClass)
                    // The next screen starts at page index 0 with the survey id and the whole page
                    // model, so it can walk the remaining pages itself.
                    intent.putExtra("survey_id", survey2Activity.surveyId as String)
                    intent.putExtra("pageData", model)
                    intent.putExtra("pageIndex", 0)
                    survey2Activity.startActivity(intent)
                    survey2Activity.finish()
                    // Called after finish with zero animations, so the question page replaces the
                    // start screen with no visible transition.
                    survey2Activity.overridePendingTransition(0, 0)
                }
            }

            ACTION_APPLY_PARTS -> {
                // The payload may be null; the content state is shown in any case, and each block
                // below skips its own work when the model is null.
                val partsModel = t as PartsPageModel?
                val partsActivity = target as ApplyPartsActivity
                (partsActivity.multiStateView as StateLayoutManager?)?.applyState(
                    ViewState.CONTENT
                )
                // Model, parts list and companies are stored on the activity before any view is
                // filled.
                partsActivity.pageModel = partsModel
                partsActivity.partsList = partsModel?.goodsList
                partsActivity.companies = partsModel?.companyList
                // The goods info row is shown only when buy_goods is present, and its image is set
                // only when thumb is non-empty.
                Views.setViewVisible(
                    (partsActivity.binding as SvipApplyPartsBinding).rlGoodsInfo,
                    partsModel?.buy_goods != null
                )
                partsModel?.buy_goods?.let {
                    val buyGoods = it
                    if (!TextUtils.isEmpty(buyGoods.thumb)) {
                        (partsActivity.binding as SvipApplyPartsBinding).sdvItemBg.setImageURI(buyGoods.thumb)
                    }
                    (partsActivity.binding as SvipApplyPartsBinding).tvGoodsName.text = buyGoods.title
                }
                partsModel?.let {
                    if (partsActivity.partsList != null) {
                        // goodsId becomes the first part's goods_id, or an empty string for an
                        // empty list; a null parts list leaves goodsId unchanged.
                        partsActivity.goodsId =
                            if (!partsActivity.partsList!!.isEmpty()) partsActivity.partsList!![0].goods_id else ""
                    }
                    // The tip is the server remark followed by a fixed link label, made coloured
                    // and clickable through ColorClickSpan with MyOrderClickListener2(2), with an
                    // arrow drawable added by SpanBuilder before create renders it into the tip
                    // view.
                    val spannableStringBuilder =
                        SpanBuilder.from((partsActivity.binding as SvipApplyPartsBinding).tvDeliverPriceTip)
                    spannableStringBuilder.append(partsModel.remark)
                    spannableStringBuilder.append("查看详细规则")
                    val color = AppUtils.getColor(R.color.bg_color_3997FF)
                    val clickListener = MyOrderClickListener2(2)
                    spannableStringBuilder.applyPending()
                    spannableStringBuilder.clickSpan =
                        ColorClickSpan(color, clickListener, false)
                    spannableStringBuilder.setSpanMode(1)
                    spannableStringBuilder.imageRes = R.drawable.deliver_price_tip_arrow
                    spannableStringBuilder.imageAlign = 2
                    spannableStringBuilder.create()
                }

                partsModel?.let {
                    // The address row is hidden when address is null and shown otherwise;
                    // fillAddress receives the address in both cases, null included.
                    if (partsModel.address == null) {
                        (partsActivity.binding as SvipApplyPartsBinding).rlAddress.visibility = View.GONE
                    } else {
                        (partsActivity.binding as SvipApplyPartsBinding).rlAddress.visibility =
                            View.VISIBLE
                    }
                    partsActivity.fillAddress(partsModel.address)
                }
                // The section-dependent rows are refreshed even when the page model is null.
                partsActivity.updateMatchSectionView()
                partsModel?.let {
                    (partsActivity.binding as SvipApplyPartsBinding).tvSectionPayTips.text =
                        partsModel.price_title
                    // Up to three price rows are filled by position: index 0 the goods price, 1
                    // the express price, 2 the total. A two-entry list fills the first two rows
                    // and leaves the total row as it was.
                    if (partsModel.price_desc != null && !partsModel.price_desc.isEmpty()) {
                        val priceList = partsModel.price_desc
                        priceList?.let {
                            if (it.size >= 1) {
                                val topPriceView =
                                    (partsActivity.binding as SvipApplyPartsBinding).stvGoodsPrice
                                val name = it[0].name
                                topPriceView.leftView?.setCenterTextString(name)
                                topPriceView.setRightString(it[0].price_text)
                            }
                            if (partsModel.price_desc.size >= 2) {
                                val centerPriceView =
                                    (partsActivity.binding as SvipApplyPartsBinding).stvExpressPrice
                                val name = it[1].name
                                centerPriceView.leftView?.setCenterTextString(name)
                                centerPriceView.setRightString(it[1].price_text)
                                it[1].price_num
                            }
                            if (partsModel.price_desc.size >= 3) {
                                val bottomPriceView =
                                    (partsActivity.binding as SvipApplyPartsBinding).stvGoodsTotalPrice
                                val name = it[2].name
                                bottomPriceView.leftView?.setCenterTextString(name)
                                bottomPriceView.setRightString(it[2].price_text)
                            }
                        }
                    }
                }
            }

            ACTION_MODIFY_MOBILE_OR_PWD -> {
                val smsResult = t as HttpResult
                // The message is toasted and the countdown started whatever the result code.
                Toasts.showShort(smsResult.message)
                (target as InputSMSCodeFragment).startCountdown()
            }

            ACTION_RECEIVE_ORDER_GIFT -> {
                val giftJson = t as JsonObject
                val intent = Intent()
                // The whole JSON payload goes back as the string extra obj with RESULT_OK, and the
                // picker closes.
                intent.putExtra("obj", giftJson.toString())
                val gift = target as SelectGiftActivity
                gift.setResult(Activity.RESULT_OK, intent)
                gift.finish()
            }

            ACTION_LOTTER_BUY -> {
                val orderJson = t as JsonObject
                val lotteryBuy = target as LotterBuyActivity
                val obj = orderJson.toString()
                // The order JSON travels as obj to LotterBuySuccessActivity, and the buying screen
                // finishes, so going back does not return to it.
                val startBuy = Intent(lotteryBuy, LotterBuySuccessActivity::class.java)
                startBuy.putExtra("obj", obj)
                lotteryBuy.startActivity(startBuy)
                lotteryBuy.finish()
            }

            ACTION_PRILATIA -> {
                val result = t as HttpResult
                val prilaTiaActivity = target as PrilaTiaActivity
                // Content is shown before the code is checked, so a non-positive code leaves the
                // earlier data on screen without the error state.
                prilaTiaActivity.showContent()
                if (result.data != null && result.code > 0) {
                    val obj = result.data.get("nextPage")
                    // A JSON null nextPage keeps the current pageIndex.
                    if (obj !is JsonNull) {
                        prilaTiaActivity.pageIndex = result.data.get("nextPage").asInt
                    }
                    // 加载更多
                    prilaTiaActivity.refreshLayout.finishLoadMore()
                    val beans = prilaTiaActivity.goodsList
                    val beansMap = prilaTiaActivity.extraParams
                    val body = result.data
                    // Cards of type img_06 fill one TargetModel for the tag image instead of being
                    // stored, and a later img_06 card overwrites an earlier one; other cards are
                    // parsed as HomeItem and stored in extraParams by type, so duplicates keep the
                    // last.
                    val first = TargetModel()
                    if (body.has("cards")) {
                        for (element in body.getAsJsonArray("cards")) {
                            val data = element.asJsonObject
                            if (data.has("type") &&
                                data.get("type").asString == "img_06"
                            ) {
                                first.bg_img =
                                    data.get("bg_img").asString
                                first.target = data.get("target").asString
                                first.target_val =
                                    data.get("target_val").asString
                                continue
                            }
                            val model = JsonUtils.getGson()
                                .fromJson(data, HomeItem::class.java) as HomeItem
                            beansMap.put(model.type, model)
                        }
                    }
                    // The tag image and its click target are set only when an img_06 card supplied
                    // a background image.
                    if (!TextUtils.isEmpty(first.bg_img)) {
                        prilaTiaActivity.tagImage.setOnClickListener(TargetModelClickListener(first))
                        prilaTiaActivity.tagImage.setImageURI(first.bg_img)
                    }
                    if (body.has("goodsList")) {
                        // Each goods element is appended to goodsList, so pages accumulate across
                        // loads.
                        for (element in body.getAsJsonArray("goodsList")) {
                            val goods =
                                JsonUtils.getGson().fromJson(element, Goods::class.java) as Goods?
                            val homeItem =
                                HomeItem()
                            homeItem.type = "goods"
                            homeItem.goods = goods
                            beans.add(goods)
                        }
                    }
                    // banner_01 feeds the banner and rollmenu_01 the category menu; a non-empty
                    // menu selects its first item and that item's target_val becomes cateId.
                    if (beansMap.containsKey("banner_01")) {
                        prilaTiaActivity.bannerView.setData(
                            (beansMap.get("banner_01") as HomeItem).getSubData()
                        )
                    }
                    if (beansMap.containsKey("rollmenu_01")) {
                        val menus = (beansMap.get("rollmenu_01") as HomeItem).getSubData()
                        if (!menus.isEmpty()) {
                            prilaTiaActivity.cateAdapter.setNewData(menus)
                            prilaTiaActivity.cateAdapter.selectedPosition = 0
                            prilaTiaActivity.cateAdapter.notifyDataSetChanged()
                            prilaTiaActivity.cateId = (menus.get(0) as TargetModel).target_val
                        }
                    }
                    // Scrolling stops before the adapter receives the whole accumulated list, and
                    // PrilaTiaLoadMoreRunnable is posted to run on a later pass of the view's
                    // message queue.
                    prilaTiaActivity.goodsRecyclerView.stopScroll()
                    prilaTiaActivity.goodsAdapter.setNewData(beans)
                    prilaTiaActivity.goodsRecyclerView.post(PrilaTiaLoadMoreRunnable(prilaTiaActivity, 0))
                }
            }

            // The confirmed order and the caller's map (prices_cart_num, open_svip) open the
            // order confirmation page.
            ACTION_TAG -> {
                @Suppress("UNCHECKED_CAST")
                Views.launchConfirm(t as JsonObject, target as HashMap<String, Any>)
            }

            ACTION_LOAD_PAY_RECOMMEND -> {
                val result = t as HttpResult
                val paySuccessFragment = target as OrderPaySuccessFragment
                // Needs a positive code and data; the parsed CheckoutData, even when null or
                // skipped for empty text, is stored as payHelper before anything is shown.
                if (result.code > 0 && result.data != null) {
                    var checkoutData: CheckoutData? = null
                    if (!TextUtils.isEmpty(result.data.toString())) {
                        checkoutData =
                            JsonUtils.getGson().fromJson(
                                result.data.toString(),
                                CheckoutData::class.java
                            ) as CheckoutData?
                    }
                    paySuccessFragment.payHelper = checkoutData

                    if (checkoutData != null) {
                        // 非会员 升级会员
                        if ("2" == checkoutData.openSvip) {
                            EventBus.getDefault().post(SvipOpenEvent())
                        }
                        // 猜你喜欢
                        if (null != checkoutData.recommendNew &&
                            null != checkoutData.recommendNew.data && !checkoutData.recommendNew.data.isEmpty()
                        ) {
                            // The guess-you-like block is inflated as an adapter header holding
                            // its own horizontal RecyclerView, with title, subtitle and more text
                            // from recommendNew; the whole header is clickable through
                            // ClickDispatcher(19).
                            val layoutInflater =
                                LayoutInflater.from(paySuccessFragment.requireActivity())
                            val layoutTop: PayResultGuessGoodsBinding = PayResultGuessGoodsBinding.bind(
                                layoutInflater.inflate(
                                    R.layout.pay_result_guess_goods_layout,
                                    paySuccessFragment.recyclerView,
                                    false
                                )
                            )
                            val mTop: View = layoutTop.root
                            val recyclerView: RecyclerView = layoutTop.rvGuessGoods
                            paySuccessFragment.adapter?.addHeaderView(mTop)
                            layoutTop.tvGuessTitle.text = checkoutData.recommendNew.title
                            layoutTop.tvGuessSubTitle.text = checkoutData.recommendNew.sub_title
                            layoutTop.tvGuessMore.text = checkoutData.recommendNew.more_text
                            mTop.setOnClickListener(
                                ClickDispatcher(
                                    19,
                                    paySuccessFragment,
                                    checkoutData
                                )
                            )

                            recyclerView.layoutManager =
                                LinearLayoutManager(paySuccessFragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                            // Items in the horizontal list are separated by an 8 dp divider from
                            // ListDividerDecoration.
                            val deliverPriceTipDivider =
                                ListDividerDecoration(
                                    paySuccessFragment.requireActivity(),
                                    0,
                                    1
                                )
                            deliverPriceTipDivider.setDividerStyle(
                                0,
                                Dimens.dp2px(8.0f),
                                0.0f,
                                0.0f
                            )
                            recyclerView.addItemDecoration(deliverPriceTipDivider)

                            // A BaseBinderAdapter binds PayRecommendModel items with
                            // MultiTypeItemBinder(0); setList receives a new ArrayList copied from
                            // recommendNew.data.
                            val binder = TypedListAdapter(null)
                            @Suppress("UNCHECKED_CAST")
                            binder.addItemBinder(PayRecommendModel::class.java, MultiTypeItemBinder(0) as BaseItemBinder<Any, *>)
                            recyclerView.adapter = binder
                            binder.setOnItemClickListener(PaySuccessRecommendClickListener(paySuccessFragment))
                            binder.setList(ArrayList<Any>(checkoutData.recommendNew.data))
                        }
                        // headerView 相关
                        if (!TextUtils.isEmpty(checkoutData.recommendsTips)) {
                            // The server font size is halved before sp conversion, falling back to
                            // 14 when zero or negative; for example 28 becomes 14 and 30 becomes
                            // 15, then Dimens.sp2px converts it and the size is applied in pixels.
                            val mTop = TextView(paySuccessFragment.requireActivity())
                            mTop.text = checkoutData.recommendsTips
                            mTop.setTextColor(Color.parseColor("#333333"))
                            val tipsFontSize: Float = checkoutData.recommendsTipsFontSize
                            mTop.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX, Dimens.sp2px(
                                    if (tipsFontSize > 0.0f) tipsFontSize / 2.0f else 14.0f
                                ).toFloat()
                            )
                            mTop.gravity = Gravity.CENTER_VERTICAL
                            mTop.setPadding(
                                Dimens.dp2px(12f), Dimens.dp2px(12f), 0, Dimens.dp2px(12f)
                            )
                            mTop.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                            // Headers stack in the order they are added: the guess block first,
                            // then this tips text.
                            paySuccessFragment.adapter?.addHeaderView(mTop)
                        }
                        // banner
                        if (checkoutData.banner != null && checkoutData.banner.size != 0) {
                            paySuccessFragment.bannerContainer?.visibility = View.VISIBLE
                            paySuccessFragment.imageBanner?.setAutoScrollEnable(checkoutData.banner.size > 1)
                            paySuccessFragment.imageBanner?.setSource(checkoutData.banner)?.startScroll()
                            paySuccessFragment.imageBanner?.setOnItemClickL(paySuccessFragment.payResultListener)
                            paySuccessFragment.bannerIndicator?.setViewPager(
                                paySuccessFragment.imageBanner?.viewPager,
                                checkoutData.banner.size
                            )
                            val layoutParams: ViewGroup.LayoutParams? =
                                paySuccessFragment.imageBanner?.layoutParams
                            if (layoutParams != null) {
                                // Banner height is 9/25 of the screen width in integer arithmetic;
                                // for example a 1080 px wide screen gives 388 px.
                                layoutParams.width = UiKit.screenWidth
                                layoutParams.height = layoutParams.width * 9 / 25
                            }
                            paySuccessFragment.imageBanner?.layoutParams = layoutParams
                            paySuccessFragment.imageBanner?.visibility = View.VISIBLE
                            // A single banner hides the indicator, stretches its first child to
                            // fill and disables scrolling; more than one shows the indicator and
                            // re-enables scrolling, matching the auto-scroll setting above.
                            if (checkoutData.banner.size == 1) {
                                paySuccessFragment.bannerIndicator?.visibility = View.GONE
                                val layoutParams1: ViewGroup.LayoutParams? =
                                    paySuccessFragment.imageBanner?.getChildAt(0)?.layoutParams
                                if (layoutParams1 != null) {
                                    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT
                                }
                                paySuccessFragment.imageBanner?.getChildAt(0)?.layoutParams = layoutParams1
                                paySuccessFragment.imageBanner?.setNoScroll(true)
                            } else {
                                paySuccessFragment.bannerIndicator?.visibility = View.VISIBLE
                                paySuccessFragment.imageBanner?.setNoScroll(false)
                            }
                        } else {
                            paySuccessFragment.bannerContainer?.visibility = View.GONE
                        }

                        // 推荐商品组装
                        if (checkoutData.recommends != null && checkoutData.recommends.size > 0) {
                            // headerView
                            if (TextUtils.isEmpty(checkoutData.recommendsTips) && paySuccessFragment.adapter != null) {
                                val inflate =
                                    paySuccessFragment.requireActivity().getLayoutInflater()
                                        .inflate(
                                            R.layout.mall_order_pay_success_recommends_header,
                                            paySuccessFragment.recyclerView.parent as ViewGroup,
                                            false
                                        )
                                paySuccessFragment.adapter?.addHeaderView(inflate)
                            }
                            // Recommended goods are appended after any data the adapter already
                            // holds.
                            paySuccessFragment.adapter?.addData(checkoutData.recommends)
                        }
                        // 优惠券
                        val couponInfo: LotteryCoupons? = checkoutData.lottery_coupons
                        // Coupons open CouponDialogFragment with the LotteryCoupons object as the
                        // Serializable argument coupons, tagged with the dialog's class name.
                        if (couponInfo != null && couponInfo.coupons != null && couponInfo.coupons.size > 0) {
                            val couponDialogFragment = CouponDialogFragment()
                            if (couponInfo != null) {
                                val bundle = Bundle()
                                bundle.putSerializable("coupons", couponInfo)
                                couponDialogFragment.setArguments(bundle)
                            }
                            couponDialogFragment.show(
                                paySuccessFragment.requireActivity().getSupportFragmentManager(),
                                CouponDialogFragment::class.java.getName()
                            )
                        }
                    }
                }
            }

            ACTION_LOAD_REPAYMENT_ACTIVITY -> {
                val result = t as HttpResult
                val rePaymentActivity = target as OrderRePaymentActivity
                // A negative code toasts the message and shows the error; zero or positive parses
                // PayModel and fills the screen.
                if (result.code < 0) {
                    Toasts.showShort(result.message)
                    OrderRePaymentActivity.showError(rePaymentActivity, result.message)
                } else {
                    // 1 数据回显
                    val data = result.data
                    // 支付数据对象
                    rePaymentActivity.payModel =
                        (JsonUtils.getGson().fromJson(data, PayModel::class.java)) as PayModel
                    (rePaymentActivity.binding as RepaymentActivityBinding).amountText.text =
                        rePaymentActivity.payModel!!.amount.get("alipay")
                    (rePaymentActivity.binding as RepaymentActivityBinding).payModeView.init(
                        null, rePaymentActivity.payModel!!.payChannelConfig, null, null
                    )
                    (rePaymentActivity.binding as RepaymentActivityBinding).payModeView.setOnPayChannelChangeListener(
                        rePaymentActivity
                    )
                    // 2 控制支付倒计时
                    val countDown =
                        rePaymentActivity.payModel!!.pay_expires_time - rePaymentActivity.payModel!!.current_time
                    // Both times come from the server, so the device clock does not shift the
                    // countdown; for example 1800 and 1500 leave 300 in the server's unit.
                    rePaymentActivity.remainingMillis = countDown
                    // Removes any countdownTask already queued on the handler before
                    // updateCountdown runs with the new remaining time.
                    rePaymentActivity.handler.removeCallbacks(rePaymentActivity.countdownTask)
                    rePaymentActivity.updateCountdown()
                    (rePaymentActivity.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
                }
            }

            ACTION_FISH_SHOP_ERROR_REPORT -> {
                val result = t as HttpResult
                // _onError is called directly to show the server message, which this type answers
                // with a short toast; the hosting activity then closes only on a positive code.
                _onError(result.message)
                if (result.code > 0) {
                    val reportFragment = target as IxraRioErrorReportCloseFragment
                    reportFragment.requireActivity().finish()
                }
            }

            ACTION_FISH_SHOP_ERROR_REPORT_OTHER -> {
                val result = t as HttpResult
                // Same flow as the close report, with the other-reason fragment as target.
                _onError(result.message)
                if (result.code > 0) {
                    val reportFragment = target as IxraRioErrorReportOtherFragment
                    reportFragment.requireActivity().finish()
                }
            }

            ACTION_CHECK_VERSION -> {
                // t must be non-null; the !! throws otherwise.
                checkVersion(t!!)
            }

            else -> {
                // Other types (加入购物车: an add-to-cart result for a pay-success goods holder, whose cart listener hears the new count): created by no app file, the holder type exists nowhere.
            }
        }
    }

    /**
     * Receives the error text for a failed request. Most types toast it; some also reset loading
     * flags or switch the state view to error, and a few ignore it.
     */
    override fun _onError(errorMsg: String?) {
        when (this.type) {
            // Only the loading flag is reset; no message is shown.
            ACTION_GET_ALBUM -> {
                (target as AlbumPreviewActivity).isLoading = false
            }

            // Feedback failures show nothing.
            ACTION_FEED_BACK -> {}

            // The error state is shown without a toast.
            ACTION_MY_INFO -> {
                ((target as MyInfoActivity).multiStateView as StateLayoutManager?)?.applyState(
                    ViewState.ERROR
                )
            }

            ACTION_UPDATE_GOOD_AT -> {
                // A fixed failure message is toasted and the editor closes without setting a
                // result, so the caller receives RESULT_CANCELED.
                Toasts.show(0, "修改信息失败")
                (target as UpdateGoodAtActivity).finish()
            }

            // These types share a plain short toast of the error text and change no view state.
            ACTION_UPDATE_FISHING_INFO, ACTION_UPDATE_PERSONAL_SIGN, ACTION_GET_USER_LOGOUT_RULE,
            ACTION_LOAD_FISHING_SHOP, ACTION_LOAD_FOLLOW_CARDS, ACTION_SELLS_OUT_DETAIL,
            ACTION_MODIFY_MOBILE_OR_PWD, ACTION_RECEIVE_ORDER_GIFT, ACTION_LOTTER_BUY,
            ACTION_FISH_SHOP_ERROR_REPORT, ACTION_FISH_SHOP_ERROR_REPORT_OTHER ->
                Toasts.showShort(errorMsg)

            // Failures leave the adapter's cards unchanged and show nothing.
            ACTION_LOAD_HOME_CARDS -> {}
            // Posts null, the same value a null success payload posts.
            ACTION_LOAD_LOCAL -> (target as LocalViewModel).liveData.value = null
            ACTION_LOAD_MALL_HOME -> {
                // The error is toasted, and the error state is applied only when the fragment has
                // a state view.
                Toasts.showShort(errorMsg)
                val fragment = target as HomeFragment
                if (fragment.multiStateView != null) {
                    (fragment.multiStateView as StateLayoutManager).applyState(ViewState.ERROR)
                }
            }

            // Only a fixed failure toast; the feeds fragment itself is not told.
            ACTION_LOAD_FEEDS -> Toasts.show(1, "加载失败")
            ACTION_GET_SC_PAGE_V3 -> {
                val cartActivity = target as ShoppingCartActivity
                // Refreshing is finished first, as on success, before the error state and toast.
                ShoppingCartActivity.finishRefreshing(cartActivity)
                (cartActivity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
                Toasts.show(1, errorMsg)
            }

            // Only the error text is shown; no screen is opened.
            ACTION_GET_USER_STORE_LIST -> Toasts.show(1, errorMsg)
            ACTION_SURVEY_START -> {
                ((target as Survey2Activity).multiStateView as StateLayoutManager?)?.applyState(
                    ViewState.ERROR
                )
                // The error state is applied before the toast.
                Toasts.showShort(errorMsg)
            }

            ACTION_APPLY_PARTS -> {
                val partsActivity = target as ApplyPartsActivity
                (partsActivity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
                val stateView = partsActivity.multiStateView
                if (stateView != null) {
                    val errorView = (stateView as StateLayoutManager).getMultiStateView()
                    if (errorView != null) {
                        // The error view's message TextView, found by tv_msv_error_message, shows
                        // errorMsg when the state layout has one.
                        val messageView = errorView.findViewById<TextView>(R.id.tv_msv_error_message)
                        if (messageView != null) {
                            messageView.text = errorMsg
                        }
                    }
                }
            }

            ACTION_PRILATIA -> {
                (target as PrilaTiaActivity).isLoading = false
                (target as PrilaTiaActivity).refreshLayout.finishLoadMore()
                (target as PrilaTiaActivity).showError()
                // An empty message falls back to a fixed text, so a toast always appears.
                if (TextUtils.isEmpty(errorMsg)) {
                    Toasts.show(1, "请求出错")
                } else {
                    Toasts.show(1, errorMsg)
                }
            }

            ACTION_TAG -> Toasts.show(1, errorMsg)
            ACTION_LOAD_PAY_RECOMMEND -> {}
            // Unlike the negative-code path in _onNext, no toast is shown here, only the
            // activity's error display.
            ACTION_LOAD_REPAYMENT_ACTIVITY ->
                OrderRePaymentActivity.showError(target as OrderRePaymentActivity, errorMsg)

            // Version check failures show nothing.
            ACTION_CHECK_VERSION -> {}
            else -> Toasts.showShort(errorMsg)
        }
    }

    /**
     * PrilaTia requests show the activity's loading view after the superclass has handled the
     * subscription; every other type only calls the superclass.
     */
    override fun onSubscribe(d: SubscriptionHandle) {
        when (this.type) {
            ACTION_PRILATIA -> {
                super.onSubscribe(d)
                (target as PrilaTiaActivity).showLoading()
            }

            else -> super.onSubscribe(d)
        }
    }

    /**
     * Version checks show the superclass dialog only when the check is manual, so automatic checks
     * run with no dialog; all other types keep the superclass choice.
     */
    override fun showDialog(): Boolean {
        return if (this.type == ACTION_CHECK_VERSION) {
            (target as UpdateChecker).manualCheck
        } else super.showDialog()
    }

    /**
     * Chooses between a latest-version toast, a forced or manual update dialog, and a rate-limited
     * prompt for automatic checks.
     */
    private fun checkVersion(t: Any) {
        val result = t as HttpResult

        if (result.code > 0) {
            // A response without version does nothing, even for a manual check.
            if (result.data.has("version")) {
                val latest = result.data.get("version").asString
                // 如果当前版本号高于或者等于远程版本号，则提示为当前为最新版本
                if (compareVersion(latest, "3.8.56") <= 0) {
                    if ((target as UpdateChecker).manualCheck) {
                        Toasts.showShort("亲，当前是最新版本哦！")
                    }
                } else {
                    // A force_update value of 2, in any case, forces the dialog and is passed to
                    // showUpdateDialog as its second argument; a manual check also shows the
                    // dialog, with that argument false.
                    val result1 =
                        "2".equals(
                            AppInitConfig.getInitInfoModel().common.update_info.force_update,
                            ignoreCase = true
                        )
                    if (result1 || (target as UpdateChecker).manualCheck) {
                        // 版本有更新则直接强制更新
                        // 手动检测版本更新 直接显示更新弹窗
                        (target as UpdateChecker).showUpdateDialog(result.data, result1)
                    } else {
                        // 自动检测时按规则中的次数和频率判断是否弹窗
                        var count = 0
                        // Automatic checks prompt at most count times in all, and only once
                        // frequency seconds have passed since the last prompt; for example count 3
                        // and frequency 86400 allow one prompt a day until three have been shown.
                        var frequency = 0
                        // If either key is missing or not numeric, the catch sets frequency to 0
                        // while count keeps what was read; when prompt_times fails first, count
                        // stays 0 and no prompt appears.
                        try {
                            count = result.data.get("prompt_times").asInt
                            frequency = result.data.get("prompt_frequency").asInt
                        } catch (e: Exception) {
                            frequency = 0
                        }
                        // 是否需要弹窗
                        if (count > 0) {
                            // 本地存储的已弹窗次数
                            val promptCount = Prefs.getInstance("").preferences
                                .getInt(
                                    AppUtils.prefsPrefix() + "_prompt_times", 0
                                )
                            // 小于规则配置弹窗次数
                            if (promptCount < count) {
                                // 上次弹窗时间戳
                                val lastPromptTimestamp =
                                    Prefs.getInstance("").preferences
                                        .getLong(
                                            AppUtils.prefsPrefix() + "_prompt_timestamp", 0L
                                        )
                                // 当前时间戳
                                val currentTimestamp = System.currentTimeMillis()
                                // 上次弹窗时间戳与当前时间戳相差是否超过规则中定义的频率时间间隔
                                if (currentTimestamp - lastPromptTimestamp >= frequency * 1000L) {
                                    // 规则都被满足时显示版本更新弹窗
                                    (target as UpdateChecker).showUpdateDialog(
                                        result.data,
                                        false
                                    )
                                    // 记录本次弹窗的时间和累计次数
                                    Prefs.getInstance("").preferences
                                        .edit().putLong(
                                            AppUtils.prefsPrefix() + "_prompt_timestamp", currentTimestamp
                                        ).apply()
                                    // The timestamp and the incremented count are stored only
                                    // after a prompt is shown, each through apply, which writes in
                                    // the background.
                                    Prefs.getInstance("").preferences.edit().putInt(
                                        AppUtils.prefsPrefix() + "_prompt_times", promptCount + 1
                                    ).apply()
                                }
                            }
                        }
                    }
                }
            }
        } else if ((target as UpdateChecker).manualCheck) {
            // A non-positive code is reported only on manual checks.
            Toasts.showShort(result.message)
        }
    }

    // 按数字逐段比较版本号
    private fun compareVersion(left: String, right: String): Int {
        // Missing or non-numeric segments count as 0, so 3.8 equals 3.8.0 and 3.10 is above 3.9;
        // the first differing segment decides, for example 3.9.1 against 3.8.56 returns positive
        // at the second segment.
        val leftParts = left.split(".")
        val rightParts = right.split(".")
        for (index in 0 until maxOf(leftParts.size, rightParts.size)) {
            val leftNumber = leftParts.getOrNull(index)?.toIntOrNull() ?: 0
            val rightNumber = rightParts.getOrNull(index)?.toIntOrNull() ?: 0
            if (leftNumber != rightNumber) {
                return leftNumber.compareTo(rightNumber)
            }
        }
        return 0
    }
}
