package com.quatenix.dormelix.ui.weather.selectcity

import android.animation.ValueAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.j1_2
import androidx.appcompat.widget.l3
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallReceiver

import app.binding.SecondhandListActivityBinding as ActivitySecondHandListBinding
import bindings.FragmentGroupOnDetailBinding
import bindings.FragmentTitleBarBinding

import com.allen.library.shape.ShapeTextView
import com.baidu.location.f.m_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.common.collect.x4_2
import com.quatenix.common.util.CommonUtils as ClickUtils
import com.quatenix.dormelix.Classes.mall.shop.CartGoodsTypePopup
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.fishingpond.list.filter.type.TypePopupView
import com.quatenix.dormelix.ui.syrinex.list.ShopListPage
import com.quatenix.dormelix.ui.syrinex.list.filter.DisplayPopupView
import com.quatenix.dormelix.ui.secondhand.list.filter.sort.SortPopupView
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt
import com.quatenix.dormelix.videoplayer.VideoUrlResult
import com.quatenix.groupon.ui.detail.GroupOnDetailFragment
import com.quatenix.groupon.ui.detail.GroupOnDetailListFragment as GroupOnDetailStateHolder
import com.quatenix.groupon.ui.main.GroupOnMainActivity
import com.quatenix.groupon.ui.state.GroupOnStateFlow
import com.quatenix.modulebase.pagev2.StateListener as OnPageStateListener
import com.quatenix.modulebase.pagev2.PageStateView
import com.welrinix.ui.fragment.OnTabSelectListener
import com.welrinix.widget.PlusMinusView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

import filtermodel.FilterItemModel
import filtersection.FilterSection
import fragmentnav.FragmentSwitcher

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import multistate.OnStateViewListener
import com.ixvatec.scaffold.stateview.ViewState

import n4.q_2

import org.greenrobot.eventbus.EventBus

import lm.OnPlusMinusClickListener as OnPlusMinusListener
import scaffoldpage.TitleBarFragment
import utils.ToastUtils

/**
 * Callback shared by many screens: [kind] selects the behaviour and [target] holds the object it works on.
 */
