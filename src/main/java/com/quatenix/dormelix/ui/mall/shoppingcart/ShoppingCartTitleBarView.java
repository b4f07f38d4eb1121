/*
 * Builds the title bar content by inflating a layout chosen by variant. Variant 0 gets the
 * shopping cart title layout; every other value gets the search title layout.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.TitleBarView;

public final class ShoppingCartTitleBarView extends TitleBarView {
    public final int variant;

    public ShoppingCartTitleBarView(FragmentActivity fragmentActivity, int variant) {
        super(fragmentActivity);
        this.variant = variant;
        // The base constructor built the bar before variant was set (as variant 0): build it again.
        removeAllViews();
        initTitleBar();
    }

    @Override
    public final void initTitleBar() {
        switch (this.variant) {
            case 0:
                // Inflating with attachToRoot false and then calling addView gives the child
                // layout params generated for this bar while adding it exactly once.
                View titleView = LayoutInflater.from(getContext()).inflate(R.layout.shoppingcart_v3_titlebar_layout, this, false);
                addView(titleView);
                return;
            case 1:
                View searchTitleView = LayoutInflater.from(getContext()).inflate(R.layout.aspect_search_include_titlelayout, this, false);
                addView(searchTitleView);
                return;
            default:
                View defaultTitleView = LayoutInflater.from(getContext()).inflate(R.layout.aspect_search_include_titlelayout, this, false);
                addView(defaultTitleView);
                return;
        }
    }
}
