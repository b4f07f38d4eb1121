/*
 * Wraps the feed list layout, whose root view is itself a RecyclerView, so the binding exposes
 * that one list under two names. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind, and both paths end in bind, which casts the
 * root and builds the instance.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

public final class HomepageV3FeedListLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView feedList;
    @NonNull
    private final RecyclerView rootView;

    private HomepageV3FeedListLayoutBinding(@NonNull RecyclerView rootView2, @NonNull RecyclerView feedList2) {
        this.rootView = rootView2;
        this.feedList = feedList2;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3FeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3FeedListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can give the root layout params from it, but the
        // view is not attached here. When attachToParent is true, the parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.homepage_v3_feed_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3FeedListLayoutBinding bind(@NonNull View rootView2) {
        if (rootView2 != null) {
            // Both fields hold the same view object. A root that is not a RecyclerView fails here
            // with a ClassCastException.
            return new HomepageV3FeedListLayoutBinding((RecyclerView) rootView2, (RecyclerView) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
