/*
 * Routes callbacks from many libraries and views (state views, Rx streams, pickers, countdowns,
 * adapters, dialogs) through one class that holds a screen object and an integer kind. Each
 * callback casts the held target to the one screen or popup it serves and writes the outcome into
 * that object's fields and views. Where one interface serves two screens, the kind picks the
 * branch: the three-argument onStateChanged splits on 17, the one-argument onStateChanged on 23,
 * and onResult on 15. Most other callbacks ignore the kind. An instance carries no state of its
 * own beyond these two fields, so all the effects land on the target.
 */
package app.dispatch

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.binding.RefundFragmentBinding as OrderRefundBinding
import app.binding.PostFragmentDetailBinding as PostDetailBinding
import app.task.DataInitTask
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver as ResultObserver
import com.quatenix.dormelix.Classes.Mine.MyInfo.UploadAvatarCoroutine
import com.quatenix.dormelix.Classes.Mine.MyInfo.UploadErrorHandler
import com.quatenix.dormelix.Classes.mall.jingxuan.CateGoodsFragment as JingxuanFragment
import com.quatenix.dormelix.Classes.mall.search.MallSearchResultActivity
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment
import com.quatenix.dormelix.Classes.video.VideoActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.table.RegionTableArea
import com.quatenix.dormelix.module.kefu.chat.ServiceChatFragment as ChatFragment
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity
import com.quatenix.dormelix.ui.homepage3.tab.community.follow.FollowTabFragment as FollowFragment
import com.quatenix.dormelix.ui.local.tab.secondhand.sell.SecondhandSellFragment as SellFragment
import com.quatenix.dormelix.ui.mall.goods.GoodsTypePopup
import com.quatenix.dormelix.ui.post.PostDetailActivity
import com.quatenix.dormelix.ui.post.loadPostAward
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.quatenix.dormelix.ui.svip.applyparts.SelectSectionPopup
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPriceModel
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment as VideoFragment
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import multistate.MultiStateView3 as PageStateController
import com.quatenix.modulebase.pagev2.StateListener as PageStateListener
import com.welrinix.widget.PlusMinusView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import order.refund.ConfirmListener
import app.layout2.ApiRequestHelper as Launcher
import lm.OnPlusMinusClickListener as CountChangeGuard
import io.reactivex.rxjava3.disposables.Disposable
import app.download.NavigationUtil
import mainthread.MainScheduler as UiSchedulers
import app.net.api.ApiRequest
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer as ItemConsumer
import io.reactivex.rxjava3.functions.Function as ItemMapper
import schedulers.IoScheduler as SchedulerPool
import app.share.ShareProgressListener as ActionListener
import multistate.MultiStateListener as StateViewListener
import com.ixvatec.scaffold.stateview.ViewState
import app.countdown.CountdownListener as TickListener
import utils.LogUtils as DebugLog
import utils.FileUtils as Files
import utils.ToastUtils as Toasts
import java.io.File
import java.util.HashMap

