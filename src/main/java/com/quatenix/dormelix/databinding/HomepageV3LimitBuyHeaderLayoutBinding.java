/*
 * Binds the limited-buy header layout, a LinearLayout root holding one RecyclerView for the goods.
 * inflate creates the view tree and passes it to bind, which finds the list by ID and builds the
 * instance. A view tree that lacks that child is rejected with an exception.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class HomepageV3LimitBuyHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    private final LinearLayout rootView;

    private HomepageV3LimitBuyHeaderLayoutBinding(@NonNull LinearLayout rootView2, @NonNull RecyclerView goodsList2) {
        this.rootView = rootView2;
        this.goodsList = goodsList2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3LimitBuyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3LimitBuyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent but not attached, then added only when the caller
        // asks. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.homepage_v3_limit_buy_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3LimitBuyHeaderLayoutBinding bind(@NonNull View rootView2) {
        RecyclerView goodsList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_goods);
        if (goodsList2 != null) {
            return new HomepageV3LimitBuyHeaderLayoutBinding((LinearLayout) rootView2, goodsList2);
        }
        // With a single required child the failing ID is known in advance, so no tracking variable
        // is needed. The message carries the resource name of rv_goods.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.rv_goods)));
    }
}
