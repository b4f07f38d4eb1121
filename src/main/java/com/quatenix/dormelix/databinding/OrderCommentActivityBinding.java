/*
 * Binds the order_comment_activity layout, whose only required child is the RecyclerView found
 * under R.id.rv_list. inflate creates the root and passes it to bind. bind throws a
 * NullPointerException naming rv_list if that view is absent; otherwise it wraps the LinearLayout
 * root and the list together in a new instance.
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

public final class OrderCommentActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.rv_list, not from an id named after the field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private OrderCommentActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static OrderCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.order_comment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderCommentActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new OrderCommentActivityBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
