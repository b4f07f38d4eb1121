/*
 * Binds each limit-buy goods item into a header row. The row shows a thumbnail, the name and the
 * short description. It also shows a SpanUtils price line: the price text and number in bold, then
 * the market price in grey with a strikethrough. Below that come the sales text and a buy button
 * colored by btn_status. Tapping anywhere on the row opens the goods detail screen for that item.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library3.adapter.base.BaseQuickAdapter
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.R

/**
 * Rows are bound one at a time through convert, and the list passed in is the adapter's backing
 * data.
 */
class LimitBuyHeaderAdapter(dataList: MutableList<LimitBuyPageData.LimitBuyTab.LimitBuyGoods>) :
    BaseQuickAdapter<LimitBuyPageData.LimitBuyTab.LimitBuyGoods, BaseViewHolder>(
        R.layout.homepage_v3_limit_buy_header_goods_layout,
        dataList
    ) {
    private fun openGoodsDetail(item:LimitBuyPageData.LimitBuyTab.LimitBuyGoods , view: View?){
        // Launches from the current top activity and passes the item's goods_id as the "goodsId"
        // extra.
        ActivityUtils.startActivity(android.content.Intent(ActivityUtils.getTopActivity(), GoodsDetailActivity::class.java).putExtra("goodsId", item.goods_id))
    }
    override fun convert(holder: BaseViewHolder, item: LimitBuyPageData.LimitBuyTab.LimitBuyGoods) {
        //商品图片
        val image = holder.getView<SimpleDraweeView>(R.id.iv_goods_thumb)
        image.setImageURI(item.img)
        //商品名称
        holder.setText(R.id.tv_goods_name, item.name)
        //商品描述
        holder.setText(R.id.tv_goods_desc, item.short_name)
        //商品现价
        SpanUtils.with(holder.getView<TextView>(R.id.tv_goods_price))
            .append(item.shop_price_text)
            .setFontSize(12, true)
            .setBold()
            .setLineHeight(SizeUtils.dp2px(10f), 0)
            .append(item.shop_price_num)
            .setVerticalAlign(0)
            .setFontSize(18, true)
            .setBold()
            .appendSpace(SizeUtils.dp2px(5f))
            .append(item.market_price_text + item.market_price_num)
            .setForegroundColor(Color.parseColor("#999999"))
            .setStrikethrough().create()
        //商品销量
        holder.setText(R.id.tv_sell_total,item.pay_num_text)
        val btn = holder.getView<ShapeTextView>(R.id.btn_buy)
        // shapeBuilder is nullable; when it is null the whole block, including into(btn), is
        // skipped and the button's shape keeps its previous colors.
        btn.shapeBuilder?.apply {
            // Status 1 gives an orange outline with orange text, 2 a filled orange button with
            // white text, and 3 a grey one. Any other value leaves the colors unchanged, so a
            // recycled row can keep the previous item's look.
            when(item.btn_status){
                1 -> {
                    this.setShapeSolidColor(Color.parseColor("#ffffff"))
                    this.setShapeStrokeColor(Color.parseColor("#FF6D00"))
                    btn.setTextColor(Color.parseColor("#FF6D00"))
                }
                2 -> {
                    this.setShapeSolidColor(Color.parseColor("#FF6D00"))
                    this.setShapeStrokeColor(Color.parseColor("#FF6D00"))
                    btn.setTextColor(Color.parseColor("#ffffff"))
                }
                3 -> {
                    this.setShapeSolidColor(Color.parseColor("#ECECEC"))
                    this.setShapeStrokeColor(Color.parseColor("#ECECEC"))
                    btn.setTextColor(Color.parseColor("#999999"))
                }
            }
            into(btn)
        }
        btn.text = item.btn_text
        // The click is debounced and set on the whole row, so rapid repeated taps do not open the
        // detail screen several times.
        ClickUtils.applyGlobalDebouncing(holder.itemView,{openGoodsDetail(item,it)})
    }

}
