/*
 * Routes callbacks from many UI libraries to whichever screen or widget is held in target, so one
 * class can act as a bottom-menu, list, switch, scroll, refresh, state, tag, comment,
 * activity-result and grid-child listener. Each override casts target to the one type that
 * callback expects. Only onItemClick branches on mode. The other overrides have just an else
 * branch, so mode makes no difference there. The listener keeps no state of its own: whatever it
 * reads or changes belongs to the cast target or the helpers it calls. A target of the wrong type
 * fails with a ClassCastException at the first callback.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import app.binding.SelectCityProvinceBinding
import com.allen.library.SuperTextView.OnSwitchCheckedChangeListener as ToggleCallback
import cn.qqtheme.framework.picker.OptionPicker
import cn.qqtheme.framework.widget.WheelView
import helpers.ColorResUtil
import com.baidu.mapapi.search.sug.SuggestionResult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.quatenix.common.customview.flowlayout.FlowLayout
import com.quatenix.common.customview.flowlayout.TagFlowLayout
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.DynamicWebFragment
import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity
import com.quatenix.dormelix.Classes.UserInfo.SendPrivateMessageTask
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.mall.jingxuan.CateGoodsFragment
import com.quatenix.dormelix.Classes.mall.jingxuan.CouponGoodsFragment
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity
import com.quatenix.dormelix.Classes.mall.search.MallSearchResultActivity
import com.quatenix.dormelix.Classes.mall.shop.coudan.CoudanRangeFragment
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerDialogListener
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.database.region.table.RegionTableCity
import com.quatenix.dormelix.common.database.region.table.RegionTableCity_Table
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.module.community.fishing_master.FishingMasterListActivity
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel
import com.quatenix.dormelix.ui.lotter.coupon.LotterCouponListActivity
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity
import com.quatenix.dormelix.ui.mine.mymessage.MessageListActivity
import com.quatenix.dormelix.ui.survey.select.SurveyOptionPickListener
import com.quatenix.dormelix.ui.survey.select.SurveySelect2Activity
import com.quatenix.dormelix.ui.weather.selectcity.ProvinceListFragment
import com.quatenix.dormelix.ui.weather.selectcity.SelectCityActivity
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import com.quatenix.dormelix.ui.weather.ui.BaiduMapActivity
import com.quatenix.dormelix.ui.weather.ui.LocationSearchActivity
import com.quatenix.dormelix.widget.MallSelTitleBar
import com.quatenix.dormelix.widget.PhotoPickerView
import com.quatenix.groupon.model.GNTargetModel
import com.quatenix.groupon.ui.detail.GNGoodsPriceModel
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity
import com.quatenix.groupon.ui.detail.SelectedGoodsPricesPopup
import app.comment.CommentSender
import com.dbflow5.query.SQLite
import com.chad.library3.adapter.base.BaseQuickAdapter as GridAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.clicks.BannerItem
import app.download.GoodsNavigator
import com.chad.library3.adapter.base.listener.OnItemChildClickListener as OnGridItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as OnRefreshCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContainer
import multistate.StateChangedListener
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel
import utils.AppUtils
import util.SpanTextBuilder
import web.IndexCallback

/**
 * target is the object every callback acts on, and mode selects the branch in onItemClick. Both
 * are fixed at construction, so each target and each item-click behaviour needs its own instance.
 */
