/*
 * Binds each CollocationItem into a row of the goods-detail collocation list. A row shows the
 * background image, name, price and relation tag, and rebuilds a horizontal strip of tag views on
 * every bind. Taps on the add-to-cart icon and on the row's layout go to the adapter's child click
 * listener.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationItem
import com.quatenix.dormelix.R
import com.quatenix.modulebase.view.SimpleDraweeViewEx

/**
 * Binds one collocation item per row. The background image is cleared when cellular_img is empty.
 */
class CollocationAdapter : BaseQuickAdapter<CollocationItem, BaseViewHolder>(R.layout.mall_goods_detail_collocation_item_layout) {
    /**
     * A null item is skipped entirely, so a recycled row keeps whatever the previous item bound
     * into it.
     */
    override fun convert(helper: BaseViewHolder, item: CollocationItem?) {
        if (item != null) {
            val draweeViewEx = helper.getView<SimpleDraweeViewEx>(R.id.sdv_item_bg)
            if (!TextUtils.isEmpty(item.cellular_img)) {
                draweeViewEx.setImageURI(item.cellular_img)
            } else {
                draweeViewEx.setImageURI(null as String?)
            }
            helper.setText(R.id.tv_item_name, item.name)
            // The price text and number are joined with no separator, e.g. "from" and "12" give
            // "from12".
            helper.setText(R.id.tv_item_price, item.shop_price_text + item.shop_price_num)
            // The flag passed is true only when relation_tag is non-empty, so the relation label
            // is visible just for items that carry one.
            helper.setGone(R.id.stv_relation, !TextUtils.isEmpty(item.relation_tag))
            helper.setText(R.id.stv_relation, item.relation_tag)
            helper.addOnClickListener(R.id.img_item_add_cart, R.id.ctl_layout)
            val linearLayout = helper.getView<LinearLayout>(R.id.ll_tag_mark)
            // Rows are recycled, so the strip is cleared before any tags are added; without this,
            // tags from earlier items would pile up. It also runs before the early return, so an
            // item with no tags shows an empty strip.
            linearLayout.removeAllViews()
            if (item.tag_mark_list == null || item.tag_mark_list.isEmpty()) {
                return
            }
            var index = 0
            val itr = item.tag_mark_list.iterator()
            while (itr.hasNext()) {
                val tagStr = itr.next()
                // Inflating with a null parent drops the layout params from the XML root, which is
                // why params are built and set explicitly below.
                val itemView = LayoutInflater.from(mContext).inflate(
                        R.layout.mall_goods_detail_collocation_tag_item, null, false)
                val shapeTextView = itemView.findViewById<ShapeTextView>(R.id.tv_tag_mark)
                shapeTextView.text = tagStr

                // Every tag after the first is spaced from its predecessor
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // The first tag gets an explicit zero margin so it aligns with the container's
                // start edge. Each later tag is offset by 8 (converted through SizeUtils.dp2px).
                if (index != 0) {
                    layoutParams.marginStart = SizeUtils.dp2px(8f)
                } else {
                    layoutParams.marginStart = 0
                }
                itemView.layoutParams = layoutParams
                linearLayout.addView(itemView)
                // The index only tells the first tag apart from the later ones.
                index++
            }
        }
    }
}
