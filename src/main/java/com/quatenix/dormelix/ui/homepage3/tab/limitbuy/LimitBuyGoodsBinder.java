package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;


import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import d4.c0_2;

import java.util.List;

public final class LimitBuyGoodsBinder extends n5.h_2 {
    public LimitBuyGoodsBinder(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void b(BaseViewHolder helper, Object o) {
        LimitBuyPageData.LimitBuyTab.LimitBuyGoods item = (LimitBuyPageData.LimitBuyTab.LimitBuyGoods) o;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.iv_goods_thumb);
        simpleDraweeView.setImageURI(item.getImg());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_desc, item.getShort_name());
        TextView textView = (TextView) helper.getView(R.id.tv_goods_price);
        // Builds one styled price string: a 12sp label, then the bold number with a 10px leading
        // margin, then a 5px gap, then the grey struck-through market price. Calls to h, o and the
        // others set the style of the segment added just before them.
        c0_2 of = SpanUtils.with(textView);
        of.a(item.getShop_price_text());
        of.h(12);
        of.o = true;
        of.f = SizeUtils.dp2px(10.0f);
        of.g = 0;
        of.a(item.getShop_price_num());
        // Resets the margin from the previous segment so that the number does not inherit it.
        of.q = 0;
        of.h(18);
        of.o = true;
        of.c(SizeUtils.dp2px(5.0f));
        of.a(item.getMarket_price_text() + item.getMarket_price_num());
        of.d = Color.parseColor("#999999");
        of.n = true;
        of.f();
        helper.setText(R.id.tv_sell_total, item.getPay_num_text());
        ShapeTextView shapeTextView = (ShapeTextView) helper.getView(R.id.btn_buy);
        r3.c_2 shapeBuilder = shapeTextView.getShapeBuilder();
        // Button styling depends on btn_status: 1 is an orange outline with white fill (-1), 2 is
        // solid orange with white text, and 3 is grey. Any other status keeps the current shape,
        // which can carry over from a recycled row.
        if (shapeBuilder != null) {
            int btn_status = item.getBtn_status();
            if (btn_status == 1) {
                shapeBuilder.b = -1;
                shapeBuilder.d = Color.parseColor("#FF6D00");
                shapeTextView.setTextColor(Color.parseColor("#FF6D00"));
            } else if (btn_status == 2) {
                shapeBuilder.b = Color.parseColor("#FF6D00");
                shapeBuilder.d = Color.parseColor("#FF6D00");
                shapeTextView.setTextColor(-1);
            } else if (btn_status == 3) {
                shapeBuilder.b = Color.parseColor("#ECECEC");
                shapeBuilder.d = Color.parseColor("#ECECEC");
                shapeTextView.setTextColor(Color.parseColor("#999999"));
            }
            // Applies the updated colours to the view; without this the field changes would not
            // show.
            shapeBuilder.c(shapeTextView);
        }
        shapeTextView.setText(item.getBtn_text());
        View view = helper.itemView;
        ClickUtils.applyGlobalDebouncing(view, new ai.b_2(item, 17));
    }
}