class MultiListener(val target: Any, val mode: Int) : OnMenuItemClickListener<BottomMenu>, BaseQuickAdapter.OnItemClickListener,
    ToggleCallback, NestedScrollView.OnScrollChangeListener, CommentSender, StateChangedListener,
    OnRefreshCallback, IndexCallback, ActivityResultCallback<Any?>, OnGridItemClickListener,
    TagFlowLayout.OnTagClickListener {

    /**
     * The phone number array itself becomes target, with mode 0. That is the shape onClick expects
     * when it indexes the array by the tapped menu row. The host argument is not kept.
     */
    constructor(host: DetailItemProvider, items: Array<String>) : this(items, 0)

    // invoke (modes 4 to 8 and else) was ExoPlayer's ListenerSet.Event for player listeners, which no app file creates; the served player runs its own.

    // apply (a Guava Function from one library type to another, the target) was library code that no app file creates.

    override fun onToggle(enabled: Boolean) {
        (target as SettingActivity).run {
            // Switching on and switching off call different ColorResUtil helpers, both with
            // ImageUrlMapper(4). The early return stops the close call from running after an open.
            if (enabled) {
                ColorResUtil.openLocationSwitch(this, false, ImageUrlMapper(4))
                return
            }
            ColorResUtil.closeLocationSwitch(this, ImageUrlMapper(4))
        }
    }

    override fun onItemChildClick(p0: GridAdapter<*, *>, view: View, position: Int) {
        when(mode) {
            else -> PhotoPickerView.onItemChildClick(target as PhotoPickerView, view, position)
        }
    }

    /**
     * Tab 0 shows the given title with sort index 0. Any other tab ignores title, shows the fixed
     * label meaning "newest" and uses sort index 4. The index picks a key from
     * MallSelTitleBar.SORT_KEYS, so that array needs at least five entries. Example:
     * updateSortTitle(2, "x") shows the fixed label and reports SORT_KEYS[4].
     */
    fun updateSortTitle(tabIndex: Int, title: String?) {
        when(mode) {
            else -> (target as MallSelTitleBar).run {
                // Without a registered listener nothing changes, not even the tab text, so text
                // and sortType keep their old values.
                if (this.listener == null) return
                if (tabIndex == 0) {
                    tabComplex.text = title
                    sortType = 0
                } else {
                    tabComplex.text = "最新"
                    sortType = 4
                }
                listener!!.onSortChanged(MallSelTitleBar.SORT_KEYS[sortType])
            }
        }
    }

    /**
     * Any index other than 1 can raise two prompts, each behind its own one-shot flag. The first
     * is a dialog asking to enable the nearby feature when locationSwitch is not "2". The second
     * is a custom view explaining missing location access when locationGranted is false. The icon
     * visibility below is decided separately from both prompts.
     */
    override fun onStateChanged(index : Int) {
        when(mode) {
            else -> (target as NearAnglerListActivity).run {
                if (index != 1) {
                    // networkErrorShown is set before the dialog opens, so later state changes do
                    // not stack more dialogs; the empty state is shown behind it.
                    if(!networkErrorShown && "2" != locationSwitch) {
                        networkErrorShown = true
                        multiStateView.showEmpty()

                        // The dialog cannot be cancelled by tapping outside. Each button hands
                        // NearAnglerDialogListener a different mode back to the activity: 0 on the
                        // keep-off button and 1 on the enable button.
                        MessageDialog.show(
                            "提示",
                            "查看附近钓友将会获取您的位置信息，您的位置信息将会保留一段时间。\n是否开启附近钓友功能？"
                        )
                            .setCancelButton("保持关闭", NearAnglerDialogListener(this, 0))
                            .setOkButton("开启", NearAnglerDialogListener(this, 1))
                            .setCancelable(false)
                    }
                    // refreshPending is set first, so the no-permission layout is inflated and
                    // shown at most once while the flag stays set.
                    if(!refreshPending && !locationGranted) {
                        refreshPending = true
                        // 显示无法获取位置的提示布局
                        val view = LayoutInflater.from(this).inflate(
                            R.layout.near_angler_no_permissoin_layout,
                            multiStateView, false
                        )
                        // The tip is built from two appended sentences on tv_tips before the view
                        // is handed to multiStateView.
                        val tipsBuilder = SpanTextBuilder.with(view.findViewById<TextView>(R.id.tv_tips))
                        tipsBuilder.append("无法获取你的位置信息。")
                        tipsBuilder.append("请到手机系统的【设置-隐私-定位服务】中打开定位服务，并允许渔乐APP使用定位服务，以便使用附近钓友功能。")
                        tipsBuilder.create()
                        multiStateView.showCustomView(view)
                    }
                }
                // The right title-bar icon is visible only for states 2 and 4 and hidden for every
                // other state. Nothing happens if the title bar has no such view.
                titlebarDelegate.rightImageView1?.run {
                    if(index == 4 || index == 2) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * This runs only while the first page is showing and a WebView exists. p0 is divided by the
     * WebView's scale and compared with the activity's scrollY: a smaller value sets up the app
     * bar, otherwise page 0 is selected. Example: p0 = 300 with scale 1.5 gives 200, so with
     * scrollY 250 setupAppBar runs.
     */
    override fun onIndexChanged(p0: Int) {
        when(mode) {
            else -> (target as GoodsEvalDetailActivity).run {
                if (showingFirstPage && webView != null) {
                    val page = p0 / webView!!.scale
                    if (page < scrollY) {
                        setupAppBar()
                    } else {
                        selectPage(0)
                    }
                }
            }
        }
    }

    /**
     * content is non-null asserted, so a null comment throws, and blank or whitespace-only text
     * returns without sending. userId is also asserted, so it must be set before sending. The task
     * runs in the activity's lifecycleScope and is cancelled when that lifecycle is destroyed.
     */
    override fun sendComment(content: String?, extra: Bundle?) {
        when(mode) {
            else -> (target as PrivateLetterActivity).run {
                if (TextUtils.isEmpty(content!!.trim())) return@run
                val text = content.trim()
                val params: HashMap<String, String> = HashMap()
                params["to_uid"] = userId!!
                params["content"] = text
                lifecycleScope.launch { SendPrivateMessageTask(params, this@run, text).send(this) }
            }
        }
    }

    /**
     * The next-page JavaScript fires only at the exact bottom, where scrollY equals the child
     * height minus the viewport height. For example, content 2000 with viewport 800 triggers at
     * scrollY 1200. pagePushed is cleared before the call, so repeated bottom events do not
     * request again until it is set back, and pageNumber must be above 0.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when(mode) {
            else -> (target as DynamicWebFragment).run {
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (pageNumber > 0 && pagePushed) {
                        pagePushed = false
                        webView?.evaluateJavascript("DY.getNextPage()", null)
                    }
                }
            }
        }
    }

    /**
     * Result code 6 with data is what mode 25 of onItemClick returns from LocationSearchActivity.
     * Missing coordinate extras fall back to the current latitude and longitude, so a result
     * without a point moves the map to where it already is. skipResumeLocate is set on the
     * activity before the move.
     */
    override fun onActivityResult(p0: Any?) {
        when(mode) {
            else -> (target as BaiduMapActivity).run {
                val it = p0 as ActivityResult
                val data = it.data
                if (it.resultCode == 6 && data != null) {
                    skipResumeLocate = true
                    latitude = data.getDoubleExtra("LATITUDE", latitude)
                    longitude = data.getDoubleExtra("LONGITUDE", longitude)
                    moveMapTo(latitude, longitude)
                }
            }
        }
    }

    /**
     * target must be the String array from the secondary constructor. index selects the number to
     * dial, so menu rows and array entries must stay in the same order.
     */
    override fun onClick(p0: BottomMenu?, p1: CharSequence?, index: Int): Boolean {
        when(mode) {
            else -> (target as Array<String>).run { AppUtils.callPhone(this[index]) }
        }
        return false
    }

    /**
     * Each branch reads the tapped item from the adapter and casts it to that screen's model.
     * Modes 13, 14 and 17 open goods details through GoodsNavigator, and 16 builds the Intent
     * directly. Modes 20 and 25 return a result and finish, 22 opens a picker, and 23 navigates.
     * Any unlisted mode, including 0, falls to GroupOnDetailActivity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(mode) {
            1 -> {
                (target as MessageListActivity).run {
                    adapter.getItem(position).let {
                        when(it) {
                            is BannerItem -> {
                                // Only banners with active_status 2 are forwarded. Other statuses
                                // and entries that are not BannerItem are ignored.
                                if(it.active_status == 2) {
                                    FishCommLinkUtil.getInstance(this).bannerClick(CommLinkModel(it.target, it.target_val, it.title))
                                }
                            }
                        }
                    }
                }
            }
            13 -> (target as CouponGoodsFragment).run {
                // This is a hard cast, so a non-Goods item throws here. Modes 16, 17 and 20 use
                // as? and skip such items instead.
                val item = adapter.getItem(position) as Goods
                GoodsNavigator.openGoodsDetailWithStat(requireActivity(), item.goods_id, null)
            }
            14 -> (target as CateGoodsFragment).run {
                val item = adapter.getItem(position) as Goods
                GoodsNavigator.openGoodsDetailWithStat(requireActivity(), item.goods_id, null)
            }
            15 -> (target as MallSearchActivity).apply {
                // The item's toString() is used as the search keyword, so items in this adapter
                // must render as their keyword.
                startSearch(adapter.getItem(position).toString())
            }
            16 -> (target as MallSearchResultActivity).run {
                val goods = adapter.getItem(position) as? Goods
                if (goods != null) {
                    val goodsId = goods.goods_id
                    val intent =
                        Intent(this, GoodsDetailActivity::class.java)
                    intent.putExtra("goodsId", goodsId)
                    // stat_param is put as an explicit null String, matching the null stat
                    // argument passed in the GoodsNavigator branches.
                    intent.putExtra("stat_param", null as String?)
                    startActivity(intent)
                }
            }
            17 -> (target as CoudanRangeFragment).run {
                val item = adapter.getItem(position)
                (item as? Goods).run {
                    // as? yields null for items that are not Goods, and this early return skips
                    // navigation for them.
                    if (this == null) return@run
                    GoodsNavigator.openGoodsDetailWithStat(requireActivity(), goods_id, null)
                }
            }
            20 -> (target as LotterCouponListActivity).run {
                val coupon = adapter.getItem(position) as? CouponModel
                if (coupon != null) {
                    val intent =
                        Intent()
                    intent.putExtra("coupon", coupon)
                    // RESULT_OK carries the chosen CouponModel under "coupon" back to the caller
                    // before the list closes.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            22 -> (target as SurveySelect2Activity).run {
                var item = adapter.getItem(position) as SurveyOptionModel
                // The tapped option's choices are looked up by its id. A null entry opens nothing,
                // and each choice's value becomes one picker row in iteration order.
                pageData.pages[pageIndex].options[item.id].let {
                    if (it == null) return@run
                    val data = ArrayList<String>()
                    it.forEach { singleConfig ->
                        data.add(singleConfig.value)
                    }
                    val picker = OptionPicker(this@run, data)
                    picker.setCanceledOnTouchOutside(true)
                    picker.setBackgroundColor(Color.parseColor("#F3F3F3"))
                    picker.setTextSize(18)
                    picker.setTextColor(
                        Color.parseColor("#333333"),
                        Color.parseColor("#999999")
                    )
                    picker.setTextSizeAutoFit(true)
                    picker.setTopHeight(50)
                    picker.setTopLineVisible(false)
                    // The picker title is the tapped option's own value, so each question shows
                    // its own heading.
                    picker.setTitleText(item.value)
                    picker.setTitleTextSize(18)
                    picker.setTitleTextColor(Color.parseColor("#333333"))
                    val config = WheelView.DividerConfig()
                    config.setThick(0.5f)
                    config.setRatio(1.0f) // 线比率
                    config.setColor(Color.parseColor("#999999"))
                    config.setShadowVisible(false)
                    picker.setDividerConfig(config)
                    picker.setCancelTextSize(16)
                    picker.setCancelTextColor(Color.parseColor("#666666"))
                    picker.setSubmitTextSize(16)
                    picker.setSubmitTextColor(Color.parseColor("#3997FF"))
                    // SurveyOptionPickListener receives the activity, the tapped option and the
                    // full choice list that supplied the rows.
                    picker.setOnOptionPickListener(
                        SurveyOptionPickListener(
                            this@run,
                            item,
                            it
                        )
                    )
                    picker.show()
                }
            }
            23 -> (target as ProvinceListFragment).run {
                val item = adapter.getItem(position) as CityItemModel
                // With text in the search box, the tapped city goes straight to returnCity on the
                // host SelectCityActivity and the keyboard is hidden. With an empty box the item
                // is treated as a province.
                if (!TextUtils.isEmpty(
                        (binding as SelectCityProvinceBinding).searchEdit.text.toString().trim())
                ) {
                    (activity as SelectCityActivity).run {
                        returnCity(item)
                    }
                    CommonUtils.hideKeyboard(activity)
                } else {
                    // 查询该省下是否有城市
                    val query = SQLite.selectCountOf()
                        .from(RegionTableCity::class)
                        .where(RegionTableCity_Table.provincecode.eq(item.code))
                    val databaseWrapper = CityDBManager.getDatabaseWrapper()
                    // Navigation to the city list happens only when at least one city row has this
                    // province code. Tapping a province with none does nothing.
                    if (query.count(databaseWrapper) >= 1L) {
                        val data =
                            Bundle()
                        data.putString("provinceId", item.code)
                        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.city_list_fragment, data, null)
                    }
                }
            }
            25 -> (target as LocationSearchActivity).run {
                CommonUtils.hideKeyboard(this)
                // The item is read from the activity's lazily created adapter rather than the
                // adapter argument. A null item, or a suggestion without pt, still returns code 6
                // but with no coordinates.
                val sug = adapterLazy.value.getItem(position) as SuggestionResult.SuggestionInfo?
                val intent =
                    Intent()
                if (sug?.pt != null) {
                    intent.putExtra("LATITUDE", sug.pt.latitude)
                    intent.putExtra("LONGITUDE", sug.pt.longitude)
                }
                // Code 6 is the value BaiduMapActivity's result handler above checks for.
                setResult(6, intent)
                finish()
            }
            else -> (target as GroupOnDetailActivity).run {
                // as? skips items that are not GNTargetModel, so only target models are forwarded
                // as links.
                val model = adapter.getItem(position) as? GNTargetModel
                if (model != null) {
                    FishCommLinkUtil.getInstance(this).bannerClick(
                        CommLinkModel(model.target, model.target_val, model.title)
                    )
                }
            }
        }
    }

    override fun onTagClick(p0: View?, position: Int, parent: FlowLayout?): Boolean {
        when(mode) {
            else -> (target as SelectedGoodsPricesPopup).run {
                // A missing or empty price list still returns true, as every path here does.
                // position indexes the list directly.
                val list: List<GNGoodsPriceModel> = priceList ?: return true
                if (list.isEmpty()) return true
                val price = list[position]
                // Re-tapping the selected model does nothing, so quantity keeps its value. A
                // different model resets quantity to 1 before the price view is redrawn.
                if (selectedPrice != null && price.model_id == selectedPrice!!.model_id) return true
                selectedPrice = price
                quantity = 1

                refreshPriceView()
            }
        }
        return true
    }

    override fun onRefresh(p0: RefreshContainer) {
        when(mode) {
            else -> (target as FishingMasterListActivity).run {
                // Pull-to-refresh reloads the user list through the activity's view model, passing
                // the activity itself.
                viewModel.loadGreatUsers(this)
            }
        }
    }

}
