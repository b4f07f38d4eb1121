/*
 * Shows a fishing pond's detail page and the actions on its bottom and top bars. onPageViewCreated
 * reads pond_id from the intent and wires the clicks. loadData and onResume both go through
 * loadPondDetail, which posts to the lee_view endpoint, maps the reply on the IO scheduler and
 * hands it to PondDetailSubscriber with tag 1. The favorite button posts to favorite or unfavorite
 * and sends the reply to PondDetailSubscriber with tag 0. The error-report button opens a list
 * dialog backed by one lazily created DialogItemListener that shares pondParams, and a location
 * returned in onActivityResult is submitted through it. The share, more and favorite fields are
 * only read here, never assigned, so their buttons rely on other code setting them.
 */
package com.quatenix.dormelix.ui.fishingpond.detail

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.FishingPondDetailBinding
import app.download.NavigationUtil
import app.net.api.ApiRequest
import app.pond.listener.DetailCallback
import app.pond.listener.PondDetailMapper
import app.pond.listener.PondDetailSubscriber
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import app.pond.listener.WeatherConfListener
import com.efs.sdk.launch.LaunchManager
import com.gyf.immersionbar.ImmersionBar
import com.quatenix.common.customview.dialog.AppDialogBuilder
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogItemListener
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.direct.DirectPopup
import com.quatenix.dormelix.common.leeview.LeeViewResult
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.module.fishing_pond.add_comment.AddFishingPondCommentActivity
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModel
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import utils.AppUtils
import params.PondParams
import com.quatenix.modulebase.util.ViewDrawableUtils
import java.util.Arrays
import java.util.HashMap
import mainthread.MainScheduler
import com.ixvatec.scaffold.stateview.ViewState
import schedulers.IoScheduler

