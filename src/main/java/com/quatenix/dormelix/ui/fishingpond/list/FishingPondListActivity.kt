/*
 * Shows a paged list of fishing ponds inside a pull-to-refresh RecyclerView, with range, sort and
 * type filters, or a keyword search form of the same list. onPageViewCreated reads the intent
 * extras, sets up the title bar or search box, builds a BindingAdapter from item delegates and
 * creates one PageRequest. That request is shared with the PagingHelper, and its responses are
 * parsed by PagingDataParser kind 0. Each filter callback writes its parameters into the shared
 * request and then calls reloadList, so the next load carries every filter chosen so far. The
 * lifecycle overrides only add tracing around the base-class calls.
 */
package com.quatenix.dormelix.ui.fishingpond.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.binding.FishingPondListBinding
import app.dispatch.PagingBuilder
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.customview.ClearEditText
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewBinder
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.common.location.LocationFailTips.checkAndShow
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.PondRangeModel
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.RangePopupView
import com.quatenix.dormelix.ui.fishingpond.list.filter.sort.SortPopupView
import com.quatenix.dormelix.ui.fishingpond.list.filter.type.TypePopupView
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.modulebase.page.MultiStateView2
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.paging2.PageRequest
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.umeng.pagesdk.PageManger
import utils.AppUtils
import config.ConfigCallback
import com.quatenix.dormelix.Const.ProjectConst
import app.label.TextLabel
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import app.adapter2.RangeSelectListener
import org.greenrobot.eventbus.Subscribe
import com.drake.brv.BindingAdapter
import paging.PagingHelper
import app.util2.ImageLoader
import app.tasks.TaskRunnable
import s.NameUtils
import util.ColorResUtil

class FishingPondListActivity : BaseV3Activity<FishingPondListBinding>(), View.OnClickListener, RangeSelectListener, ConfigCallback {
    /**
     * Read from the "utm_source" extra. Any non-zero value hides the filter bar and the add
     * button, swaps the empty-state text and lets PagingDataParser put the total count first. A
     * value of 2 also switches the endpoint to the name search.
     */
    var utmSource = 0

    /**
     * true 为搜索模式
     */
    @JvmField var searchMode = false

    /**
     * Used only when searchMode is true, and every use is null-checked, so the search branch skips
     * each step whose view is unset.
     */
    @JvmField var searchEdit: ClearEditText? = null
    @JvmField var searchButton: TextView? = null
    /**
     * Built near the end of onPageViewCreated. loadData and the event handler do nothing before
     * then, and reloadList needs it set whenever it takes its direct-refresh branch.
     */
    var mPagingHelper: PagingHelper? = null
    var mItemAdapter: BindingAdapter? = null

    /**
     * Resolved on first access, so these views must not be read before the content view exists;
     * onPageViewCreated is where they are first used.
     */
    val rangeFilterView by lazy { findViewById<TextView>(R.id.tv_filter_range) }
    val sortFilterView by lazy { findViewById<TextView>(R.id.tv_filter_sort) }
    val typeFilterView by lazy { findViewById<TextView>(R.id.tv_filter_type) }
    val addPondView by lazy { findViewById<TextView>(R.id.iv_add_pond) }
    val filterBar by lazy { findViewById<View>(R.id.ll_filter_bar) }

    /**
     * The single request object handed to the PagingHelper. Filter callbacks add entries to it so
     * later page loads send them, and PagingDataParser reads its retryCount.
     */
    var mBrvPagingRequest: PageRequest? = null

    /**
     * Each popup is created on first click and then reused, so the same instance is shown every
     * time.
     */
    var rangePopup: RangePopupView? = null
    var sortPopup: SortPopupView? = null
    var typePopup: TypePopupView? = null

