package com.quatenix.groupon.ui.detail

import android.content.Intent
import android.view.View
import android.widget.TextView

import app.net.api.ApiRequest
import app.net.api.HttpResultMapper

import com.google.zxing.common.BitMatrix as BitGrid

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.kongzue.dialogx.dialogs.WaitDialog
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity
import com.quatenix.dormelix.ui.secondhand.list.filter.region.RegionPopupView
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity
import com.quatenix.groupon.ui.state.OrderStateFragment as StatePage
import com.quatenix.modulebase.pagev2.StateListener as PageStateListener
import com.quatenix.modulebase.pagev2.PageStateView
import com.welrinix.widget.PlusMinusView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import com.quatenix.modulebase.common.pictureSelector.PictureSelectorHelper as MediaPaths

import app.binding.SecondhandListActivityBinding

import mainthread.MainScheduler

import multistate.MultiStateListener as OnStateChangedListener
import com.ixvatec.scaffold.stateview.ViewState

import app.download.NavigationUtil

import data.holder.TypedValue2 as PhotoItem

import lm.OnPlusMinusClickListener as QuantityListener

import com.google.zxing.common.DecoderResult as DecodeOutcome
import com.google.zxing.DecodeHintType
import com.google.zxing.qrcode.decoder.Decoder

import schedulers.IoScheduler

import web.IndexCallback as ScrollListener

import secondhand.detail.DetailSubscriber

import utils.ToastUtils

import java.util.ArrayList
import java.util.HashMap

