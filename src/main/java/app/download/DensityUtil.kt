/*
 * Static helpers plus a small abstract base whose subclasses supply a request body and an error
 * handler; getRequestBody only forwards to createRequestBody. The companion converts sp and dp to
 * pixels using the app's one-unit dimension resources or the system display metrics. It also
 * formats colors and selector strings, joins the names of checked entries, wraps NavUtils
 * parent-activity lookups, finds the current process name and shows toasts. Two mutable companion
 * fields hold state shared by every caller.
 */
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
import androidx.core.app.NavUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast
import app.pond.model.FishOption
import app.pond.model.PondType
import com.drake.tooltip.ToastConfig
import com.quatenix.dormelix.R
import com.yl.lib.sentry.hook.c_2
import data.holder.TypedValue2
import okhttp3.RequestBody
import utils.AppUtils
import java.util.Locale

abstract class DensityUtil {
    /**
     * Subclasses build the body; a null result is allowed by the type and is handed back unchanged
     * by getRequestBody.
     */
    abstract fun createRequestBody(): RequestBody?
    abstract fun onError(throwable: Throwable)
    // onEmojiLoaded was emoji2's EmojiCompat.MetadataRepoLoaderCallback, which emoji2 runs itself.

    fun getRequestBody(): RequestBody? {
        return createRequestBody()
    }

