/*
 * Starts the HttpDns resolver for the account ID with HTTPS lookups, a 2_000 ms request timeout,
 * persisted results, and expired results kept usable. The manager creates it with needAgreePrivacy
 * = true, so it runs only after consent.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.Region
import com.quatenix.dormelix.common.initialize.SdkInitializer

class HttpDnsInitializer(
    override val name: String = "aliyun_httpdns",
    override val needAgreePrivacy: Boolean,
    override val initAsync: Boolean = true,
) : SdkInitializer {

    override fun init(context: Application) {
        HttpDns.init(
            "YOUR_HTTPDNS_ACCOUNT_ID",
            InitConfig.Builder()
                .setRegion(Region.DEFAULT)  // 配置regin
                .setEnableHttps(true)  // 配置是否开启https
                .setTimeoutMillis(2_000)  // 配置接口超时时间
                .setEnableCacheIp(true)  // 配置是否持久化访问过的解析结果
                .setEnableExpiredIp(true)  // 配置域名解析结果是否允许过期可用
                .build()
        )
    }
}
