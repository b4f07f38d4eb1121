/*
 * Runs a two-tab list screen: a ViewPager with a tab indicator, a filter bar with three popups
 * (region, sort, section), and a button that opens the publish screen. onPageViewCreated builds
 * both fragments with the same range_type argument, looks up region labels in the init config and
 * picks the starting tab from the "type" intent extra. Each filter click creates its popup only
 * once, then refills the popup's adapter from a map owned by that popup. The map caches item lists
 * and checked indexes under keys built from currentTypeCode, which is 11 for the first tab and 12
 * otherwise. applyFilterParams merges a parameter map into the request of the visible fragment and
 * reloads it.
 */
package com.quatenix.dormelix.ui.secondhand.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import app.binding.SecondhandListActivityBinding
import app.lambda.TabNavigatorAdapter
import app.secondhand.filter.CategoryFilterDismissListener
import app.secondhand.filter.RegionFilterDismissListener
import app.secondhand.filter.SortFilterDismissListener
import app.secondhand.filter.TabPageSelectedListener
import app.secondhand.filter2.PriceFilterItem
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.download.NavigationUtil
import utils.GsonUtils
import utils.LogUtils as LogHelper
import util.ColorResUtil
import androidx.collection.ArrayMap as KeyValueMap

import com.efs.sdk.launch.LaunchManager
import com.google.common.util.concurrent.UiHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TabFragmentAdapter
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.secondhand.list.filter.region.RegionPopupView
import com.quatenix.dormelix.ui.secondhand.list.filter.section.SectionPopupView
import com.quatenix.dormelix.ui.secondhand.list.filter.sort.SortPopupView
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

import community.feed.CommunityFeedFragment
import app.listing.RangeListFragment as SecondHandFragment

import java.util.ArrayList
import java.util.HashMap

/**
 * All clicks come through onClick as a View.OnClickListener and are dispatched by view id.
 */
class SecondHandListActivity : BaseV3Activity<SecondhandListActivityBinding>(), View.OnClickListener {

