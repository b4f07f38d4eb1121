/*
 * Sets up networking in order: HTTPDNS first, then the NetConfig initialize block, then the rxhttp
 * setup that receives NetConfig's OkHttpClient.
 */
package com.quatenix.dormelix.common.initialize.task

import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.Region
import com.drake.net.NetConfig
import com.drake.tooltip.dialog.BubbleDialog
import com.quatenix.dormelix.common.initialize.BaseInitTask
import c1.c
import c1.d
import c1.l

class HttpRequestInitTask(id: String) : BaseInitTask(id) {

    override fun init(isMainProcess: Boolean, processName: String) {
        initAliyunHttpDns()

        val appConfig = NetConfig
        // The config block is applied before okHttpClient is read below, so rxhttp gets the configured
        // client.
        appConfig.initialize {
            l()
            dns(e2.a_2())
            c(false)

            d {
                BubbleDialog(
                    it,
                    "请稍后",
                )
            }
        }

        // rxhttp shares the OkHttpClient configured above
        appConfig.okHttpClient.let {

            // Passes the OkHttpClient configured above into rxhttp.
            rxhttp.n_2.l(it)
                .v(false)
        }
    }

    private fun initAliyunHttpDns() {
        // Resolution goes over HTTPS with a 2000 ms timeout. Cached and expired IPs may be reused.
        val httpDns =
            InitConfig.Builder()
                .setRegion(Region.DEFAULT)
                .setEnableHttps(true)
                .setTimeoutMillis(2000)
                .setEnableCacheIp(true) // 开启缓存
                .setEnableExpiredIp(true)
                .build()
        HttpDns.init("YOUR_HTTPDNS_ACCOUNT_ID", httpDns)
    }
}
