package splashad

import com.quatenix.dormelix.common.conf.AppInitConfig
import com.umeng.analytics.MobclickAgent
import utils.AppUtils

/**
 * The launch splash ad of the Pangolin (CSJ) SDK: its code id comes from the init config's
 * pangolin_start_ad.
 */
object SplashAdConfig {
    @JvmStatic
    fun getSplashCodeId(): String = AppInitConfig.getInitInfoModel().pangolin_start_ad

    /** Reports that the splash ad was rendered on screen. */
    @JvmStatic
    fun onSplashAdRendered() {
        MobclickAgent.onEvent(AppUtils.getApp(), "start_ad_show_pangolin")
    }
}
