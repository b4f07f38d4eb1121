/*
 * Shows one product's detail page. It loads the goods data from "/appv2/goods/show" and hands the
 * result to GoodsDetailSubscriber, which fills the adapter and the shared fields productDetail,
 * skuInfo and productType. Adapter rows are GoodsDetailItemModel objects told apart by numeric
 * type codes (1011, 1019, 1025 and infoItemType), so most methods first scan the adapter data for
 * a code before changing a row. Buying and adding to the cart go through checkAndBuy, which opens
 * the sku popup when no usable sku and quantity are set yet; when skuInfo is still null, that
 * popup first fetches prices. One reusable VideoView plays banner videos, and a countdown timer
 * follows the activity lifecycle.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail

import io.reactivex.rxjava3.core.Observable
import android.animation.ArgbEvaluator
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.GoodsDetailActivityBinding
import app.comment.page.GoodsCommentFragment

import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.PlayerConfig
import com.quatenix.common.customview.freebies.FreeBiesModel
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressCallback
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressOrderSubscriber
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.direct.DirectPopup
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import com.quatenix.dormelix.ui.mall.goods.GoodsTypePopup
import com.quatenix.dormelix.ui.mall.seckill.detail.DetailRequestCallback
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

import app.goods.detail.GoodsDetailSubscriber
import app.goods.detail.GoodsDetailAdapter
import app.goods.detail.GoodsDetailUtils
import app.goods.detail.ItemActionListener
import app.goods.detail.ResponseObserver
import app.goods.detail.AddCartAction
import app.goods.detail.BuyNowCallback
import app.goods.detail.PlayStateListener
import app.goods.detail.DelayedViewUpdater
import app.goods.detail.FreebieClickHandler as DetailScrollHelper

import app.countdown.CountdownTimer
import app.countdown.CountdownState
import app.countdown.CountdownListener
import app.chat.model.OrderMessage
import app.log.BundleAdapter
import app.net.api.ApiRequest
import app.user.LoginUserHolder
import app.download.NavigationUtil
import goods.sku.ProductSkuModel
import goods.sku.PriceAttrSectionModel
import app.detail.DetailDelegate
import com.ixvatec.scaffold.stateview.ViewState
import player.adapter.VideoBannerHolder

import net.lucode.hackware.magicindicator.FragmentContainerHelper as IndicatorController
import xyz.doikki.videocontroller.component.CompleteView as CompleteComponent
import xyz.doikki.videocontroller.component.PrepareView as PrepareComponent
import xyz.doikki.videocontroller.component.TitleView as TitleComponent

import utils.AppUtils
import utils.LogUtils
import utils.ToastUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import com.quatenix.dormelix.Classes.mall.myorder.main.ClosePageEvent
import app.kefu.KefuEvent
import app.svip.event.SvipOpenEvent
import mainthread.MainScheduler
import schedulers.IoScheduler
import config.AppConstants
import cache.AppCache
import app.util.ScaffoldLayout

import app.click.ClickListener
import app.shop.HomeShopListener
import app.button.ButtonClickListener
import app.page.DetailPageListener
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The activity registers itself as the click, bottom-button, address, shop and item-action
 * listener, so the callbacks from the popups, subscribers and adapter holders all end up in the
 * methods below.
 */
