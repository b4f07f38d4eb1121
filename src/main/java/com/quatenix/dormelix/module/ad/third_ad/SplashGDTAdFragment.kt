/*
 * Shows a full-screen GDT splash ad in the fragment's container, then leaves the screen. If the
 * host is an AppBackgroundAdActivity, leaving means finishing it; if the host is a SplashActivity,
 * it asks that activity to start the main screen. onPageViewCreated starts a watchdog coroutine
 * before fetching the ad. SDK callbacks, the watchdog and onResume after a click all end in
 * jump2MainActivity, which a flag lets run only once.
 */
package com.quatenix.dormelix.module.ad.third_ad

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.quatenix.dormelix.common.conf.model.ad.AdPlatform
import com.quatenix.dormelix.module.ad.AppBackgroundAdActivity
import com.quatenix.dormelix.splash.SplashActivity
import com.quatenix.modulebase.databinding.CoreFragmentContainerBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashGDTAdFragment : BaseV3Fragment<CoreFragmentContainerBinding>() {
    private var splashAD: SplashAD? = null
    private var mIsAdShown: Boolean = false
    private var mIsSplashAdClicked: Boolean = false
    private var mToMainActivityPrepared: Boolean = false
    private var mAdTimeoutJob: Job? = null
    /**
     * Passed to SplashAD as its fetch timeout in milliseconds; the watchdog waits this plus 2000,
     * so 7000 ms.
     */
    private val mAdTimeout = 5000
    private val adId: String by lazy {
        // A missing "adId" argument becomes an empty string, which onPageViewCreated treats as no
        // ad and exits at once.
        arguments?.getString("adId") ?: ""
    }

    private fun cancelAdTimeout() {
        mAdTimeoutJob?.cancel()
    }

    private fun fetchSplashAD() {
        b2.StartAdPicker.onAdRequested(AdPlatform.GDT)
        val adListener = object : SplashADListener {
            override fun onADDismissed() {
                jump2MainActivity()
            }

            override fun onNoAD(adError: AdError?) {
                LogUtils.e(adError?.errorCode, adError?.errorMsg)
                jump2MainActivity()
            }

            // If showing the loaded ad throws, the fragment exits instead of leaving the user on
            // an empty container.
            override fun onADLoaded(p0: Long) {
                b2.StartAdPicker.onAdShown(AdPlatform.GDT)
                mIsAdShown = true
                try {
                    splashAD?.showFullScreenAd(binding.container)
                } catch (e: java.lang.Exception) {
                    LogUtils.e(e)
                    jump2MainActivity()
                }
            }

            override fun onADExposure() {
            }

            override fun onADClicked() {
                //开屏广告点击
                mIsSplashAdClicked = true
            }

            override fun onADTick(p0: Long) {
                //开屏广告倒计时
            }

            override fun onADPresent() {
            }
        }
        splashAD = SplashAD(requireActivity(), adId, adListener, mAdTimeout)
        splashAD!!.fetchFullScreenAdOnly()
    }

    private fun jump2MainActivity() {
        // Dismissal, failure, timeout and onResume can each call this; the flag keeps
        // startMainActivity or finish from running twice.
        if (mToMainActivityPrepared) {
            return
        }

        mToMainActivityPrepared = true
        cancelAdTimeout()
        try {
            if (requireActivity() is AppBackgroundAdActivity) {
                requireActivity().finish()
                // Passing 0, 0 removes the closing animation when a background ad activity
                // finishes.
                requireActivity().overridePendingTransition(0, 0)
            } else {
                (requireActivity() as? SplashActivity)?.startMainActivity()
            }
        } catch (ex: java.lang.Exception) {
            //activity 已销毁等情况，直接返回
        }
    }

    private fun startAdTimeout() {
        mAdTimeoutJob = lifecycleScope.launch {
            delay((mAdTimeout + 2000).toLong())
            // Exits when no ad has loaded or nothing was added to the container. Setting the click
            // flag makes any later onResume take the same exit, which the guard ignores.
            if (!mIsAdShown || binding.container.childCount == 0) {
                LogUtils.d("timeout")
                mIsSplashAdClicked = true
                jump2MainActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAdTimeout()
    }

    override fun onCreateMultiStateView(): multistate.MultiStateView3? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        if (adId.isEmpty()) {
            jump2MainActivity()
            return
        }
        // Started before the fetch, so a fetch that hangs still ends in an exit.
        startAdTimeout()
        try {
            fetchSplashAD()
        } catch (ex: Exception) {
            jump2MainActivity()
        }
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        // On return from a clicked ad's target, or after the timeout sets this flag, the fragment
        // moves on.
        if (mIsSplashAdClicked) {
            jump2MainActivity()
        }
    }
}
