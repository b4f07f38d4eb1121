/*
 * Shows a shop's details for the shop_id extra and handles its phone, map, favorite, comment and
 * error-report actions. loadShopDetail switches to the loading state and sends the lee_view
 * request, whose mapped result goes to ShopDetailObserver in mode 1, while the favorite toggle
 * answers to mode 0. onResume reloads when NetRequests.h5BaseUrl differs from the value last
 * recorded. The comment form (108) and location picker (107) return through onActivityResult,
 * which sends the comment or error report, and taps on protected content go through
 * checkLeeViewPermission.
 */
package com.quatenix.dormelix.ui.syrinex.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.binding.SyriNexDetailBinding

import app.syrinex.detail.ShopDetailMapper
import app.syrinex.detail.ShopDetailObserver

import app.net.api.ApiRequest

import com.efs.sdk.launch.LaunchManager
import com.kongzue.dialogx.dialogs.BottomMenu
import com.quatenix.common.customview.dialog.AppDialogBuilder
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogItemListener
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioMapActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.leeview.LeeViewHelper
import com.quatenix.dormelix.common.leeview.LeeViewResult
import com.quatenix.dormelix.ui.syrinex.detail.comment.add.SyriNexAddCommentActivity
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger

import utils.AppUtils
import utils.ToastUtils

import shop.model.ShopDetail

import com.ixvatec.scaffold.stateview.ViewState

import java.util.Arrays

import com.quatenix.modulebase.util.ViewDrawableUtils

import schedulers.IoScheduler

import mainthread.MainScheduler

import app.download.NavigationUtil

class SyriNexDetailActivity : BaseV3Activity<SyriNexDetailBinding>(), View.OnClickListener {

    /**
     * Read by every action; while it is null the phone and map actions do nothing, and the request
     * actions pass null ids.
     */
    @JvmField
    var shopInfo: ShopDetail? = null
    /**
     * Created on the first error-report tap and reused afterwards; onActivityResult reads its data
     * when the location picker returns.
     */
    @JvmField
    var errorReportHandler: DialogItemListener? = null
    /**
     * Its isProtected flag gates the phone and address taps, and its status picks the reaction in
     * checkLeeViewPermission.
     */
    @JvmField
    var leeViewResult: LeeViewResult? = null
    @JvmField
    var lastNetworkKey = ""  // 记录上次网络状态
    /**
     * Keeps the limit dialog to a single showing for each instance of this activity.
     */
    @JvmField
    var limitDialogShown = false


    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 设置标题
        appBarView?.delegate?.apply {
            setTitle("渔具店详情")
        }

        // 记录初始网络配置
        lastNetworkKey = NetRequests.h5BaseUrl ?: ""

