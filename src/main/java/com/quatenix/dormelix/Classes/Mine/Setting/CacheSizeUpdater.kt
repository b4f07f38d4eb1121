/*
 * Measures the disk space held by the image caches and shows it, scaled and suffixed, in the
 * settings screen's cache-size label. update() runs the calculator on the IO dispatcher and then
 * returns to the caller's context before it writes the binding, so it must be called from a
 * coroutine whose context may touch views. The total is the Glide photo cache plus the main and
 * small pipeline file caches.
 */
package com.quatenix.dormelix.Classes.Mine.Setting

import com.bumptech.glide.Glide
import utils.FileUtils
import com.facebook.imagepipeline.core.ImagePipelineFactory
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheSizeUpdater(private val activity: SettingActivity) {

    suspend fun update() {
        var size = withContext(Dispatchers.IO) {
            CacheSizeCalculator(activity).calculate()
        }
        // The Glide part is -1 when its path is neither a directory nor a file, so with empty
        // pipeline caches the sum can be -1; it is shown as "0.00B".
        if (size < 0) {
            size = 0
        }
        val cacheSize: String
        val decimalFormat: NumberFormat = DecimalFormat("0.00")
        // Units step by powers of 1024, e.g. 1536 bytes fails the first test, passes the second
        // and becomes 1536/1024 = 1.5, shown as "1.50K".
        cacheSize = if (size < 1024) {
            decimalFormat.format(size.toDouble()) + "B"
        } else if (size < 1048576) {
            decimalFormat.format(size.toDouble() / 1024) + "K"
        } else if (size < 1073741824) {
            decimalFormat.format(size.toDouble() / 1048576) + "M"
        } else {
            decimalFormat.format(size.toDouble() / 1073741824) + "G"
        }
        activity.binding.cacheSize.text = cacheSize
    }

    private class CacheSizeCalculator(private val activity: SettingActivity) {

        fun calculate(): Long {
            val directory = Glide.getPhotoCacheDir(
                activity,
                "image_manager_disk_cache"
            )

            var size = 0L
            // A null cache directory counts as 0, a directory as the total length of its contents,
            // a plain file as its own length, and anything else as -1.
            size = if (directory != null) {
                if (directory.isDirectory()) {
                    FileUtils.getDirLength(
                        directory
                    )
                } else if (directory.exists() && directory.isFile()) {
                    directory.length()
                } else {
                    -1
                }
            } else 0

            val pipelineFactory = ImagePipelineFactory.getInstance()
            val mainFileCache = pipelineFactory.mainFileCache
            // Trim the main cache towards its minimum size before it is measured (the cache skips
            // trims of 2% or less).
            mainFileCache.trimToMinimum()

            val mainSize = mainFileCache.size
            val smallSize = pipelineFactory.smallImageFileCache.size
            // The sum includes the main and small pipeline disk caches plus the Glide disk cache
            // size.
            return smallSize + mainSize + size
        }
    }
}