/** Shared callback implementation; [kind] selects the behaviour and [target] is the object it acts on. */
class AvatarPickParams :
    OnApplyWindowInsetsListener,
    OnResultCallbackListener<LocalMedia>, StateViewListener, ItemConsumer<Any>, ActionListener,
    TickListener, PageStateListener, ConfirmListener, CountChangeGuard, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
    Observer<Any>, ItemMapper<Any, Any> {

    /**
     * Set once in the constructor and read only by the methods that serve two screens; in those
     * methods any value other than the checked one falls to the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Cast without a check in every callback, so an instance built with the wrong type here fails
     * with ClassCastException only when that callback fires, not at construction.
     */
    @JvmField
    val target: Any?

    // The one-argument constructor (kinds 5, 9 and the rest) set up ZXing's MaxiCode decoder and Material internals, which those libraries run themselves.

    constructor(target: Any?, kind: Int) {
        // Both fields are assigned in this order and never changed afterwards.
        this.kind = kind
        this.target = target
    }

    // Kind 12 (a Field target) was Gson's reflective field accessor, which Gson runs itself.

    // Kind 2 (ContentInfo: a, c, d, getFlags, toString) was androidx core's ContentInfoCompat.Compat31Impl, which androidx core runs itself.

    private fun emptyHook() {}

    private fun emptyCallback() {}

    /**
     * Kind 17 restyles the empty page of the goods fragment; any other kind serves the search
     * result activity. For the activity, the tab check is posted to the root view, so it reads the
     * state when the runnable runs rather than at this call.
     */
    override fun onStateChanged(state: ViewState, view: View, obj: Any?) {
        when (kind) {
            17 -> run {
                if (state == ViewState.EMPTY) {
                    val stateController = (target as JingxuanFragment).multiStateView
                    if (stateController != null) {
                        val root = (stateController as PageStateController).getMultiStateView()
                        if (root != null) {
                            // The !! on both lookups throws if the state view's layout lacks these
                            // ids; the two lookups run only when both the state controller and its
                            // view are non-null.
                            root.findViewById<ImageView>(R.id.iv_msv_empty_icon)!!
                                .setImageResource(R.drawable.ic_mall_product_empty)
                            root.findViewById<TextView>(R.id.tv_msv_empty_desc)!!.text = "暂无商品"
                        }
                    }
                }
            }
            else -> run {
                val activity = target as MallSearchResultActivity
                // The tabs stay visible only if the page is showing CONTENT when the posted check
                // runs; loading, error and empty pages hide them.
                activity.binding.rootView
                    .post { if (activity.multiStateView?.getState() != ViewState.CONTENT) activity.binding.tabLayout.visibility = View.GONE }
                if (state == ViewState.EMPTY) {
                    // The empty page's view is stored on the activity before the helper binds it,
                    // so later code on the activity can reach the same feedback view.
                    activity.feedbackView = view
                    MallSearchResultActivity.bindFeedbackView(activity, view)
                }
            }
        }
    }

    /**
     * Each emitted value, whatever it is, triggers one autosave of the publish fragment; the value
     * itself is not read.
     */
    override fun accept(value: Any) {
        PublishMsgFragment.autoSave(target as PublishMsgFragment)
    }

    /**
     * Builds the city list with the target city first, followed by one model per area in source
     * order. For example, a target city plus areas A and B gives three items: target, A, B. Only
     * name, code and location are copied from each area.
     */
    override fun apply(value: Any): Any {
        val areas = value as List<*>
        val cityList = ArrayList<CityItemModel>()
        cityList.add(target as CityItemModel)
        for (element in areas) {
            // Any element that is not a RegionTableArea throws here, so the whole mapping fails
            // rather than skipping the element.
            val area = element as RegionTableArea
            val model = CityItemModel()
            model.name = area.name
            model.code = area.code
            model.location = area.location
            cityList.add(model)
        }
        return cityList
    }

    /**
     * Each tick adds 1 to both counters. Every 10th tick resets the report counter and reloads the
     * read award, so after 20 ticks the progress is 20 and two loads were launched.
     */
    override fun onFinish() {
        val activity = target as PostDetailActivity
        // Unlike lastScrollY, scrollOffset is never reset in this method, so the progress bar
        // keeps rising by one each tick.
        activity.scrollOffset = activity.scrollOffset + 1.0f
        activity.lastScrollY = activity.lastScrollY + 1.0f
        (activity.binding as PostDetailBinding).postAwardDrag.setProgress(activity.scrollOffset)
        if (activity.lastScrollY >= 10.0f) {
            activity.lastScrollY = 0.0f
            // The award load runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch { loadPostAward(activity) }
        }
    }

    // beginTransaction, compileStatement, delete, endTransaction, execSQL, query, rawQuery, setTransactionSuccessful, version and isInTransaction were DBFlow's AndroidDatabase (its SQLiteDatabase wrapper), which no app file creates; DBFlow runs its own.

    override fun onProgress(code: Int) {
        // The favourite request is sent only for code 44, a logged-in user, and at least one
        // non-empty id or type. For example, an empty objId with objType "x" still sends, with
        // obj_id carried as whatever objId holds.
        val videoActivity = target as VideoActivity
        if (code == 44 && CommonUtils.checkLogin(videoActivity) &&
            (!TextUtils.isEmpty(videoActivity.objId) || !TextUtils.isEmpty(videoActivity.objType))
        ) {
            val hashMap = HashMap<String, String?>()
            hashMap["obj_id"] = videoActivity.objId
            hashMap["obj_type"] = videoActivity.objType
            val request = ApiRequest.forModule("/app/user/favorite")
            request.method = 1
            request.putParams(hashMap)
            // The request runs on the IO scheduler and delivers on the main thread, composed with
            // the activity's lifecycle binding before ResultObserver receives the result.
            request.createObservable().subscribeOn(SchedulerPool.IO).observeOn(UiSchedulers.mainThread())
                .compose(NavigationUtil.bindLifecycle<Any>(videoActivity)).subscribe(ResultObserver(5))
        }
    }

    // execute was DBFlow's ITransaction for a function (kind 6) and its table-update check (else, FlowContentObserver/TableObserver), which no app file creates; DBFlow runs its own.

    // onCheckedChanged was Material's MaterialButtonToggleGroup checked-state listener, which Material runs itself.

    // binaryElement was ExoPlayer's MatroskaExtractor.InnerEbmlProcessor, which the served extractor runs itself.

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Material's AppBarLayout installs and runs its own insets listener; this one hands them back unconsumed.
        return insets
    }

    // correctErrors was ZXing's MaxiCode Decoder.correctErrors, which ZXing runs itself.

    override fun onStateChanged(state: ViewState) {
        // Kind 23 forwards the state to the follow tab's state view and every other kind to the
        // secondhand sell fragment's; if that fragment has no state view yet, the state is
        // dropped.
        when (kind) {
            23 -> {
                val stateController = (target as FollowFragment).multiStateView
                if (stateController != null) {
                    (stateController as PageStateController).showState(state)
                }
            }
            else -> {
                val stateController = (target as SellFragment).multiStateView
                if (stateController != null) {
                    (stateController as PageStateController).showState(state)
                }
            }
        }
    }

    // reportLeak and verify were Fresco's CloseableReference leak handler (CloseableReferenceLeakTracker), which Fresco runs itself.

    // integerElement was ExoPlayer's MatroskaExtractor.InnerEbmlProcessor, which the served extractor runs itself.

    override fun onCancel() {
        when (kind) {}
    }

    /**
     * Runs when the ad countdown completes. The cover and the countdown are hidden only when both
     * views exist; then the follow-up task is posted to the activity's UI thread. If either view
     * is null, nothing at all happens, including the task.
     */
    override fun onComplete() {
        val fragment = target as VideoFragment
        val coverView = fragment.adBackground
        if (coverView != null && fragment.adDurationView != null) {
            coverView.visibility = View.GONE
            val countdownView = fragment.adDurationView
            if (countdownView != null) {
                countdownView.visibility = View.GONE
            }
            fragment.getBaseActivity().runOnUiThread(
                DataInitTask(this, 22)
            )
        }
    }

    /**
     * The reason parameters are cleared before the copy, so keys from an earlier confirmation
     * never survive. The confirm type string is then shown as the type row's right text.
     */
    override fun onConfirmClick(confirmType: String, body: HashMap<*, *>) {
        val orderRefundActivity = target as OrderRefundActivity
        val reasonParams = orderRefundActivity.shipInfo
        reasonParams.clear()
        @Suppress("UNCHECKED_CAST")
        reasonParams.putAll(body as Map<String, String>)
        (orderRefundActivity.binding as OrderRefundBinding).stvType.setRightString(confirmType)
    }

    override fun onError(error: Throwable) {
        when (kind) {}
    }

    /**
     * The picked price model is copied into the apply-parts activity only when both the popup's
     * presenter and the item exist. The popup is dismissed in every case, so a tap on a null item
     * still closes it.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as PartsPriceModel?
        val selectSectionPopup = target as SelectSectionPopup
        val callback = selectSectionPopup.presenter
        if (callback != null) {
            val applyPartsActivity = callback.activity
            if (item != null) {
                applyPartsActivity.binding.tvSectionName.text = item.model
                applyPartsActivity.priceId = item.price_id
                applyPartsActivity.sectionPrice = item.section_price
                // Only the value "2" (a hand section) sets isMatch: the return courier and number are asked for.
                applyPartsActivity.isMatch = TextUtils.equals(item.is_hand_section, "2")
                // The price line is hidden only when all three price texts are empty; if any one
                // is present it shows. The text below is rebuilt in both cases.
                if (TextUtils.isEmpty(item.shop_price_text) && TextUtils.isEmpty(item.section_price_text) && TextUtils.isEmpty(item.save_price_text)) {
                    applyPartsActivity.binding.tvSectionPrice.visibility = View.GONE
                } else {
                    applyPartsActivity.binding.tvSectionPrice.visibility = View.VISIBLE
                }
                val shopPriceText = item.shop_price_text
                val sectionPriceText = item.section_price_text
                val savePriceText = item.save_price_text
                // Builds the line as original price, then section price, then saved amount, with
                // the three texts inserted in that order.
                applyPartsActivity.binding.tvSectionPrice.text =
                    "原价" + shopPriceText + ", 配节价" + sectionPriceText + " , 已优惠" + savePriceText
                applyPartsActivity.binding.stvGoodsPrice.setRightString(item.section_price_text)
                applyPartsActivity.binding.stvGoodsTotalPrice.setRightString(item.total_price_text)
                // Called after priceId, sectionPrice and isMatch are set: the courier, tracking
                // and mailing-address rows follow the picked section.
                applyPartsActivity.updateMatchSectionView()
            }
        }
        selectSectionPopup.dismiss()
    }

    /**
     * Each countdown value is written to the ad duration label as plain text. A null value shows
     * as "null", and a value that is not an Int throws on the cast.
     */
    override fun onNext(value: Any) {
        val count = value as Int?
        DebugLog.print("com.quatenix.dormelix.ui.video.fragment.e", Thread.currentThread().name)
        val countdownView = (target as VideoFragment).adDurationView
        if (countdownView != null) {
            countdownView.text = "" + count
        }
    }

    /**
     * Kind 15 uploads the first picked image as the user's avatar on the info screen; any other
     * kind sends the first picked video in the service chat. Both branches ignore every item after
     * the first.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        when (kind) {
            15 -> run {
                if (result != null) {
                    val localMedia = result.firstOrNull()
                    if (localMedia != null) {
                        val activity = target as MyInfoActivity
                        val path = localMedia.availablePath
                        // The upload starts only when a file exists at the media's available path;
                        // the error handler receives the same path for its handling.
                        if (Files.exists(path)) {
                            Launcher.launchRequest(
                                activity,
                                null,
                                { UploadAvatarCoroutine(activity, path).invoke(this) },
                                5
                            ).catch(UploadErrorHandler(path))
                        }
                    }
                }
            }
            else -> run {
                if (result != null && !result.isEmpty()) {
                    val localMedia = result[0]
                    val videoPath = localMedia.availablePath
                    // An empty path skips sending. The duration is narrowed to Int before it is
                    // passed, so values above Int range would wrap.
                    if (!TextUtils.isEmpty(videoPath)) {
                        (target as ChatFragment).sendVideoMessage(
                            Uri.fromFile(File(videoPath)),
                            localMedia.duration.toInt(),
                        )
                    }
                }
            }
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        when (kind) {}
    }

    /**
     * Returns whether the plus button may add one more. The room left is canBuyCount minus
     * cart_num; the press is refused once the current number reaches it. For example, canBuyCount
     * 5, cart_num 2 and number 3 gives 3 <= 3, so the press is refused; with number 2 it is
     * allowed.
     */
    override fun onAddClick(view: PlusMinusView): Boolean {
        val goodsTypePopup = target as GoodsTypePopup
        val productTypeModel = goodsTypePopup.selectedType
        if (productTypeModel == null) {
            Toasts.show("请选择型号")
            return false
        }
        if (productTypeModel.canBuyCount - productTypeModel.cart_num <= goodsTypePopup.binding.plusMinusView.number) {
            // A fast repeat click still refuses the press but shows no toast, so a held or double
            // tap does not stack messages.
            if (CommonUtils.isFastClick()) {
                return false
            }
            // A positive buy_num selects the purchase-limit message; otherwise the refusal is
            // reported as the stock maximum.
            if (productTypeModel.buy_num > 0) {
                Toasts.show("已达到购买上限")
                return false
            } else {
                Toasts.show("数量已达到最大库存")
                return false
            }
        } else {
            return true
        }
    }

    /**
     * Subtraction is always allowed here; no lower bound is checked in this method.
     */
    override fun onSubtractClick(view: PlusMinusView): Boolean {
        return true
    }

    // construct was Gson's ConstructorConstructor (EnumMap and no-args constructors), which Gson runs itself.

    /** Kind 16: the goods detail address picker's wheels stopped; the picked province and city indices are kept. */
    fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
        // The third wheel index is not stored; only the province and city positions are written to
        // the state.
        val picker = target as androidx.core.view.AddressPickerState
        picker.provinceIndex = options1
        picker.cityIndex = options2
    }
}
