/*
 * Binds the local_page_fragment tree, a page built from an AppBarLayout with a
 * CollapsingToolbarLayout, a LocalHeaderView, a MagicIndicator tab strip, a ViewPagerFixed and a
 * SmartRefreshLayout. inflate creates the tree detached, adds it to the parent on request, then
 * calls bind. bind looks up twelve required children in a fixed order and stops at the first one
 * absent. Nine of them become fields, while coordinator, ctl_layout and toolBar only have to
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.local.view.LocalHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class LocalPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flTopBarLayout;

    /**
     * Despite the ll prefix, this holds a LocalHeaderView, filled from the ll_header id.
     */
    public final LocalHeaderView llHeader;

    /**
     * Filled from the mAppBarLayout id. This field and the ones after it drop the leading m of
     * their ids, so for example mTabLayout becomes tabLayout.
     */
    public final AppBarLayout appBarLayout;

    public final LinearLayout llLocalLocation;

    public final LinearLayout llPublish;

    public final SmartRefreshLayout refreshLayout;

    public final MagicIndicator tabLayout;

    public final TextView tvLocalLocationName;

    public final ViewPagerFixed viewPager;

    /**
     * Takes views that have already been found and stores them unchecked. The required-presence
     * rule is enforced only in bind.
     */
    public LocalPageBinding(final LinearLayout rootView, final FrameLayout flTopBarLayout,
            final LocalHeaderView llHeader, final AppBarLayout appBarLayout,
            final LinearLayout llLocalLocation, final LinearLayout llPublish,
            final SmartRefreshLayout refreshLayout, final MagicIndicator tabLayout,
            final TextView tvLocalLocationName, final ViewPagerFixed viewPager) {
        this.rootView = rootView;
        this.flTopBarLayout = flTopBarLayout;
        this.llHeader = llHeader;
        this.appBarLayout = appBarLayout;
        this.llLocalLocation = llLocalLocation;
        this.llPublish = llPublish;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvLocalLocationName = tvLocalLocationName;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalPageBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the tree gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // parent is used only for layout parameters at this point. Adding the tree happens below,
        // and attachToParent true with a null parent throws NullPointerException.
        final View root = inflater.inflate(R.layout.local_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalPageBinding bind(@NonNull final View rootView) {
        // Required children are looked up in turn; the first missing one is reported below.
        int id;
        // Each failed lookup leaves id set to the id just searched and jumps out of this block.
        // For example, if the first eight children are found and mTabLayout is missing, the report
        // names mTabLayout, and mViewPager and toolBar are not searched.
        missingId: {
            // Checked for presence only: the coordinator, like ctl_layout and toolBar, must exist
            // but is never passed to the constructor.
            id = R.id.coordinator;
            final CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(R.id.coordinator, rootView);
            if (coordinator == null) {
                break missingId;
            }
            id = R.id.ctl_layout;
            final CollapsingToolbarLayout ctlLayout = (CollapsingToolbarLayout) ViewFinder.findChildViewById(R.id.ctl_layout, rootView);
            if (ctlLayout == null) {
                break missingId;
            }
            id = R.id.fl_top_bar_layout;
            final FrameLayout flTopBarLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_top_bar_layout, rootView);
            if (flTopBarLayout == null) {
                break missingId;
            }
            id = R.id.ll_header;
            final LocalHeaderView llHeader = (LocalHeaderView) ViewFinder.findChildViewById(R.id.ll_header, rootView);
            if (llHeader == null) {
                break missingId;
            }
            id = R.id.mAppBarLayout;
            final AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(R.id.mAppBarLayout, rootView);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.mLlLocalLocation;
            final LinearLayout llLocalLocation = (LinearLayout) ViewFinder.findChildViewById(R.id.mLlLocalLocation, rootView);
            if (llLocalLocation == null) {
                break missingId;
            }
            id = R.id.mLlPublish;
            final LinearLayout llPublish = (LinearLayout) ViewFinder.findChildViewById(R.id.mLlPublish, rootView);
            if (llPublish == null) {
                break missingId;
            }
            id = R.id.mRefreshLayout;
            final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.mRefreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.mTabLayout;
            final MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findChildViewById(R.id.mTabLayout, rootView);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.mTvLocalLocationName;
            final TextView tvLocalLocationName = (TextView) ViewFinder.findChildViewById(R.id.mTvLocalLocationName, rootView);
            if (tvLocalLocationName == null) {
                break missingId;
            }
            id = R.id.mViewPager;
            final ViewPagerFixed viewPager = (ViewPagerFixed) ViewFinder.findChildViewById(R.id.mViewPager, rootView);
            if (viewPager == null) {
                break missingId;
            }
            // toolBar is the last required check. Failing here still discards the nine views
            // already found, and no partial binding is built.
            id = R.id.toolBar;
            final ConstraintLayout toolBar = (ConstraintLayout) ViewFinder.findChildViewById(R.id.toolBar, rootView);
            if (toolBar == null) {
                break missingId;
            }
            // Reached with all twelve children found. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new LocalPageBinding((LinearLayout) rootView, flTopBarLayout, llHeader, appBarLayout, llLocalLocation, llPublish, refreshLayout, tabLayout, tvLocalLocationName, viewPager);
        }
        // getResourceName turns the failing int id into its readable package:type/entry resource
        // name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
