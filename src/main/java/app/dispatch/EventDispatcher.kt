package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RequestObserver
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.quatenix.common.upload.UploadHelper
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.module.order.maintenance.MaintenanceApplyViewModel
import app.mall.adapter2.MallMultiItemAdapter
import io.reactivex.rxjava3.functions.Function

/**
 * Holds four values whose meaning depends on the constructor used; each group
 * of methods works on one such configuration.
 */
@Suppress("UNCHECKED_CAST")
class EventDispatcher : Function<List<*>, Any>, OnTabSelectListener {
    @JvmField
    var guard: Any? = null
    @JvmField
    var mapping: Any? = null
    @JvmField
    var reference: Any? = null
    @JvmField
    var helper: Any? = null

    // constructor(kind, flag) and getInstance (kinds 6, 7, 11, 12) built library state no app file creates: Material's SnackbarManager, Glide's ActiveResources, ExoPlayer DASH's BaseUrlExclusionList; the served libraries run their own.

    // constructor(KClass) was DBFlow's DatabaseConfig.Builder (database class, table-config map, JournalMode.Automatic); no app file builds it.

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        guard = first
        mapping = second
        reference = third
        helper = fourth
    }

    constructor()

    // a, c, g, q, t, v and updatePeriod were ExoPlayer's CompositeMediaSource.ForwardingEventListener; put2/releaseEntry Glide's ActiveResources;
    // filterCandidates/choose ExoPlayer DASH's BaseUrlExclusionList; sendMessage, isCurrent, pause, resume, scheduleTimeout and
    // dispatchPending Material's SnackbarManager. No app file creates those kinds; the served libraries run their own.

    // Uploads every image path not uploaded yet and puts the results into the request body
    override fun apply(input: List<*>): Any {
        val params = hashMapOf("type" to "thumb")
        val paths = guard as ArrayList<*>
        val progress = reference as RequestObserver
        val uploaded = (helper as MaintenanceApplyViewModel).uploadedImages
        paths.forEachIndexed { index, item ->
            val path = item as String
            // The progress text shows a one-based counter, for example "2/5" while the second of
            // five images is handled.
            progress.setProgressText("\u4e0a\u4f20\u56fe\u7247 " + (index + 1) + "/" + paths.size)
            if (!uploaded.containsKey(path)) {
                uploaded[path] = UploadHelper.uploadImage(path, 2, params)
            }
        }
        val results = ArrayList<UploadImageResult>()
        for (item in paths) {
            results.add(uploaded[item as String]!!)
        }
        val body = mapping as HashMap<String, Any?>
        body["imgs"] = UploadHelper.joinImages(*results.toTypedArray())
        return body
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        val title = ((mapping as ArrayList<*>)[position] as CustomTabEntity).tabTitle
        (guard as ProductDetailModel).selectedRecommendCate = title
        val adapter = helper as MallMultiItemAdapter
        adapter.bindRecommendGrid(reference as RecyclerView, (adapter.owner as HashMap<*, *>)[title] as List<Any?>)
    }
}
