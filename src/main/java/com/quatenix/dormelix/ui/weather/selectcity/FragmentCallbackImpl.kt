/*
 * Adapts one object to several listener interfaces used by unrelated screens. In the methods that
 * branch on kind, that value picks the branch, and target is cast to whatever that branch expects,
 * so a mismatched pairing fails with a ClassCastException only when the callback fires. The
 * branches cover posting a video URL result and stopping its service, a flipping strip of popup
 * notices, multi-state view switching and placement, sort and filter popups that update their
 * adapters and owning activity, tab colours applied through a Ref.ObjectRef holding a
 * ShapeTextView, and a stock limit on a plus/minus counter. No state is kept between calls other
 * than target, which is a var and can be reassigned.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.binding.SecondhandListActivityBinding as ActivitySecondHandListBinding

import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.common.util.CommonUtils as ClickUtils
import com.quatenix.dormelix.Classes.mall.shop.CartGoodsTypePopup
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.fishingpond.list.filter.type.TypePopupView
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListBaseFragment
import com.quatenix.dormelix.ui.syrinex.list.filter.DisplayPopupView
import com.quatenix.dormelix.ui.secondhand.list.filter.sort.SortPopupView
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt
import com.quatenix.dormelix.videoplayer.VideoParserEvent as VideoUrlResult
import com.quatenix.groupon.ui.detail.GroupOnPriceFragment
import com.quatenix.groupon.ui.detail.GroupOnDetailListFragment as GroupOnDetailStateHolder
import com.quatenix.groupon.ui.main.GroupOnMainActivity
import com.quatenix.modulebase.pagev2.StateListener as OnPageStateListener
import multistate.MultiStateView3
import com.welrinix.ui.fragment.OnTabSelectListener
import com.welrinix.widget.PlusMinusView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import com.quatenix.dormelix.ui.fishingpond.list.filter.type.PondTypeSectionItem
import com.quatenix.dormelix.ui.fishingpond.model.PondTypeModel
import app.download.FragmentSwitcher

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref

import io.reactivex.rxjava3.functions.Consumer


import multistate.MultiStateListener
import com.ixvatec.scaffold.stateview.ViewState


import org.greenrobot.eventbus.EventBus

import lm.OnPlusMinusClickListener as OnPlusMinusListener
import com.ixvatec.scaffold.base.BaseScaffoldFragment
import utils.ToastUtils

/**
 * Callback shared by many screens: [kind] selects the behaviour and [target] holds the object it works on.
 */
