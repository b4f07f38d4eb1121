/*
 * Sets up the shared networking layer at startup. It fills NetRequests with the app version, key
 * and signing values, plus a provider for ApiRequest's common parameters. It then builds one
 * OkHttpClient with a custom DNS resolver and the Net interceptor, and installs it in the Net
 * config. The same client goes to ExclusionSettings, so both use one client, and the disk cache
 * wrapper is derived from that client's cache.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.quatenix.dormelix.common.initialize.SdkInitializer
import com.quatenix.modulebase.network.CommonParamsProvider
import com.quatenix.modulebase.network.NetRequests
import shape.DnsLookup
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.OkHttpUtils
import com.drake.net.NetConfig as HttpConfig
import app.settings.ExclusionSettings
import app.httpcache.HttpDiskCache
import app.net.api.ApiRequest
import java.util.Objects

/**网络库初始化器*/
class NetLibInitializer(
    override val name: String = "okhttp",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false
) : SdkInitializer {

    override fun init(context: Application) {
        NetRequests.online = NetRequests.isOnline

        //网络库通用参数配置,传入参数生成器即可
        val paramsProvider: CommonParamsProvider = object : CommonParamsProvider {
            override fun getCommonParams(): HashMap<String, String?>? {
                // commonParams must return a HashMap or null, otherwise this cast throws
                // ClassCastException.
                return ApiRequest.commonParams() as HashMap<String, String?>?
            }
        }
        NetRequests.appVersion = "3.8.3"
        NetRequests.appKey = "YOUR_APP_KEY"
        NetRequests.appSecret = "YOUR_APP_SECRET"
        NetRequests.encryptKey = "YOUR_ENCRYPT_KEY"
        NetRequests.signKey = "YOUR_SIGN_KEY"
        NetRequests.paramsProvider = paramsProvider

        HttpConfig.host = ""
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Host name lookups from this client go through DnsLookup instead of OkHttp's default
        // system resolver.
        builder.dns(DnsLookup(13))
        val tag = HttpConfig.tag
        HttpConfig.debug = false
        HttpConfig.tag = tag
        // Whenever Net needs a loading dialog for an activity, it is built as a BubbleDialog.
        HttpConfig.dialogFactory = { activity: FragmentActivity -> BubbleDialog(activity) }
        // 确保网络库拦截器已加入
        if (!builder.interceptors().contains(com.drake.net.interceptor.NetOkHttpInterceptor)) {
            builder.addInterceptor(com.drake.net.interceptor.NetOkHttpInterceptor)
        }
        var client = builder.build()
        // Checked again on the built client: if the interceptor is absent, a derived client adds
        // it, so the client handed to Net always carries NetOkHttpInterceptor.
        if (!client.interceptors.contains(com.drake.net.interceptor.NetOkHttpInterceptor)) {
            client = client.newBuilder().addInterceptor(com.drake.net.interceptor.NetOkHttpInterceptor).build()
        }
        HttpConfig.okHttpClient = client
        val cache: Cache? = client.cache
        // The disk cache exists only when the client has an OkHttp Cache; without one, diskCache
        // is set to null.
        HttpConfig.diskCache = if (cache != null) {
            // requireNonNull throws NullPointerException if no DiskLruCache can be extracted from
            // the cache.
            HttpDiskCache(Objects.requireNonNull(OkHttpUtils.diskLruCache(cache)))
        } else {
            null
        }
        ExclusionSettings.instance.okHttpClient = HttpConfig.okHttpClient
    }
}
