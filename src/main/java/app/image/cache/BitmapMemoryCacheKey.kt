/*
 * Memory-cache key for decoded bitmaps that identifies an entry by its source string plus resize,
 * rotation and decode options. The constructor computes the hash once from those four values, and
 * equals compares exactly the same four. Two keys built from equal inputs therefore address the
 * same cache entry, and the mutable tag plays no part in either.
 */
package app.image.cache

import android.net.Uri
import android.os.SystemClock
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions as ImageResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.common.time.RealtimeSinceBootClock

/**
 * bitmap 内存缓存 key
 */
class BitmapMemoryCacheKey : CacheKey {
    @JvmField
    var tag: Any? = null

    @JvmField
    val sourceString: String

    /**
     * 自定义的 Resize 配置项
     */
    @JvmField
    val resizeOptions: ImageResizeOptions?

    /**
     * 旋转的配置项
     */
    @JvmField
    val rotationOptions: RotationOptions

    /**
     * 解码配置
     */
    @JvmField
    val imageDecodeOptions: ImageDecodeOptions

    @JvmField
    val hash: Int

    constructor(
        sourceString: String,
        resizeOptions: ImageResizeOptions?,
        rotationOptions: RotationOptions,
        imageDecodeOptions: ImageDecodeOptions
    ) {
        this.sourceString = sourceString
        this.resizeOptions = resizeOptions
        this.rotationOptions = rotationOptions
        this.imageDecodeOptions = imageDecodeOptions

        // Standard 31-multiplier fold in which a null resizeOptions contributes 0. For example, a
        // source hash h with no resize gives h*31 before the rotation step, and Int overflow
        // simply wraps.
        var result = sourceString.hashCode()
        result = result * 31 + (resizeOptions?.hashCode() ?: 0)
        result = result * 31 + rotationOptions.hashCode()
        result = result * 31 + imageDecodeOptions.hashCode()
        // two trailing empty slots for the absent postprocessor
        hash = result * 31 * 31

        RealtimeSinceBootClock.get()

        SystemClock.elapsedRealtime()
    }

    override fun isResourceIdForDebugging(): Boolean {
        return false
    }

    /**
     * An exact class match is required, so an instance of a subclass never equals a
     * BitmapMemoryCacheKey, even when all fields are identical.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj === this) true // Referential equality
        else if (obj == null) false
        else if (this.javaClass != obj.javaClass) false
        else {
            val otherKey = obj as BitmapMemoryCacheKey
            sourceString == otherKey.sourceString && resizeOptions == otherKey.resizeOptions && rotationOptions == otherKey.rotationOptions && imageDecodeOptions == otherKey.imageDecodeOptions
        }
    }

    override fun hashCode(): Int {
        return hash
    }

    override fun toString(): String {
        return "BitmapMemoryCacheKey(sourceString=" + sourceString +
                ", resizeOptions=" + resizeOptions +
                ", rotationOptions=" + rotationOptions +
                ", imageDecodeOptions=" + imageDecodeOptions +
                ", postprocessorCacheKey=null, postprocessorName=null)"
    }

    override fun getUriString(): String {
        return sourceString
    }

    /**
     * Substring test on the source string. A key for "img/a.jpg?w=100" contains the uri
     * "img/a.jpg" and returns true, and so does any other key whose source holds that text.
     */
    override fun containsUri(uri: Uri): Boolean {
        return getUriString().contains(uri.toString())
    }
}
