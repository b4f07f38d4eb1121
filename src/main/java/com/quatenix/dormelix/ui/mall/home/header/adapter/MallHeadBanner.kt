/*
 * Feeds a banner widget with TargetModel items. Each page inflates one image layout stretched to
 * fill the banner and loads the item's background image. Clicks go through a debounced
 * TargetModelClickListener built from the bound item.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.quatenix.common.ImageLoader
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.youth.banner.adapter.BannerAdapter

class MallHeadBanner(var context: Context, datas: List<TargetModel>):
    BannerAdapter<TargetModel, MallHeadBanner.MallHeadViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MallHeadViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mall_home_head_banner_item_layout, parent, false)
        // The params that came from the parent are replaced with MATCH_PARENT in both directions,
        // so each page fills the whole banner whatever the item layout's root declares.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return MallHeadViewHolder(view)
    }

    override fun onBindView(holder: MallHeadViewHolder, data: TargetModel?, position: Int, size: Int) {
        // A null item returns early, so a reused holder keeps its earlier image and click handler.
        if (data == null) return
        // When bg_img is null nothing is loaded, so a reused view can still show a previous item's
        // image.
        data.bg_img?.let { ImageLoader.load(holder.imageView, it) }

        // 处理banner点击事件
        ClickUtils.applyGlobalDebouncing(holder.imageView, TargetModelClickListener(data))
    }

    class MallHeadViewHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, so binding does not call findViewById again.
         */
        var imageView: ImageView = itemView.findViewById(R.id.img_banner_item)

    }
}
