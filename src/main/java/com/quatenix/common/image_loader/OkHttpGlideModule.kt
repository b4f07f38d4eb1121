package com.quatenix.common.image_loader

import android.content.Context
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.quatenix.modulebase.pagev2.PageHelper
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.drake.net.NetConfig
import utils.LogUtils

/**
 * 自定义glide要修改的内容
 */
@GlideModule
class OkHttpGlideModule : PageHelper() {
    /**
     * All GlideUrl loads are routed through the shared NetConfig.okHttpClient, so images use the
     * same client as other requests.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        LogUtils.info("CustomOkHttpGlideModule", "OkHttpGlideModule is being registered!")

        // 设置 GlideUrl中的http 请求来自自定义的网络库
        registry.replace(GlideUrl::class.java, java.io.InputStream::class.java, OkHttpUrlLoader.Factory(NetConfig.okHttpClient))
    }
}
