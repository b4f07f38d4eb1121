/*
 * Loads a Sigmob splash ad through WindSplashAD for the id in the "adId" argument and shows it in
 * the fragment's container. Load failure, show error, close, skip and a resume after a click all
 * route to jump2MainActivity. That method leaves only once, either by finishing an
 * AppBackgroundAdActivity host or by starting the main activity from a SplashActivity host. Unlike
 * the AD_SCOPE fragment, no coroutine timeout guards the load here.
 */
package com.quatenix.dormelix.module.ad.third_ad

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.quatenix.dormelix.common.conf.model.ad.AdPlatform
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.module.ad.AppBackgroundAdActivity
import com.quatenix.dormelix.splash.SplashActivity
import com.quatenix.modulebase.databinding.CoreFragmentContainerBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdError

class SplashAdSingmobFragment : BaseV3Fragment<CoreFragmentContainerBinding>() {
    private var mIsSplashAdClicked = false
    private var mToMainActivityPrepared = false

    private var splashAd: WindSplashAD? = null

    /**
     * Five, in the unit noted at fetchDelay, whereas the AD_SCOPE fragment uses 5000.
     */
    private val mAdTimeout: Int = 5

    private val adId by lazy {
        arguments?.getString("adId") ?: ""
    }

    override fun loadData() {
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): multistate.MultiStateView3? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        LogUtils.d("SplashAdSingmobFragment", "adId: $adId")
        if (adId.isEmpty()) {
            jump2MainActivity()
            return
        }

        // The request carries the ad id and the current user's user_id; in this fragment the load
        // limit is set only through the SDK's fetchDelay.
        val windSplashAdRequest = WindSplashAdRequest(
            adId,
            UserInfoHelper.getUser().user_id,
            null
        )
// 单位：秒
        windSplashAdRequest.fetchDelay = mAdTimeout
        windSplashAdRequest.disableAutoHideAd = true

        val windSplashAdListener = object : WindSplashADListener {

            // Calls b2.StartAdPicker.onAdShown before showing; this fragment makes no
            // onAdRequested call, unlike the AD_SCOPE one.
            override fun onSplashAdLoadSuccess(p0: String?) {
                b2.StartAdPicker.onAdShown(AdPlatform.Singmob)

                // 加载成功
                splashAd?.show(binding.container)
            }

            override fun onSplashAdLoadFail(error: WindAdError?, p1: String?) {
                LogUtils.e(error)
                jump2MainActivity()
            }

            override fun onSplashAdShow(p0: String?) {
            }

            override fun onSplashAdShowError(error: WindAdError?, p1: String?) {
                // 广告显示失败
                jump2MainActivity()
            }

            // Only records the click; onResume performs the navigation when the fragment comes
            // back.
            override fun onSplashAdClick(p0: String?) {
                mIsSplashAdClicked = true
            }

            override fun onSplashAdClose(p0: String?) {
                // 广告关闭
                jump2MainActivity()
            }

            override fun onSplashAdSkip(p0: String?) {
                // 广告跳过，如需要进主页则在这里进入主页
                jump2MainActivity()
            }
        }

        splashAd = WindSplashAD(windSplashAdRequest, windSplashAdListener)
        splashAd?.loadAd()
    }

    override fun onResume() {
        super.onResume()

        if (mIsSplashAdClicked) {
            jump2MainActivity()
        }
    }

    /**
     * Uses the same single-use guard as the AD_SCOPE fragment, but with no try/catch around
     * requireActivity() and no timeout to cancel.
     */
    private fun jump2MainActivity() {

        // 防止重复跳转
        if (mToMainActivityPrepared) {
            return
        }
        mToMainActivityPrepared = true

        if (requireActivity() is AppBackgroundAdActivity) {
            requireActivity().finish()
            requireActivity().overridePendingTransition(0, 0)
        } else {
            (requireActivity() as? SplashActivity)?.startMainActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is released with the view because it was shown in binding.container.
        splashAd?.destroy()
    }
}
