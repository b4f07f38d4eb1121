/*
 * Binds the search result page: a title area with a filter input and a cancel text, a sliding tab
 * layout, and a view pager. The inflate overloads inflate the layout without attaching it, add it
 * to a parent when asked, and pass it to bind, which looks up six child IDs in order and builds
 * the binding only when all exist. The search_title_layout container is required but not stored,
 * and a missing ID ends in Failures.throwNullPointer with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/**
 * 搜索结果页面
 */
public final class SearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Found under id_stickynavlayout_viewpager rather than an ID matching the field name, so
     * layout edits must keep that ID.
     */
    @NonNull
    public final ViewPagerFixed viewPager;

    @NonNull
    public final ClearEditText searchFilterEdit;

    @NonNull
    public final FrameLayout searchTitleContainer;

    @NonNull
    public final SlidingTabLayout tabLayout;

    public SearchResultBinding(
            @NonNull LinearLayout root,
            @NonNull TextView cancelBtn,
            @NonNull ViewPagerFixed viewPager,
            @NonNull ClearEditText searchFilterEdit,
            @NonNull FrameLayout searchTitleContainer,
            @NonNull SlidingTabLayout tabLayout
    ) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.viewPager = viewPager;
        this.searchFilterEdit = searchFilterEdit;
        this.searchTitleContainer = searchTitleContainer;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false means parent only supplies layout parameters. Attachment is done explicitly below,
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.search_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id on the missing view. With
        // cancel_btn found and the pager ID absent, the message names
        // id_stickynavlayout_viewpager.
        missingId:
        {
            id = R.id.cancel_btn;
            TextView cancelBtn = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.id_stickynavlayout_viewpager;
            ViewPagerFixed viewPager = (ViewPagerFixed) ViewFinder.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.search_filter_edit;
            ClearEditText searchFilterEdit = (ClearEditText) ViewFinder.findChildViewById(id, rootView);
            if (searchFilterEdit == null) {
                break missingId;
            }

            id = R.id.search_title_container;
            FrameLayout searchTitleContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (searchTitleContainer == null) {
                break missingId;
            }

            // This layout is checked for presence only. No field holds it, yet its absence still
            // stops bind.
            id = R.id.search_title_layout;
            RelativeLayout searchTitleLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (searchTitleLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = (SlidingTabLayout) ViewFinder.findChildViewById(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout is the last step, so a root of another type fails with a
            // ClassCastException only once every child was found.
            return new SearchResultBinding((LinearLayout) rootView, cancelBtn, viewPager,
                    searchFilterEdit, searchTitleContainer, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
