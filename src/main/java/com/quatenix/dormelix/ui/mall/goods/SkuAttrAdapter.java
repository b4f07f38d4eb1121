/*
 * Binds rows of the kind GoodsTypeUtils.parseSkuInfo builds, colouring each value chip from its
 * isChecked and canCheck flags and widening header rows in a flexbox layout. displayMode and
 * skuMap are public fields that callers assign after construction. convert reads them on each
 * bind, so a change shows once rows are rebound.
 */
package com.quatenix.dormelix.ui.mall.goods;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.helper.RTextViewHelper;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.R;
import com.ruffian.library.widget.RTextView;

import goods.sku.PriceAttrSectionModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Chips for SKU attribute values. displayMode 0 shows names only; 1 adds the price from skuMap and
 * a stock-out badge; above 1 hides disabled chips but keeps their space. Header rows show the
 * attribute's name, as GoodsTypeAdapter's do.
 */
public final class SkuAttrAdapter extends BaseSectionQuickAdapter<PriceAttrSectionModel, BaseViewHolder> {

    public int checkedBgColor;
    public int checkedTextColor;
    public int normalBgColor;
    public int disabledBgColor;

    public int normalTextColor;
    public int disabledTextColor;

    public int displayMode;
    /**
     * Maps a value id to its ProductTypeModel; read only in mode 1 to append prices.
     */
    public LinkedHashMap skuMap;

    public SkuAttrAdapter(List<PriceAttrSectionModel> list) {
        super(R.layout.mall_goods_price_type_item_text, R.layout.mall_goods_price_type_item_section, list);
        checkedBgColor = Color.parseColor("#FF6D00");
        checkedTextColor = Color.parseColor("#FFFFFF");
        normalBgColor = Color.parseColor("#D7D7D7");
        disabledBgColor = Color.parseColor("#FCFCFC");
        normalTextColor = Color.parseColor("#333333");
        disabledTextColor = Color.parseColor("#999999");

        displayMode = 0;
    }

    /**
     * Sets no colours or mode: every colour stays 0, which is fully transparent, and displayMode
     * stays 0 until assigned.
     */
    public SkuAttrAdapter(List<PriceAttrSectionModel> list, int flag) {
        super(R.layout.mall_goods_price_type_item_text, R.layout.mall_goods_price_type_item_section, list);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PriceAttrSectionModel item) {
        helper.setText(R.id.tv_section, item.t.sku_attr_name);
    }

    @Override
    public final void setFullSpan(RecyclerView.ViewHolder holder) {
        // Only flexbox layout params are widened; under any other layout manager headers keep
        // their own width.
        if (holder.itemView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, PriceAttrSectionModel item) {

        int checkedTextColor = this.checkedTextColor;
        int checkedBgColor = this.checkedBgColor;
        int displayMode = this.displayMode;
        LinkedHashMap skuMap = this.skuMap;

        RTextView rtv = helper.getView(R.id.rtv);

        RTextViewHelper shapeHelper = rtv.getHelper();
        // Going by the code, not the names: a checked chip uses checkedBgColor (orange) for text
        // and stroke over checkedTextColor (white) as fill, whatever canCheck says. Unchecked
        // chips get the grey stroke and either dark text on white or light grey text on the
        // near-white disabled fill.
        if (item.isChecked) {

            shapeHelper.setTextColorNormal(checkedBgColor);
            shapeHelper.setStrokeColor(checkedBgColor);
            shapeHelper.setBackgroundColorNormal(checkedTextColor);

        } else {
            shapeHelper.setStrokeColor(normalBgColor);
            shapeHelper.setTextColorNormal(item.canCheck ? normalTextColor : disabledTextColor);
            shapeHelper.setBackgroundColorNormal(item.canCheck ? checkedTextColor : disabledBgColor);
        }


        ShapeTextView stv = helper.getView(R.id.stv_stock_out);
        // The badge is hidden on every other bind so a recycled view does not keep it.
        if (displayMode == 1 && !item.canCheck) {
            stv.setVisibility(View.VISIBLE);
        } else {
            stv.setVisibility(View.GONE);
        }

        if (displayMode == 1) {
            // The price comes from skuMap under the value id; for example, value Red with
            // shop_price_text 59 reads "Red  ￥59", with two spaces before the sign. A null map,
            // missing key or null entry falls back to the bare name; entries must be
            // ProductTypeModel or the cast throws.
            if (skuMap != null && skuMap.size() > 0 && skuMap.containsKey(item.t.sku_attr_val_id) && skuMap.get(item.t.sku_attr_val_id) != null) {
                rtv.setText(item.t.sku_attr_val_name + "  ￥" + ((ProductTypeModel) skuMap.get(item.t.sku_attr_val_id)).shop_price_text);
            } else
                rtv.setText(item.t.sku_attr_val_name);

        } else {
            rtv.setText(item.t.sku_attr_val_name);
        }

        if (displayMode > 1) {
            if (item.canCheck) {
                helper.itemView.setVisibility(View.VISIBLE);
            } else {
                helper.itemView.setVisibility(View.INVISIBLE);
            }
        }

    }
}
