package b2

import cache.AppCache
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.model.ad.AdPlatform
import com.umeng.analytics.MobclickAgent
import utils.AppUtils

/**
 * Picks the splash ad shown when the app comes back from background, from the start_ad_v2 entries
 * of the init config, and reports each platform's requests and shows.
 */
class StartAdPicker {
    companion object {
        private const val KEY_LAST_REQUESTED = "start_ad_v2_last_requested"

        /**
         * The platform and ad id to show next, or null when start ads are off or no entry names a
         * known platform. Entries take turns in their given order, starting after the one last
         * requested.
         */
        @JvmStatic
        fun nextAd(): Pair<AdPlatform, String>? {
            val config = AppInitConfig.getInitInfoModel().start_ad_v2
            if (config.is_show != 1) return null
            val entries = config.data.mapNotNull { data ->
                AdPlatform.values().firstOrNull { it.type == data.type }?.let { Pair(it, data.ad_id) }
            }
            if (entries.isEmpty()) return null
            val last = AppCache.mmkv.getString(KEY_LAST_REQUESTED, null)
            val lastIndex = entries.indexOfFirst { it.first.type == last }
            return entries[(lastIndex + 1) % entries.size]
        }

        /** Records that an ad of the platform was requested. */
        @JvmStatic
        fun onAdRequested(platform: AdPlatform) {
            AppCache.mmkv.encode(KEY_LAST_REQUESTED, platform.type)
            MobclickAgent.onEvent(AppUtils.getApp(), "start_ad_request_" + platform.type)
        }

        /** Records that an ad of the platform was loaded and shown. */
        @JvmStatic
        fun onAdShown(platform: AdPlatform) {
            MobclickAgent.onEvent(AppUtils.getApp(), "start_ad_show_" + platform.type)
        }
    }
}
