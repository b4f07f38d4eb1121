/*
 * Binds the pick-up date list item, whose layout is a single ShapeTextView: inflate builds it from
 * the layout, and bind wraps that root view without any child lookup.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class RefundPickUpDateRecycleItemBinding implements ViewBinding {

    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView date;

    private RefundPickUpDateRecycleItemBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView date) {
        this.rootView = rootView;
        this.date = date;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundPickUpDateRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundPickUpDateRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.refund_pick_up_date_recycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundPickUpDateRecycleItemBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The date field is the root view itself, so getRoot() and date return the same object. A
        // root of another type fails here with ClassCastException.
        ShapeTextView date = (ShapeTextView) rootView;

        return new RefundPickUpDateRecycleItemBinding((ShapeTextView) rootView, date);
    }
}
