package app.download

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.p0_2
import androidx.emoji2.text.b0_2
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast
import app.image.cache.CacheEntry
import app.pond.model.FishOption
import app.pond.model.PondType
import com.drake.tooltip.ToastConfig
import com.quatenix.dormelix.R
import com.yl.lib.sentry.hook.c_2
import data.holder.TypedValue2
import defaults.NoTag
import okhttp3.Request
import okhttp3.RequestBody
import options.ImageOptions
import shape.RoundedCornerTreatment
import shape.ShapeHolder
import shape.SquareCornerTreatment
import sizing.ImageRequest
import sizing.ImageSize
import tag.DownloadTag
import utils.AppUtils
import java.util.Locale

abstract class DensityUtil {
    abstract fun createRequestBody(): RequestBody?
    abstract fun onError(throwable: Throwable)
    abstract fun onEmojiLoaded(metadata: b0_2)

    /**
     * Not cached: each call invokes createRequestBody again.
     */
    fun getRequestBody(): RequestBody? {
        return createRequestBody()
    }

    companion object {
        var defaultText = ""
        fun showToast(message: String) {
            message.showToast()
        }

        fun spToPxFloat(sp: Float): Float {
            return AppUtils.getApp().getResources().getDimension(R.dimen.sp_1) * sp
        }

        /**
         * Truncates toward zero. If sp_1 is 2.5 px, then 3 sp = 7.5 becomes 7.
         */
        fun spToPx(sp: Float): Int {
            return (AppUtils.getApp().getResources().getDimension(R.dimen.sp_1) * sp).toInt()
        }

        /**
         * Locale.US keeps '.' as the decimal mark. Alpha is scaled to 0..1, so 0x80FF0000 gives
         * "rgba(255,0,0,0.502)".
         */
        fun colorToRgba(color: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        fun pickByType(
            req: ImageRequest,
            small: CacheEntry?,
            large: CacheEntry?,
            options: ImageOptions?
        ): CacheEntry? {
            val size: ImageSize = req.size
            if (size == ImageSize.SMALL) {
                return small
            }
            return if (size == ImageSize.DEFAULT) large else null
        }

        /**
         * Binomial coefficient C(n, k) in Int, so large inputs can overflow. Example: C(5,2) swaps
         * to kMinN=2, k=3, then computes 5/1=5, 20/2=10 and returns 10.
         */
        fun combinations(n: Int, k: Int): Int {
            var n = n
            var k = k
            var c = 1
            // Starts as n - k. The swap makes kMinN the smaller of the two, so the loop multiplies
            // only the top n - k factors.
            var kMinN = n - k
            if (kMinN > k) {
                val t: Int = kMinN
                kMinN = k
                k = t
            }
            var divisor = 1
            while (n > k) {
                c *= n
                // Dividing as it goes keeps c an exact binomial after each step, because a product
                // of t consecutive integers is divisible by t!. It also keeps the intermediate
                // value smaller.
                if (divisor <= kMinN) {
                    c /= divisor
                    divisor++
                }
                --n
            }
            // Finishes any divisions still owed once the multiplications stop.
            while (divisor <= kMinN) {
                c /= divisor
                ++divisor
            }
            return c
        }

        fun getDownloadTag(request: Request): DownloadTag {
            // Never null: requests without a DownloadTag get NoTag.defaultTag.
            return request.tag(DownloadTag::class.java) ?: NoTag.defaultTag
        }

        fun createFactory(corners: Int): GoodsNavigator {
            // Only 1 gives square corners; 0 and every other value give rounded.
            return when (corners) {
                0 -> RoundedCornerTreatment()
                1 -> SquareCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        fun buildSelector(tag: String): String {
            // Capacity is exact: "." + tag + ",." + tag + " *" is 2L+5 characters, so "foo" gives
            // ".foo,.foo *" (11).
            val sb = StringBuilder(2 * tag.length + 5)
            sb.append(".").append(tag)
            sb.append(",")
            sb.append(".").append(tag).append(" *")
            return sb.toString()
        }

        fun hasMarkerTag(request: Request): Boolean {
            return request.tag(DownloadTempFile::class.java) != null
        }

        fun dpToPxFloat(dp: Float): Float {
            return AppUtils.getApp().getResources().getDimension(R.dimen.dp_1) * dp
        }

        fun dpToPxInt(dp: Float): Int {
            return (AppUtils.getApp().getResources().getDimension(R.dimen.dp_1) * dp).toInt()
        }

        /**
         * Uses system display metrics rather than the app's R.dimen.dp_1, and truncates the
         * result.
         */
        fun dipToPx(dipValue: Int): Int {
            val r: Resources = Resources.getSystem()
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(),
                r.getDisplayMetrics()
            ).toInt()
        }

        /**
         * Bit 1 selects an integer stored in the upper 30 bits (arithmetic shift keeps the sign).
         * Otherwise the flag, with its two low bits cleared, becomes the high 32 bits of a double
         * and the low 32 bits are zero. Bit 0 then divides by 100. Example: 11 has bits 1 and 0
         * set, so 11 shr 2 = 2, then 0.02.
         */
        fun decodeDoubleValue(flag: Int): Double {
            val value: Double
            if ((flag and 2) != 0) {
                value = (flag shr 2).toDouble()
            } else {
                value = java.lang.Double.longBitsToDouble(
                    (flag and 3.inv()).toLong() shl 32
                )
            }
            return if ((flag and 1) != 0) value / 100.0 else value
        }

        /**
         * Skips unchecked entries and puts "、" only between names; returns "" when none is
         * checked.
         */
        fun joinCheckedNames(data: List<FishOption>): String {
            val sb = StringBuilder()
            for (option in data) {
                if (!option.isChecked) {
                    continue
                }
                if (sb.length > 0) {
                    sb.append("、")
                }
                sb.append(option.name)
            }
            return sb.toString()
        }

        /**
         * componentName must be non-null. The intent targets the parent; it is a launcher-style
         * main intent only when that parent has no parent of its own.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentIntentFor(
            context: Context, componentName: ComponentName?
        ): Intent? {
            val parentName = getParentActivityName(context, componentName) ?: return null
            val grandparentName = ComponentName(componentName!!.getPackageName(), parentName)
            val grandparentParentName =
                getParentActivityName(context, grandparentName)
            return if (grandparentParentName == null) {
                // Just the one parent activity. Simply launch it.
                val result: Intent = Intent.makeMainActivity(grandparentName)
                result
            } else {
                // Going further than one parent.
                val result = Intent().setComponent(grandparentName)
                result
            }
        }

        /**
         * Prefers the platform's parent intent. An unknown own activity becomes
         * IllegalArgumentException, while a bad parent name in the manifest is logged and returns
         * null.
         */
        fun getUpIntent(activity: AppCompatActivity): Intent? {
            val upActivityIntent = activity.getParentActivityIntent()
            if (upActivityIntent != null) {
                return upActivityIntent
            }
            val parentName: String? = try {
                getParentActivityName(activity, activity.componentName)
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            }
            if (parentName == null) {
                return null
            }
            val component: ComponentName = ComponentName(activity, parentName)
            return try {
                val grandparentActivity: String? =
                    getParentActivityName(activity, component)
                if (grandparentActivity == null) {
                    Intent.makeMainActivity(component)
                } else {
                    Intent().setComponent(component)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Default to null for the graceful failure mode
                Log.e(
                    "NavUtils", "getParentActivityIntent: bad parentActivityName '" +
                            parentName + "' in manifest"
                )
                null
            }
        }

        /**
         * Reads the parentActivityName attribute first, then the meta-data key. A name starting
         * with '.' gets the package prefixed, so ".Main" becomes "<package>.Main". Throws if
         * activityName is unknown.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(
            context: Context,
            activityName: ComponentName?
        ): String? {
            val pm = context.getPackageManager()
            val sdk = Build.VERSION.SDK_INT
            // Query flags depend on the API level and are passed through unchanged.
            val flags = if (sdk >= 29) {
                269222528
            } else if (sdk >= 24) {
                787072
            } else {
                640
            }
            val info = pm.getActivityInfo(activityName!!, flags)
            val parentActivity = info.parentActivityName
            if (parentActivity != null) {
                return parentActivity
            }

            // Far back we didn't have an attribute. But we do have a meta-data string
            // we can use instead.
            if (info.metaData == null) {
                return null
            }
            val parentClassName = info.metaData.getString("android.support.PARENT_ACTIVITY")
            if (parentClassName == null) {
                return null
            }
            return if (parentClassName[0] == '.') {
                context.getPackageName().toString() + parentClassName
            } else {
                parentClassName
            }
        }

        fun joinCheckedLabels(data: List<PondType>): String {
            val sb = StringBuilder()
            for (type in data) {
                if (!type.isChecked) {
                    continue
                }
                if (sb.length > 0) {
                    sb.append("、")
                }
                sb.append(type.name)
            }
            return sb.toString()
        }

        /**
         * From API 28 the public call is used. Earlier versions try three reflective routes to an
         * ActivityThread in turn. Failures are logged only under c_2.d() or c_2.c(), and "" is
         * returned if every route fails.
         */
        fun currentProcessName(application: Application?): String {
            var currentProcessName = ""
            var activityThread: Any? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 返回当前进程名
                return Application.getProcessName()
            } else {
                try {
                    val activityThreadClass =
                        Class.forName("android.app.ActivityThread")
                    val activityThreadField =
                        activityThreadClass.getDeclaredField("sCurrentActivityThread")
                    activityThreadField.setAccessible(true)
                    activityThread = activityThreadField[null]
                } catch (e: java.lang.Exception) {
                    if (c_2.d() || c_2.c()) {
                        Log.e(
                            "PrivacyOfficer",
                            "getActivityThreadInActivityThreadStaticField: " + e.message
                        )
                    }
                }
                if (activityThread == null) {
                    try {
                        val activityThreadClass =
                            Class.forName("android.app.ActivityThread")
                        val getActivityThread =
                            activityThreadClass.getMethod("currentActivityThread")
                        activityThread = getActivityThread.invoke(null)
                    } catch (e: java.lang.Exception) {
                        if (c_2.d() || c_2.c()) {
                            Log.e(
                                "PrivacyOfficer",
                                "getActivityThreadInActivityThreadStaticMethod: " + e.message
                            )
                        }
                    }
                    if (activityThread == null) {
                        try {
                            // Last resort, and the only route that uses application; a null
                            // application makes it fail and fall through.
                            val mLoadedField =
                                Application::class.java.getDeclaredField("mLoadedApk")
                            mLoadedField.isAccessible = true
                            val loadedApk = mLoadedField[application]
                            val mActivityThreadField =
                                loadedApk.javaClass.getDeclaredField("mActivityThread")
                            mActivityThreadField.isAccessible = true
                            activityThread = mActivityThreadField[loadedApk]
                        } catch (e: java.lang.Exception) {
                            if (c_2.d() || c_2.c()) {
                                Log.e(
                                    "PrivacyOfficer",
                                    "getActivityThreadInLoadedApkField: " + e.message
                                )
                            }
                        }
                    }
                }
                if (activityThread != null) {
                    try {
                        val currentProcessNameMethod =
                            activityThread.javaClass.getMethod("currentProcessName")
                        currentProcessNameMethod.isAccessible = true
                        val name = currentProcessNameMethod.invoke(activityThread) as String
                        currentProcessName = name
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return currentProcessName
        }

        /**
         * Iterates over all positions except the last. For each value j below piece[i] it adds a
         * binomial count, then subtracts the corrections below.
         */
        fun countWays(len: Int, isFirst: Boolean, piece: IntArray): Int {
            var sum = 0
            for (i in piece) {
                sum += i
            }
            val count = piece.size
            var result = 0
            var flag = 0
            for (i in 0 until count - 1) {
                // Bit i stays set during the first j of position i, and for good when piece[i] <=
                // 1. So the isFirst correction applies only from j = 2 onward, and only while
                // every earlier position ran its inner loop.
                flag = flag or (1 shl i)
                var j = 1
                while (j < piece[i]) {
                    var num: Int = combinations(
                        sum - j - 1,
                        count - i - 2
                    )
                    if (isFirst && flag == 0) {
                        if (sum - j - (count - i - 1) >= count - i - 1) {
                            num -= combinations(sum - j - (count - i), count - i - 2)
                        }
                    }
                    if (count - i - 1 > 1) {
                        var less = 0
                        // The range is empty when the start is not above len + 1, leaving less at
                        // 0.
                        for (k in sum - j - (count - i - 2) downTo len + 1) {
                            less += combinations(sum - j - k - 1, count - i - 3)
                        }
                        num -= (count - 1 - i) * less
                    } else {
                        if (sum - j > len) {
                            num--
                        }
                    }
                    result += num
                    j++
                    flag = flag and (1 shl i).inv()
                }
                // After the loop j equals piece[i], or 1 if piece[i] < 1, so sum drops to roughly
                // the total of the remaining pieces.
                sum -= j
            }
            return result
        }

        /**
         * Four drawable samples followed by a TypedValue2 with no resource; a new list on each
         * call.
         */
        fun getChargeSamples(): ArrayList<TypedValue2> {
            val samples = ArrayList<TypedValue2>()
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_1))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_2))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_3))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_4))
            samples.add(TypedValue2())
            return samples
        }

        fun getFreeSamples(): ArrayList<TypedValue2> {
            val samples = ArrayList<TypedValue2>()
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_1))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_2))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_3))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_4))
            samples.add(TypedValue2())
            return samples
        }
        /**
         * Adds up the values of all ancestor views; when the total differs from the
         * stored scroll offset, stores it and refreshes the holder.
         */
        fun updateScrollOffset(mixinView: View?, materialShapeDrawable: ShapeHolder) {
            // With elevation absent or disabled, the stored offset is left untouched and mixinView
            // is never read.
            val elevation = materialShapeDrawable.attributes.elevation
            if (elevation == null || !elevation.enabled) {
                return
            }
            // mixinView must be non-null once elevation is enabled.
            var parent = mixinView!!.getParent()
            var scrollOffset = 0f
            while (parent is View) {
                val parentView = parent as View
                scrollOffset += p0_2.i(parentView)
                parent = parentView.getParent()
            }
            val attributes = materialShapeDrawable.attributes
            // Refreshes only on a change, so repeated calls with the same ancestry do no work.
            if (attributes.scrollOffset != scrollOffset) {
                attributes.scrollOffset = scrollOffset
                materialShapeDrawable.invalidateOffset()
            }
        }

        fun showResMessage(resId: Int) {
            ToastConfig.context.getString(resId).showToast()
        }
    }
}