        // 绑定按钮事件
        binding.tvActionErrorReport.setOnClickListener(this)
        binding.tvActionComment.setOnClickListener(this)
        binding.tvActionFavorite.setOnClickListener(this)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // 检测网络切换
        val currentKey = NetRequests.h5BaseUrl ?: ""
        if (currentKey != lastNetworkKey) {
            // 网络状态变化时重新拉取接口
            lastNetworkKey = currentKey
            // Only a changed base URL triggers a reload here; the ordinary first load goes through
            // loadData.
            loadShopDetail()  // 主动调用接口方法
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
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

    /**
     * The base page calls this for the initial load, and it shares the request path with reloads.
     */
    override fun loadData() {
        loadShopDetail()
    }

    fun loadShopDetail() {
        // 切换为加载状态
        multiStateView?.apply {
            (this as StateLayoutManager).applyState(ViewState.LOADING)
        }

        // 拿到 数据
        val request = ApiRequest.forModule("/appv3/syrinex/lee_view")
        request.method = 1
        // The id comes straight from the launching intent, not from shopInfo, so a reload works
        // before any detail has arrived.
        request.putParam("shop_id", intent.getStringExtra("shop_id"))
        request.fetchData()
            .map(ShopDetailMapper.INSTANCE)
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(ShopDetailObserver(this, 1))
    }

    fun updateFavoriteView(favorite: String?) {
        // 21 dp is converted to pixels and used for both the width and the height of the icon.
        val textViewSize = AppUtils.dp2px(21f)
        // 判断动作状态
        if ("2" == favorite) {
            ViewDrawableUtils.setDrawableWithSize(
                binding.tvActionFavorite,
                R.drawable.ic_syrinex_detail_favorite_blue,
                textViewSize,
                textViewSize
            )
            binding.tvActionFavorite.text = "已收藏"
        } else {
            ViewDrawableUtils.setDrawableWithSize(
                binding.tvActionFavorite,
                R.drawable.ic_syrinex_detail_favorite_normal,
                textViewSize,
                textViewSize
            )
            binding.tvActionFavorite.text = "收藏"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 107) {
                errorReportHandler?.apply {
                    // An empty or missing lonlat sends no report.
                    val location = data!!.getStringExtra("lonlat")
                    if (!TextUtils.isEmpty(location)) {
                        val map = HashMap<String, String>()
                        // The handler's data is the shopInfo captured when the report menu was
                        // last opened, so baseInfo must be non-null at that point or this throws.
                        map["shop_id"] = (this.data as ShopDetail).baseInfo!!.shop_id
                        map["type"] = "2"
                        map["shop_location"] = location ?: ""

                        this.submitShopErrorReport(map)
                    }
                }
            }
            // 108 is the comment form opened from 评论: its rated comment goes to the shop's
            // comments, and the shop is loaded again to show it.
            if (requestCode == 108 && data != null) {
                val request = ApiRequest.forModule("syrinex/addShopComment")
                request.putParam("shop_id", shopInfo?.shop_id)
                // A missing score extra is sent as "0".
                request.putParam("score", data.getIntExtra("score", 0).toString())
                request.putParam("content", data.getStringExtra("content"))
                request.fetchData()
                    .compose(NavigationUtil.bindToLifecycle<Any>(this))
                    .subscribe({ _: Any? -> loadShopDetail() }, { e -> ToastUtils.show((e as Throwable).message) })
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_icon_phone -> {
                // Protected content blocks dialing and only runs the permission check.
                if (leeViewResult?.isProtected == true) {
                    checkLeeViewPermission()
                    return
                }
                shopInfo?.baseInfo?.also {
                    if (!TextUtils.isEmpty(it.telephone)) {
                        // 多个号码时弹出选择
                        val phoneStr = it.telephone
                        // A comma-separated value such as "a,b" opens a bottom menu of two
                        // numbers, and the tapped index selects the one to dial; a single number
                        // is dialed at once.
                        if (phoneStr.contains(",")) {
                            val phoneList = phoneStr.split(",").toList()
                            BottomMenu.build()
                                .setMenuList(phoneList)
                                .setOnMenuItemClickListener { dialog, text, index ->
                                    AppUtils.dial(
                                        phoneList[index]
                                    )
                                    false
                                }
                                .show()
                        } else {
                            AppUtils.dial(phoneStr)
                        }
                    }
                }
            }

            R.id.ll_address, R.id.iv_icon_loc -> {
                // 点击地址时若内容受保护，先校验权限
                if (v?.id == R.id.ll_address && leeViewResult?.isProtected == true) {
                    checkLeeViewPermission()
                    return
                }

                shopInfo?.baseInfo?.also {
                    // The map opens only when both the latitude and the longitude are non-empty.
                    if (!TextUtils.isEmpty(it.latitude) && !TextUtils.isEmpty(it.longitude)) {
                        val intent = Intent(this@SyriNexDetailActivity, IxraRioMapActivity::class.java)
                        intent.putExtra("syriNexBaseInfo", it)
                        startActivity(intent)
                    }
                }
            }

            R.id.iv_icon_lock -> {
                checkLeeViewPermission()
            }

            // 触发收藏
            R.id.tv_action_favorite -> {
                // A current favorite of "2" sends the unfavorite request, and anything else sends
                // favorite, so each tap toggles the state.
                val url = if ("2" == shopInfo?.actionStatus?.favorite) "/app/user/unfavorite" else "/app/user/favorite"
                val request = ApiRequest.forModule(url)
                request.method = 1
                request.putParam("obj_id", shopInfo?.shop_id)
                request.putParam("obj_type", "9")
                // The request runs on the IO scheduler, and ShopDetailObserver receives the result
                // on the main thread.
                request.createObservable()
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(ShopDetailObserver(this@SyriNexDetailActivity, 0))
            }

            // 添加评论
            R.id.tv_action_comment -> {
                val intent = Intent(this, SyriNexAddCommentActivity::class.java)
                intent.putExtra("shop_id", shopInfo?.shop_id)
                intent.putExtra("shop_name", shopInfo?.baseInfo?.name)
                intent.putExtra("shop_thumb", shopInfo?.baseInfo?.thumb)
                startActivityForResult(intent, 108)
            }

            R.id.tv_action_error_report -> {
                // The handler is created once and then reused; its data is set to the current
                // shopInfo on each use, so it follows a reload.
                if (errorReportHandler == null) {
                    errorReportHandler = DialogItemListener(3).apply {
                        this.owner = this@SyriNexDetailActivity
                        this.data = shopInfo
                    }
                }
                // Refreshing data on every tap makes a reused handler refer to the latest loaded
                // shop.
                errorReportHandler?.data = shopInfo

                (errorReportHandler?.let {
                    val context = it.owner as SyriNexDetailActivity
                    AppDialogBuilder
                        .with(context)
                        .listDialog()
                        .listString(Arrays.asList(*context.resources.getStringArray(R.array.report_error_ixrario)))
                        .listener(it)
                })?.show()
            }

            else -> {}
        }
    }

    fun checkLeeViewPermission() {
        when (leeViewResult?.status) {
            // Status 3 shows the limit dialog, status 2 opens the login page, and any other status
            // or a null result does nothing.
            3 -> {
                if (!limitDialogShown) {
                    limitDialogShown = true
                    LeeViewHelper.showLimitDialog(this, leeViewResult)
                }
            }
            2 -> LeeViewHelper.toLogin(this)
        }
    }


    companion object {

        const val FLAG_NONE: Int = 0

        @JvmStatic
        fun start(activity: android.app.Activity, shopId: String) {
            SyriNexDetailLauncher.openSyriNexDetail(activity, shopId)
        }

    }

}
