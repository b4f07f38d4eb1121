package app.layout2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.net.InetSocketAddress

/**
 * The request-side state the app shares (channel, versions, chosen and located city) and the ways screens start
 * their request coroutines: on a lifecycle owner (cancelled with it), behind a loading dialog, or on no owner.
 *
 * The Int after a block is the mask of the arguments that the compiled callers left at their defaults; a null
 * argument takes its default whatever the mask says.
 */
object ApiRequestHelper {
    /** Distribution channel, without the "_store" suffix. */
    @JvmField
    var channel: String? = null

    /** Client version and build, such as "3.8.56_1" (store builds "store_3.8.56_1"). */
    @JvmField
    var channelVersion: String? = null

    /** Version of the API the client speaks. */
    @JvmField
    var sdkVersion: String? = null

    @JvmField
    var cityCode: String? = null

    @JvmField
    var selectedCity: String? = null

    @JvmField
    var location: String? = null

    @JvmField
    var locationArea: String? = null

    @JvmField
    var cityId: String? = null

    @JvmField
    var lastAreaCode: String? = null

    @JvmField
    var lastCityCode: String? = null

    @JvmField
    var lastLocation: String? = null

    @JvmField
    var lastSelCityCode: String? = null

    /** The build release sent with each request: the channel version. */
    @JvmStatic
    val buildRelease: String?
        get() = channelVersion

    @JvmStatic
    fun getApiVersion(): String? = sdkVersion

    @JvmStatic
    fun getChannel(): String? = channel

    @JvmStatic
    fun getAppChannel(): String? = channel

    @JvmStatic
    fun getUmengChannel(): String? = channel

    /** The build number after the version's last "_" ("1" in "3.8.56_1"); the update check asks for it. */
    @JvmStatic
    fun getVersionType(): String = channelVersion?.substringAfterLast('_', "").orEmpty()

    @JvmStatic
    fun getBuildTag(): String = getVersionType()

    /** User agent of the app's own pages and API requests: the platform's, then the app and its version. */
    @JvmStatic
    fun getUserAgent(): String {
        val platform = System.getProperty("http.agent")
            ?: "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        return "$platform dormelix/${channelVersion.orEmpty()}"
    }

    @JvmStatic
    fun getApiUserAgent(): String = getUserAgent()

    private val feedViewTypes = HashMap<String, Int>()

    /** The feed adapter's view type of a template: each template gets its own number the first time, and keeps it. */
    @JvmStatic
    @Synchronized
    fun feedViewType(template: String): Int = feedViewTypes.getOrPut(template) { feedViewTypes.size + 1 }

    @JvmStatic
    fun socketAddress(port: Int): InetSocketAddress = InetSocketAddress(port)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** Runs the block on the owner's scope (on the dispatcher given, else the main thread) until the owner is destroyed. */
    @JvmStatic
    fun launch(
        owner: LifecycleOwner,
        dispatcher: CoroutineDispatcher?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): NetCoroutineScope = owner.scopeNetLife(dispatcher = dispatcher ?: Dispatchers.Main, block = block)

    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
        owner.scopeNetLife(block = block)

    /**
     * Runs the block while the dialog shows; the dialog closes at its end. A dialog of the caller's stays up until
     * then; without one the default loading dialog shows, and cancelling it cancels the block.
     */
    @JvmStatic
    fun launchWithDialog(
        activity: FragmentActivity,
        dialog: Dialog?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): NetCoroutineScope = activity.scopeDialog(dialog, dialog == null, block = block)

    @JvmStatic
    fun launchWithLoading(
        activity: FragmentActivity,
        dialog: Dialog?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): NetCoroutineScope = launchWithDialog(activity, dialog, block, mask)

    @JvmStatic
    fun submit(
        activity: FragmentActivity,
        dialog: Dialog?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): NetCoroutineScope = launchWithDialog(activity, dialog, block, mask)

    /**
     * A request on the owner: behind the dialog when the second argument is one, else on the dispatcher it names
     * (the main thread when null).
     */
    @JvmStatic
    fun request(
        owner: LifecycleOwner,
        dialogOrDispatcher: Any?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): NetCoroutineScope = when (dialogOrDispatcher) {
        is Dialog -> launchWithDialog(owner as FragmentActivity, dialogOrDispatcher, block, mask)
        else -> launch(owner, dialogOrDispatcher as CoroutineDispatcher?, block, mask)
    }

    @JvmStatic
    fun request(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
        launch(owner, block)

    @JvmStatic
    fun launchRequest(
        owner: LifecycleOwner,
        dialogOrDispatcher: Any?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): NetCoroutineScope = request(owner, dialogOrDispatcher, block, mask)

    @JvmStatic
    fun launchRequest(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
        launch(owner, block)

    /** Runs the block on a scope of its own, bound to no screen (work that outlives the one that starts it). */
    @JvmStatic
    fun launchTask(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNet(block = block)
}