    /**
     * Sort choice: shows the chosen name, sends its id as "order_type" and reloads. If the request
     * does not exist yet, only the label changes before the reload.
     */
    override fun onConfigReceived(model: SingleConfigModel) {
        sortFilterView.text = model.name
        mBrvPagingRequest?.putEntry("order_type", model.id.toString())
        reloadList()
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Writes range_type and range_value from the chosen model into the shared request, then
     * reloads the list.
     */
    override fun onRangeSelected(model: PondRangeModel) {
        rangeFilterView?.text = model.text
        mBrvPagingRequest?.run {
            putEntry("range_type", model.range_type)
            putEntry("range_value", model.range_value)
        }
        reloadList()
    }

    /**
     * Refreshes through the paging helper; this does nothing until mPagingHelper is built.
     */
    public override fun loadData() {
        mPagingHelper?.refresh()
    }

    /**
     * Any TextLabel event triggers a reload, unless the activity is already finishing.
     */
    @Subscribe
    fun onChangeCityRefreshEvent(textLabel: TextLabel) {
        if (!isFinishing) {
            loadData()
        }
    }

    /**
     * Clicks are dropped while the state view reports state 1 or a pull refresh is running, so no
     * filter popup opens during these.
     */
    override fun onClick(v: View?) {
        if (multiStateView is MultiStateView2 && (multiStateView as MultiStateView2).getState() == 1) {
            return
        }
        if (binding.pullToRefreshLayout.refreshLayout.state == RefreshState.Refreshing) {
            return
        }
        when (v?.id) {
            R.id.tv_filter_range -> {
                // Built once, with this activity as both host and selection listener; the dismiss
                // listener also receives the activity.
                if (rangePopup == null) {
                    rangePopup = RangePopupView(this, this)
                    rangePopup!!.setOnDismissListener(FishingPondRangeDismissListener(this))
                }
                // The up arrow and blue text are applied before the popup is shown anchored to the
                // filter bar.
                ColorResUtil.setRightDrawable(rangeFilterView, R.drawable.pond_filter_up)
                rangeFilterView?.setTextColor(Color.parseColor("#3997FF"))
                rangePopup!!.showPopupWindow(filterBar)
            }

            R.id.tv_filter_sort -> {
                if (sortPopup == null) {
                    sortPopup = SortPopupView(this, this)
                    sortPopup!!.setOnDismissListener(FishingPondSortDismissListener(this))
                }
                ColorResUtil.setRightDrawable(sortFilterView, R.drawable.pond_filter_up)
                sortFilterView?.setTextColor(Color.parseColor("#3997FF"))
                sortPopup!!.showPopupWindow(filterBar)
            }

            R.id.tv_filter_type -> {
                if (typePopup == null) {
                    typePopup = TypePopupView(this, this)
                    typePopup!!.setOnDismissListener(FishingPondTypeDismissListener(this))
                }
                ColorResUtil.setRightDrawable(typeFilterView, R.drawable.pond_filter_up)
                typeFilterView?.setTextColor(Color.parseColor("#3997FF"))
                typePopup!!.showPopupWindow(filterBar)
            }

            // Opens the add screen only when CommonUtils.checkLogin returns true.
            R.id.iv_add_pond -> if (CommonUtils.checkLogin(this)) {
                startActivity(Intent(this, FishingPondAddActivity::class.java))
            }
        }
    }

    /**
     * The trace begin and end calls wrap super.onCreate, so the traced span covers the base-class
     * setup.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Supplies the custom title bar, whose back button uses listener kind 0.
     */
    override fun onCreateAppBarView(): View? {
        val header = FishingPondTitleBarView(this)
        header.setOnBackClickListener(FishingPondListClickListener(this, 0))
        return header
    }

    /**
     * Setup runs in a fixed order: extras, title bar or search box, click targets, adapter,
     * request, paging helper, then visibility of the filter bar and add button.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        utmSource = intent.getIntExtra("utm_source", 0)
        var keyWord = intent.getStringExtra("keyWord")
        // A missing extra becomes "", so the isEmpty checks and setSelection below always work on
        // a non-null string.
        if (keyWord == null) {
            keyWord = ""
        }
        //如果是搜索模式,就添加到历史搜索
        if (searchMode) {
            // Empty keywords are not stored. An existing entry is removed and re-added before the
            // set is saved back under the history key.
            if (!TextUtils.isEmpty(keyWord)) {
                val listKey = CommonUtils.getStringSet("lchr_fish_search_key_his")
                listKey.remove(keyWord)
                listKey.add(keyWord)
                CommonUtils.putStringSet("lchr_fish_search_key_his", listKey)
            }
            if (searchEdit != null) {
                searchEdit!!.setText(keyWord)
                // The cursor goes to the end of the prefilled keyword, and the editor listener
                // also receives that keyword.
                searchEdit!!.setSelection(keyWord.length)
                searchEdit!!.setOnEditorActionListener(FishingPondSearchEditorListener(searchEdit!!, this, keyWord))
            }
            if (searchButton != null) {
                searchButton!!.setOnClickListener(FishingPondListClickListener(this, 1))
            }
            if (searchEdit != null) {
                // Posted to the view's message queue, so the task runs after this setup pass
                // rather than inline.
                searchEdit!!.post(TaskRunnable(searchEdit!!, 22))
            }
        } else {
            if (appBarView != null) {
                if (appBarView!!.delegate != null) {
                    val delegate = appBarView!!.delegate!!
                    if (delegate.titleView != null) {
                        val endButton = delegate.titleView!!
                        // The title is the city name joined with the suffix, or the suffix alone
                        // when no city name is set.
                        endButton.text = if (!TextUtils.isEmpty(ProjectConst.cityName)) NameUtils.concat(ProjectConst.cityName, "钓场") else "钓场"

                        // The icon gets explicit 16dp by 16dp bounds because setCompoundDrawables
                        // draws a drawable with whatever bounds it already has.
                        val width = AppUtils.dp2px(16f)
                        val height = AppUtils.dp2px(16f)
                        val drawable = endButton.context.resources.getDrawable(R.drawable.icon_search_normal)
                        drawable.setBounds(0, 0, width, height)
                        endButton.setCompoundDrawables(null, null, drawable, null)
                        endButton.compoundDrawablePadding = AppUtils.dp2px(5f)
                        // Tapping the title uses listener kind 2.
                        AppUtils.setClickListener(
                            endButton,
                            FishingPondListClickListener(this, 2)
                        )
                    }
                    delegate.setupLeftView()
                    if (delegate.rightTextView != null) {
                        delegate.rightTextView!!.visibility = View.VISIBLE
                        delegate.rightTextView!!.text = "卫星钓位"
                        delegate.rightTextView!!.setTextColor(Color.parseColor("#333333"))
                        // The size is converted from sp to pixels here and set with
                        // COMPLEX_UNIT_PX, so it is not scaled a second time.
                        delegate.rightTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.sp2px(14f).toFloat())
                        ColorResUtil.setLeftDrawable(delegate.rightTextView, R.drawable.pond_poi_search_icon)
                        delegate.rightTextView!!.compoundDrawablePadding = AppUtils.dp2px(5f)
                        // Debounced, so rapid repeated taps run the handler once.
                        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(delegate.rightTextView, ImageUrlMapper(14)::invoke)
                    }
                }
            }
        }
        // Only entry points with a non-zero utmSource get the alternate empty text and icon.
        if (multiStateView is MultiStateView2 && utmSource != 0) {
            (multiStateView as MultiStateView2).setEmptyText("暂无相关信息")
            (multiStateView as MultiStateView2).setEmptyIcon(R.drawable.fishingpond_list_search_emtpy)
        }

        rangeFilterView.setOnClickListener(this)
        sortFilterView.setOnClickListener(this)
        typeFilterView.setOnClickListener(this)
        addPondView.setOnClickListener(this)

        val recyclerView = binding.pullToRefreshLayout.recyclerView

        ImageLoader.setupLinearLayout(recyclerView)

        // Adds a divider between rows: 0.5dp high, light grey, inset 16dp on both sides.
        val viewGroup = com.drake.brv.DefaultDecoration(recyclerView.context)
        viewGroup.setColor(Color.parseColor("#DEDEDE"))
        viewGroup.size = AppUtils.dp2px(0.5f)
        val startPadding = AppUtils.dp2px(16f)
        val endPadding = AppUtils.dp2px(16f)
        viewGroup.setMargin(startPadding, endPadding)
        recyclerView.addItemDecoration(viewGroup)

        // Two delegates register their item types on the adapter. Feed's layout function goes into
        // the interface pool or the class pool depending on whether Feed is an interface, since
        // BindingAdapter keeps the two pools separate.
        val itemAdapter = BindingAdapter()
        val firstDelegate = MineMessageItemDelegate(2)
        firstDelegate.addItemTypes(itemAdapter)
        val secondDelegate = MineMessageItemDelegate(3)
        secondDelegate.addItemTypes(itemAdapter)
        val feedLayout = AlbumPreviewBinder(8)
        if (Modifier.isInterface(Feed::class.java.modifiers)) {
            itemAdapter.interfacePool[Feed::class] = feedLayout as Any.(Int) -> Int
        } else {
            itemAdapter.typePool[Feed::class] = feedLayout as Any.(Int) -> Int
        }
        // These delegates are not registered on the adapter here; they are passed only to the bind
        // callback.
        val extraDelegates = mutableListOf(
            MineMessageItemDelegate(9),
            MineMessageItemDelegate(10)
        )
        // The bind callback receives the adapter and every delegate created above.
        itemAdapter.onBind(PondListBindCallback(itemAdapter, firstDelegate, secondDelegate, extraDelegates, 0))
        this.mItemAdapter = itemAdapter

        // utmSource 2 selects the search-by-name endpoint; any other value, including 0, uses the
        // general pond list.
        val url =
            if (utmSource == 2) "appv3/pond/searchPondsForName" else "appv3/pond/ponds"
        mBrvPagingRequest = PageRequest(1, this, url, null, "", Any::class.java)
        // The keyword is added only when non-empty, so the plain list request carries no keyword
        // entry.
        if (!TextUtils.isEmpty(keyWord)) {
            mBrvPagingRequest!!.putEntry("keyword", keyWord)
        }

        // Parser kind 0 casts its host to FishingPondListActivity and reads utmSource and this
        // request's retryCount, so the host passed here must be this activity.
        mBrvPagingRequest!!.client = PagingDataParser(this, 0)

        //初始化mPagingHelper
        val builder = PagingBuilder()
        builder.refreshLayout = binding.pullToRefreshLayout.refreshLayout
        builder.recyclerView = binding.pullToRefreshLayout.recyclerView
        builder.stateView = multiStateView
        builder.adapter = itemAdapter
        builder.request = mBrvPagingRequest!!
        mPagingHelper = builder.build()

        // Hiding happens after the helper is built, and the check below reads the visibility that
        // results.
        if (utmSource != 0) {
            filterBar.visibility = View.GONE
            addPondView.visibility = View.GONE
        }

        //如果展示加钓场
        if (addPondView.visibility == View.VISIBLE) {
            // Replaces the listener set earlier, so while the button is shown a tap goes through
            // the target-model handler with target "add_fishing".
            val targetModel = TargetModel()
            targetModel.name = "加钓场"
            targetModel.title = targetModel.name
            targetModel.target = "add_fishing"
            targetModel.target_val = ""
            addPondView.setOnClickListener(TargetModelClickListener(targetModel))
        }
    }

    /**
     * In state 2 of the state view the helper refreshes directly. Otherwise the list scrolls to
     * item 0 and autoRefresh runs the refresh with the pull-down header shown, so after a sort
     * change on a scrolled list the user is back at the top before new data arrives.
     */
    fun reloadList() {
        if (multiStateView is MultiStateView2 &&
            (multiStateView as MultiStateView2).getState() == 2
        ) {
            mPagingHelper!!.refresh()
        } else {
            binding.pullToRefreshLayout.recyclerView.scrollToPosition(0)
            binding.pullToRefreshLayout.refreshLayout.autoRefresh()
        }
    }

    public override fun onPause() {
        // The trace begin and end calls bracket each lifecycle call to super.
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    public override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    public override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Runs on every resume, not only the first.
        checkAndShow(this)
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    public override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    public override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
