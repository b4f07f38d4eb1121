/*
 * Binds the area list fragment layout, a RelativeLayout root with one required RecyclerView,
 * rvAreaList. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * that single ID and throws a NullPointerException naming it when it is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class SelectcityAreaFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView areaListView;

    private SelectcityAreaFragmentLayoutBinding(@NonNull RelativeLayout rootLayout,
                                @NonNull RecyclerView areaListView) {
        this.rootLayout = rootLayout;
        this.areaListView = areaListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectcityAreaFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectcityAreaFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params without
        // attaching. When attachToParent is true the root is added by hand, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.selectcity_area_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectcityAreaFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a missing rvAreaList is the only way to reach the throw, so the
        // message always names that ID.
        missingId: {
            id = R.id.rvAreaList;
            RecyclerView areaListView = ViewBindings.findChildViewById(rootView, id);
            if (areaListView == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after the lookup, so a root of another type fails with
            // a ClassCastException rather than a missing-ID message.
            return new SelectcityAreaFragmentLayoutBinding((RelativeLayout) rootView, areaListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