class MultiActionHandler : OnStateChangedListener, ScrollListener, PageStateListener,
    BaseQuickAdapter.OnItemClickListener,
    QuantityListener, OnResultCallbackListener<LocalMedia> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    companion object {
        const val KIND_2 = 2
        const val KIND_9 = 9
        const val KIND_14 = 14
        const val KIND_16 = 16
        const val KIND_20 = 20
        const val KIND_21 = 21
        const val KIND_22 = 22
        const val KIND_23 = 23
    }

    constructor(kind: Int) {
        this.kind = kind

        // kind decides what target holds. Each method casts target to one type, so it only works
        // with the matching kind.
        when (kind) {
            // KIND_14 held a library's default presets (library code, no app kind).
            // KIND_16, KIND_21, KIND_22 and the rest held library state (AudioAttributesCompat, ZXing's Decoder, ExploreByTouchHelper, Fresco's bitmap pool).
            KIND_23 -> target = HashMap<Any?, Any?>()
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // KIND_20 wrapped Fresco's animation backend for its frame scheduling (library code, no app kind).

    /**
     * flag is ignored and target stays null, so it must be set before any method that casts it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    override fun onStateChanged(state: ViewState, view: View, obj: Any?) {
        // Only the empty state has its description text replaced.
        if (state == ViewState.EMPTY) {
            val multiStateView = (target as GroupOnDetailListFragment).multiStateView
            if (multiStateView != null) {
                val stateView = (multiStateView as PageStateView).getMultiStateView()
                if (stateView != null) {
                    stateView.findViewById<TextView>(R.id.tv_msv_empty_desc)?.text = "暂无评论"
                }
            }
        }
    }

    override fun onIndexChanged(index: Int) {
        val activ = target as SecondHandDetailActivity
        val webView = activ.scrollWebView
        if (webView != null) {
            // The rendered height is contentHeight × scale. The page is at the bottom when scrollY
            // plus the view height comes within 10 px of it.
            val contentHeight = webView.contentHeight.toFloat()
            val dis = webView.scale * contentHeight
            val height = webView.height
            // Load the next comment page once the page is scrolled to its bottom
            if (Math.abs(dis - (webView.scrollY + height)) < 10.0f && !activ.isPaused && activ.pageNum > 0) {
                // The flag is set before the request, so the loading check is not passed again
                // while it stays set. A commentPage of 0 or less never loads.
                activ.isPaused = true
                val request = ApiRequest.forModule("/app/reply/index")
                request.putParam("obj_id", activ.secondHandId)
                request.putParam("obj_type", "8")
                request.putParam("page", activ.pageNum.toString())
                request.method = 1
                request.createObservable()
                    .map(HttpResultMapper(0))
                    .subscribeOn(IoScheduler.io)
                    .observeOn(MainScheduler.get())
                    .compose(NavigationUtil.bindLifecycle<Any>(activ))
                    .subscribeWith(DetailSubscriber(activ, 2, false))
            }
        }
    }

    // appcompat's CascadingMenuPopup handles menu item hover itself (library code, no app kind).

    // appcompat's AppCompatDelegateImpl action menu presenter callback runs this (library code, no app kind).

    override fun onCancel() {
    }

    // androidx.media's AudioAttributesCompat builds its own attributes (library code, no app kind).

    // appcompat's ToolbarActionBar menu callback runs this (library code, no app kind).

    // Fresco's ImagePipelineConfig supplies its own cache directory (library code, no app kind).

    // A library's instance factory built its engine from four stores, two options and a clock here (library code, no app kind).

    // Fresco's AnimatedFactoryV2Impl decodes GIFs itself (library code, no app kind).

    override fun onStateChanged(state: ViewState) {
        when (kind) {
            KIND_2 -> {
                val multiStateView = (target as StatePage).multiStateView
                if (multiStateView != null) {
                    (multiStateView as PageStateView).setViewState(state)
                }
            }

            else -> {
                val activity = target as GoodsListByTagActivity
                // Every kind except KIND_2 lands here. LOADING shows the loading view only when
                // showLoading is set; otherwise content is shown.
                when (state) {
                    ViewState.LOADING -> {
                        if (activity.isLoading) {
                            val multiStateView = activity.multiStateView
                            if (multiStateView != null) {
                                (multiStateView as PageStateView).setViewState(ViewState.LOADING)
                            }
                        } else {
                            val multiStateView = activity.multiStateView
                            if (multiStateView != null) {
                                (multiStateView as PageStateView).setViewState(ViewState.CONTENT)
                            }
                        }
                    }

                    ViewState.CONTENT -> {
                        val multiStateView = activity.multiStateView
                        if (multiStateView != null) {
                            (multiStateView as PageStateView).setViewState(ViewState.CONTENT)
                        }
                    }

                    ViewState.ERROR -> {
                        val multiStateView = activity.multiStateView
                        if (multiStateView != null) {
                            (multiStateView as PageStateView).setViewState(ViewState.ERROR)
                        }
                        WaitDialog.dismiss(activity)
                    }

                    ViewState.EMPTY -> {
                        // An empty result shows content only when there is no next page; otherwise
                        // the view is left as it is.
                        if (activity.rvHelper.getNextPage() <= 0) {
                            val multiStateView = activity.multiStateView
                            if (multiStateView != null) {
                                (multiStateView as PageStateView).setViewState(ViewState.CONTENT)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    // ZXing's qrcode.decoder.Decoder decodes the symbol, retrying it mirrored (library code, no app kind).
    @Throws(FormatException::class, ChecksumException::class)
    fun decodeWithRetry(source: BitGrid, map: Map<DecodeHintType, *>?): DecodeOutcome = Decoder().decode(source, map)

    // ZXing's AlignmentPatternFinder finds alignment patterns itself (library code, no app kind).

    // PhotoView's PhotoViewAttacher scales on pinch itself (library code, no app kind).

    // Fresco's DummyTrackingInUseBitmapPool hands out its placeholder bitmaps (library code, no app kind).

    // androidx.customview's ExploreByTouchHelper node provider runs this (library code, no app kind).

    override fun onAddClick(view: PlusMinusView): Boolean {
        val popup = target as SelectedGoodsPricesPopup
        // Rapid repeat taps are refused before any other check.
        if (CommonUtils.isFastDoubleClick()) {
            return false
        }
        val m = popup.selectedPrice
        if (m == null) {
            ToastUtils.show("请选择型号")
            return false
        }

        val canBuyCount = m.getCanBuyCount()
        val binding = popup.binding
        if (canBuyCount <= binding.plusMinusView.getNumber()) {
            // At the limit, a buy_num of zero or less gives the stock message, and any other gives
            // the purchase-limit message. Either way the increase is refused.
            if (popup.selectedPrice!!.buy_num <= 0) {
                ToastUtils.show("数量已达到最大库存")
                return false
            }
            ToastUtils.show("已达到购买上限")
            return false
        }
        return true
    }

    override fun onSubtractClick(view: PlusMinusView): Boolean {
        return true
    }

    override fun onItemClick(ada: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            KIND_9 -> {
                val yp = target as PrilaTiaActivity
                if (!CommonUtils.isFastDoubleClick()) {
                    val goods = yp.goodsAdapter.getItem(position) as Goods?
                    if (goods != null) {
                        val goodsId = goods.goods_id
                        val goodsDetail = Intent(yp, GoodsDetailActivity::class.java)
                        goodsDetail.putExtra("goodsId", goodsId)
                        goodsDetail.putExtra("stat_param", null as String?)
                        yp.startActivity(goodsDetail)
                    }
                }
            }

            else -> {
                val config = ada.getItem(position) as SingleConfigModel?
                val regionPop = target as RegionPopupView
                val regionList = regionPop.adapter
                regionList.selectedPosition = position
                regionList.notifyDataSetChanged()
                // The checked position is stored per level, under "checkIndex" plus the popup's index.
                regionPop.filterParams.put("checkIndex" + regionPop.index, position)
                val activity = regionPop.activity
                // Without a list activity, only the selection changes and the popup stays open.
                if (activity != null) {
                    // Throws if the clicked item is null.
                    config!!
                    (activity.binding as SecondhandListActivityBinding).regionFilter.text = config.name
                    val map = HashMap<String, Any>()
                    map["range_type"] = config.id
                    activity.regionNames.put(
                        "region_" + (activity.binding as SecondhandListActivityBinding).viewPager.currentItem,
                        config.name
                    )
                    activity.applyFilterParams(map)
                    regionPop.dismiss()
                }
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result leaves the list untouched.
        if (!result.isEmpty()) {
            val photos = ArrayList<Any>()
            val adapter = (target as SecondHandPublishActivity).imageAdapter
            if (adapter != null) {
                // Items of type 2 already in the adapter are kept ahead of the newly picked media.
                for (photo in adapter.data as List<PhotoItem>) {
                    if (photo.kind == 2) {
                        photos.add(photo)
                    }
                }
                for (media in result) {
                    val path = MediaPaths.getPath(media)
                    photos.add(PhotoItem(path))
                }
                // A placeholder is added only below 9 items: 3 kept plus 5 picked gives 8 and gets
                // one, 9 gets none.
                if (photos.size < 9) {
                    photos.add(PhotoItem())
                }
                (adapter as BaseQuickAdapter<Any, *>).setNewData(photos)
            }
        }
    }

    // Fresco's BitmapAnimationBackend counts its own frames (library code, no app kind).

    // ZXing's qrcode.detector.Detector measures module size itself (library code, no app kind).
}
