package com.quatenix.common.image_loader

import android.content.Context
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.b_2
import com.bumptech.glide.i_2
import com.quatenix.modulebase.pagev2.PageHelper
import http.HttpClientHolder
import loader.HttpLoaderFactory
import utils.LogUtils

/**
 * 自定义glide要修改的内容
 */
@GlideModule
class OkHttpGlideModule : PageHelper() {
    /**
     * All GlideUrl loads are routed through the shared HttpClientHolder.client, so images use the
     * same client as other requests.
     */
    override fun registerComponents(context: Context, glide: b_2, registry: i_2) {
        LogUtils.info("CustomOkHttpGlideModule", "OkHttpGlideModule is being registered!")

        // 设置 GlideUrl中的http 请求来自自定义的网络库
        registry.l(HttpLoaderFactory(HttpClientHolder.client))
    }
}
