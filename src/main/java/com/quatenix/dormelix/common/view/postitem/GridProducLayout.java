/*
 * Lays out a horizontal row of three product cells, built once in the constructor. Each cell is
 * sized to a third of the space left after side margins and gaps, and carries a ProductViewHolder
 * as its tag. setData shows one cell per product, up to three. It binds each cell through the
 * callback's display method and forwards taps to onItemClick with the product and its position,
 * and hides the cells left over.
 */
package com.quatenix.dormelix.common.view.postitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import java.util.List;

public class GridProducLayout<T> extends LinearLayout {
    private static final int MAX_SHOW_ITEM_COUNT = 3;
    private DisplayProductCallback<T> callback;
    private int horizontalSpacing;

    public GridProducLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        horizontalSpacing=AppUtils.dp2px(5);
        // The width subtracts 16dp on each side and the two gaps, then splits the rest three ways.
        // For example, on a 1080px screen where dp2px(16) gives 48 and dp2px(5) gives 15: (1080 -
        // 96 - 30) / 3 = 318px.
        int width = (context.getResources().getDisplayMetrics().widthPixels - AppUtils.dp2px(16) * 2 - horizontalSpacing * 2) / 3;
        for (int i = 0; i < MAX_SHOW_ITEM_COUNT; i++) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.homepage_listview_item_good, this, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the first cell has no left margin, so the row holds exactly the two gaps that
            // the width formula subtracts.
            params.leftMargin=i==0?0:horizontalSpacing;
            ProductViewHolder viewHolder = new ProductViewHolder(itemView);
            // The holder is kept in the tag so setData can bind without looking up child views
            // again.
            itemView.setTag(viewHolder);
            addView(itemView, params);
        }
    }

    public void setData(final List<T> products, DisplayProductCallback<T> callback){
        if(products == null || products.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Products beyond the third are ignored. For example, two products show cells 0 and 1 and
        // make cell 2 GONE.
        for (int i = 0; i < MAX_SHOW_ITEM_COUNT ; i++) {
            if(i < products.size()) {
                View itemView = getChildAt(i);
                itemView.setVisibility(VISIBLE);
                // With a null callback, cells are made visible but not bound, and they keep any
                // click listener from an earlier call.
                if (callback == null || itemView.getTag() == null) {
                    continue;
                }
                callback.display(products.get(i), (ProductViewHolder) itemView.getTag());
                // The product is looked up in the list only when the tap happens, using this
                // copied index.
                final int position = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onItemClick(products.get(position),position);
                    }
                });
            }else {
                getChildAt(i).setVisibility(GONE);
            }
        }
        this.callback = callback;
    }
    /**
     * Holds the image, name, current price and original price views of one cell, found once at
     * construction.
     */
    public static class ProductViewHolder {
        public SimpleDraweeView draweeView;
        public TextView productName;
        public TextView currentPrice;
        public TextView originalPrice;

        public ProductViewHolder(View itemView) {
            draweeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_product_image);
            productName = (TextView) itemView.findViewById(R.id.tv_product_name);
            currentPrice = (TextView) itemView.findViewById(R.id.tv_current_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
        }
    }

    /**
     * display binds one product into a cell; onItemClick receives the tapped product and its index
     * from 0 to 2.
     */
    public interface DisplayProductCallback<T> {
        public void display(T product, ProductViewHolder holder);
        public void onItemClick(T product, int position);
    }
}
