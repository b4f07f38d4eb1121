/*
 * Shows the splash ad picked by SplashActivity, loading its image from the app_starts cache and
 * counting down show_time seconds. Skipping, the countdown ending and tapping the detail button
 * all call applyCommLink. applyCommLink passes either null or the ad's target link to the host
 * activity, which then opens MainActivity.
 */
package com.quatenix.dormelix.splash

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AppStartAdBinding
import com.quatenix.common.util.CountdownUtil
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import utils.AppUtils
import utils.FileUtils
import utils.LogUtils
import kotlinx.coroutines.Job
import app.util2.ImageLoader
import multistate.MultiStateView3
import app.util.ScaffoldLayout
import java.io.File

class SplashCustomAdFragment : BaseV3Fragment<AppStartAdBinding>() {
    var countdownJob: Job? = null
    val adInfo: AdInfoModel by lazy {
        // The argument comes from the navigation bundle built in SplashActivity.showSplashAd; if
        // it is missing, the non-null assertion throws.
        requireArguments().getParcelable<AdInfoModel>("adInfo")!!
    }


    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        ScaffoldLayout.onEvent("start_page_advertisement")
        var countDownTime = adInfo.show_time
        // The countdown runs for at least one second, so a show_time of 0 or less becomes 1.
        if (countDownTime < 1) {
            countDownTime = 1
        }
        LogUtils.debug(countDownTime)

        // 跳过广告，进入首页
        AppUtils.setOnClick(binding.adDuration) {
            applyCommLink(null)
        }
        // 点击打开详情页面
        AppUtils.setOnClick(binding.btnAdDetail) {
            applyCommLink(CommLinkModel(adInfo.target, adInfo.target_val, adInfo.name))
        }

        // 加载广告，渲染至adImageView
        val model = adInfo
        val startDir = File(AppUtils.getApp().filesDir, "app_starts").apply { FileUtils.createOrExistsDir(this) }
        // The path is rebuilt as ad_id_publish_time_end_time, so the image shows only if the
        // cached file uses that name.
        val file = File(startDir.absolutePath, String.format("%s_%s_%s", model.ad_id, model.publish_time,
            model.end_time))
        val uri = Uri.parse("file://${file.absolutePath}")
        ImageLoader.setDraweeUri(binding.adImageView, uri)

        // 倒计时启动，结束后进入首页
        countdownJob = CountdownUtil.start(countDownTime, scope = this.lifecycleScope, onTick = { DetailLambda(this, 13)(it) }, onEnd = {
            applyCommLink(null)
        })
    }

    fun applyCommLink(commLink: CommLinkModel?) {
        (requireActivity() as? SplashActivity)?.apply { 
            adLinkModel = commLink
            startMainActivity() 
        }
    }

    override fun loadData() {
    }

    override fun onDestroyView() {
        // Cancelling here stops onEnd from calling applyCommLink after the view is gone.
        countdownJob?.cancel(null)
        super.onDestroyView()
    }
}
