/*
 * Shop directory screen that holds a list fragment and a map fragment and drives them from three
 * filter controls. It builds its own toolbar instead of the base app bar and opens type, range and
 * sort popups, all anchored on the same view. The chosen filters go back as query parameters. Sort
 * choices arrive through ConfigCallback, range choices through RangeSelectListener, and city
 * changes as a TextLabel event on the event bus; each of these reloads only listFragment. Each
 * popup is created on its first tap and then reused.
 */
package com.quatenix.dormelix.ui.syrinex.list

import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.badgeview.BGABadgeImageView
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.PondRangeModel
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.RangePopupView
import com.quatenix.dormelix.ui.fishingpond.list.filter.sort.SortPopupView
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity
import com.quatenix.dormelix.ui.syrinex.list.filter.DisplayPopupView
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchHistoryActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import config.ConfigCallback
import app.binding.SyrinexListActivityBinding
import app.label.TextLabel
import multistate.MultiStateView3
import org.greenrobot.eventbus.Subscribe
import app.adapter2.RangeSelectListener
import app.download.FragmentSwitcher
import app.download.NavigationUtil
import util.ColorResUtil

class SyriNexListActivity : BaseV3Activity<SyrinexListActivityBinding>(), View.OnClickListener, RangeSelectListener, ConfigCallback
{
    // Each popup stays null until its filter is first tapped in onClick; after that the same
    // instance is reshown on later taps.
    private var displayPopup: DisplayPopupView? = null

    private var rangePopup : RangePopupView ?= null

    private var sortPopup : SortPopupView ?= null

    // Filled once in onPageViewCreated with the list fragment at index 0 and the map fragment at
    // index 1. The order matters because index 0 is passed as the first fragment and becomes
    // listFragment.
    val fragmentList = ArrayList<SyriNexListBaseFragment<*>>()

    // Target of every filter reload in this activity; it is set to fragmentList[0], and no method
    // here changes it.
    var listFragment: SyriNexListBaseFragment<*>? = null

    // Filter bar views are looked up through FilterViewLookup on first access and then cached by
    // lazy. Index 0 backs typeView, 1 rangeView, 2 sortView, 3 the view given a click listener,
    // and 4 the popup anchor.
    private val typeViewLazy = lazy {
        FilterViewLookup(this, 0).invoke() as TextView
    }

    private val rangeViewLazy = lazy {
        FilterViewLookup(this, 1).invoke() as TextView
    }

    private val sortViewLazy = lazy {
        FilterViewLookup(this, 2).invoke() as TextView
    }

    private val anchorViewLazy = lazy {
        FilterViewLookup(this, 3).invoke() as View
    }

    private val popupAnchorLazy = lazy {
        FilterViewLookup(this, 4).invoke() as View
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)

        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    // Applies a sort choice: the label shows its name and the list reloads with order_type set to
    // its id. A null body clears the label and sends the text "null" as order_type, because
    // toString() on a null id gives that string.
    override fun onConfigReceived(body: SingleConfigModel?) {
        sortView.text = body?.name
        listFragment?.loadWithParams(mapOf(Pair("order_type", body?.id.toString())))
    }

