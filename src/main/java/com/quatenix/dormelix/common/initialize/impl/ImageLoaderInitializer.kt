package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import android.content.Context
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.quatenix.dormelix.common.initialize.SdkInitializer
import config.PipelineConfig
import config.PipelineConfigBuilder
import config.TabSuspendHost
import drawee.ControllerBuilderSupplier
import fetcher.OkHttpFetcher
import http.NetworkManager
import imaging.ViewBindings
import logging.LogConfig
import logging.LogPrinter
import java.lang.reflect.InvocationTargetException
import tracing.ColorResUtil
import utils.AppUtils

class ImageLoaderInitializer(
    override val name: String = "image_loader",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false,
) : SdkInitializer {

    override fun init(context: Application) {
        val builder = PipelineConfigBuilder(AppUtils.getApp())
        builder.networkFetcher = OkHttpFetcher(NetworkManager.okHttpClient)
        val config = PipelineConfig(builder)
        val appContext: Context = AppUtils.getApp()
        ColorResUtil.isTracing()
        // A repeated call only logs a warning at level 5; initialization still continues.
        if (ViewBindings.initialized) {
            if (LogConfig.handler.isLoggable(5)) {
                LogPrinter.log(
                    5, ViewBindings::class.java.simpleName,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            ViewBindings.initialized = true
        }
        // Native code is loaded once; the first attempt goes through reflection.
        if (!NativeLoader.isInitialized()) {
            ColorResUtil.isTracing()
            try {
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, appContext)
            } catch (e: ClassNotFoundException) {
                // Each reflection failure falls back to loading native libraries through the
                // system delegate.
                NativeLoader.initIfUninitialized(SystemDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.initIfUninitialized(SystemDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.initIfUninitialized(SystemDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.initIfUninitialized(SystemDelegate())
            } finally {
                ColorResUtil.isTracing()
            }
        }
        val applicationContext = appContext.applicationContext
        // Locked on the class so two threads cannot both install a pipeline instance.
        synchronized(TabSuspendHost::class.java) {
            if (TabSuspendHost.instance != null && LogConfig.handler.isLoggable(5)) {
                LogPrinter.log(
                    5, TabSuspendHost::class.java.simpleName,
                    "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                )
            }
            // The instance is replaced even when one exists; the warning above is the only signal.
            TabSuspendHost.instance = TabSuspendHost(config)
        }
        ColorResUtil.isTracing()
        // The same supplier is given to both view holders so they share one controller builder
        // source.
        val supplier = ControllerBuilderSupplier(applicationContext, 23)
        ViewBindings.controllerBuilderSupplier = supplier
        SimpleDraweeView.i = supplier
        ColorResUtil.isTracing()
        ColorResUtil.isTracing()
    }
}