    companion object {
        /**
         * Starts empty and lives in the companion, so a write from any caller is seen by all
         * others.
         */
        var defaultText = ""
        /** The process name once read through currentProcessName(application), kept for later checks. */
        var currentProcessName: String? = null
        fun showToast(message: String) {
            message.showToast()
        }

        fun spToPxFloat(sp: Float): Float {
            // Multiplies the pixel size of the one-sp dimension resource by sp, so if that
            // dimension resolves to 3px, an sp of 2f gives 6f.
            return AppUtils.getApp().getResources().getDimension(R.dimen.sp_1) * sp
        }

        fun spToPx(sp: Float): Int {
            // Same product as spToPxFloat, but toInt truncates toward zero, so 6.9f becomes 6.
            return (AppUtils.getApp().getResources().getDimension(R.dimen.sp_1) * sp).toInt()
        }

        fun colorToRgba(color: Int): String {
            // Locale.US keeps the decimal point a dot. For example, 0x80FF0000 gives red 255,
            // green 0, blue 0 and alpha 128/255, which formats as "rgba(255,0,0,0.502)".
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        // pickByType was Fresco's disk-cache choice (ImageRequest.CacheChoice SMALL/DEFAULT), which Fresco runs itself.

        // combinations was ZXing's RSSUtils.combins, which ZXing runs itself.

        // getDownloadTag was drake Net's Request tag lookup (RequestExtension), which Net runs itself.

        // createFactory was Material's MaterialShapeUtils.createCornerTreatment, which Material runs itself.

        fun buildSelector(tag: String): String {
            // The capacity is exactly the output length: ".tag", ",", ".tag" and " *" add up to
            // 2*len+5. For example, tag "x" yields ".x,.x *".
            val sb = StringBuilder(2 * tag.length + 5)
            sb.append(".").append(tag)
            sb.append(",")
            sb.append(".").append(tag).append(" *")
            return sb.toString()
        }

        // hasMarkerTag was drake Net's Request.downloadTempFile, which Net runs itself.

        fun dpToPxFloat(dp: Float): Float {
            // Same scaling as spToPxFloat, but based on the one-dp dimension resource.
            return AppUtils.getApp().getResources().getDimension(R.dimen.dp_1) * dp
        }

        fun dpToPxInt(dp: Float): Int {
            return (AppUtils.getApp().getResources().getDimension(R.dimen.dp_1) * dp).toInt()
        }

        fun dipToPx(dipValue: Int): Int {
            // Uses the system display metrics rather than the app resources, and truncates the
            // result. At density 2.75, a dipValue of 3 gives 8.25 and then 8.
            val r: Resources = Resources.getSystem()
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(),
                r.getDisplayMetrics()
            ).toInt()
        }

        // decodeDoubleValue was jxl's RKHelper.getDouble, which jxl runs itself.

        fun joinCheckedNames(data: List<FishOption>): String {
            // Only checked entries contribute, and an empty list or one with nothing checked
            // returns "".
            val sb = StringBuilder()
            for (option in data) {
                if (!option.isChecked) {
                    continue
                }
                // The ideographic comma goes only between names, so checked entries A and B join
                // as "A、B" with no trailing separator.
                if (sb.length > 0) {
                    sb.append("、")
                }
                sb.append(option.name)
            }
            return sb.toString()
        }

        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentIntentFor(
            context: Context, componentName: ComponentName?
        ): Intent? {
            // A null componentName throws NullPointerException here, before NavUtils is called.
            return NavUtils.getParentActivityIntent(context, componentName!!)
        }

        fun getUpIntent(activity: AppCompatActivity): Intent? {
            // NavUtils returns null when the activity declares no parent in the manifest.
            return NavUtils.getParentActivityIntent(activity)
        }

        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(
            context: Context,
            activityName: ComponentName?
        ): String? {
            // As with getParentIntentFor, a null activityName fails at the non-null assertion.
            return NavUtils.getParentActivityName(context, activityName!!)
        }

        /**
         * Same joining rule as joinCheckedNames, applied to PondType entries.
         */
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

        fun currentProcessName(application: Application?): String {
            var currentProcessName = ""
            var activityThread: Any? = null
            // From API 28 the platform exposes the name directly, so the reflection routes below
            // run only on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 返回当前进程名
                return Application.getProcessName()
            } else {
                try {
                    // The first route reads the static current-thread field of ActivityThread.
                    val activityThreadClass =
                        Class.forName("android.app.ActivityThread")
                    val activityThreadField =
                        activityThreadClass.getDeclaredField("sCurrentActivityThread")
                    activityThreadField.setAccessible(true)
                    // Passing null as the receiver works only because the field is static.
                    activityThread = activityThreadField[null]
                } catch (e: java.lang.Exception) {
                    // Failures are logged only when c_2.d() or c_2.c() is true. activityThread
                    // then stays null, which triggers the next route.
                    if (c_2.d() || c_2.c()) {
                        Log.e(
                            "PrivacyOfficer",
                            "getActivityThreadInActivityThreadStaticField: " + e.message
                        )
                    }
                }
                if (activityThread == null) {
                    // The second route runs only if the first left activityThread null, and calls
                    // the static currentActivityThread method instead.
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
                        // The third route goes through the given application's loaded-APK object.
                        // With a null application, reading the instance field throws, and the
                        // exception is caught below.
                        try {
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
                // Whichever route succeeded, the name comes from ActivityThread.currentProcessName
                // via reflection.
                if (activityThread != null) {
                    try {
                        val currentProcessNameMethod =
                            activityThread.javaClass.getMethod("currentProcessName")
                        currentProcessNameMethod.isAccessible = true
                        // A null return would throw at this cast, and the exception is caught like
                        // any other failure.
                        val name = currentProcessNameMethod.invoke(activityThread) as String
                        currentProcessName = name
                    } catch (e: java.lang.Exception) {
                        // On any failure the local name stays "", so callers must handle an empty
                        // result.
                        e.printStackTrace()
                    }
                }
            }
            // Only the local variable is returned; the companion field of the same name is not
            // assigned here.
            return currentProcessName
        }

        // countWays was ZXing's RSSUtils.getRSSvalue, which ZXing runs itself.

        fun getChargeSamples(): ArrayList<TypedValue2> {
            val samples = ArrayList<TypedValue2>()
            // Holds four sample drawables followed by one default-constructed TypedValue2, five
            // entries in total.
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_1))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_2))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_3))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_charge_4))
            samples.add(TypedValue2())
            return samples
        }

        fun getFreeSamples(): ArrayList<TypedValue2> {
            val samples = ArrayList<TypedValue2>()
            // Same layout as getChargeSamples: four drawables followed by one default-constructed
            // entry.
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_1))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_2))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_3))
            samples.add(TypedValue2(R.drawable.fishingpond_add_photo_sample_free_4))
            samples.add(TypedValue2())
            return samples
        }
        fun updateScrollOffset(mixinView: View?, materialShapeDrawable: MaterialShapeDrawable) {
            // A null view throws at the non-null assertion before the elevation is set.
            MaterialShapeUtils.setParentAbsoluteElevation(mixinView!!, materialShapeDrawable)
        }

        fun showResMessage(resId: Int) {
            // The string is resolved through ToastConfig.context, so that context must be set
            // before this is called.
            ToastConfig.context.getString(resId).showToast()
        }
    }
}
