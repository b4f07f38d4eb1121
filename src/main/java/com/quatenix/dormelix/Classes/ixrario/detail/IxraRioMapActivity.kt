/*
 * Shows one shop location on a map. A serializable extra becomes a single map point, which is
 * handed to FishMapController; the activity closes if no point can be built. The activity hides
 * most header buttons, wires four map buttons to IxraRioMapClickListener by index, and forwards
 * pause and resume to the controller's map view. The controller is released when the activity is
 * destroyed.
 */
package com.quatenix.dormelix.Classes.ixrario.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.IxraRioMapBinding
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.ixrario.map.IxraRioMapClickListener
import map.fishfarm.FishMapController
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint as PoiItem
import shop.model.ShopSummary
import com.quatenix.dormelix.ui.syrinex.detail.model.SyriNexBaseInfoModel

/**
 * 钓场地图（只显示一个点）
 */
class IxraRioMapActivity() : BaseV3Activity<IxraRioMapBinding>() {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * This stays null until onPageViewCreated builds it, and again after onDestroy. Because every
     * use goes through ?., the lifecycle calls are no-ops after an early finish.
     */
    @JvmField var presenter: FishMapController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView() = null

    override fun onDestroy() {
        // The controller is released before super.onDestroy. It is then set to null so later
        // callbacks skip it.
        presenter?.release()
        presenter = null
        super.onDestroy()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Without a ShopSummary extra (the shop row's map) or a SyriNexBaseInfoModel one (the shop page's
        // address), or with coordinates that are missing or not parseable as doubles, poiItem becomes
        // null and the activity finishes without showing anything.
        val extra = intent.getSerializableExtra("syriNexBaseInfo")
        // ShopSummary is tried first. A missing name or address becomes an empty string, but a
        // coordinate that does not parse (e.g. "30.5" gives 30.5, while "abc" gives null) exits
        // only the let block. That falls through the elvis to the base-info path, where casting
        // the same extra yields null.
        val shop = extra as? ShopSummary
        val poiItem = shop?.let {
            PoiItem(
                name = it.name ?: "",
                address = it.address ?: "",
                latitude = it.latitude?.toDoubleOrNull() ?: return@let null,
                longitude = it.longitude?.toDoubleOrNull() ?: return@let null
            )
        } ?: PoiItem.fromBaseInfoModel(extra as? SyriNexBaseInfoModel)
        if (poiItem == null) {
            finish()
            return
        }

        // The ?. calls let layouts without these header views still work.
        findViewById<TextView>(R.id.normal_header_title)?.text = "地图信息"
        findViewById<ImageView>(R.id.right_btn_1)?.visibility = View.GONE
        findViewById<ImageView>(R.id.right_btn_2)?.visibility = View.GONE
        findViewById<TextView>(R.id.right_btn_text)?.visibility = View.GONE

        // The back image, back button, and two map-type images share one listener class, told
        // apart by index 0–3.
        findViewById<ImageView>(R.id.back_btn_img)?.setOnClickListener(IxraRioMapClickListener(this, 0))
        binding.mapBackBtn.setOnClickListener(IxraRioMapClickListener(this, 1))
        binding.mapNormalImg.setOnClickListener(IxraRioMapClickListener(this, 2))
        binding.mapSatelliteImg.setOnClickListener(IxraRioMapClickListener(this, 3))

        // The map is initialized before points are set, and refreshMarkers then draws the single
        // point.
        presenter = FishMapController(binding.bmapView, binding.tvQualificationInfo, layoutInflater, null).apply {
            initMap()
            points = listOf(poiItem)
            refreshMarkers()
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        // The map view is paused before super.onPause and resumed after super.onResume, mirroring
        // each other.
        presenter?.mapView?.onPause()
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        presenter?.mapView?.onResume()
        LaunchManager.onTracePage(this, "page_onResume", false)
        // This closes the onResume trace span after the map view has been resumed.
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
