/*
 * Binds the views of my_order_search_result_list to typed fields, including a nested binding of
 * type LayoutPulltorefreshBinding. Both inflate overloads end in bind. bind looks up seven
 * required descendants by id in a fixed order and throws a NullPointerException naming the first
 * one absent. The view found under paging_layout is not stored itself; it is handed to
 * LayoutPulltorefreshBinding.bind, and pagingLayout holds the resulting nested binding.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

public final class MyOrderSearchResultListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appbarContentLayout;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final XEditText keywordEditText;

    @NonNull
    public final ImageView backIcon;

    /**
     * Holds a binding object rather than a view. The included layout's own views are reached
     * through it, and its root through its getRoot.
     */
    @NonNull
    public final LayoutPulltorefreshBinding pagingLayout;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final ShapeLinearLayout searchLayout;

    private MyOrderSearchResultListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appbarContentLayout, @NonNull FrameLayout headerLayout,
            @NonNull XEditText keywordEditText, @NonNull ImageView backIcon,
            @NonNull LayoutPulltorefreshBinding pagingLayout, @NonNull TextView searchText,
            @NonNull ShapeLinearLayout searchLayout) {
        this.rootView = rootView;
        this.appbarContentLayout = appbarContentLayout;
        this.headerLayout = headerLayout;
        this.keywordEditText = keywordEditText;
        this.backIcon = backIcon;
        this.pagingLayout = pagingLayout;
        this.searchText = searchText;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOrderSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is then called.
     */
    @NonNull
    public static MyOrderSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root while
        // still using parent for layout parameters. Attaching afterwards ensures bind gets that
        // root, not the parent.
        View root = inflater.inflate(R.layout.my_order_search_result_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOrderSearchResultListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.et_keyword;
            XEditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
            if (keywordEditText == null) {
                break missingId;
            }

            id = R.id.fl_header;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ll_search_layout;
            ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.paging_layout;
            // Looked up as a plain View because only its presence is checked here; its children
            // are bound by the nested binding.
            View pagingLayout = ViewBindings.findChildViewById(rootView, id);
            if (pagingLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so it has already been done even
            // if a later lookup fails and this method throws.
            LayoutPulltorefreshBinding binding_pagingLayout = LayoutPulltorefreshBinding.bind(pagingLayout);

            id = R.id.rl_appbar_content_layout;
            RelativeLayout appbarContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarContentLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new MyOrderSearchResultListBinding((LinearLayout) rootView, appbarContentLayout,
                    headerLayout, keywordEditText, backIcon, binding_pagingLayout, searchText,
                    searchLayout);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