    // Returning null here and for the multi-state view leaves the header to the layout's own
    // toolbar views, which are wired up in onPageViewCreated.
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT)

        // Pads the container by the status bar height so that the custom toolbar starts below the
        // status bar.
        binding.container.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)

        fragmentList.run {
            add(IxraRioListFragment())
            add(IxraRioMapFragment())

            val fragments = toTypedArray()

            // Only the first is resumed, the others held at started, as the display popup's FragmentSwitcher.showOnlyFragment expects
            FragmentSwitcher.addFragments(R.id.fragment_container, 0, this@SyriNexListActivity.supportFragmentManager, *fragments)
        }

        // Must come after the fragments are added so that index 0 exists; the map fragment gets no
        // filter reloads through the methods here.
        listFragment = fragmentList[0]

        findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tb_title).text = "渔具店"
        findViewById<BGABadgeImageView>(R.id.tb_badgeimageview_r1).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_search_normal)
            setOnClickListener(this@SyriNexListActivity)
        }

        // The three filter labels all route to onClick, which tells them apart by view id.
        typeView.setOnClickListener(this@SyriNexListActivity)
        rangeView.setOnClickListener(this@SyriNexListActivity)
        sortView.setOnClickListener(this@SyriNexListActivity)

        anchorViewLazy.value.setOnClickListener(this@SyriNexListActivity)
    }

    val typeView get() = typeViewLazy.value

    val rangeView get() = rangeViewLazy.value

    val sortView get() = sortViewLazy.value

    override fun enableEventBus(): Boolean {
        return true
    }

    // Dispatches by view id; a null view or an id that matches no branch does nothing.
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tb_back -> {
                finish()
            }

            R.id.tb_badgeimageview_r1 -> {
                startActivity(Intent(this, IxraRioSearchHistoryActivity::class.java))
            }

            R.id.tv_filter_type -> {
                // Built once with back-press closing disabled and its content set to the sort
                // layout; the dismiss listener is given this activity.
                if (displayPopup == null) {
                    displayPopup = DisplayPopupView(this).apply {
                        activity = this@SyriNexListActivity
                        setBackPressEnable(false)
                        setAlignBackground(true)
                        setContentView(R.layout.fishingpond_filter_sort_layout)

                        setOnDismissListener(FilterTypeDismissListener(this@SyriNexListActivity))
                    }
                }

                // Before each show, the label switches to the up arrow and the highlight colour.
                // The range and sort branches repeat the same steps, and all three popups anchor
                // on popupAnchorLazy's view.
                ColorResUtil.setDrawableRight(typeView, R.drawable.pond_filter_up)
                typeView?.setTextColor(Color.parseColor("#3997FF"))

                displayPopup?.showPopupWindow(popupAnchorLazy.value)
            }

            R.id.tv_filter_range -> {
                if (rangePopup == null) {
                    rangePopup = RangePopupView(this, this).apply {
                        setOnDismissListener(FilterRangeDismissListener(this@SyriNexListActivity))
                    }
                }

                ColorResUtil.setDrawableRight(rangeView, R.drawable.pond_filter_up)
                rangeView?.setTextColor(Color.parseColor("#3997FF"))

                rangePopup?.showPopupWindow(popupAnchorLazy.value)
            }

            R.id.tv_filter_sort -> {
                if (sortPopup == null) {
                    sortPopup = SortPopupView(this, this).apply {
                        setOnDismissListener(FilterSortDismissListener(this@SyriNexListActivity))
                    }
                }

                ColorResUtil.setDrawableRight(sortView, R.drawable.pond_filter_up)
                sortView?.setTextColor(Color.parseColor("#3997FF"))

                sortPopup?.showPopupWindow(popupAnchorLazy.value)
            }

            R.id.fab -> {
                // The add page opens only when checkLogin returns true; otherwise this branch does
                // nothing more.
                if (CommonUtils.checkLogin(this)) {
                    startActivity(Intent(this, SyriNexAddActivity::class.java).apply {
                        putExtra("pageType", 6)
                    })
                }
            }
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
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
        // Runs after super.onResume, so the location tip check repeats each time the page comes
        // back to the foreground, and the trace end also covers it.
        LocationFailTips.checkAndShow(this, this)
        LaunchManager.onTracePage(this, "page_onResume", false)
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

    // Shows the chosen range's text on the label and reloads with range_type and range_value. Each
    // reload call passes only its own keys; whether earlier filters persist depends on the
    // fragment's loadWithParams.
    override fun onRangeSelected(model: PondRangeModel) {
        rangeView?.text = model.text

        listFragment?.loadWithParams(
            mapOf(
                Pair("range_type", model.range_type),
                Pair("range_value", model.range_value)
            )
        )
    }

    @Subscribe
    fun onChangeCityRefreshEvent(textLabel: TextLabel) {
        if (!isFinishing) {
            listFragment?.let {
                it.loadWithParams(it.getFilterParams() ?: emptyMap())
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

}
