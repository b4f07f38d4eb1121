/*
 * Initializes Fresco in the main process only. The image pipeline fetches over the OkHttpClient
 * from NetConfig, so images use the same client as the app's Net requests.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.blankj.utilcode.util.Utils;
import com.drake.net.NetConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.quatenix.dormelix.common.initialize.BaseInitTask;

import org.jetbrains.annotations.NotNull;

public class ImageLoaderInitTask extends BaseInitTask {

    public ImageLoaderInitTask(@NotNull String id) {
        super(id);
    }

    @Override
    public void init(boolean isMainProcess, String processName) {
        // Returning early still counts as success: BaseInitTask.run records the id as initialized
        // in every process.
        if (!isMainProcess) {
            return;
        }

        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(Utils.getApp(), NetConfig.INSTANCE.getOkHttpClient()).build();
        Fresco.initialize(Utils.getApp(), config);
    }

}
