/*
 * Clears the Glide disk cache and then the image pipeline's disk caches, catching any Throwable so
 * nothing reaches the caller.
 */
package com.quatenix.dormelix.Classes.Mine.Setting

import android.app.Activity
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.core.ImagePipelineFactory

class GlideCacheClearer(activity: SettingActivity) {

    private val activity: SettingActivity

    init {
        this.activity = activity
    }

    fun clear() {
        clearImageDiskCache(activity)
    }

    private fun clearImageDiskCache(activity: Activity) {
        try {
            Glide.get(activity).clearDiskCache()
            // Reached only when the Glide call returned normally; a throw there skips this clear.
            ImagePipelineFactory.getInstance().imagePipeline.clearDiskCaches()
        } catch (e: Throwable) {
            // Failures while clearing the caches are ignored
        }
    }
}
