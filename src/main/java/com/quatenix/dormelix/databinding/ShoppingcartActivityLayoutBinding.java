/*
 * Wraps the shopping cart screen's view tree in one object whose fields point at its required
 * children: a nested binding for the bottom action bar, a nested binding for the pull-to-refresh
 * area, and a RecyclerView. The inflate overloads build the tree from
 * R.layout.shoppingcart_activity_layout and pass it to bind. bind looks up each child and either
 * returns a complete binding or throws. Callers then use getRoot as the content view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class ShoppingcartActivityLayoutBinding implements ViewBinding {

    @NonNull
    public final ShoppingcartIncludeBottmActionLayoutBinding bottomLayout;

    @NonNull
    public final LayoutPulltorefreshBinding pullToRefresh;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvTips;

    private ShoppingcartActivityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShoppingcartIncludeBottmActionLayoutBinding bottomLayout, @NonNull LayoutPulltorefreshBinding pullToRefresh, @NonNull RecyclerView rvTips) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.pullToRefresh = pullToRefresh;
        this.rvTips = rvTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShoppingcartActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingcartActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater use the parent's layout params.
        // The view is added below only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.shoppingcart_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingcartActivityLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the exception at the end names the
        // first child that was not found.
        int id = R.id.bottom_layout;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
        if (viewFindChildViewById != null) {
            // The nested bind checks its own children and throws by itself if one is missing,
            // before the ptr lookup runs.
            ShoppingcartIncludeBottmActionLayoutBinding shoppingcartIncludeBottmActionLayoutBindingBind = ShoppingcartIncludeBottmActionLayoutBinding.bind(viewFindChildViewById);
            id = R.id.ptr;
            View viewFindChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.ptr);
            if (viewFindChildViewById2 != null) {
                LayoutPulltorefreshBinding layoutPulltorefreshBindingBind = LayoutPulltorefreshBinding.bind(viewFindChildViewById2);
                id = R.id.rv_tips;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_tips);
                if (recyclerView != null) {
                    // The cast needs the root of the bound tree to be a ConstraintLayout, or it
                    // throws ClassCastException.
                    return new ShoppingcartActivityLayoutBinding((ConstraintLayout) rootView, shoppingcartIncludeBottmActionLayoutBindingBind, layoutPulltorefreshBindingBind, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
