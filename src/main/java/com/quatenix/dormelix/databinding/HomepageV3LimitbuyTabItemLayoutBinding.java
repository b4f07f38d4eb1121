/*
 * Binds one limited-buy tab item: a LinearLayout root with a ShapeTextView description and a
 * TextView time label. Callers either inflate it or bind an existing view. bind finds both
 * children by ID and builds the instance only when both are present, otherwise it throws with the
 * name of the missing ID.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class HomepageV3LimitbuyTabItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView tabDesc;
    @NonNull
    public final TextView tabTime;
    @NonNull
    private final LinearLayout rootView;

    private HomepageV3LimitbuyTabItemLayoutBinding(@NonNull LinearLayout rootView2, @NonNull ShapeTextView tabDesc2, @NonNull TextView tabTime2) {
        this.rootView = rootView2;
        this.tabDesc = tabDesc2;
        this.tabTime = tabTime2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3LimitbuyTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3LimitbuyTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the root is added to it just when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.homepage_v3_limitbuy_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3LimitbuyTabItemLayoutBinding bind(@NonNull View rootView2) {
        // id is advanced before each lookup. If tv_tab_desc is found but tv_tab_time is not, id is
        // R.id.tv_tab_time when the throw is reached. If tv_tab_desc itself is absent, the second
        // lookup never runs.
        int id = R.id.tv_tab_desc;
        ShapeTextView tabDesc2 = (ShapeTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_tab_desc);
        if (tabDesc2 != null) {
            id = R.id.tv_tab_time;
            TextView tabTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_tab_time);
            if (tabTime2 != null) {
                return new HomepageV3LimitbuyTabItemLayoutBinding((LinearLayout) rootView2, tabDesc2, tabTime2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
