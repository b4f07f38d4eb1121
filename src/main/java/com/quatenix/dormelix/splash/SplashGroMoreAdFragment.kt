/*
 * Shows a full-screen splash ad from the CSJ ad SDK inside the fragment's container, then leaves
 * the splash screen. onPageViewCreated builds the ad request and both listeners, starts a 3000 ms
 * timer, and then watches TTAdManagerHolder.sdkInitState. It calls loadSplashAd only after a
 * Success state. When rendering succeeds, the ad view is put into the container and the timer is
 * cancelled. Every way out goes through jump2MainActivity: load or render failure, ad close, SDK
 * init error, a click followed by a return, and the timeout. The mToMainActivityPrepared flag lets
 * that exit run only once.
 */
package com.quatenix.dormelix.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.quatenix.common.SdkState as UiState
import com.quatenix.dormelix.common.csj.TTAdManagerHolder
import com.quatenix.modulebase.databinding.CoreFragmentContainerBinding
import com.quatenix.dormelix.module.ad.AppBackgroundAdActivity
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import multistate.MultiStateView3 as MultiStateView
import splashad.SplashAdConfig

class SplashGroMoreAdFragment : BaseV3Fragment<CoreFragmentContainerBinding>() {
    private var mTTAdNative: TTAdNative? = null

    private var mCsjSplashAd: CSJSplashAd? = null

    /**
     * Set by onSplashAdShow. The timeout coroutine reads it to decide whether to leave.
     */
    private var mIsAdShown = false

    /**
     * Set by a click, and also by the timeout. onResume uses it to leave when the user comes back.
     */
    private var mIsSplashAdClicked = false

    /**
     * Several callbacks can fire for the same ad, for example a render failure followed by the
     * timeout, so this flag limits the exit to the first one.
     */
    private var mToMainActivityPrepared = false


    /**
     * 开屏广告加载超时时间，单位毫秒
     */
    private val mAdTimeout = 3000

    /**
     * 开屏广告倒计时
     */
    private var mAdTimeoutJob: Job? = null;

    /**
     * Called on render success, on every exit and in onDestroy. Cancelling a null or finished job
     * does nothing.
     */
    private fun cancelAdTimeout() {
        mAdTimeoutJob?.cancel()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        mTTAdNative =
            TTAdManagerHolder.get().createAdNative(requireActivity())
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val codeId = SplashAdConfig.getSplashCodeId()

        //创建开屏广告请求参数AdSlot
        val adSlot = AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(width, height).build()
        // This listener is attached only after the ad renders, so these callbacks cannot fire for
        // an ad that failed to load.
        val splashAdListener: CSJSplashAd.SplashAdListener = object : CSJSplashAd.SplashAdListener {
            /**
             * 开屏广告点击回调
             */
            override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                mIsSplashAdClicked = true
            }

            /**
             * 开屏广告关闭回调
             */
            override fun onSplashAdClose(splashAd: CSJSplashAd?, type: Int) {
                //开屏广告关闭回调
                jump2MainActivity()
            }

            /**
             * 开屏广告关被展示
             */
            override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                mIsAdShown = true
            }
        }

        //开屏广告加载监听
        val csjSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            /**
             * 开屏广告加载失败回调
             */
            override fun onSplashLoadFail(error: CSJAdError?) {
                LogUtils.e(error?.msg)
                jump2MainActivity()
            }

            /**
             * 开屏广告加载成功回调
             */
            override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                LogUtils.d("splash load success")
            }

            /**
             * 开屏广告渲染失败回调
             */
            override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError?) {
                LogUtils.e(error?.msg)
                jump2MainActivity()
            }

            /**
             * 开屏广告渲染成功回调
             */
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                //获取SplashView
                try {
                    // Kept so that onDestroy can release the ad's mediation resources.
                    mCsjSplashAd = csjSplashAd
                    mCsjSplashAd!!.setSplashAdListener(splashAdListener)
                    val splashView = csjSplashAd.splashView
                    //把SplashView 添加到ViewGroup中
                    removeFromParent(splashView)
                    binding.container.removeAllViews()
                    binding.container.addView(splashView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    // The timer stops only after the view is attached. If rendering succeeds after
                    // 3000 ms, the exit has already run and the guard in jump2MainActivity ignores
                    // any later close.
                    cancelAdTimeout()
                    SplashAdConfig.onSplashAdRendered()
                } catch (e: Exception) {

                    // If the ad view cannot be attached, the user is sent on instead of being left
                    // on a blank container.
                    jump2MainActivity()
                }

            }
        }
        // The timer starts before the SDK state is known, so a slow SDK init also counts toward
        // the 3000 ms.
        startAdTimeout()
        TTAdManagerHolder.sdkInitState.observe(
            this
        ) {
                uiState ->
            if (uiState is UiState.Error) {
                jump2MainActivity()
                LogUtils.e("TTAdSdk init failed")
            }else {
                if (uiState is UiState.Success<*>){
                    // mAdTimeout serves two purposes: it is the coroutine delay and also the SDK's
                    // own load timeout.
                    mTTAdNative!!.loadSplashAd(adSlot, csjSplashAdListener, mAdTimeout)
                } else {
                    // Any state that is neither Error nor Success only logs, and loading waits for
                    // a later state.
                    LogUtils.i("TTAdSdk Initializing")
                }
            }
        }
    }

    /**
     * The first call sets the flag and leaves; later calls return at once.
     */
    private fun jump2MainActivity() {
        cancelAdTimeout()
        try {
            if (mToMainActivityPrepared) {
                return
            }
            mToMainActivityPrepared = true
            val activity = requireActivity()
            // Shown from AppBackgroundAdActivity, the ad just closes its host with no transition
            // animation. Shown from SplashActivity, the main screen is started instead.
            if (activity is AppBackgroundAdActivity) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            } else if (activity is SplashActivity) {
                activity.startMainActivity()
            }
        }catch (e : Exception){

        }
    }

    /**
     * 当mAdTimeoutJob 延时时间未执行完，而用户点击了广告，此时在onResume里判断为true跳过广告
     */
    override fun onResume() {
        super.onResume()
        // Clicking the ad usually opens another page. When the user returns, this check sends them
        // on instead of back to the ad.
        if (mIsSplashAdClicked) {
            jump2MainActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAdTimeout()
        //销毁广告图片资源
        if (mCsjSplashAd != null) {
            // mediationManager may be null, so destroy is called only when it exists.
            mCsjSplashAd!!.mediationManager?.destroy()
        }
    }


    private fun startAdTimeout() {
        // lifecycleScope cancels this job when the fragment's lifecycle is destroyed.
        mAdTimeoutJob = lifecycleScope.launch {
            delay(mAdTimeout.toLong())
            // The timer is cancelled on render success, so reaching this point normally means no
            // ad was attached within 3000 ms.
            if (!mIsAdShown || binding.container.childCount == 0) {
                LogUtils.d("timeout")
                mIsSplashAdClicked = true
                jump2MainActivity();
            }

        }
    }

    private fun removeFromParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    /**
     * The ad fills the page, so there is no app bar and no state view.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    /**
     * Nothing to load here; loading starts from onPageViewCreated.
     */
    override fun loadData() {}
}