class FragmentCallbackImpl(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : Consumer<Any>, OnPageStateListener, OnTabSelectListener, CommonPagerTitleView.OnPagerTitleChangeListener,
    BaseQuickAdapter.OnItemClickListener, OnPlusMinusListener, MultiStateListener {

    /**
     * Only kinds 24 and 25 get a prebuilt target; all other kinds start with null.
     */
    // Kinds 6, 19, 20, 22, 24 and 25 (ExoPlayer subtitles and DRM, androidx.core FontProvider) are built by those libraries.
    // collect(): kotlinx.coroutines.flow's map operator runs this.

    /**
     * Pushes every state view other than the content below the title bar.
     */
    override fun onStateChanged(state: ViewState, view: View, obj: Any?) {
        // Only non-content views are pushed down by the app bar's height, so loading, error and
        // empty views start below the title bar. A view shown before the app bar is measured gets
        // a margin of 0.
        if (state != ViewState.CONTENT) {
            val fragment = target as BaseScaffoldFragment<*, *>
            // This cast requires the state view to sit in a FrameLayout. Reassigning the params
            // afterwards makes the margin change take effect.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.topMargin = fragment.appBarView!!.height
            view.layoutParams = params
        }
    }

    // a(), i(), j(), g(): ExoPlayer's Subtitle runs these.

    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                // Kind 1 is one-shot: the parsed result goes to the default EventBus, and then the
                // service that produced it stops itself.
                EventBus.getDefault().post(value as VideoUrlResult)
                (target as VideoUrlParserServiceKt).stopSelf()
            }
            else -> {
                (target as GroupOnPriceFragment).run {
                    val popInfo = detailModel?.pop_info
                    // With a null or empty list it returns early, so any notices already in the
                    // flipper stay as they were.
                    if (popInfo.isNullOrEmpty()) {
                        return
                    }
                    binding!!.run {
                        // Flipping is stopped before the children are removed, so the flipper
                        // never animates over views that are being replaced.
                        if (vfPopInfo.isFlipping) {
                            vfPopInfo.stopFlipping()
                        }
                        vfPopInfo.removeAllViews()
                        popInfo.forEach {
                            // Each item is inflated with attachToRoot false so that it gets the
                            // flipper's layout params, and is then added explicitly below.
                            val itemView = LayoutInflater.from(requireActivity())
                                .inflate(
                                    R.layout.groupon_detail_pop_info_item,
                                    vfPopInfo,
                                    false
                                ).apply {
                                    findViewById<SimpleDraweeView>(R.id.sdr_avatar).setImageURI(
                                        it.avatar
                                    )
                                    val tvInfo = findViewById<TextView>(R.id.tv_info)
                                    tvInfo.text = it.info
                                }
                            vfPopInfo.addView(itemView)
                        }
                        vfPopInfo.setInAnimation(requireActivity(), R.anim.flipper_pop_up_in)
                        vfPopInfo.setOutAnimation(requireActivity(), R.anim.flipper_pop_up_out)
                        // Each notice stays on screen for 3500 ms before the pop-up animations
                        // swap it.
                        vfPopInfo.flipInterval = 3500
                        vfPopInfo.startFlipping()
                    }
                }
            }
        }
    }

    // animateSpinnerTo(), updateSpinner(), setBackgroundColorFor(), changeState(): SmartRefreshLayout's RefreshKernelImpl runs these.
    // c(), close(): androidx.core.provider.FontProvider runs these.
    // create(), e(), f(), get(), h(), release(): Guava, androidx.profileinstaller.ProfileInstallReceiver and Fresco's AnimatedFactoryV2Impl run these.


    override fun onStateChanged(state: ViewState) {
        when (kind) {
            2 -> {
                // Kind 2 passes every state through unchanged, and does nothing while the holder
                // has no multi-state view.
                val multiStateView = (target as GroupOnDetailStateHolder).multiStateView
                if (multiStateView != null) {
                    (multiStateView as MultiStateView3).showState(state)
                }
            }
            else -> {
                (target as GroupOnMainActivity).run {
                    // Only LOADING, CONTENT, ERROR and EMPTY reach the activity's view. Any other
                    // state is ignored, and a null view is tolerated.
                    when (state) {
                        ViewState.LOADING -> (multiStateView as MultiStateView3?)?.showState(ViewState.LOADING)
                        ViewState.CONTENT -> (multiStateView as MultiStateView3?)?.showState(ViewState.CONTENT)
                        ViewState.ERROR -> (multiStateView as MultiStateView3?)?.showState(ViewState.ERROR)
                        ViewState.EMPTY -> (multiStateView as MultiStateView3?)?.showState(ViewState.EMPTY)
                        else -> {}
                    }
                }
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            8 -> {
                val typePopupView = target as TypePopupView
                // Header rows are skipped. Only a real pond type changes the selection.
                val anyItemModel = adapter!!.getItem(position) as PondTypeSectionItem?
                if (anyItemModel != null && !anyItemModel.isHeader) {
                    val goodsTypeModel = anyItemModel.t as PondTypeModel
                    // An id of "0" acts as the whole-type option. Picking it unchecks every item
                    // of the same type, itself included, and then checks it. For example, in a
                    // type with items 0, 5 and 7 where 5 and 7 are checked, only 0 ends up
                    // checked.
                    if ("0" == goodsTypeModel.id) {
                        for (item in typePopupView.typeAdapter.data) {
                            val section = item as PondTypeSectionItem
                            if (section.isHeader) {
                                continue
                            }
                            val t = section.t as PondTypeModel
                            if (t.type.equals(goodsTypeModel.type)) {
                                t.isChecked = false
                            }
                        }
                        goodsTypeModel.isChecked = true
                    } else {
                        for (item in typePopupView.typeAdapter.data) {
                            val section = item as PondTypeSectionItem
                            if (section.isHeader) {
                                continue
                            }
                            val t = section.t as PondTypeModel
                            // Picking a specific item unchecks only the first "0" entry of its
                            // type and then toggles the picked item. So with 0 checked, picking 5
                            // leaves just 5 checked, and picking 5 again unchecks it.
                            if (t.type.equals(goodsTypeModel.type) && "0" == t.id) {
                                t.isChecked = false
                                break
                            }
                        }
                        goodsTypeModel.isChecked = !goodsTypeModel.isChecked
                    }
                    typePopupView.typeAdapter.notifyDataSetChanged()
                }
            }
            12 -> {
                (target as PrilaTiaActivity).run {
                    // The highlight moves before loading starts. Goods for the tapped category are
                    // then requested starting from page "1".
                    cateAdapter.selectedPosition = position
                    cateAdapter.notifyDataSetChanged()
                    (cateAdapter.getItem(position) as TargetModel?)?.let {
                        loadGoods(it.target_val, 1.toString(), false)
                    }
                }
            }
            23 -> {
                val sortModel = adapter!!.getItem(position) as SingleConfigModel
                val sortPopupView = target as SortPopupView
                sortPopupView.adapter.selectedPosition = position
                sortPopupView.adapter.notifyDataSetChanged()
                // The chosen position is remembered per sortIndex.
                sortPopupView.sortHelper["checkIndex${sortPopupView.sortIndex}"] = position
                val activity = sortPopupView.activity
                if (activity != null) {
                    (activity.binding as ActivitySecondHandListBinding).sortFilter.text = sortModel.name
                    val map = HashMap<String, Any>()
                    map["order_type"] = sortModel.id
                    // The sort label is saved per view-pager page, for example "sort_1" for page
                    // 1. The new order_type is then applied to the activity's filter parameters.
                    activity.regionNames["sort_${(activity.binding as ActivitySecondHandListBinding).viewPager.currentItem}"] =
                        sortModel.name
                    activity.applyFilterParams(map)
                    // The popup closes only when it still has an activity. Otherwise only the
                    // adapter highlight changes.
                    sortPopupView.dismiss()
                }
            }
            else -> {
                // The remaining kinds switch between two list presentations. Filter id "1" selects
                // pages[0], and any other id selects pages[1].
                val filterModel = adapter!!.getItem(position) as SingleConfigModel
                val displayPopupView = target as DisplayPopupView
                displayPopupView.sortAdapter.selectedPosition = position
                displayPopupView.sortAdapter.notifyDataSetChanged()
                val activity = displayPopupView.activity
                if (activity != null) {
                    val pages = activity.fragmentList
                    val shopList = activity.listFragment?.getItems()
                    if (shopList != null) {
                        val page = activity.listFragment?.getPageType() ?: 0
                        // The items, page type and filter params are copied from the current list
                        // before switching, so the newly shown fragment starts with the same data
                        // without reloading.
                        val shopListCopy = ArrayList<Any>(shopList as Collection<Any>)
                        val filterParams = HashMap<String, String>()
                        activity.listFragment?.getFilterParams()?.let {
                            filterParams.putAll(it)
                        }
                        val current = activity.listFragment
                        if ("1" == filterModel.id) {
                            // Nothing switches when the chosen fragment is already the current
                            // list. The popup still closes.
                            if (current != pages[0]) {
                                FragmentSwitcher.showOnlyFragment(activity, pages[0] as Fragment)
                                val next = pages[0] as SyriNexListBaseFragment<*>?
                                activity.listFragment = next
                                // The activity's listFragment is updated before the data is handed
                                // over, so later calls in this branch work on the newly shown
                                // fragment.
                                next?.onDataLoaded(filterParams, shopListCopy, page)
                            }
                        } else if (current != pages[1]) {
                            FragmentSwitcher.showOnlyFragment(activity, pages[1] as Fragment)
                            val next = pages[1] as SyriNexListBaseFragment<*>?
                            activity.listFragment = next
                            next?.onDataLoaded(filterParams, shopListCopy, page)
                        }
                    }
                    displayPopupView.dismiss()
                }
            }
        }
    }

    override fun onSelected(index: Int) {
        val tabItemView = target as Ref.ObjectRef<ShapeTextView?>
        // The selected tab gets the highlight text and fill colours. onUnselected restores the
        // normal ones.
        tabItemView.element!!.setTextColor(Color.parseColor("#3997FF"))
        val shapeBuilder = tabItemView.element!!.shapeBuilder
        shapeBuilder.setShapeSolidColor(Color.parseColor("#E3F0FF"))
        // The shape builder only takes effect once it is applied back onto the same view.
        shapeBuilder.into(tabItemView.element!!)
    }


    /**
     * Returns false, after telling the user why, when the count may not grow any further.
     */
    override fun onAddClick(view: PlusMinusView?): Boolean {
        (target as CartGoodsTypePopup).run {
            // The counter may grow only while it stays below the remaining allowance, which is
            // canBuyCount minus cart_num. For example, with canBuyCount 5, cart_num 3 and number
            // 2, 2 ≤ 2, so the add is refused.
            if (selectedType != null && selectedType.canBuyCount - selectedType.cart_num <= plusMinusView.number) {
                // A rapid repeat tap is refused without showing the toast again.
                if (ClickUtils.isFastClick()) {
                    return false
                }
                // The message depends on buy_num: one toast when it is zero or below, and another
                // when it is positive. Both return false.
                if (selectedType.buy_num <= 0) {
                    ToastUtils.show(1, "数量已达到最大库存")
                } else {
                    ToastUtils.show(1, "已达到购买上限")
                }
                return false
            }
            return true
        }
    }

    override fun onSubtractClick(view: PlusMinusView?): Boolean {
        // Subtracting is never blocked here. Any lower bound is left to PlusMinusView.
        return true
    }

    override fun onUnselected() {
        val tabItemView = target as Ref.ObjectRef<ShapeTextView?>
        // The tab's normal text and fill colours are restored. Like onSelected, this requires
        // element to be non-null.
        tabItemView.element!!.setTextColor(Color.parseColor("#666666"))
        val shapeBuilder = tabItemView.element!!.shapeBuilder
        shapeBuilder.setShapeSolidColor(Color.parseColor("#FFFFFF"))
        shapeBuilder.into(tabItemView.element!!)
    }
}
