/*
 * Binds one limit-buy goods row: image, name, short name, a styled price line, sales text and a
 * buy button whose look follows the item's btn_status. Every data element is cast to
 * LimitBuyGoods, so the list must hold only that type. A tap anywhere on the row goes to a
 * debounced ClickHandler built with the item.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;


import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import android.graphics.Color;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import com.allen.library.helper.ShapeBuilder;

import app.click.ClickHandler;

import java.util.List;

public final class LimitBuyGoodsBinder extends BaseQuickAdapter<Object, BaseViewHolder> {
    public LimitBuyGoodsBinder(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object o) {
        LimitBuyPageData.LimitBuyTab.LimitBuyGoods item = (LimitBuyPageData.LimitBuyTab.LimitBuyGoods) o;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.iv_goods_thumb);
        simpleDraweeView.setImageURI(item.getImg());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_desc, item.getShort_name());
        TextView textView = (TextView) helper.getView(R.id.tv_goods_price);
        // Builds the price line as one spanned text. It holds the price label at 12sp bold with a
        // 10dp start margin, then the price number at 18sp bold with the margin reset, then a 5dp
        // gap. Last come the market label and number joined, grey and struck through. Each set
        // call styles the text appended just before it, so every append must stay ahead of its own
        // style calls.
        SpanUtils of = SpanUtils.with(textView);
        of.append(item.getShop_price_text());
        of.setFontSize(12, true);
        of.setBold();
        of.setLeadingMargin(SizeUtils.dp2px(10.0f), 0);
        of.append(item.getShop_price_num());
        of.setLeadingMargin(0, 0);
        of.setFontSize(18, true);
        of.setBold();
        of.appendSpace(SizeUtils.dp2px(5.0f));
        of.append(item.getMarket_price_text() + item.getMarket_price_num());
        of.setForegroundColor(Color.parseColor("#999999"));
        of.setStrikethrough();
        // create() writes the finished spans into the TextView given to SpanUtils.with; without it
        // the view keeps its old text.
        of.create();
        helper.setText(R.id.tv_sell_total, item.getPay_num_text());
        ShapeTextView shapeTextView = (ShapeTextView) helper.getView(R.id.btn_buy);
        ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
        // Button styling depends on btn_status: 1 is an orange outline with white fill, 2 is
        // solid orange with white text, and 3 is grey. Any other status keeps the current shape,
        // which can carry over from a recycled row.
        if (shapeBuilder != null) {
            int btn_status = item.getBtn_status();
            if (btn_status == 1) {
                shapeBuilder.setShapeSolidColor(Color.WHITE);
                shapeBuilder.setShapeStrokeColor(Color.parseColor("#FF6D00"));
                shapeTextView.setTextColor(Color.parseColor("#FF6D00"));
            } else if (btn_status == 2) {
                shapeBuilder.setShapeSolidColor(Color.parseColor("#FF6D00"));
                shapeBuilder.setShapeStrokeColor(Color.parseColor("#FF6D00"));
                shapeTextView.setTextColor(Color.WHITE);
            } else if (btn_status == 3) {
                shapeBuilder.setShapeSolidColor(Color.parseColor("#ECECEC"));
                shapeBuilder.setShapeStrokeColor(Color.parseColor("#ECECEC"));
                shapeTextView.setTextColor(Color.parseColor("#999999"));
            }
            // Applies the changed colours to the button. When getShapeBuilder returns null the
            // styling is skipped, but the button text below is still set.
            shapeBuilder.into(shapeTextView);
        }
        shapeTextView.setText(item.getBtn_text());
        // The click handler goes on the whole row, not just the buy button, and repeated taps are
        // debounced.
        ClickUtils.applyGlobalDebouncing(helper.itemView, new ClickHandler(item, 17));
    }
}
