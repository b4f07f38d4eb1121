/*
 * Gives typed access to the views of the seckill_detail_activity layout, rooted at a
 * ConstraintLayout. The children are ImageViews and TextViews, a FrameLayout, a
 * SmartRefreshLayout, a RecyclerView, a BGABadgeImageView and a plain View. The static inflate
 * methods produce the layout's root and pass it to bind. bind finds all ten children by id in a
 * fixed order and passes them to the private constructor, or throws with the name of the first id
 * it could not find. An instance therefore has every field non-null, and no field is reassigned.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SeckillDetailActivityLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after all lookups succeed; getRoot returns
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final BGABadgeImageView kefuImageView;

    /**
     * Typed only as View, so callers get the base View API for the element under v_divider_line
     * and need a cast for anything more specific.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView topBannerImageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView topRightMoreImageView;

    @NonNull
    public final FrameLayout topBarLayout;

    @NonNull
    public final TextView buyTextView;

    /**
     * Parameters come in the same order as the lookups in bind; keeping the two in step avoids
     * passing one view into another's slot when views of the same type, such as the three
     * ImageViews, are reordered.
     */
    private SeckillDetailActivityLayoutBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView backImageView,
                                               @NonNull BGABadgeImageView kefuImageView,
                                               @NonNull ImageView topBannerImageView, @NonNull RecyclerView recyclerView,
                                               @NonNull SmartRefreshLayout refreshLayout,
                                               @NonNull FrameLayout topBarLayout, @NonNull TextView titleView,
                                               @NonNull ImageView topRightMoreImageView, @NonNull TextView buyTextView,
                                               @NonNull View dividerLine) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.kefuImageView = kefuImageView;
        this.topBannerImageView = topBannerImageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBarLayout = topBarLayout;
        this.titleView = titleView;
        this.topRightMoreImageView = topRightMoreImageView;
        this.buyTextView = buyTextView;
        this.dividerLine = dividerLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeckillDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root comes back detached and its layout_ attributes
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeckillDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because inflate with attach true would return parent rather
        // than the layout root that bind needs; parent is still passed so LayoutParams are
        // generated for it.
        View root = inflater.inflate(R.layout.seckill_detail_activity_layout, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeckillDetailActivityLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Labeled block: if biv_kefu is absent, backImageView was found, id was just set to
        // biv_kefu, and the break skips the remaining eight lookups, so the message names
        // biv_kefu.
        missingId: {
            id = R.id.backImageView;
            // A view under this id that is not an ImageView fails with ClassCastException on
            // assignment, since the generic result is cast to the declared type before the null
            // check.
            ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.biv_kefu;
            BGABadgeImageView kefuImageView = ViewBindings.findChildViewById(rootView, R.id.biv_kefu);
            if (kefuImageView == null) {
                break missingId;
            }

            id = R.id.brTopImageView;
            ImageView topBannerImageView = ViewBindings.findChildViewById(rootView, R.id.brTopImageView);
            if (topBannerImageView == null) {
                break missingId;
            }

            id = R.id.lrvhRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.lrvhRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.mRefreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlTopBarLayout;
            FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, R.id.rlTopBarLayout);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.topRightMoreImageView;
            ImageView topRightMoreImageView = ViewBindings.findChildViewById(rootView, R.id.topRightMoreImageView);
            if (topRightMoreImageView == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView buyTextView = ViewBindings.findChildViewById(rootView, R.id.tv_buy);
            if (buyTextView == null) {
                break missingId;
            }

            id = R.id.v_divider_line;
            // The generic lookup yields a plain View here, so any view class under v_divider_line
            // is accepted; only its absence fails.
            View dividerLine = ViewBindings.findChildViewById(rootView, R.id.v_divider_line);
            if (dividerLine == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs last, so a root of another type throws
            // ClassCastException only after all ten lookups succeeded.
            return new SeckillDetailActivityLayoutBinding((ConstraintLayout) rootView, backImageView,
                    kefuImageView, topBannerImageView, recyclerView, refreshLayout, topBarLayout, titleView,
                    topRightMoreImageView, buyTextView, dividerLine);
        }
        // Reached only through a break; the stored id is turned into its package:id/entry name and
        // appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
