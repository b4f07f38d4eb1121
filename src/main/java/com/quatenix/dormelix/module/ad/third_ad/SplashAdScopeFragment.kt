/*
 * Shows an AD_SCOPE splash ad in the fragment's container and then leaves the screen, either by
 * finishing an AppBackgroundAdActivity host or by asking a SplashActivity host to start the main
 * activity. onPageViewCreated starts a coroutine timeout and then loads the ad. Load failure,
 * close, timeout and a resume after a click all funnel into jump2MainActivity, and a flag lets it
 * act only once.
 */
package com.quatenix.dormelix.module.ad.third_ad

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.beizi.fusion.AdListener
import com.beizi.fusion.SplashAd
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.net.utils.runMain
import com.quatenix.dormelix.common.conf.model.ad.AdPlatform
import com.quatenix.dormelix.module.ad.AppBackgroundAdActivity
import com.quatenix.dormelix.splash.SplashActivity
import com.quatenix.modulebase.databinding.CoreFragmentContainerBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdScopeFragment : BaseV3Fragment<CoreFragmentContainerBinding>() {
    private val TAG = "SplashAdScope"
    var splashAd: SplashAd? = null

    private var mIsSplashAdClicked = false
    private var mToMainActivityPrepared = false
    var mIsAdShown = false

    private var mAdTimeoutJob: Job? = null

    /**
     * Passed to SplashAd and also used as the base of the coroutine timeout, which waits this plus
     * 2000, that is 7000 ms.
     */
    private val mAdTimeout: Int = 5000
    private val adId by lazy {
        arguments?.getString("adId") ?: ""
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): multistate.MultiStateView3? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        LogUtils.d(TAG, "adId: $adId")
        if (adId.isEmpty()) {
            jump2MainActivity()
            return
        }

        // Started before the fetch so the page still leaves if the SDK never calls back; a
        // synchronous exception from fetchSplashAd leads straight out instead.
        startAdTimeout()


        try {
            fetchSplashAd()
        } catch (e: Exception) {
            jump2MainActivity()
        }
    }

    private fun cancelAdTimeout() {
        mAdTimeoutJob?.cancel()
    }

    override fun loadData() {
    }

    /**
     * A click only sets the flag; the page leaves here, once the fragment resumes after the click.
     */
    override fun onResume() {
        super.onResume()

        if (mIsSplashAdClicked) {
            jump2MainActivity()
        }
    }

    private fun fetchSplashAd() {
        b2.StartAdPicker.onAdRequested(AdPlatform.AD_SCOPE)

        val adListener: AdListener = object : AdListener {
            override fun onAdFailedToLoad(error: Int) {
                LogUtils.e(TAG, "onAdFailedToLoad: $error")
                // Listener callbacks may arrive off the main thread, so navigation and view work
                // are wrapped in runMain.
                runMain {
                    jump2MainActivity()
                }
            }

            override fun onAdLoaded() {
                runMain {
                    b2.StartAdPicker.onAdShown(AdPlatform.AD_SCOPE)

                    // Read by the timeout: once this is set and the container holds a view, the
                    // timeout does not navigate.
                    mIsAdShown = true
                    // 展示开屏
                    splashAd?.show(binding.container)
                }
            }

            override fun onAdClicked() {
                mIsSplashAdClicked = true
            }

            override fun onAdShown() {
            }

            override fun onAdTick(millisUntilFinished: Long) {
            }

            override fun onAdClosed() {
                runMain {
                    jump2MainActivity()
                }
            }
        }


        splashAd = SplashAd(requireActivity(), null, adId, adListener, mAdTimeout)
        val width = ScreenUtils.getScreenWidth()
        val heigh = ScreenUtils.getScreenHeight()

        // Screen size is passed through SizeUtils.px2dp before loading, the units the SDK expects.
        splashAd!!.loadAd(SizeUtils.px2dp(width.toFloat()), SizeUtils.px2dp(heigh.toFloat()))
    }

    /**
     * Cancels the timeout first so it cannot fire after navigation has started; exceptions, such
     * as requireActivity() failing on a detached fragment, are swallowed by the catch.
     */
    fun jump2MainActivity() {
        cancelAdTimeout()

        try {
            // Close, failure, timeout and resume can all call this; the flag keeps finish or startMainActivity to
            // a single call.
            if (mToMainActivityPrepared) {
                return
            }
            mToMainActivityPrepared = true

            // The background host just closes with no transition animation; any other host is cast
            // to SplashActivity, and nothing happens if that cast fails.
            if (requireActivity() is AppBackgroundAdActivity) {
                requireActivity().finish()
                requireActivity().overridePendingTransition(0, 0)
            } else {
                (requireActivity() as? SplashActivity)?.startMainActivity()
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        splashAd?.cancel(activity)
        super.onDestroy()
        cancelAdTimeout()
    }

    private fun startAdTimeout() {
        mAdTimeoutJob = lifecycleScope.launch {
            delay(mAdTimeout + 2000L)

            // 当倒计时结束时，即冷开屏加载广告超时。
            if (!mIsAdShown || binding.container.childCount == 0) {
                LogUtils.d("timeout")
                mIsSplashAdClicked = true
                jump2MainActivity()
            }
        }
    }
}
