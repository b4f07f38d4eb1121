/*
 * Binds one fishing pond list row from a PondInfoModel: it reuses the view binding cached on the
 * holder or creates it, then copies the model's fields into the row's views and hides optional
 * ones that are empty. The pond type and verify tags go through fillTextViews, which fills a fixed
 * set of child TextViews in each LinearLayout and hides any spare ones. onSetup maps PondInfoModel
 * to the layout from getLayoutId, so the adapter must be set up before any row can be bound.
 * Tapping a row passes its pond_id to JumpLinkUtils, using the current top activity.
 */
package com.quatenix.dormelix.ui.fishingpond.list

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEachIndexed
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.BindingAdapter
import com.quatenix.common.DimensionUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.JumpLinkUtils
import com.quatenix.dormelix.databinding.FishingpondListRecycleItemBinding
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel
import com.bumptech.glide.setOnSingleClickListener
import com.quatenix.modulebase.paging2.ItemBinder

class FishingPondItemBinder : ItemBinder {
    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding: FishingpondListRecycleItemBinding
        // The binding is created once per view holder and stored in viewBinding, so a recycled
        // holder skips the bind lookup on later binds.
        if (viewHolder.viewBinding == null) {
            binding = FishingpondListRecycleItemBinding.bind(viewHolder.itemView)
            viewHolder.viewBinding = binding
        } else {
            // This requires the holder to have only ever carried this row's binding, or the cast
            // throws ClassCastException.
            binding = viewHolder.viewBinding as FishingpondListRecycleItemBinding
        }
        val model = viewHolder.getModel<PondInfoModel>()
        binding.sdrPondThumb.setImageURI(model.thumb)
        binding.tvPondName.text = model.name
        // 鱼塘类型
        val pondTypeAdapter = binding.llPondType
        // For example, two pond_type entries and three child TextViews show the first two and hide
        // the third.
        fillTextViews(pondTypeAdapter, model.pond_type)
        val adapter = binding.llVerify
        fillTextViews(adapter, model.verify)
        // Both null and empty text hide the badge. The text is still assigned below, so a recycled
        // row never keeps its old text.
        binding.stvRecommend.visibility = if (model.recommend_text?.isEmpty() ?: true) View.GONE else View.VISIBLE
        binding.stvRecommend.text = model.recommend_text
        binding.tvPondAddr.text = model.address
        binding.tvPondDistance.text = model.distance
        binding.tvPondDistance.visibility = if (TextUtils.isEmpty(model.distance)) View.GONE else View.VISIBLE
        binding.tvPondFishs.text = model.fishs
        binding.tvPondFishs.visibility = if (TextUtils.isEmpty(model.fishs)) View.GONE else View.VISIBLE
        // A placeholder replaces a null or empty comment total, so the view never shows blank.
        if (TextUtils.isEmpty(model.total_comment)) {
            binding.tvPondTotalComment.text = "暂无评论"
        } else {
            binding.tvPondTotalComment.text = model.total_comment
        }
        binding.tvPondPrice.text = model.price
        // The description gets a grey, bold, 11sp label in front of it. The label is built as a
        // span rather than set as plain text.
        if (!TextUtils.isEmpty(model.desc)) {
            val span = SpanUtils.with(binding.tvPondDesc)
                .append("简介：")
                .setForegroundColor(Color.parseColor("#666666"))
                .setFontSize(DimensionUtils.sp2px(11F), false)
                .setBold()
                .append(model.desc)
            // create() writes the styled text straight into tvPondDesc, so no separate text
            // assignment is needed.
            span.create()
        } else {
            binding.tvPondDesc.text = "暂无简介"
        }
        // 点击进入钓场详情
        binding.root.setOnSingleClickListener {
            openPondDetail(model, it)
        }
    }

    /**
     * 用列表内容依次填充布局中的 TextView，多出的隐藏
     */
    private fun fillTextViews(layout: LinearLayout, data: List<String?>?) {
        // The loop runs over the layout's children, not the data. Entries beyond the child count
        // are dropped, and null data hides every child.
        layout.forEachIndexed { index, view ->
            view as TextView
            if (data != null && index < data.size) {
                view.visibility = View.VISIBLE
                view.text = data[index]
            } else {
                view.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fishingpond_list_recycle_item
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        // The adapter's view type for PondInfoModel becomes this layout id.
        bindingAdapter.addType<PondInfoModel>(getLayoutId())
    }

    /**
     * 查看钓场详情
     *
     * @param item       被点击的钓场
     */
    private fun openPondDetail(item: PondInfoModel, anchorView: View) {
        val activity = ActivityUtils.getTopActivity()
        // The destination is chosen by JumpLinkUtils from the "pond" key and the pond id, not by
        // the clicked view.
        JumpLinkUtils.match(activity, "pond", item.pond_id)
    }
}