class GoodsDetailActivity : BaseV3Activity<GoodsDetailActivityBinding>(),
    View.OnClickListener, AddressCallback, HomeShopListener, ClickListener, ButtonClickListener,
    DetailPageListener, ItemActionListener {

    @JvmField
    var detailDelegate: DetailDelegate? = null

    /**
     * One player instance is reused for every banner video. onItemAction moves it into whichever
     * holder asks to play. It is lateinit and created in onPageViewCreated, which is why onDestroy
     * checks isInitialized before touching it.
     */
    lateinit var mVideoView: VideoView

    /**
     * Controller created together with mVideoView. onItemAction adds each banner holder's own
     * prepare view to it as an extra component.
     */
    lateinit var mController: StandardVideoController

    @JvmField
    var downX = 0f

    @JvmField
    var downY = 0f

    /**
     * Read from the "goodsId" intent extra and sent as goods_id in the detail, price, cart, notice
     * and buy requests. loadData shows the error state and sends nothing while it is null or
     * empty.
     */
    @JvmField
    var goodsId: String? = null

    /** The comment list page opened over this screen (fl_comment_container). */
    var commentFragment: GoodsCommentFragment? = null

    /**
     * Stays null until the detail response arrives. The customer service, cart, share and more
     * buttons do nothing while it is null, and showSkuPopup needs it for the product info and
     * cover image.
     */
    @JvmField
    var productDetail: ProductDetailModel? = null

    /**
     * Holds the detail rows. Each entry is cast to GoodsDetailItemModel, and its data is cast to a
     * model class chosen by its type code, for example ProductDetailModel for 1025 or
     * GoodsExpressModel for 1019.
     */
    @JvmField
    var adapter: GoodsDetailAdapter? = null

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    /**
     * Sku and price data for the product. While it is null, showSkuPopup calls requestPrices(true)
     * instead of opening the popup.
     */
    @JvmField
    var skuInfo: ProductSkuModel? = null

    /**
     * The selected sku, set by onSkuSelected. checkAndBuy treats null as "nothing chosen yet" and
     * opens the sku popup.
     */
    @JvmField
    var productType: ProductTypeModel? = null

    /**
     * Amount chosen together with productType. It is sent as num in the cart and buy-now requests
     * and checked against the sku's remaining buy allowance.
     */
    @JvmField
    var quantity = 0

    @JvmField
    var isTabClick = false

    /**
     * Guards requestPrices against overlapping calls. This class only sets it to true, so while it
     * stays true every later price request returns without sending.
     */
    @JvmField
    var requesting = false

    /**
     * Optional freebie passed in through the "FreeBie" intent extra. Its price_id is added to the
     * price request when present.
     */
    @JvmField
    var freebie: FreeBiesModel? = null

    /**
     * Sent as ignore_freebie_stock with every add-to-cart request. It stays 0 unless something
     * outside these methods changes it.
     */
    @JvmField
    var ignoreFreebieStock = 0

    /**
     * Last sku popup shown by showSkuPopup. The 101 result in onActivityResult resets and
     * reselects skus inside this popup.
     */
    @JvmField
    var typePopup: GoodsTypePopup? = null

    @JvmField
    var tabNavigator: CommonNavigator? = null

    /**
     * Paused in onPause, restarted or resumed in resumeCountdown, and stopped for good in
     * onDestroy.
     */
    @JvmField
    var countdownTimer: CountdownTimer? = null

    @JvmField
    var scrollHelper: DetailScrollHelper? = DetailScrollHelper(this)

    @JvmField
    var isLoaded = false

    // item type of the goods info block
    @JvmField
    var infoItemType = 1001

    @JvmField
    val scrollThreshold = AppUtils.dp2px(120.0f)

    @JvmField
    val argbEvaluator = ArgbEvaluator()

    /**
     * Starts at 48dp in pixels. onPageViewCreated adds the status bar height because the top bar
     * is padded down by that amount.
     */
    @JvmField
    var tabBarHeight = AppUtils.dp2px(48.0f)

    @JvmField
    var commentPosition = -1

    @JvmField
    var detailPosition = -1

    /**
     * Starts at -1, so the first selectTab call passes the same-index guard whatever index it is
     * given.
     */
    @JvmField
    var currentTab = -1

    @JvmField
    val tabIndicator = IndicatorController()

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    @JvmField
    val handler = Handler()

    /**
     * resumeCountdown only acts when this is 0. At its initial -1 no countdown is started or
     * resumed.
     */
    @JvmField
    var activityStatus = -1

    /**
     * Tab labels in index order. Index 0 is the goods tab that the back-to-top button selects.
     */
    @JvmField
    val tabTitles: List<String> = listOf("商品", "评论", "详情")

    @JvmField
    val delayedUpdater = DelayedViewUpdater(this, 1)

    /**
     * Dispatches on the clicked view id. Every branch except back and back-to-top returns early
     * while productDetail is null, and the customer service and cart branches also return when
     * checkLogin fails.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.backImageView) {
            onBackPressed()
        } else if (v?.id == R.id.mall_detail_kefu_layout) { //客服
            if (productDetail == null) {
                return
            }
            if (!CommonUtils.checkLogin(this)) {
                return
            }
            MobclickAgent.onEvent(this, "mall_goodsDetail_customer_service")
            val model = productDetail
            val goods = model!!.goods
            // Builds a goods_send chat message describing the product, so the support conversation
            // opens with the item attached.
            val `im` = OrderMessage()
            `im`.type = "goods_send"
            val info = goods.info
            `im`.title = info.name
            // The price text gets a "¥ " prefix. For example, shop_price_text "59.00" becomes "¥
            // 59.00".
            `im`.price = "¥ " + info.shop_price_text
            // The description joins the text of every colored segment with no separator. Segments
            // "Free" and " shipping" become "Free shipping", and a null array gives an empty
            // description.
            val arr = goods.info.goods_desc_arr
            val sb = StringBuilder()
            if (arr != null) {
                for (colorTextModel in arr) {
                    sb.append(colorTextModel.text)
                }
            }
            `im`.desc = sb.toString()
            // The first image, when there is one, is used as the picture for the customer service
            // message.
            if (!goods.imgs.isNullOrEmpty()) {
                `im`.img_url = goods.imgs[0].url
            }
            val product = goods.info
            `im`.item_url = product.easemob_item_url
            `im`.ext_msg = product.easemob_ext_msg
            ChatHelper.openChat(this, `im`)
        } else if (v?.id == R.id.iv_shopcart || v?.id == R.id.mall_my_cart) { //购物车
            if (productDetail == null) {
                return
            }
            if (!CommonUtils.checkLogin(this)) {
                return
            }
            ScaffoldLayout.track("mall_goodsDetail_myCart")
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        } else if (v?.id == R.id.topRightShareImageView) {
            if (productDetail == null) {
                return
            }
            // Sharing needs shareInfo from the response. Without it the click is ignored.
            val shareInfo: ShareInfoModel = productDetail!!.shareInfo ?: return
            val sharePopup = SharePopup(this, shareInfo)
            sharePopup.addShareItems(12, 11, 47)
            sharePopup.build()
                .showPopupWindow()
        } else if (v?.id == R.id.topRightMoreImageView) {
            if (productDetail == null) {
                return
            }
            val targetModels: List<TargetModel>? = productDetail!!.moreInfo
            // The more popup opens only when the response lists at least one target.
            if (targetModels == null || targetModels.size == 0) {
                return
            }
            val popup = DirectPopup(this, targetModels)
            popup.showPopupWindow()
        } else if (v?.id == R.id.brTopImageView) {
            // Selects the first tab without smooth scrolling, then jumps the list straight to its
            // first row.
            selectTab(0, false)
            binding!!.goodsRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * The trace calls wrap super.onCreate so the page SDK can time the base class's creation work.
     */
    override fun onCreate(bundle: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(bundle)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // The chat unread count is re-read on every resume, so messages read elsewhere update the
        // badge on return. A count of 0 hides it.
        val unreadMsgCount = ChatHelper.getUnreadCount()
        if (unreadMsgCount > 0) {
            binding!!.bottomAction!!.titleNoticeId.setText(unreadMsgCount.toString() + "")
            binding!!.bottomAction!!.titleNoticeId.setVisibility(View.VISIBLE)
        } else {
            binding!!.bottomAction!!.titleNoticeId.setVisibility(View.GONE)
        }
        // Restarts or resumes the countdown that onPause may have paused.
        resumeCountdown()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        // Playback is released whenever the screen leaves the foreground, and fullscreen is exited
        // so the layout is not left in fullscreen mode.
        mVideoView.release()
        if (mVideoView.isFullScreen) {
            mVideoView.stopFullScreen()
        }
        val countdownTimer = this.countdownTimer
        if (countdownTimer != null) {
            val timer = countdownTimer.timer
            if (timer != null) {
                // Only a running timer is paused. Its Timer is cancelled, purged and dropped, and
                // the state becomes PAUSE, which is the state resumeCountdown resumes with
                // start().
                if (countdownTimer.state == CountdownState.START) {
                    timer.cancel()
                    countdownTimer.timer!!.purge()
                    countdownTimer.timer = null
                    countdownTimer.state = CountdownState.PAUSE
                }
            }
        }
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop(true) ends the countdown even if it is only paused.
        countdownTimer?.stop(true)
        if (::mVideoView.isInitialized) {
            val videoViews = PlayerConfig.getInstance().entries
            // The shared player registry is cleared only if it still holds this activity's player,
            // so a player registered by another screen is not released.
            if (videoViews["BannerVideoItemViewHolder"] === mVideoView) {
                mVideoView.release()
                videoViews.remove("BannerVideoItemViewHolder")
            }
        }
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventClose(close: ClosePageEvent) {
    }

    /**
     * Both this handler and onEventUserActionLogin receive every LoginUserHolder event. For type
     * 1, the detail is reloaded and the cart count is fetched again.
     */
    @Subscribe
    fun onEventUserAction(action: LoginUserHolder) {
        if (action.type == 1) {
            loadData()
        }
    }

    @Subscribe
    fun onEventUserActionLogin(action: LoginUserHolder) {
        if (action.type == 1) {
            requestCartNum()
        }
    }

    /**
     * Only REFRESH_HOME_SHOP events change the cart badge. The argument is parsed from its string
     * form, and a null argument or a count of 0 or less hides the badge. For example, 3 shows "3".
     */
    @Subscribe
    fun onEventTarget(target: FishEventTarget) {
        if (target.getTarget() === EventTargetEnum.REFRESH_HOME_SHOP) {
            val unreadMsgCount = target.getArgs()
            if (unreadMsgCount != null && unreadMsgCount.toString().toInt() > 0) {
                binding!!.bottomAction!!.tipNumberView.setText(unreadMsgCount.toString() + "")
                binding!!.bottomAction!!.tipNumberView.setVisibility(View.VISIBLE)
            } else {
                binding!!.bottomAction!!.tipNumberView.setVisibility(View.GONE)
            }
        }
    }

    @Subscribe
    fun onEventStatisticKf(kf: KefuEvent) {
    }

    /**
     * The posted event also comes back to this activity through onEventTarget, so the cart badge
     * here updates along with other subscribers.
     */
    override fun postRefreshHomeShop(num: Int) {
        EventBus.getDefault().post(FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, num))
    }

    /**
     * Membership changes can change prices, so the whole detail is reloaded.
     */
    @Subscribe
    fun onSvipStateChangedEvent(action: SvipOpenEvent) {
        loadData()
    }

    /**
     * Shows the loading state and requests the detail. The response passes through
     * BundleAdapter(2), runs on the IO scheduler and is delivered on the main thread, bound to
     * this activity's lifecycle. It then refreshes the cart badge.
     */
    override fun loadData() {
        if (TextUtils.isEmpty(goodsId)) {
            //没传商品id
            val stateView = multiStateView
            if (stateView != null) {
                (stateView as StateLayoutManager).applyState(ViewState.ERROR)
            }
            return
        }
        val stateView = multiStateView
        if (stateView != null) {
            (stateView as StateLayoutManager).applyState(ViewState.LOADING)
        }
        val request = ApiRequest.forModule("/appv2/goods/show")
        request.platform = 2
        request.putParam("goods_id", goodsId)
        // stat_param is forwarded from the launching intent unchanged, or as null when the intent
        // has none.
        request.putParam("stat_param", intent.getStringExtra("stat_param"))

        // 选择的地址 单独传递
        val shipCity: MutableMap<String, String?> = LinkedHashMap()
        // The saved ship city and address id go as separate params, and only the keys present in
        // MMKV are added, so an unset address sends nothing. LinkedHashMap keeps them in insertion
        // order.
        val mmkv = AppCache.mmkv
        if (mmkv.containsKey("ship_city")) {
            shipCity["ship_city"] = mmkv.getString("ship_city", "")
        }
        if (mmkv.containsKey("address_id")) {
            shipCity["address_id"] = mmkv.getString("address_id", "")
        }
        request.putParams(shipCity)
        request.method = 1
        request.createObservable()
            .flatMap { BundleAdapter(2).apply(it) as Observable<Any> }
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribeWith(GoodsDetailSubscriber(this))
        // A cached nonzero cart count is shown straight through onEventTarget without a request.
        // Otherwise logged-in users fetch the count and guests get the badge hidden.
        if (AppConstants.cartCount != 0) {
            onEventTarget(FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, AppConstants.cartCount))
        } else {
            if (CommonUtils.isLogin()) {
                requestCartNum()
            } else {
                binding!!.bottomAction!!.tipNumberView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Wires the click listeners, builds the reusable player with prepare, title and complete
     * components, and reads goodsId and the optional freebie from the intent. goodsId must be set
     * here before loadData can send a request.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "mall_goodsDetail")
        binding!!.ivBack.setOnClickListener(this)
        binding!!.bottomAction!!.bottomButtons.setOnButtonClickListener(this)
        binding!!.bottomAction!!.ivShopcart.setOnClickListener(this)
        binding!!.bottomAction!!.kefuLayout.setOnClickListener(this)
        binding!!.bottomAction!!.mallMyCart.setOnClickListener(this)
        binding!!.shareImage.setOnClickListener(this)
        binding!!.moreImage.setOnClickListener(this)
        binding!!.ivBrTop.setOnClickListener(this)
        // Pads the top bar by the status bar height so its content sits below the status bar.
        binding!!.topBarLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        // This dispatcher callback finishes the activity, so both system back and the
        // onBackPressed call in onClick close the page.
        onBackPressedDispatcher.addCallback { finish() }
        mVideoView = VideoView(this)
        mVideoView.setOnStateChangeListener(PlayStateListener(this))
        mController = StandardVideoController(this)
        mController.addControlComponent(PrepareComponent(this))
        mController.addControlComponent(TitleComponent(this))
        mController.addControlComponent(CompleteComponent(this))
        mController.setEnableOrientation(true)
        mVideoView.setVideoController(mController)
        // Adds the status bar height to the base 48dp each time this method runs.
        tabBarHeight += UltimateBarX.getStatusBarHeight()
        goodsId = intent.getStringExtra("goodsId")
        if (intent.hasExtra("FreeBie")) {
            // The cast assumes the extra is a FreeBiesModel. Its price_id later limits the price
            // request to that freebie.
            freebie = intent.getSerializableExtra("FreeBie") as FreeBiesModel
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Acts only when activityStatus is 0 and the user is logged in. With no timer or a FINISH
     * timer it starts a fresh one, a PAUSE timer is resumed with start(), and a running timer is
     * left alone.
     */
    fun resumeCountdown() {
        if (activityStatus == 0 && CommonUtils.isLogin()) {
            val countdownTimer = this.countdownTimer
            if (countdownTimer == null) {
                startCountdown()
                return
            }
            val state = countdownTimer.state
            if (state == CountdownState.FINISH) {
                startCountdown()
            } else if (state == CountdownState.PAUSE) {
                countdownTimer.start()
            }
        }
    }

    /**
     * The old timer is stopped before a new one replaces it, so two countdowns never run at the
     * same time through this field.
     */
    fun startCountdown() {
        val oldTimer = countdownTimer
        if (oldTimer != null) {
            oldTimer.stop(true)
            countdownTimer = null
        }
        val newTimer = CountdownTimer()
        countdownTimer = newTimer
        newTimer.listener = CountdownListener { }
        newTimer.start()
    }

    /**
     * Called with the result of request 100. It finds the first row of type 1025 and, in its
     * freebies list, rewrites every entry whose goods_id and price_id match the old freebie with
     * the new sku's model, price_id and shop price text. It then redraws that row. The method does
     * nothing without an adapter or a 1025 row.
     */
    fun updateFreebie(model: ProductTypeModel?, freebie: FreeBiesModel) {
        val adapter = this.adapter ?: return
        val data = adapter.data
        var idx = -1
        for (i in data.indices) {
            if ((data[i] as GoodsDetailItemModel).type == 1025) {
                idx = i
                break
            }
        }
        if (idx == -1) {
            return
        }
        val item = adapter.getItem(idx)
        val freebieInfo = (item as GoodsDetailItemModel).data!!
        val sub = (freebieInfo as ProductDetailModel).freebies.sub_data
        if (sub != null) {
            for (sd in sub) {
                if (sd.goods_id == freebie.goods_id
                    && sd.price_id == freebie.price_id
                ) {
                    // model must be non-null with a non-null model field here, and shop_price_text
                    // must also be non-null.
                    sd.model = model!!.model!!
                    sd.price_id = model.price_id.toString()
                    val shopPriceText = model.shop_price_text!!
                    sd.price_text = shopPriceText
                }
            }
        }
        adapter.notifyItemChanged(idx)
    }

    /**
     * Stores the chosen sku and amount, then updates three rows when they exist: the 1011
     * selection row, the info row at infoItemType with the new prices, and the 1025 preferential
     * row with sku-specific gifts.
     */
    fun onSkuSelected(model: ProductTypeModel, num: Int) {
        productType = model
        quantity = num
        val adapter = this.adapter ?: return
        val modelIdx = GoodsDetailUtils.indexOfItemType(1011, adapter.data)
        if (modelIdx != -1) {
            val item = adapter.getItem(modelIdx) as GoodsDetailItemModel?
            if (item != null) {
                // The selection row holds the sku name and the amount with a "个" suffix. For
                // example, num 2 gives "2个".
                item.data = mutableListOf(model.model, num.toString() + "个")
            }
            adapter.notifyItemChanged(modelIdx)
        }
        val infoIdx = GoodsDetailUtils.indexOfItemType(infoItemType, adapter.data)
        if (infoIdx != -1) {
            val item = adapter.getItem(infoIdx) as GoodsDetailItemModel?
            val itemData = item?.data
            val info = (itemData!! as ProductDetailModel).goods.info
            info.shop_price_text = model.shop_price_text
            info.market_price_text = model.market_price_text
            info.svip_price_text = model.svip_price_text
            info.use_coupon_price = model.use_coupon_price
            // Clears the cached market price spannable so that the next bind builds it from the
            // new market_price_text.
            info.marketPriceSpannable = null
            val isNotice = productDetail?.goods?.info?.is_notice
            // The notice price is copied only for is_notice 2 or 3 and only when the sku has a
            // non-empty one. Otherwise the old notice price stays.
            if ((isNotice == 2 || isNotice == 3) && !TextUtils.isEmpty(model.notice_price_text)) {
                info.notice_price_text = model.notice_price_text
            }
            adapter.notifyItemChanged(infoIdx)
        }
        val preferentialIdx = GoodsDetailUtils.indexOfItemType(1025, adapter.data)
        if (preferentialIdx != -1) {
            val item = adapter.getItem(preferentialIdx) as GoodsDetailItemModel?
            val itemData = item?.data
            val detail = itemData!! as ProductDetailModel
            val preferentials = detail.preferentials
            // When the product already has preferentials, its "full_gift" entries are dropped and
            // the sku's entries are appended. For example, [coupon, full_gift A] with sku
            // [full_gift B] becomes [coupon, full_gift B]. With no existing list, the sku's list
            // replaces it when non-empty.
            if (preferentials != null && !preferentials.sub_data.isNullOrEmpty()) {
                // full gifts depend on the selected sku, the old ones are replaced
                detail.preferentials!!.sub_data!!.removeAll { TextUtils.equals(it.type, "full_gift") }
                val skuPreferentials = model.preferentials
                if (skuPreferentials != null && !skuPreferentials.sub_data.isNullOrEmpty()) {
                    detail.preferentials!!.sub_data!!.addAll(model.preferentials!!.sub_data!!)
                }
                this.adapter?.notifyItemChanged(preferentialIdx)
                return
            }
            val skuPreferentials = model.preferentials
            if (skuPreferentials != null && !skuPreferentials.sub_data.isNullOrEmpty()) {
                detail.preferentials = model.preferentials
                this.adapter?.notifyItemChanged(preferentialIdx)
            }
        }
    }

    /**
     * Request 100 returns a freebie type choice for updateFreebie. Request 101 returns a sku id to
     * preselect in the open sku popup. A null data intent is ignored for both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == 100) {
            val targetModel = data.getSerializableExtra("FreeBieType") as ProductTypeModel
            val oldModel = data.getSerializableExtra("FreeBieOriData") as FreeBiesModel
            updateFreebie(targetModel, oldModel)
        } else if (requestCode == 101) {
            var skuId = data.getStringExtra("skuId")
            val typePopup = this.typePopup
            if (typePopup != null) {
                // A missing skuId becomes "", which skips the exact match and falls back to the
                // first sku in stock.
                if (skuId == null) {
                    skuId = ""
                }
                val sku = typePopup.skuModel
                // With more than one attribute type, every non-header attribute is unchecked and
                // made selectable again before a new sku is selected.
                if (sku.attrsTypeTotal > 1) {
                    val adapter = typePopup.attrAdapter
                    if (adapter != null) {
                        for (item in adapter.data as List<PriceAttrSectionModel>) {
                            val tmp = item
                            if (!tmp.isHeader) {
                                tmp.isChecked = false
                                tmp.canCheck = true
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(skuId)) {
                    val skus: Map<String, ProductTypeModel> = sku.skus
                    val it: Iterator<Map.Entry<String, ProductTypeModel>> =
                        skus.entries.iterator()
                    while (it.hasNext()) {
                        val tmp = it.next()
                        val key = tmp.key
                        val value = tmp.value
                        // The returned sku is selected only if it exists and has stock above 0.
                        if (TextUtils.equals(key, skuId) && value.stock_num > 0) {
                            typePopup.selectSku(skuId)
                            return
                        }
                    }
                }
                val skus: Map<String, ProductTypeModel> = sku.skus
                var availableSku: String? = null
                val it: Iterator<Map.Entry<String, ProductTypeModel>> =
                    skus.entries.iterator()
                // The fallback is the first sku with stock in the map's iteration order. When all
                // stocks are 0, nothing is selected.
                while (it.hasNext()) {
                    val tmp = it.next()
                    val value = tmp.value
                    if (value.stock_num > 0) {
                        availableSku = tmp.key
                        break
                    }
                }
                if (availableSku != null) {
                    typePopup.selectSku(availableSku)
                }
            }
        }
    }

    /**
     * Moves the single player into the tapped holder's container at index 0, behind its other
     * children. It first detaches the player from a previous FrameLayout parent, because Android
     * throws if a view is added while it still has a parent.
     */
    override fun onItemAction(ctrl: VideoBannerHolder, url: String) {
        mVideoView.setUrl(url)
        mController.addControlComponent(ctrl.prepareView, true)
        val parent = mVideoView.parent
        if (parent is FrameLayout) {
            parent.removeView(mVideoView)
        }
        ctrl.container.addView(mVideoView, 0)
        //控制同时播放一个视频
        val playerConfig = PlayerConfig.getInstance()
        val videoView: VideoView = mVideoView
        val videoViews = playerConfig.entries
        if (videoView.context !is Application) {
            L.w("The Context of this VideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.")
        }
        val oldVideoView = playerConfig.entries["BannerVideoItemViewHolder"] as VideoView?
        if (oldVideoView != null) {
            oldVideoView.release()
            videoViews.remove("BannerVideoItemViewHolder")
        }
        videoViews["BannerVideoItemViewHolder"] = videoView
        mVideoView.start()
    }

    /**
     * add_cart and buy_now share checkAndBuy after a login check, and sub_notice subscribes the
     * user to a goods notice. Unknown actions, and any action when checkLogin fails, do nothing.
     */
    override fun onActionClick(action: String, skuId: String) {
        if (action == "add_cart" && CommonUtils.checkLogin(this)) {
            ScaffoldLayout.track("mall_goodsDetail_addCart1")
            checkAndBuy(skuId, action)
        } else if (action == "buy_now" && CommonUtils.checkLogin(this)) {
            ScaffoldLayout.track("mall_goodsDetail_purchase")
            checkAndBuy(skuId, action)
        } else if (action == "sub_notice" && CommonUtils.checkLogin(this)) {
            val request = ApiRequest.forModule("/appv2/goods/subnotice")
            request.platform = 2
            request.putParam("goods_id", goodsId)
            request.method = 1
            request.createObservable()
                .subscribeOn(IoScheduler.scheduler)
                .observeOn(MainScheduler.get())
                .subscribe(ResponseObserver(this, 1))
        }
    }

    /**
     * With no network it only shows a toast. A product with several skus and attributes always
     * opens the sku popup. So does a missing sku, or an amount above what can still be bought. For
     * example, canBuyCount 5, cart_num 4 and quantity 2 gives 1 < 2, which opens the popup.
     */
    fun checkAndBuy(skuId: String?, action: String?) {
        if (!CommonUtils.isNetworkConnected(this)) {
            ToastUtils.show("网络连接异常")
            return
        }
        if (skuInfo != null) {
            val sku = skuInfo
            if (sku!!.skus.size > 1 && sku.attrsTypeTotal > 0) {
                showSkuPopup(skuId, action)
                return
            }
        }
        if (productType == null || productType!!.canBuyCount - productType!!.cart_num < quantity) {
            showSkuPopup(skuId, action)
            return
        }
        if (TextUtils.equals(action, "add_cart")) {
            addToCart(skuId)
        } else if (TextUtils.equals(action, "buy_now")) {
            buyNow((if (productType != null) productType!!.price_id else -1), quantity)
        }
    }

    /**
     * Sends the current sku and amount with an empty CommLinkModel. It does nothing while
     * productType is null.
     */
    fun addToCart(skuId: String?) {
        if (productType != null) {
            addToCartRequest(productType, quantity, skuId, CommLinkModel("", "", ""))
        }
    }

    /**
     * model and goodsId must be non-null. Freebie ids come from the adapter rows, and the response
     * goes to AddressOrderSubscriber in mode 3 together with skuId and the link model.
     */
    fun addToCartRequest(
        model: ProductTypeModel?,
        quantity: Int,
        skuId: String?, commLVM: CommLinkModel?
    ) {
        MobclickAgent.onEvent(this, "mall_goodsDetail_addCart")
        if (!CommonUtils.isNetworkConnected(this)) {
            ToastUtils.show("网络连接异常")
            return
        }
        val params: MutableMap<String?, String> = HashMap()
        params["price_id"] = model!!.price_id.toString()
        params["goods_id"] = goodsId!!
        params["num"] = quantity.toString()
        val adapter = this.adapter
        if (adapter != null) {
            params["freebies"] = GoodsDetailUtils.buildFreebieIds(adapter.data)
        }
        params["ignore_freebie_stock"] = ignoreFreebieStock.toString()
        val request = ApiRequest.forModule("/appv2/cart/addcart")
        request.method = 1
        request.putParams(params)
        request.platform = 2
        request.createObservable()
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribeWith(AddressOrderSubscriber(this, skuId, commLVM, 3))
    }

    /**
     * bagId is sent as price_id. The address comes from the express row, or is "" when there is
     * none. BuyNowCallback receives the same bagId and amount to handle the response.
     */
    fun buyNow(bagId: Int, quantity: Int) {
        val params: MutableMap<String?, String?> = HashMap()
        params["goods_id"] = goodsId.toString()
        params["price_id"] = bagId.toString()
        params["num"] = quantity.toString()
        params["address_id"] = getAddressId()
        val adapter = this.adapter
        if (adapter != null) {
            params["freebies"] = GoodsDetailUtils.buildFreebieIds(adapter.data)
        }
        LogUtils.debug(params)
        val callback = BuyNowCallback(this, bagId, quantity)
        val request = ApiRequest.forModule("/appv2/order/buynow")
        request.platform = 2
        request.method = 1
        request.putParams(params)
        request.createObservable().subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(callback)
    }

    /**
     * With bShowSkuPopup true, the callback is expected to open the sku popup once prices arrive.
     * The response passes through BundleAdapter(3) and is bound to the activity lifecycle.
     */
    fun requestPrices(bShowSkuPopup: Boolean) {
        if (requesting) {
            return
        }
        requesting = true
        val request = ApiRequest.forModule("/appv2/goods/prices")
        request.platform = 2
        request.putParam("goods_id", goodsId)
        request.putParam("refer", "goods_detail")
        if (freebie != null) {
            request.putParam("price_id", freebie!!.price_id)
        }
        request.method = 1
        request.createObservable()
            .flatMap { BundleAdapter(3).apply(it) as Observable<Any> }
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribeWith(DetailRequestCallback(this, bShowSkuPopup))
    }

    /**
     * When skuInfo is missing, prices are fetched first. Otherwise the popup is built with the
     * first product image as its cover (null when there are no images), kept in typePopup for
     * onActivityResult, and given AddCartAction for its buttons. Nothing happens while
     * productDetail is null.
     */
    fun showSkuPopup(skuId: String?, action: String?) {
        if (skuInfo == null) {
            requestPrices(true)
            return
        }
        if (productDetail != null) {
            val detail = productDetail
            var cover: String? = null
            val imgs: List<PlazaImgs>? = detail!!.goods.imgs
            if (imgs != null && imgs.size > 0) {
                cover = detail.goods.imgs[0].url
            }
            val typePopup = GoodsTypePopup(
                this,
                skuInfo!!,
                quantity,
                detail.goods.info,
                cover,
                skuId,
                action
            )
            this.typePopup = typePopup
            typePopup.actionListener = AddCartAction(this)
            typePopup.showPopupWindow()
        }
    }

    /**
     * Repeated selection of the current tab is ignored. Both branches pass the scroll flag through
     * to the indicator, so scroll=true selects with animation.
     */
    fun selectTab(index: Int, scroll: Boolean) {
        if (currentTab == index) {
            return
        }
        currentTab = index
        if (scroll) {
            this.tabIndicator.handlePageSelected(index, true)
        } else {
            this.tabIndicator.handlePageSelected(index, false)
        }
    }

    /**
     * Fetches the cart count for ResponseObserver mode 3. This request is not bound to the
     * lifecycle, unlike the detail request.
     */
    fun requestCartNum() {
        val observer = ResponseObserver(this, 3, false)
        val request = ApiRequest.forModule("/app/cart/num")
        request.method = 1
        request.platform = 2
        request.createObservable()
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(observer)
    }

    /**
     * Returns the address_id of the first 1019 express row as a string. It returns "" when there
     * is no adapter or no such row.
     */
    fun getAddressId(): String {
        val adapter = this.adapter
        return if (adapter != null) {
            var index = -1
            for (i in adapter.data.indices) {
                if ((adapter.data[i] as GoodsDetailItemModel).type == 1019) {
                    index = i
                    break
                }
            }
            if (index == -1) {
                return ""
            }
            val item = adapter.data[index] as GoodsDetailItemModel
            val model = item.data!!
            val express: GoodsExpressModel
            express = model as GoodsExpressModel
            express.address_id.toString()
        } else {
            ""
        }
    }

    /**
     * Sends the item as "id,num", for example goods 12 with amount 3 as "12,3", together with the
     * current address id. The response goes to AddressOrderSubscriber mode 4 with an empty extras
     * map.
     */
    fun goToConfirmOrder(goods_id: Int, goods_num: Int) {
        val goodsStr = "$goods_id,$goods_num"
        val extras = HashMap<String, Any>()
        val request = ApiRequest.forModule("/app/order/confirmOrder")
        request.method = 1
        request.putParam("prices_cart_num", goodsStr)
        request.putParam("address_id", getAddressId())
        request.platform = 2
        request.createObservable()
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(AddressOrderSubscriber(this, goodsStr, extras, 4))
    }

    companion object {
        /**
         * Index 0 is the first entry of tabTitles.
         */
        @JvmField
        val DEFAULT_TAB_INDEX = 0
    }
}
