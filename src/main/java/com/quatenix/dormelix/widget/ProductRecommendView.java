/*
 * Inflates a layout with a tab strip and a goods list, then sets the list up as a three-column
 * grid with 6dp gaps and nested scrolling turned off. The grid is backed by a multi-type adapter.
 * Its item clicks go to a ProductClickListener built around this view. The constructor gives the
 * adapter no data.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import utils.AppUtils;
import decoration.GridItemDecoration;
import recommend.ProductClickListener;

import java.util.HashMap;

public class ProductRecommendView extends FrameLayout {

    public static final int UNSET_VALUE = 0x00;

    public ProductRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();
        inflate(context, R.layout.view_product_recommend_layout, this);

        CommonTabLayout commonTabLayout = findViewById(R.id.ct_tab);
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, the grid is meant to scroll with its enclosing scroll
        // container instead of on its own.
        rvGoods.setNestedScrollingEnabled(false);

        int spacePx = AppUtils.dp2px(6.0F);
        // The same 6dp pixel value is passed for both spacing arguments of the three-column
        // decoration.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(3, spacePx, spacePx, 0,false);
        rvGoods.addItemDecoration(gridItemDecoration);

        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(R.layout.view_product_recommend_item, 11,null);
        multiTypeAdapter.setOnItemClickListener(new ProductClickListener(this));

        rvGoods.setAdapter(multiTypeAdapter);




    }



}