    /**
     * Created on the first region click and then kept, so its filterParams cache and stored check
     * index outlast each dismissal.
     */
    @JvmField
    var regionPopup: RegionPopupView? = null
    @JvmField
    var sortPopup: SortPopupView? = null
    @JvmField
    var sectionPopup: SectionPopupView? = null
    /**
     * Comes from the "region_type" extra and may be null. It is passed to both fragments and is
     * also the id preselected in the region list.
     */
    @JvmField
    var regionType: String? = null
    /**
     * Keyed "region_0" and "region_1", so a page index maps to the region name found for type code
     * 11 or 12.
     */
    @JvmField
    val regionNames = KeyValueMap<String, String>()
    /**
     * Same order as the tab titles and the pager pages, so fragments[currentItem] is always the
     * page on screen.
     */
    @JvmField
    val fragments = ArrayList<Fragment>()
    /**
     * Parsed with toInt() to choose the starting page, so a non-numeric extra throws
     * NumberFormatException.
     */
    @JvmField
    var type = "0"  //0:出售  1:求购

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end traces bracket super.onCreate, so the measured span covers the base
        // activity's creation work.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * No app bar view is supplied; the binding's titleBar, with its own back button, is used
     * instead.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        binding.titleBar.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)
        binding.ivBack.setOnClickListener(this)

        // A null intent or a missing extra falls back to "0", which is the first tab.
        type = intent?.getStringExtra("type") ?: "0"

        val titles = arrayOf("\u51fa\u552e", "\u6c42\u8d2d")
        initMagicIndicator(titles)

        // 传递此类默认筛选区域类型
        regionType = intent.getStringExtra("region_type")
        // Both fragments get the same range_type, so both pages start filtered by the same region.
        val fragment1 = SecondHandFragment()
        var bundle = Bundle()
        bundle.putString("range_type", regionType)
        fragment1.arguments = bundle

        fragments.add(fragment1)

        // 传递此类默认筛选区域类型
        val fr2Type = regionType
        val fragment2 = CommunityFeedFragment()
        bundle = Bundle()
        bundle.putString("range_type", fr2Type)
        fragment2.arguments = bundle
        fragments.add(fragment2)

        val currentRegionType = regionType
        val names = regionNames
        // Runs only when a region type was passed. Code 11 feeds page 0 and code 12 feeds page 1;
        // for example, an id found only in the sell list fills just "region_0".
        if (currentRegionType != null) {
            findConfigModel(11, currentRegionType)?.let { SingleConfigModel ->
                names["region_0"] = SingleConfigModel.name
            }
            findConfigModel(12, currentRegionType)?.let { SingleConfigModel ->
                names["region_1"] = SingleConfigModel.name
            }
        }
        // The listener is registered before the currentItem assignment below, so a switch to page
        // 1 is reported to it.
        binding.viewPager.addOnPageChangeListener(TabPageSelectedListener(this, DEFAULT_INDEX))
        binding.viewPager.adapter = TabFragmentAdapter(supportFragmentManager, fragments, arrayListOf(*titles))
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // Reads the label for whichever page is current at this point; if the key is missing, the
        // filter text is left as it was.
        val regionName = names.getOrDefault("region_" + binding.viewPager.currentItem, null)
        if (regionName != null) {
            binding.regionFilter.setText(regionName)
        }
        // For example, type "1" opens the second page.
        binding.viewPager.currentItem = type.toInt()
        binding.regionFilter.setOnClickListener(this)
        binding.sortFilter.setOnClickListener(this)
        binding.sectionFilter.setOnClickListener(this)
        binding.addSecondhandButton.setOnClickListener(this)
    }

    /**
     * Page 0 maps to 11, which reads the secondhand_sell config lists; every other page maps to
     * 12, which reads secondhand_buying.
     */
    val currentTypeCode: Int
        get() = if (binding.viewPager.currentItem == DEFAULT_INDEX) 11 else 12

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    /**
     * Only a launch trace is recorded here and on stop, with no page begin/end pair.
     */
    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // The launch trace comes after the page trace ends and passes false, unlike the other
        // lifecycle calls.
        LaunchManager.onTracePage(this, "page_onResume", false)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_tb_back -> finish()
            R.id.tv_filter_region -> {
                // Created once; later clicks reuse this instance and its filterParams map.
                if (regionPopup == null) {
                    val popupView = RegionPopupView(this)
                    popupView.filterParams = KeyValueMap<Any, Any>()
                    popupView.activity = this
                    popupView.setBackPressEnable(false)
                    popupView.setAlignBackground(true)
                    popupView.setContentView(R.layout.fishingpond_filter_sort_layout)
                    popupView.setOnDismissListener(RegionFilterDismissListener(this))
                    regionPopup = popupView
                }
                // The header switches to the open-state drawable and colour before the popup is
                // shown.
                ColorResUtil.setCompoundDrawable(binding.regionFilter, R.drawable.pond_filter_up)
                binding.regionFilter.setTextColor(Color.parseColor("#3997FF"))
                regionPopup?.showPopupWindow(binding.filterBar)
                regionPopup?.let { regionPop ->
                    val typeId = currentTypeCode
                    val itemKey = regionType
                    // The popup receives the current type code, the same value used below to build
                    // its cache keys.
                    regionPop.index = typeId
                    val filterParams = regionPop.filterParams
                    val items: List<SingleConfigModel>?
                    if (filterParams.containsKey(typeId.toString())) {
                        items = filterParams.getOrDefault(typeId.toString(), null) as List<SingleConfigModel>?
                    } else {
                        val secondhandList = ArrayList<SingleConfigModel>()
                        if (typeId == 11) {
                            secondhandList.addAll(AppInitConfig.getInitInfoModel().secondhand_sell.range_type)
                        } else {
                            secondhandList.addAll(AppInitConfig.getInitInfoModel().secondhand_buying.range_type)
                        }
                        val buildItems = secondhandList

                        // Preselects regionType. For example, id "7" at position 2 of the sell
                        // list stores checkIndex11 = 2. This runs only when the list is first
                        // built; an empty regionType or no match stores nothing.
                        if (!TextUtils.isEmpty(itemKey)) {
                            for (i in buildItems.indices) {
                                if (buildItems[i].id.equals(itemKey)) {
                                    filterParams["checkIndex$typeId"] = i
                                    break
                                }
                            }
                        }
                        filterParams[typeId.toString()] = buildItems
                        items = buildItems
                    }
                    // With no stored index, the first item (position 0) is shown as selected.
                    var checked = 0
                    if (filterParams.containsKey("checkIndex$typeId")) {
                        checked = filterParams.getOrDefault("checkIndex$typeId", null) as Int
                    }
                    val adapter = regionPop.adapter
                    adapter.selectedPosition = checked
                    adapter.setNewData(items)
                }
            }
            R.id.tv_filter_sort -> {
                // Same lazy-creation scheme as the region popup, using a sortHelper map as its
                // cache.
                if (sortPopup == null) {
                    val popupView = SortPopupView(this)
                    popupView.sortHelper = KeyValueMap<Any, Any>()
                    popupView.activity = this
                    popupView.setBackPressEnable(false)
                    popupView.setAlignBackground(true)
                    popupView.setContentView(R.layout.fishingpond_filter_sort_layout)
                    popupView.setOnDismissListener(SortFilterDismissListener(this))
                    sortPopup = popupView
                }
                ColorResUtil.setCompoundDrawable(binding.sortFilter, R.drawable.pond_filter_up)
                binding.sortFilter.setTextColor(Color.parseColor("#3997FF"))
                sortPopup?.showPopupWindow(binding.filterBar)
                sortPopup?.let { sortPop ->
                    val typeId = currentTypeCode
                    sortPop.sortIndex = typeId
                    val sortHelper = sortPop.sortHelper
                    val items: List<Any?>?
                    if (sortHelper.containsKey(typeId.toString())) {
                        items = sortHelper.getOrDefault(typeId.toString(), null) as List<Any?>?
                    } else {
                        val newItems = ArrayList<Any?>()
                        items = newItems
                        val initInfoModel = AppInitConfig.getInitInfoModel()
                        if (typeId == 11) {
                            newItems.addAll(initInfoModel.secondhand_sell.order_type)
                        } else {
                            newItems.addAll(initInfoModel.secondhand_buying.order_type)
                        }
                        //初始化数据项
                        sortHelper[typeId.toString()] = newItems
                    }
                    var checked = 0
                    if (sortHelper.containsKey("checkIndex$typeId")) {
                        checked = sortHelper.getOrDefault("checkIndex$typeId", null) as Int
                    }
                    val adapter = sortPop.adapter
                    adapter.selectedPosition = checked
                    adapter.setNewData(items)
                }
            }
            R.id.tv_filter_section -> {
                // pendingIndex starts at -1, and this activity is set as the popup's filter
                // callback.
                if (sectionPopup == null) {
                    val popupView = SectionPopupView(this)
                    popupView.filterParams = KeyValueMap<Any, Any>()
                    popupView.pendingIndex = -1
                    popupView.activity = this
                    popupView.filterCallback = this
                    popupView.setAlignBackground(true)
                    popupView.setContentView(R.layout.secondhand_filter_selection_layout)
                    popupView.setOnDismissListener(CategoryFilterDismissListener(this))
                    sectionPopup = popupView
                }
                ColorResUtil.setCompoundDrawable(binding.sectionFilter, R.drawable.pond_filter_up)
                binding.sectionFilter.setTextColor(Color.parseColor("#3997FF"))
                sectionPopup?.showPopupWindow(binding.filterBar)
                sectionPopup?.let { sectionPopup ->

                    val typeId = currentTypeCode
                    sectionPopup.filterId = typeId
                    val filterParams = sectionPopup.filterParams
                    val items: List<Any?>?
                    if (filterParams.containsKey(typeId.toString())) {
                        // A cached list is reused as is; buildItems runs only on the first opening
                        // for each type code.
                        items = filterParams.getOrDefault(typeId.toString(), null) as List<Any?>?
                    } else {
                        val newItems = ArrayList<Any?>()
                        items = newItems
                        val initInfoModel = AppInitConfig.getInitInfoModel()
                        if (typeId == 11) {
                            newItems.addAll(sectionPopup.buildItems(initInfoModel.secondhand_sell.filt_type))
                        } else {
                            newItems.addAll(sectionPopup.buildItems(initInfoModel.secondhand_buying.filt_type))
                        }
                        filterParams.put(typeId.toString(), newItems)
                    }
                    // Reset on every opening, then set to the first item whose isPrice is true.
                    // For example, a price entry at position 3 gives 3; with none it stays -1.
                    // Every item must be a PriceFilterItem or the cast throws.
                    sectionPopup.pendingIndex = -1
                    if (items != null) {
                        for (i in 0 until items.size) {
                            if ((items.get(i) as PriceFilterItem).isPrice) {
                                sectionPopup.pendingIndex = i
                                break
                            }
                        }
                    }
                    sectionPopup.adapter.setNewData(items)
                }
            }
            R.id.rtv_add_secondhand -> {
                // Rapid repeat taps are rejected, and isActionAllowed(this) must also pass. The
                // new screen's "type" extra is an Int of 11 or 12, unlike this screen's String
                // "type" extra.
                if (!CommonUtils.isFastClick() && CommonUtils.isActionAllowed(this)) {
                    val intent = Intent(this@SecondHandListActivity, SecondHandPublishActivity::class.java)
                    intent.putExtra("type", if (binding.viewPager.currentItem == DEFAULT_INDEX) 11 else 12)
                    startActivity(intent)
                }
            }
        }
    }

    private fun initMagicIndicator(titles: Array<String>) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setBackgroundColor(Color.WHITE)
        // The adapter is given a count of 2 together with the two titles.
        commonNavigator.adapter = TabNavigatorAdapter(2, titles, this)
        binding.magicIndicator.navigator = commonNavigator
        // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers are drawn only between
        // tabs, using ItemSizeDrawable.
        commonNavigator.titleContainer.showDividers = 2
        commonNavigator.titleContainer.dividerDrawable = ItemSizeDrawable(0.toByte(), 4)
    }


    /**
     * Logs the parameters as JSON, then applies them only to the fragment on the current page; a
     * fragment of any other type is left untouched.
     */
    fun applyFilterParams(filterParams: HashMap<String, Any>) {
        LogHelper.log(GsonUtils.toJson(filterParams))
        // This index is valid because the pager adapter was built from this same list.
        val currentFragment = fragments[binding.viewPager.currentItem]
        if (currentFragment is CommunityFeedFragment) {
            // Skipped until the fragment has both its adapter and its request object.
            if (currentFragment.feedAdapter != null && currentFragment.request != null) {
                currentFragment.request.addRequestParams(filterParams)
                // When the state view reports 2, load() is called directly. Otherwise the list
                // scrolls to the top and an automatic pull-to-refresh is triggered.
                val loadMoreEnable = currentFragment.stateView.getState() == 2
                val listRVHelper2 = currentFragment.listHelper
                if (loadMoreEnable) {
                    listRVHelper2.load()
                } else {
                    listRVHelper2.getRecyclerView().scrollToPosition(0)
                    listRVHelper2.getRefreshLayout().autoRefresh()
                }
            }
        }
        // Same handling for the other page type, which keeps its parameters in requestParams.
        if (currentFragment is SecondHandFragment) {
            if (currentFragment.adapter != null && currentFragment.requestParams != null) {
                currentFragment.requestParams.addRequestParams(filterParams)
                val loadMoreEnable = currentFragment.stateView.getState() == 2
                val listRVHelper = currentFragment.listHelper
                if (loadMoreEnable) {
                    listRVHelper.load()
                } else {
                    listRVHelper.getRecyclerView().scrollToPosition(0)
                    listRVHelper.getRefreshLayout().autoRefresh()
                }
            }
        }
    }

    companion object {
        /**
         * The page index of the first tab, compared with currentItem to choose type code 11.
         */
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * 查找指定类型常量值的配置数据对象
         *
         * @param typeCode 常量值
         * @param typeId   项id
         * @return 配置数据项
         */
        @JvmStatic
        fun findConfigModel(typeCode: Int, typeId: String): SingleConfigModel? {
            val list = ArrayList<SingleConfigModel>()
            // Any code other than 11 or 12 leaves the list empty, so the result is null.
            if (typeCode == 11) {
                list.addAll(AppInitConfig.getInitInfoModel().secondhand_sell.range_type)
            } else if (typeCode == 12) {
                list.addAll(AppInitConfig.getInitInfoModel().secondhand_buying.range_type)
            }
            var model: SingleConfigModel? = null
            // A linear search by id; if ids repeat, the first match wins.
            for (itemModel in list) {
                if (itemModel.id == typeId) {
                    model = itemModel
                    break
                }
            }
            return model
        }
    }
}
