package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.drake.net.NetConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.quatenix.dormelix.common.initialize.SdkInitializer
import utils.AppUtils

class ImageLoaderInitializer(
    override val name: String = "image_loader",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false,
) : SdkInitializer {

    override fun init(context: Application) {
        // Fresco over the app's OkHttp client (NetLibInitializer, before this one, sets it up); its pooled
        // buffers on the Java heap, which every host has (the native chunk pool needs Fresco's .so).
        val config = OkHttpImagePipelineConfigFactory.newBuilder(AppUtils.getApp(), NetConfig.okHttpClient)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build()
        Fresco.initialize(AppUtils.getApp(), config)
    }
}