class FragmentCallbackImpl(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : Flow<Any?>, to.c_2, OnPageStateListener, OnTabSelectListener, CommonPagerTitleView.OnPagerTitleChangeListener,
    BaseQuickAdapter.OnItemClickListener, j1_2, l3, n7.e_2, hc.h_2, OnPlusMinusListener, d5.a_2,
    j7.i_2, k0.a_2, bb.g, o1.e_2, u8.b_2, OnStateViewListener {

    /**
     * Only kinds 24 and 25 get a prebuilt target; all other kinds start with null.
     */
    constructor(kind: Int) : this(
        when (kind) {
            24 -> q_2(500L)
            25 -> CopyOnWriteArrayList<Any>()
            else -> null
        }, kind
    )

    constructor(context: Context) : this(a3.b_2(context, 0.toByte()), 22)

    /**
     * A read-only view of cues; i() hands this same list out.
     */
    constructor(cues: ArrayList<*>) : this(Collections.unmodifiableList(cues), 20)

    /**
     * Only the uuid is kept; version and data are dropped.
     */
    constructor(uuid: UUID?, version: Int, data: ByteArray?) : this(uuid, 6)

    /**
     * This yields null when no provider matches the uri. c() and close() both accept that.
     */
    constructor(context: Context, uri: Uri) : this(context.contentResolver.acquireUnstableContentProviderClient(uri), 19)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as GroupOnStateFlow).collect(ForwardingCollector(collector))
    }

    /**
     * Pushes every state view other than the content below the title bar.
     */
    override fun onStateViewAdded(state: ViewState, view: View) {
        // Only CONTENT is left under the title bar.
        if (state != ViewState.CONTENT) {
            val fragment = target as TitleBarFragment
            // The view must use FrameLayout params. The title bar's height reads 0 if it has not
            // been laid out yet.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.topMargin = (fragment.binding as FragmentTitleBarBinding).titleBar.height
            view.layoutParams = params
        }
    }

    override fun a(time: Long): Int {
        // A negative time maps to index 0; any other time gives -1.
        if (time < 0) {
            return 0
        }
        return -1
    }

    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                // The result is posted before the service stops itself.
                EventBus.getDefault().post(value as VideoUrlResult)
                (target as VideoUrlParserServiceKt).stopSelf()
            }
            else -> {
                (target as GroupOnDetailFragment).run {
                    val popInfo = detail?.pop_info
                    // A null or empty list leaves the current flipper contents and animation
                    // untouched.
                    if (popInfo.isNullOrEmpty()) {
                        return
                    }
                    (binding as FragmentGroupOnDetailBinding).run {
                        // Flipping stops before the children are removed and rebuilt, then
                        // restarts below.
                        if (popInfoFlipper.isFlipping) {
                            popInfoFlipper.stopFlipping()
                        }
                        popInfoFlipper.removeAllViews()
                        popInfo.forEach {
                            // The view is inflated without attaching and added explicitly, so each
                            // item is added exactly once.
                            val itemView = LayoutInflater.from(requireActivity())
                                .inflate(
                                    R.layout.groupon_detail_pop_info_item,
                                    popInfoFlipper,
                                    false
                                ).apply {
                                    findViewById<SimpleDraweeView>(R.id.sdr_avatar).setImageURI(
                                        it.avatar
                                    )
                                    val tvInfo = findViewById<TextView>(R.id.tv_info)
                                    tvInfo.text = it.info
                                }
                            popInfoFlipper.addView(itemView)
                        }
                        popInfoFlipper.setInAnimation(requireActivity(), R.anim.flipper_pop_up_in)
                        popInfoFlipper.setOutAnimation(requireActivity(), R.anim.flipper_pop_up_out)
                        // Each entry stays for 3500 ms.
                        popInfoFlipper.flipInterval = 3500
                        popInfoFlipper.startFlipping()
                    }
                }
            }
        }
    }

    fun animateSpinnerTo(endSpinner: Int): ValueAnimator {
        val layout = target as SmartRefreshLayout
        return layout.h(endSpinner, 0, layout.z, layout.f)
    }

    override fun c(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        // Without a client, there is no cursor.
        val client = target as ContentProviderClient? ?: return null
        return try {
            // selectionArgs bind to the single placeholder in the selection.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A provider failure is logged and reported as a null cursor, not thrown.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun close() {
        // Null does nothing. Otherwise the checks run in order, and the first matching branch
        // closes the client.
        when (val client = target as ContentProviderClient?) {
            null -> return
            is AutoCloseable -> client.close()
            is ExecutorService -> m_2.B(client)
            else -> client.release()
        }
    }

    override fun create(): Any {
        val holder = target as x4_2
        return j4.m_2(holder.c as c5.i_2, holder.d as br.a_2)
    }

    override fun e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun f(resultCode: Int, error: Any?) {
        // Code 9 and unknown codes are logged with an empty name.
        val resultName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Only codes 6 to 8 are errors and carry the throwable, which may be null.
            6, 7, 8 -> Log.e("ProfileInstaller", resultName, error as Throwable?)
            else -> Log.d("ProfileInstaller", resultName)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun g(index: Int): Long {
        pb.b_2.g(index == 0)
        return 0
    }

    override fun get(): Any? {
        return target
    }

    override fun h(imageResult: s8.f_2, bounds: Rect): u8.a_2 {
        val factory = target as AnimatedFactoryV2Impl
        // Created on first use and then reused for every later image.
        if (factory.g == null) {
            factory.g = rl.c_2()
        }
        return u8.a_2(factory.g, imageResult, bounds, factory.d)
    }

    override fun i(time: Long): List<*> {
        // A non-negative time returns the whole list; a negative time returns an empty one.
        if (time >= 0) {
            return target as List<*>
        }
        return Collections.emptyList<Any>()
    }

    override fun j(): Int {
        return 1
    }

    override fun onStateChanged(state: ViewState) {
        when (kind) {
            2 -> {
                val multiStateView = (target as GroupOnDetailStateHolder).multiStateView
                // A missing state view is skipped.
                if (multiStateView != null) {
                    (multiStateView as PageStateView).showState(state)
                }
            }
            else -> {
                (target as GroupOnMainActivity).run {
                    // Only these four states are forwarded; any others are ignored.
                    when (state) {
                        ViewState.LOADING -> (multiStateView as PageStateView?)?.showState(ViewState.LOADING)
                        ViewState.CONTENT -> (multiStateView as PageStateView?)?.showState(ViewState.CONTENT)
                        ViewState.ERROR -> (multiStateView as PageStateView?)?.showState(ViewState.ERROR)
                        ViewState.EMPTY -> (multiStateView as PageStateView?)?.showState(ViewState.EMPTY)
                        else -> {}
                    }
                }
            }
        }
    }

    fun updateSpinner(offset: Int, isDragging: Boolean) {
        val layout = target as SmartRefreshLayout
        val footerOption = layout.G
        val headerOption = layout.F
        val v0 = layout.v0
        val u0 = layout.u0
        val kernel = layout.C0
        // If the offset is unchanged, return early unless the header or footer reports c() as
        // true. In that case it still gets the per-offset updates below.
        if (layout.b == offset) {
            val x0 = layout.x0
            if (x0 == null || !(x0 as RefreshComponent).isSupportHorizontalDrag()) {
                val y0 = layout.y0
                if (y0 == null || !(y0 as RefreshComponent).isSupportHorizontalDrag()) {
                    return
                }
            }
        }
        // The previous offset must be read before layout.b is overwritten. Later branches use it
        // to tell when the spinner crosses or leaves zero.
        val offsetLast = layout.b
        layout.b = offset
        if (isDragging) {
            val rs = layout.E0
            if (rs.isDragging || rs.isOpening) {
                // Thresholds below 10 are ratios of the header height; larger values are pixels.
                // For example, u0 = 2.5 with m0 = 100 gives 250, while u0 = 300 gives 300. The
                // footer check below uses v0 and o0 the same way.
                if (offset > (if (u0 < 10f) layout.m0 * u0 else u0)) {
                    // This never overrides ReleaseToTwoLevel, so a two-level pull keeps its state
                    // while the offset stays past the refresh threshold.
                    if (layout.D0 != RefreshState.ReleaseToTwoLevel) {
                        kernel.changeState(RefreshState.ReleaseToRefresh)
                    }
                } else if (-offset > (if (v0 < 10f) layout.o0 * v0 else v0) && !layout.T) {
                    kernel.changeState(RefreshState.ReleaseToLoad)
                } else if (offset < 0 && !layout.T) {
                    kernel.changeState(RefreshState.PullUpToLoad)
                } else if (offset > 0) {
                    kernel.changeState(RefreshState.PullDownToRefresh)
                }
            }
        }
        val z0 = layout.z0
        val d = SpinnerStyle.Translate
        if (z0 != null) {
            var contentOffset: Int
            var moveContent: Boolean
            // A positive offset moves the content only when r() allows it for the header. Coming
            // back from a negative offset, the content is still moved once, to 0, so it does not
            // stay shifted.
            if (offset >= 0) {
                if (layout.r(headerOption, layout.x0)) {
                    contentOffset = offset
                    moveContent = true
                } else if (offsetLast >= 0) {
                    contentOffset = 0
                    moveContent = false
                } else {
                    contentOffset = 0
                    moveContent = true
                }
            } else {
                contentOffset = 0
                moveContent = false
            }
            // The footer side is decided after the header side and overrides it for offset 0, so
            // the footer's setting wins at rest.
            if (offset <= 0) {
                if (layout.r(footerOption, layout.y0)) {
                    contentOffset = offset
                    moveContent = true
                } else if (offsetLast > 0) {
                    contentOffset = 0
                    moveContent = true
                }
            }
            if (moveContent) {
                layout.z0.d(contentOffset, layout.s_3, layout.t)
                if (layout.T && layout.U && layout.H) {
                    val y0: RefreshComponent? = layout.y0
                    if (y0 != null && y0.spinnerStyle == d && layout.q(layout.C)) {
                        layout.y0.view.translationY = Math.max(0, contentOffset).toFloat()
                    }
                }
                val e = SpinnerStyle.FixedBehind
                val x0 = layout.x0
                val isHeaderBehind = layout.D && x0 != null && (x0 as RefreshComponent).spinnerStyle == e || layout.G0 != 0
                val y0: RefreshComponent? = layout.y0
                val isFooterBehind = layout.E && y0 != null && y0.spinnerStyle == e || layout.H0 != 0
                // Redraw only when a header or footer draws behind the content, or has a
                // background colour, and the offset is on its side or just left it.
                if (isHeaderBehind && (contentOffset >= 0 || offsetLast > 0) || isFooterBehind && (contentOffset <= 0 || offsetLast < 0)) {
                    layout.invalidate()
                }
            }
        }
        // This also runs once when the offset drops below zero from above, so the header receives
        // its final zero position.
        if ((offset >= 0 || offsetLast > 0) && layout.x0 != null) {
            val pullHeight = Math.max(offset, 0)
            val headerHeight = layout.m0
            val s0 = layout.s0
            // offsetMax follows the same ratio rule. For example, s0 = 2.5 with headerHeight 100
            // gives 250.
            val offsetMax = (if (s0 < 10f) s0 * headerHeight else s0).toInt()
            // For example, pullHeight 125 with u0 = 2.5 and headerHeight 100 gives a percent of
            // 0.5.
            val percent = pullHeight * 1f / if (u0 < 10f) u0 * headerHeight else u0
            if (layout.q(layout.B) || layout.D0 == RefreshState.RefreshFinish && !isDragging) {
                // layout.b now equals offset, so this only skips the header update when the offset
                // did not change.
                if (offsetLast != layout.b) {
                    val spinnerStyle = (layout.x0 as RefreshComponent).spinnerStyle
                    val x0 = layout.x0
                    if (spinnerStyle == d) {
                        (x0 as RefreshComponent).view.translationY = layout.b.toFloat()
                        if (layout.G0 != 0 && layout.A0 != null && !layout.r(headerOption, layout.x0)) {
                            layout.invalidate()
                        }
                    } else if ((x0 as RefreshComponent).spinnerStyle.scale) {
                        val view: View = (layout.x0 as RefreshComponent).view
                        val layoutParams = view.layoutParams
                        val lp = if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams
                        } else {
                            SmartRefreshLayout.O0
                        }
                        // The header is re-measured to the spinner height minus its vertical
                        // margins, floored at 0. For example, offset 120 with margins of 10 and 10
                        // gives 100.
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                view.measuredWidth,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                Math.max(
                                    layout.b - lp.bottomMargin - lp.topMargin,
                                    0
                                ), View.MeasureSpec.EXACTLY
                            )
                        )
                        val left = lp.leftMargin
                        val top = lp.topMargin + layout.q0
                        view.layout(
                            left,
                            top,
                            view.measuredWidth + left,
                            view.measuredHeight + top
                        )
                    }
                    (layout.x0 as RefreshComponent).onMoving(isDragging, percent, pullHeight, headerHeight, offsetMax)
                }
                if (isDragging && (layout.x0 as RefreshComponent).isSupportHorizontalDrag()) {
                    val dragX = layout.j.toInt()
                    val width = layout.width
                    // A width of 0 is replaced with 1 so an unmeasured layout gives no division by
                    // zero.
                    val percentX = layout.j / (if (width == 0) 1 else width)
                    (layout.x0 as RefreshComponent).onHorizontalDrag(dragX, percentX, width)
                }
            }
        }
        if ((offset <= 0 || offsetLast < 0) && layout.y0 != null) {
            // The footer works with a positive pull height. For example, an offset of -80 gives
            // 80.
            val pullHeight = -Math.min(offset, 0)
            val footerHeight = layout.o0
            val t0 = layout.t0
            val offsetMax = (if (t0 < 10f) t0 * footerHeight else t0).toInt()
            val percent = pullHeight * 1f / if (v0 < 10f) v0 * footerHeight else v0
            if (layout.q(layout.C) || layout.D0 == RefreshState.LoadFinish && !isDragging) {
                if (offsetLast != layout.b) {
                    val spinnerStyle = layout.y0.spinnerStyle
                    val y0: RefreshComponent = layout.y0
                    if (spinnerStyle == d) {
                        y0.view.translationY = layout.b.toFloat()
                        if (layout.H0 != 0 && layout.A0 != null && !layout.r(footerOption, layout.y0)) {
                            layout.invalidate()
                        }
                    } else if (y0.spinnerStyle.scale) {
                        val view: View = layout.y0.view
                        val layoutParams = view.layoutParams
                        val lp = if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams
                        } else {
                            SmartRefreshLayout.O0
                        }
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                view.measuredWidth,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                Math.max(
                                    -layout.b - lp.bottomMargin - lp.topMargin,
                                    0
                                ), View.MeasureSpec.EXACTLY
                            )
                        )
                        val left = lp.leftMargin
                        // The footer is anchored to the layout's bottom edge less r0, so it grows
                        // upward as the pull deepens.
                        val bottom = layout.measuredHeight + lp.topMargin - layout.r0
                        view.layout(
                            left,
                            bottom - view.measuredHeight,
                            view.measuredWidth + left,
                            bottom
                        )
                    }
                    (layout.y0 as RefreshComponent).onMoving(isDragging, percent, pullHeight, footerHeight, offsetMax)
                }
                if (isDragging && (layout.y0 as RefreshComponent).isSupportHorizontalDrag()) {
                    val dragX = layout.j.toInt()
                    val width = layout.width
                    val percentX = layout.j / (if (width == 0) 1 else width)
                    (layout.y0 as RefreshComponent).onHorizontalDrag(dragX, percentX, width)
                }
            }
        }
    }

    fun setBackgroundColorFor(component: RefreshComponent, color: Int) {
        val layout = target as SmartRefreshLayout
        // The Paint is allocated lazily, only when a non-zero colour is first set.
        if (layout.A0 == null && color != 0) {
            layout.A0 = Paint()
        }
        // A component that is neither the current header nor the current footer is ignored.
        if (component == layout.x0) {
            layout.G0 = color
        } else if (component == layout.y0) {
            layout.H0 = color
        }
    }

    fun changeState(state: RefreshState) {
        val layout = target as SmartRefreshLayout
        val openLoadMore = layout.H
        when (state) {
            // When the spinner is away from 0, it only animates back and the state is left for
            // later. When the state is already None at rest, nothing happens.
            RefreshState.None -> if (layout.D0 == RefreshState.None || layout.b != 0) {
                if (layout.b != 0) {
                    animateSpinnerTo(0)
                }
            } else {
                layout.u(RefreshState.None)
            }
            // While a state is opening, or the header is disabled, the request is kept as a vice
            // state instead of replacing the main state.
            RefreshState.PullDownToRefresh -> if (layout.D0.isOpening || !layout.q(layout.B)) {
                layout.setViceState(RefreshState.PullDownToRefresh)
            } else {
                layout.u(RefreshState.PullDownToRefresh)
            }
            // Load states are also deferred while finishing, or when T, H and U are all set.
            RefreshState.PullUpToLoad -> if (!layout.q(layout.C) || layout.D0.isOpening || layout.D0.isFinishing || layout.T && openLoadMore && layout.U) {
                layout.setViceState(RefreshState.PullUpToLoad)
            } else {
                layout.u(RefreshState.PullUpToLoad)
            }
            // A cancelled pull sets its state, then drops straight back to None.
            RefreshState.PullDownCanceled -> if (layout.D0.isOpening || !layout.q(layout.B)) {
                layout.setViceState(RefreshState.PullDownCanceled)
            } else {
                layout.u(RefreshState.PullDownCanceled)
                changeState(RefreshState.None)
            }
            RefreshState.PullUpCanceled -> if (!layout.q(layout.C) || layout.D0.isOpening || layout.T && openLoadMore && layout.U) {
                layout.setViceState(RefreshState.PullUpCanceled)
            } else {
                layout.u(RefreshState.PullUpCanceled)
                changeState(RefreshState.None)
            }
            RefreshState.ReleaseToRefresh -> if (layout.D0.isOpening || !layout.q(layout.B)) {
                layout.setViceState(RefreshState.ReleaseToRefresh)
            } else {
                layout.u(RefreshState.ReleaseToRefresh)
            }
            RefreshState.ReleaseToLoad -> if (!layout.q(layout.C) || layout.D0.isOpening || layout.D0.isFinishing || layout.T && openLoadMore && layout.U) {
                layout.setViceState(RefreshState.ReleaseToLoad)
            } else {
                layout.u(RefreshState.ReleaseToLoad)
            }
            RefreshState.ReleaseToTwoLevel -> if (layout.D0.isOpening || !layout.q(layout.B)) {
                layout.setViceState(RefreshState.ReleaseToTwoLevel)
            } else {
                layout.u(RefreshState.ReleaseToTwoLevel)
            }
            RefreshState.RefreshReleased -> if (layout.D0.isOpening || !layout.q(layout.B)) {
                layout.setViceState(RefreshState.RefreshReleased)
            } else {
                layout.u(RefreshState.RefreshReleased)
            }
            RefreshState.LoadReleased -> if (layout.D0.isOpening || !layout.q(layout.C)) {
                layout.setViceState(RefreshState.LoadReleased)
            } else {
                layout.u(RefreshState.LoadReleased)
            }
            // Refreshing and Loading go through their own setters rather than u().
            RefreshState.Refreshing -> layout.setStateRefreshing(true)
            RefreshState.Loading -> layout.setStateLoading(true)
            else -> layout.u(state)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            8 -> {
                val typePopupView = target as TypePopupView
                // Header rows are not selectable and are ignored.
                val anyItemModel = adapter!!.getItem(position) as FilterSection?
                if (anyItemModel != null && !anyItemModel.isHeader) {
                    val goodsTypeModel = anyItemModel.t as FilterItemModel
                    // The item with id "0" and the other items of the same type are mutually
                    // exclusive. Picking "0" unchecks its whole type and checks "0".
                    if ("0" == goodsTypeModel.id) {
                        for (item in typePopupView.adapter.data) {
                            val section = item as FilterSection
                            if (section.isHeader) {
                                continue
                            }
                            val t = section.t as FilterItemModel
                            if (t.type.equals(goodsTypeModel.type)) {
                                t.isChecked = false
                            }
                        }
                        goodsTypeModel.isChecked = true
                    } else {
                        for (item in typePopupView.adapter.data) {
                            val section = item as FilterSection
                            if (section.isHeader) {
                                continue
                            }
                            val t = section.t as FilterItemModel
                            if (t.type.equals(goodsTypeModel.type) && "0" == t.id) {
                                t.isChecked = false
                                // Only the first "0" item of the type is cleared.
                                break
                            }
                        }
                        // Any other item toggles, so several can be checked at once.
                        goodsTypeModel.isChecked = !goodsTypeModel.isChecked
                    }
                    typePopupView.adapter.notifyDataSetChanged()
                }
            }
            12 -> {
                (target as PrilaTiaActivity).run {
                    targetAdapter.selectedIndex = position
                    targetAdapter.notifyDataSetChanged()
                    (targetAdapter.getItem(position) as TargetModel?)?.let {
                        // The chosen target is loaded with "1" and false.
                        loadTarget(it.target_val, 1.toString(), false)
                    }
                }
            }
            23 -> {
                val sortModel = adapter!!.getItem(position) as SingleConfigModel
                val sortPopupView = target as SortPopupView
                sortPopupView.adapter.selectedIndex = position
                sortPopupView.adapter.notifyDataSetChanged()
                // The chosen position is remembered per indexKey.
                sortPopupView.checkIndexMap["checkIndex${sortPopupView.indexKey}"] = position
                val activity = sortPopupView.activity
                // Without an activity, nothing is applied and the popup stays open.
                if (activity != null) {
                    (activity.binding as ActivitySecondHandListBinding).sortFilter.text = sortModel.name
                    val map = HashMap<String, Any>()
                    map["order_type"] = sortModel.id
                    // The sort name is stored per ViewPager page, keyed by the current item.
                    activity.sortNames["sort_${(activity.binding as ActivitySecondHandListBinding).viewPager.currentItem}"] =
                        sortModel.name
                    activity.applyFilter(map)
                    sortPopupView.dismiss()
                }
            }
            else -> {
                val filterModel = adapter!!.getItem(position) as SingleConfigModel
                val displayPopupView = target as DisplayPopupView
                displayPopupView.adapter.selectedIndex = position
                displayPopupView.adapter.notifyDataSetChanged()
                val activity = displayPopupView.activity
                if (activity != null) {
                    val pages = activity.fragments
                    val shopList = activity.currentFragment?.getShopList()
                    if (shopList != null) {
                        val page = activity.currentFragment?.getPage() ?: 0
                        // The new page gets its own copy of the list, not the current page's
                        // instance.
                        val shopListCopy = ArrayList(shopList)
                        val filterParams = HashMap<String, Any>()
                        activity.currentFragment?.getParams()?.let {
                            filterParams.putAll(it)
                        }
                        val current = activity.currentFragment
                        // Id "1" selects pages[0] and every other id selects pages[1]. The state
                        // is carried over only when the page actually changes.
                        if ("1" == filterModel.id) {
                            if (current != pages[0]) {
                                FragmentSwitcher.show(activity, pages[0] as Fragment)
                                val next = pages[0] as ShopListPage?
                                activity.currentFragment = next
                                next?.restore(filterParams, shopListCopy, page)
                            }
                        } else if (current != pages[1]) {
                            FragmentSwitcher.show(activity, pages[1] as Fragment)
                            val next = pages[1] as ShopListPage?
                            activity.currentFragment = next
                            next?.restore(filterParams, shopListCopy, page)
                        }
                    }
                    // The popup is dismissed even when there is no shop list to carry over.
                    displayPopupView.dismiss()
                }
            }
        }
    }

    override fun onSelected(index: Int) {
        // The ref must hold a view when a tab is selected or unselected.
        val tabItemView = target as Ref.ObjectRef<ShapeTextView?>
        tabItemView.element!!.setTextColor(Color.parseColor("#3997FF"))
        val shapeBuilder = tabItemView.element!!.shapeBuilder
        shapeBuilder.setShapeSolidColor(Color.parseColor("#E3F0FF"))
        shapeBuilder.into(tabItemView.element!!)
    }

    override fun release(value: Any?) {
        val bitmap = value as Bitmap?
        try {
            (target as h9.d_2).a(bitmap)
        } finally {
            // The bitmap is recycled even if a() throws. The value must be non-null here.
            bitmap!!.recycle()
        }
    }

    /**
     * Returns false, after telling the user why, when the count may not grow any further.
     */
    override fun onAddClick(view: PlusMinusView?): Boolean {
        (target as CartGoodsTypePopup).run {
            // Growth is blocked once the remaining allowance reaches the shown number. For
            // example, canBuyCount 10 minus cart_num 3 is 7, so a count of 7 cannot go up.
            if (productType != null && productType.canBuyCount - productType.cart_num <= plusMinusView.number) {
                // A fast repeat click is refused without showing a message again.
                if (ClickUtils.isFastClick()) {
                    return false
                }
                // buy_num at or below zero selects the stock message, otherwise the purchase-limit
                // message.
                if (productType.buy_num <= 0) {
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
        return true
    }

    override fun onUnselected() {
        val tabItemView = target as Ref.ObjectRef<ShapeTextView?>
        tabItemView.element!!.setTextColor(Color.parseColor("#666666"))
        val shapeBuilder = tabItemView.element!!.shapeBuilder
        shapeBuilder.setShapeSolidColor(Color.parseColor("#FFFFFF"))
        shapeBuilder.into(tabItemView.element!!)
    }
}
