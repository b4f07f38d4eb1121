/*
 * Sets up the app launch: any deep link in the starting intent is parsed into schemeLinkModel,
 * then the activity either closes at once (when it was only brought to the front) or runs the
 * privacy step that leads into showSplashAd. showSplashAd runs at most once and goes straight to
 * MainActivity when a deep link exists. Otherwise it rotates through cached splash images,
 * remembering in MMKV which file names were shown today, and opens the ad fragment through a
 * navigation graph. startMainActivity is the single exit to MainActivity and passes on the deep
 * link, the ad link chosen in the fragment and any push content.
 */
package com.quatenix.dormelix.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.module.ad.app_ad.AdCoverFileFilter
import com.quatenix.dormelix.ui.homepage3.HomePageFetchCoroutine
import com.quatenix.dormelix.ui.homepage3.HomePageState
import com.quatenix.dormelix.ui.setting.PrivacyAgreementPopup
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.common.request.ImageUrlMapper
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.pagesdk.PageManger
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import utils.AppUtils
import utils.DateFormatUtils
import utils.FileUtils
import utils.LogUtils
import cache.AppCache
import config.AppConstants
import app.layout2.ApiRequestHelper
import java.io.File
import java.util.Calendar

class SplashActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Filled only from the launch intent's data; when non-null, showSplashAd skips the ad and it
     * is sent to MainActivity as DATA_SCHEMA.
     */
    var schemeLinkModel: CommLinkModel? = null
    /**
     * Written by SplashCustomAdFragment just before it calls startMainActivity; it stays null when
     * the ad is skipped or times out.
     */
    var adLinkModel: CommLinkModel? = null
    /**
     * Guards showSplashAd, because both the privacy flow and the exception fallback may reach it.
     */
    var splashAdStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        val scheme = intent.scheme
        // 启动Activity时截取数据
        if (!TextUtils.isEmpty(scheme)) {
            val appLinkData: Uri? = intent.data
            // A link needs a non-empty host; an empty query leaves commValue null.
            if (appLinkData != null && !TextUtils.isEmpty(appLinkData.host)) {
                val appLinkParams = appLinkData.query
                var commValue: String? = null
                if (!TextUtils.isEmpty(appLinkParams)) {
                    commValue = appLinkParams
                    // For host "scheme" the whole query is kept; for any other host only the text
                    // after the first '=' is kept, so "id=42&x=1" becomes "42&x=1". With no '=',
                    // indexOf gives -1, the start becomes 0 and the whole query is kept.
                    if (!"scheme".equals(appLinkData.host))
                        commValue =
                            appLinkParams!!.substring(appLinkParams.indexOf("=", 0) + 1, appLinkParams.length)
                }
                schemeLinkModel = CommLinkModel(appLinkData.host, commValue, null)
            }
        }

        // Activity 被带到前台（应用已在运行）时不再展示启动页
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT > 0) {
            HomePageState.stateFlow
            ApiRequestHelper.launchTask(HomePageFetchCoroutine(null))

            // MainActivity is not started on this path, so the link is handled here directly.
            schemeLinkModel?.let { model ->
                FishCommLinkUtil.getInstance(this@SplashActivity).bannerClick(model)
            }

            // 需要走应用内跳转流程，关闭App启动页
            finish()

            PageManger.onTracePageEnd(this, "onCreate", true)
            return
        }
        
        // 设置 SplashActivity 状态栏样式（在显示任何界面之前）
        try {
            // 检查隐私协议状态
            val isPrivacyAgreed = com.google.common.util.concurrent.UiHelper.isPrivacyAgreed()
            val isRejectPrivacyMode = AppCache.mmkv.getBoolean("is_reject_privacy_mode", false)
            
            // Fullscreen is cleared only when privacy is agreed and reject mode is off; otherwise
            // the window keeps its launch style.
            if (isPrivacyAgreed && !isRejectPrivacyMode) {
                // 已同意隐私协议，退出全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // 设置状态栏样式
                setStatusBarOnly()
            }
        } catch (e: Exception) {
            LogUtils.error("设置启动页状态栏失败: ${e.message}")
        }
        
        try {
            // If the popup step throws, the catch block falls back to showSplashAd so the launch
            // does not stall.
            PrivacyAgreementPopup.showOrProceed(this, CallbackDispatcher(this, 22))
        } catch (e: Exception) {
            LogUtils.error("展示隐私协议弹窗失败: ${e.message}")
            // 异常情况下直接展示开屏图
            showSplashAd()
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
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

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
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

    fun showSplashAd() {
        if (splashAdStarted) {
            return
        }
        splashAdStarted = true
        // 在跳转前设置状态栏样式
        setStatusBarOnly()

        AppConstants.isFromPushMsg

        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
            .registerApp("WX_APP_ID_PLACEHOLDER")

        HomePageState.stateFlow
        var mData: AdInfoModel? = null
        ApiRequestHelper.launchTask(HomePageFetchCoroutine(null))

        // A deep link takes priority over any splash ad.
        if (schemeLinkModel != null) {
            startMainActivity()
            return
        }

        // 启动页缓存路径
        val cachePath =
            File(AppUtils.getApp().filesDir, "app_starts").apply { FileUtils.createOrExistsDir(this) }
        val startDir =
            FileUtils.getFileByPath(cachePath.absolutePath)
        // 查找缓存的开屏广告图片
        val files = FileUtils.listFilesInDirWithFilter(startDir, AdCoverFileFilter(0), false)

        if (files.isNotEmpty()) {// 找到开屏广告图片
            // 多张开屏广告轮流展示
            val imglist: MutableList<String?> = ArrayList()
            for (file in files) {
                imglist.add(file.name)
            }

            // 取一个未曾展示过的开屏广告ID
            val todayName =
                DateFormatUtils.getNowString(DateFormatUtils.getSafeDateFormat("yyyyMMdd"))

            val todaySeenAdIdsKEY_FMT = "SplashAdIds_%s"
            // The key suffix is the yyyyMMdd date read as an integer. Yesterday's key uses the
            // previous calendar day's date, and it is removed so seen-ID sets do not pile up.
            val yesterdayName = DateFormatUtils.getSafeDateFormat("yyyyMMdd")
                .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
            val yesterdayKey =
                String.format(todaySeenAdIdsKEY_FMT, yesterdayName.toInt())
            // The yyyyMMdd string is parsed to an Int before formatting, so the key is
            // "SplashAdIds_" followed by those eight digits.
            val todayKey = String.format(todaySeenAdIdsKEY_FMT, todayName.toInt())

            // 优先删除昨天数据
            AppCache.mmkv.remove(yesterdayKey)

            val adIdsEncode =
                AppCache.mmkv.getStringSet(todayKey, HashSet<String>())

            LogUtils.debug("已展示次数：%s", adIdsEncode.size)

            // With 3 images and 3 IDs already stored, the set is cleared and the first image is
            // used again. A larger set, for example after images were deleted, also triggers the
            // reset.
            if (adIdsEncode.size >= imglist.size) {
                // 所有开屏图片轮播完毕，重新开始
                adIdsEncode.clear()
            }

            // The first file name not yet in today's set is picked, in the order the files were
            // listed.
            for (adId in imglist) {
                if (adIdsEncode.contains(adId)) {// 广告展示过了
                    continue
                }

                // 未展示的广告，添加至展示队列
                adIdsEncode.add(adId)
                // The ID is saved before its ad data is read, so it counts as shown even if no
                // AdInfoModel is stored for it.
                AppCache.mmkv.encode(todayKey, adIdsEncode)

                // 一个开屏图片资源关联一个开屏广告，广告ID为开屏资源ID
                mData = AppCache.mmkv.decodeParcelable(String.format("SplashAd_%s", adId),
                    AdInfoModel::class.java)
                break
            }
        }

        if (mData != null) {
            val bundle = Bundle().apply {
                putParcelable("adInfo", mData)
            }
            // A layout is set only on this path; every other path finishes the activity.
            setContentView(R.layout.scaffold_navigation_container)
            val fragmentContainer = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The graph starts at custom_ad_fragment and the bundle becomes that destination's
            // arguments, which the fragment reads under "adInfo".
            fragmentContainer.navController.setGraph(
                fragmentContainer.navController.navInflater.inflate(R.navigation.nav_graph_splash).apply {
                    setStartDestination(R.id.custom_ad_fragment)
                },
                bundle
            )
            return
        }

        // 无广告，直接跳转首页
        startMainActivity()
    }

    fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Either extra may be null; MainActivity receives them as they are.
        intent.putExtra("DATA_SCHEMA", schemeLinkModel)
        intent.putExtra("DATA_AD_INFO", adLinkModel)
        // 透传推送消息内容
        intent.putExtra("pushcontent", getIntent().getStringExtra("pushcontent"))
        startActivity(intent)
        // overridePendingTransition runs after finish so the switch to MainActivity fades.
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * 设置启动页状态栏
     */
    fun setStatusBarOnly() {
        try {
            // A failure here is only logged, so launch continues without the custom status bar.
            this.statusBarOnly { ImageUrlMapper(22).invoke(this) }
        } catch (e: Exception) {
            LogUtils.error("设置启动页状态栏失败: ${e.message}")
        }
    }
}
