/*
 * Feeds the goods-detail ad banner with one full-size image per TargetModel. The banner calls
 * onCreateHolder to inflate a page and onBindView to load the model's img and attach a
 * TargetModelClickListener for that model.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.modulebase.view.SimpleDraweeViewEx
import com.youth.banner.adapter.BannerAdapter

class GoodsAdBannerAdapter(var context: Context, datas: List<TargetModel>?) : BannerAdapter<TargetModel?, GoodsAdBannerAdapter.BannerViewHolder>(datas) {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: SimpleDraweeViewEx

        init {
            imageView = itemView.findViewById(R.id.iv_image_view)
        }
    }

    override fun onBindView(holder: BannerViewHolder?, model: TargetModel?, position: Int, size: Int) {
        // If the model or holder is null, nothing is bound and a recycled page keeps its old image
        // and listener.
        if (model == null || holder == null) return
        holder.imageView.setImageURI(model.img)
        holder.imageView.setOnClickListener(TargetModelClickListener(model))
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.mall_goods_detail_ad_banner_item, parent, false)
        // Replaces the inflated params so each page fills the banner in both directions.
        itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(itemView)
    }

}
