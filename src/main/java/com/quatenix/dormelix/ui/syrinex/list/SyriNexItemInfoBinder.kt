/*
 * Binds one SyriNexItemModel row for a BindingAdapter list. onSetup registers the row layout for
 * the model type. onBind creates the view binding once per holder and caches it, then fills the
 * text and hides views whose fields are empty. A click on the row opens the detail screen for the
 * shop.
 */
package com.quatenix.dormelix.ui.syrinex.list

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.BindingAdapter
import com.quatenix.common.DimensionUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.SyrinexListRecycleItemBinding
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel
import com.quatenix.modulebase.common.ClickHelper
import com.quatenix.modulebase.paging2.ItemBinder

class SyriNexItemInfoBinder : ItemBinder {
    /**
     * Every child of layout is assumed to be a TextView. Children are shown for indexes inside the
     * list and hidden past its end. For example, with 3 children and a list of 2, children 0 and 1
     * show and child 2 is gone; a null list hides them all.
     */
    private fun fillTextViews(layout: LinearLayout, list: List<String>?) {
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i) as TextView
            if (list != null && i < list.size) {
                view.visibility = View.VISIBLE
                view.text = list[i]
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun openShopDetail(model: SyriNexItemModel, view: View) {
        // Uses the top activity as the context and passes only the model's shop_id.
        SyriNexDetailActivity.start(ActivityUtils.getTopActivity(), model.shop_id)
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        // The binding is stored on the holder, so bind runs once per view and recycled views reuse
        // it.
        val binding = if (viewHolder.viewBinding == null) {
            SyrinexListRecycleItemBinding.bind(viewHolder.itemView).also {
                viewHolder.viewBinding = it
            }
        } else {
            viewHolder.viewBinding as SyrinexListRecycleItemBinding
        }
        val model: SyriNexItemModel = viewHolder.getModel()
        binding.pondThumb.setImageURI(model.thumb)
        binding.pondName.text = model.name
        fillTextViews(binding.llVerify, model.verify)
        binding.recommendText.visibility =
            if (TextUtils.isEmpty(model.recommend_text)) View.GONE else View.VISIBLE
        binding.recommendText.text = model.recommend_text
        // Hides the whole container for a null or empty list, on top of fillTextViews hiding each
        // child.
        binding.llVerify.visibility =
            if (model.verify == null || model.verify.isEmpty()) View.GONE else View.VISIBLE
        binding.pondAddr.text = model.address
        binding.pondDistance.text = model.distance
        binding.pondDistance.visibility =
            if (TextUtils.isEmpty(model.distance)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(model.total_comment)) {
            // A null or empty total_comment shows fixed placeholder text instead.
            binding.pondTotalComment.text = "暂无评论"
        } else {
            binding.pondTotalComment.text = model.total_comment
        }
        if (!TextUtils.isEmpty(model.desc)) {
            // Puts a bold grey label before the description. dp2px yields pixels, and the false
            // flag tells SpanUtils the size is in pixels rather than sp.
            SpanUtils.with(binding.pondDesc)
                .append("简介：")
                .setForegroundColor(Color.parseColor("#666666"))
                .setFontSize(DimensionUtils.dp2px(11.0f), false)
                .setBold()
                .append(model.desc).create()
        } else {
            binding.pondDesc.text = "暂无简介"
        }
        // The listener is set again on each bind so it captures the model currently bound to this
        // recycled view.
        ClickHelper.setOnClick(binding.root) { v: View ->
            openShopDetail(
                model,
                v
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.syrinex_list_recycle_item
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        bindingAdapter.addType<SyriNexItemModel>(getLayoutId())
    }
}
