/*
 * Renders SKU attribute choices as a sectioned list. Header rows show an attribute name, and item
 * rows show a value as an outlined chip whose colors follow isChecked and canCheck. displayMode
 * changes how item rows look: 1 appends a price looked up by value id in productTypeMap and shows
 * the stock-out marker on unselectable values, and any value above 1 hides unselectable values. In
 * a flexbox layout, full-span rows are stretched to fill a whole line.
 */
package com.quatenix.dormelix.ui.mall.goods;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.goods.model.PriceAttrSectionModel;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

import java.util.LinkedHashMap;
import java.util.List;

public class GoodsTypeAdapter extends BaseSectionQuickAdapter<PriceAttrSectionModel, BaseViewHolder> {

    /**
     * Colors are parsed once per adapter instance; a checked chip gets orange text and stroke on a
     * white background.
     */
    private int checkedColor = Color.parseColor("#FF6D00");//选中
    private int whiteColor = Color.parseColor("#FFFFFF");//白底
    private int borderColor = Color.parseColor("#D7D7D7");//边框颜色
    private int disabledBgColor = Color.parseColor("#FCFCFC");//禁用时的背景颜色
    private int textColor = Color.parseColor("#333333");//文字颜色
    private int disabledTextColor = Color.parseColor("#999999");//禁用文字
    /**
     * Stays 0 when the one-argument constructor is used, so rows show plain names, no marker and
     * no hidden items.
     */
    private int displayMode = 0; // 1-展示价格和缺货标记、大于1-隐藏不可选项
    private LinkedHashMap<String, ProductTypeModel> productTypeMap;

    /**
     * Acts only when the row sits in a FlexboxLayoutManager; MATCH_PARENT width forces the row
     * onto its own line, so the chips after it wrap below.
     */
    @Override
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = FlexboxLayoutManager.LayoutParams.MATCH_PARENT; //设置占据一行
        }
    }

    public GoodsTypeAdapter(List<PriceAttrSectionModel> data) {
        super(R.layout.mall_goods_price_type_item_text, R.layout.mall_goods_price_type_item_section, data);
    }

    /**
     * productTypeMap may be null and is only read when displayMode is 1, keyed by the attribute
     * value id.
     */
    public GoodsTypeAdapter(List<PriceAttrSectionModel> data, int displayMode, LinkedHashMap<String, ProductTypeModel> productTypeMap) {
        super(R.layout.mall_goods_price_type_item_text, R.layout.mall_goods_price_type_item_section, data);
        this.displayMode = displayMode;
        this.productTypeMap = productTypeMap;
        LogUtils.d(displayMode);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, PriceAttrSectionModel item) {
        // Header and item rows both keep their data in t, so the header reads the attribute name
        // from it.
        helper.setText(R.id.tv_section, item.t.sku_attr_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceAttrSectionModel item) {
        RTextView rtv = helper.getView(R.id.rtv);
        RTextViewHelper rtvHelper = rtv.getHelper();
        // The checked branch ignores canCheck, so a checked row is styled orange even when it is
        // not selectable.
        if (item.isChecked) {
            rtvHelper.setTextColorNormal(checkedColor);
            rtvHelper.setStrokeColor(checkedColor);
            rtvHelper.setBackgroundColorNormal(whiteColor);
        } else {
            rtvHelper.setStrokeColor(borderColor);
            rtvHelper.setTextColorNormal(item.canCheck ? textColor : disabledTextColor);
            rtvHelper.setBackgroundColorNormal(item.canCheck ? whiteColor : disabledBgColor);
        }

        ShapeTextView shapeTextView = helper.getView(R.id.stv_stock_out);
        // The marker shows only in mode 1 and only for unselectable values; every other case hides
        // it with GONE.
        if (displayMode == 1 && !item.canCheck) {
            shapeTextView.setVisibility(View.VISIBLE);
        } else {
            shapeTextView.setVisibility(View.GONE);
        }

        if (displayMode == 1) {
            // The price is appended only when the map holds a non-null entry for the value id; for
            // example, name "Red" with shop_price_text "99" displays "Red  ￥99", with two spaces
            // and a full-width yen sign.
            if (productTypeMap != null && productTypeMap.size() > 0 && productTypeMap.containsKey(item.t.sku_attr_val_id) && productTypeMap.get(item.t.sku_attr_val_id) != null) {
                rtv.setText(item.t.sku_attr_val_name + "  \uffe5" + productTypeMap.get(item.t.sku_attr_val_id).shop_price_text);
            } else {
                rtv.setText(item.t.sku_attr_val_name);
            }
        } else {
            rtv.setText(item.t.sku_attr_val_name);
        }

        // INVISIBLE keeps the hidden chip's space in the layout, unlike GONE; in this mode each
        // bind sets visibility both ways.
        if (displayMode > 1) {
            if (item.canCheck) {
                helper.itemView.setVisibility(View.VISIBLE);
            } else {
                helper.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