class FishingPondDetailActivity : BaseV3Activity<FishingPondDetailBinding>(),
    View.OnClickListener, WeatherConfListener, DetailCallback {

    // 钓塘信息
    @JvmField
    var pondId: String = ""
    /**
     * pondName and pondImage stay empty unless set elsewhere, and the comment action requires a
     * non-empty pondName.
     */
    @JvmField
    var pondName: String = ""

    @JvmField
    var pondImage: String = ""

    //分享信息
    @JvmField
    var shareInfo: ShareInfoModel? = null

    /**
     * While null, the top-right more button does nothing.
     */
    @JvmField
    var directItems: List<TargetModel>? = null

    // 收藏状态，2为已收藏
    @JvmField
    var favoriteStatus: String = "1"

    @JvmField
    var headerFlags: FishingPondDetailPresenter? = null

    @JvmField
    var leeViewResult: LeeViewResult? = null

    /**
     * Holds the last NetRequests.baseUrl seen, with null stored as "" so that null and empty
     * compare equal in onResume.
     */
    var cachedLocation = ""

    @JvmField
    var favoriteLoaded = false

    // 纠错
    var reportPresenter: DialogItemListener? = null

    /**
     * Stays 0 until onPageViewCreated computes it.
     */
    @JvmField
    var headerHeight = 0;

    /**
     * Used as the report presenter's data, and onActivityResult reads its pondId back from there,
     * so onPageViewCreated must set that id before any report is sent.
     */
    @JvmField
    val pondParams = PondParams(4, false)

    @JvmField
    val colorEvaluator: ArgbEvaluator = ArgbEvaluator()

    /**
     * A null config opens nothing. Otherwise the weather screen opens with the pond name as title
     * plus the config's city code and lon/lat.
     */
    override fun onWeatherConf(conf: PondDetailModel.WeatherConfBean?) {
        conf?.let {
            val intent = Intent(
                this@FishingPondDetailActivity,
                WeatherHomeActivity::class.java
            )
            intent.putExtra("HomeTitle", pondName)
            intent.putExtra("HomeCityCode", it.city_code)
            intent.putExtra("HomeLonLat", it.lonlat)
            startActivity(intent)
        }
    }

    /**
     * Uses the same load path that onResume triggers when the base URL has changed.
     */
    override fun loadData() {
        loadPondDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 107 is handled, and only when the report
        // presenter already exists and the lonlat extra is non-empty.
        if (resultCode == RESULT_OK && requestCode == 107) {
            reportPresenter?.also {
                data!!.getStringExtra("lonlat")?.let { lonlat ->
                    if(!TextUtils.isEmpty(lonlat)){
                        val params = HashMap<String, String>()
                        // The cast works because the presenter's data was set to pondParams when
                        // it was created in onClick.
                        params["pond_id"] = (it.data as PondParams).pondId as String
                        params["type"] = "2"
                        params["pond_location"] = lonlat
                        it.submitPondErrorReport(params)
                    }
                }

            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.backImageView -> {
                finish()
            }
            R.id.topRightShareImageView -> {
                shareInfo?.let {
                    val sharePopup = SharePopup(this, it)
                    sharePopup.addShareItems(12, 11, 47)
                    sharePopup.build().showPopupWindow()
                }
            }
            R.id.topRightMoreImageView -> {
                directItems?.let {
                    DirectPopup(this, it).showPopupWindow()
                }
            }
            // The endpoint depends on favoriteStatus: "2" picks unfavorite, and anything else,
            // including the default "1", picks favorite. This method never changes favoriteStatus
            // itself.
            R.id.tv_action_favorite -> // 先判登录，再判收藏状态
                if (CommonUtils.checkLogin(this)) {
                    val favoriteReq: ApiRequest = ApiRequest.forModule(
                        if ("2" == favoriteStatus) "/app/user/unfavorite" else "/app/user/favorite"
                    )
                    favoriteReq.method = 1
                    favoriteReq.putParam("obj_id", pondId)
                    favoriteReq.putParam("obj_type", "4")
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread.
                    favoriteReq.createObservable()
                        .subscribeOn(IoScheduler.instance)
                        .observeOn(MainScheduler.get())
                        .subscribe(PondDetailSubscriber(this, 0))
                }
            R.id.tv_action_comment -> if (CommonUtils.checkLogin(this) && !TextUtils.isEmpty(pondId)
                && !TextUtils.isEmpty(pondName)
            ) {
                // The comment screen is started from AppUtils.currentActivity(), not from this
                // activity directly.
                val activity: Activity = AppUtils.currentActivity()
                val intent =
                    Intent(activity, AddFishingPondCommentActivity::class.java)
                intent.putExtra("pondId", pondId)
                intent.putExtra("pondName", pondName)
                intent.putExtra("pondThumb", pondImage)
                activity.startActivity(intent)
            }
            R.id.tv_action_error_report -> {
                // The presenter is created on the first tap and reused after that, so later
                // dialogs and onActivityResult share the same owner and pondParams.
                if (reportPresenter == null) {
                    reportPresenter =
                        DialogItemListener(2)
                        .apply {
                            owner = this@FishingPondDetailActivity
                            data = pondParams
                        }
                }
                reportPresenter?.let { presenter ->
                    val activity: Activity = presenter.owner as FishingPondDetailActivity
                    AppDialogBuilder.with(activity)
                        .listDialog()
                        .listString(Arrays.asList(*activity.getResources().getStringArray(R.array.report_error)))
                        .listener(presenter)
                        .show()
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        //获取钓塘ID;init
        pondId = intent.getStringExtra("pond_id") ?: ""
        pondParams.pondId = pondId

        // This snapshot is taken so that the first onResume does not reload again when the base
        // URL is unchanged.
        cachedLocation = NetRequests.baseUrl ?: ""

        /* 页面事件绑定 */
        binding.actionFavorite.setOnClickListener(this)
        binding.actionComment.setOnClickListener(this)
        binding.actionErrorReport.setOnClickListener(this)
        binding.backImageView.setOnClickListener(this)
        binding.topRightShareImageView.setOnClickListener(this)
        binding.topRightMoreImageView.setOnClickListener(this)
        // The top bar is padded by the status bar height so its content sits below the status bar.
        binding.topBarLayout.setPadding(0, NavigationUtil.statusBarHeight(this), 0, 0)
        // For example, a 1080 px wide screen gives 1080 × 0.5653333 = 610 after truncation. With
        // 48 dp at 3× density (144 px) and a 72 px status bar, that leaves 610 − 144 − 72 = 394.
        headerHeight =
            (AppUtils.screenWidth() * 0.5653333f).toInt() - AppUtils.dpToPx(48f) - ImmersionBar.getStatusBarHeight(
                this
            )
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    public override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // The detail is reloaded only when the base URL differs from the one cached at the last
        // load check, and the cache is updated first.
        val currentLocation = NetRequests.baseUrl ?: ""
        if (currentLocation != cachedLocation) {
            cachedLocation = currentLocation
            loadPondDetail()
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    private fun loadPondDetail() {
        // The loading state is shown only when the page has a multi-state view.
        this.multiStateView?.let {
            (it as StateLayoutManager).applyState(ViewState.LOADING)
        }
        val waterdepthReq = ApiRequest.forModule("/appv3/pond/lee_view")
        waterdepthReq.method = 1
        waterdepthReq.putParam("pond_id", pondId)
        // The reply is mapped on the IO scheduler and delivered on the main thread. bindLifecycle
        // ties the subscription to this activity.
        waterdepthReq
            .fetchData()
            .observeOn(IoScheduler.instance)
            .map(PondDetailMapper.instance)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(PondDetailSubscriber(this, 1))
    }

    companion object {
        const val initialValue = 0

        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun FishingPondDetailActivity.updateFavoriteButton() {
            val iconSize = AppUtils.dpToPx(21f)
            if ("2" == favoriteStatus) {
                ViewDrawableUtils.setDrawableWithSize(
                    binding.actionFavorite, R.drawable.ic_syrinex_detail_favorite_blue, iconSize, iconSize)
                binding.actionFavorite.setText("已收藏")

            } else {
                ViewDrawableUtils.setDrawableWithSize(
                    binding.actionFavorite, R.drawable.ic_syrinex_detail_favorite_normal, iconSize, iconSize)
                binding.actionFavorite.setText("收藏")
            }
        }
    }
}
