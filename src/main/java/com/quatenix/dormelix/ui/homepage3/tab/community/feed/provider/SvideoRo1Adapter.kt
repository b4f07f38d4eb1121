/*
 * Binds each HomeFeeds item into a short-video card with a rounded cover image, a duration badge,
 * a description and an ignore button. For every bind, convert builds a new drawee hierarchy and
 * controller for the cover, with a listener that switches the cover background to black once the
 * final image arrives. A debounced tap on ignore opens a FeedIgnorePopup, whose callback reports
 * the chosen reason and removes the row from this adapter.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.quatenix.dormelix.Const.ProjectConst

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library3.adapter.base.BaseQuickAdapter
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.common.FeedIgnorePopup
import com.quatenix.common.TextCallback
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.homepage.HomeFeeds
import com.quatenix.utils.FeedReporter

class SvideoRo1Adapter : BaseQuickAdapter<HomeFeeds, BaseViewHolder>(R.layout.home_feed_item_svideo_ro1_childitem_layout) {
    /**
     * Pixel value of 3dp, computed once and reused as the cover's corner radius.
     */
    private val cornerRadius = SizeUtils.dp2px(3F)

    companion object {
        private class ImageLoadListener(private val view: SimpleDraweeView) : BaseControllerListener<Any>() {
            /**
             * Until the final image is set, the cover shows the theme background color. Afterwards
             * it shows black, which is what appears around an image shrunk by FIT_CENTER.
             */
            override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                (view.hierarchy as GenericDraweeHierarchy).setBackgroundImage(ColorDrawable(Color.BLACK))
            }
        }

        private class IgnoreListener(private val feeds: HomeFeeds,
                                     private val adapter: SvideoRo1Adapter,
                                     private val holder: BaseViewHolder) : TextCallback {
            override fun onText(type: String) {
                // The position is read when the popup answers, not at bind time. The removed row
                // is whichever one the holder shows at that moment.
                FeedReporter.reportIgnore(feeds, type)
                adapter.removeAt(holder.adapterPosition)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, so all rows use the one layout.
        return 4001
    }

    override fun convert(helper: BaseViewHolder, item: HomeFeeds) {
        val coverView = helper.getView<SimpleDraweeView>(R.id.sdv_cover_image)
        val coverImg = item.imgs?.let {
            // Only the first image is used: small_img when high definition is forced or on Wi-Fi,
            // otherwise cellular_img. A null or empty list gives a null URI, so only the
            // placeholder shows.
            if (it.size > 0) if((ProjectConst.alwaysHighDefinition || ProjectConst.isWifi)) it.get(0).small_img else it.get(0).cellular_img else null
        }
        // Direction "2" fits the whole image inside the view. Any other value, null included,
        // crops to fill it.
        val scaleType = if ("2" == item.direction) ScalingUtils.ScaleType.FIT_CENTER else ScalingUtils.ScaleType.CENTER_CROP
        val hierarchy = GenericDraweeHierarchyBuilder(context.resources)
                .setActualImageScaleType(scaleType)
                .setPlaceholderImage(R.drawable.icon_default_pic)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .setFadeDuration(0)
                .setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.background)))
                .setRoundingParams(RoundingParams.fromCornersRadius(cornerRadius.toFloat()).setOverlayColor(Color.WHITE))
                .build()
        val listener = ImageLoadListener(coverView)
        coverView.hierarchy = hierarchy
        val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(coverView.controller)
                .setControllerListener(listener)
                .setUri(coverImg)
                .build()
        coverView.controller = controller

        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift.
        helper.getView<View>(R.id.rtv_duration).visibility = if (TextUtils.isEmpty(item.duration)) View.INVISIBLE else View.VISIBLE
        helper.setText(R.id.rtv_duration, item.duration)
        helper.setText(R.id.tv_desc, item.desc)
        // Debouncing drops rapid repeat taps, so one burst opens a single popup.
        ClickUtils.applyGlobalDebouncing(helper.getView<View>(R.id.iv_ignore)) {
            onIgnoreClick(item, helper)
        }
    }

    private fun onIgnoreClick(feeds: HomeFeeds, holder: BaseViewHolder) {
        val popup = FeedIgnorePopup(context)
        popup.listener = IgnoreListener(feeds, this, holder)
        popup.showPopupWindow()
    }
}
