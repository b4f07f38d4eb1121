/*
 * Binds the province selection fragment layout: a LinearLayout root with a FrameLayout, a province
 * RecyclerView, a search ConstraintLayout holding a LocationClearEditText, and a TextView. Callers
 * inflate it or pass an existing root to bind. bind checks five IDs in a fixed order and then
 * builds the binding through the private constructor, and the first missing ID ends it with a
 * NullPointerException that names it.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.selectcity.view.LocationClearEditText;

public final class SelectcityProvinceFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout appBarLayout;

    @NonNull
    public final RecyclerView provinceListView;

    /**
     * bind assigns the looked-up view to this type. The view under searchEdit must therefore be a
     * LocationClearEditText or a subclass, or that assignment throws a ClassCastException.
     */
    @NonNull
    public final LocationClearEditText searchEdit;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final TextView cancelSearchView;

    private SelectcityProvinceFragmentLayoutBinding(@NonNull LinearLayout rootLayout,
                                @NonNull FrameLayout appBarLayout, @NonNull RecyclerView provinceListView,
                                @NonNull LocationClearEditText searchEdit, @NonNull ConstraintLayout searchLayout,
                                @NonNull TextView cancelSearchView) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.provinceListView = provinceListView;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.cancelSearchView = cancelSearchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectcityProvinceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectcityProvinceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind always receives the inflated root. Manual attachment
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.selectcity_province_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectcityProvinceFragmentLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run as app_bar_layout, rvProvince, searchEdit, searchLayout, tvCancelSearch. If
        // both searchEdit and tvCancelSearch are missing, the break leaves id at R.id.searchEdit,
        // so only searchEdit is reported.
        missingId: {
            id = R.id.app_bar_layout;
            FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.rvProvince;
            RecyclerView provinceListView = ViewBindings.findChildViewById(rootView, id);
            if (provinceListView == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            LocationClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tvCancelSearch;
            TextView cancelSearchView = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearchView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The LinearLayout cast is the final
            // check, so a wrong root type shows up as a ClassCastException.
            return new SelectcityProvinceFragmentLayoutBinding((LinearLayout) rootView, appBarLayout,
                    provinceListView, searchEdit, searchLayout, cancelSearchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
