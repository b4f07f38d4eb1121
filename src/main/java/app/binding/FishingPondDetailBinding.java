/*
 * Gives typed access to the views of a detail screen with a top bar, a list and a row of comment,
 * error-report and favorite actions. Each inflate leads to bind, which looks up every required
 * child under the root through ViewFinder.findChildView in a fixed order and stops at the first
 * one not found. When all are present, bind casts the root to RelativeLayout and fills the
 * constructor. Otherwise it turns the failing id into its resource name and reports it through
 * Failures.fail.
 */
package app.binding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.DrawableTextView;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class FishingPondDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView backImageView;

    public final RecyclerView recyclerView;

    public final FrameLayout topBarLayout;

    /**
     * Kept as a plain View, so bind applies no cast when it looks this one up.
     */
    public final View topNaviBottomLine;

    public final ImageView topRightMoreImageView;

    public final ImageView topRightShareImageView;

    public final DrawableTextView actionComment;

    public final DrawableTextView actionErrorReport;

    public final DrawableTextView actionFavorite;

    public final TextView titleText;

    /**
     * Takes the root first and then the ten children in the same order as the fields. In the shown
     * code, bind is the only caller, and it passes only views it has already checked against null.
     */
    public FishingPondDetailBinding(RelativeLayout rootView, ImageView backImageView,
                                    RecyclerView recyclerView, FrameLayout topBarLayout,
                                    View topNaviBottomLine, ImageView topRightMoreImageView,
                                    ImageView topRightShareImageView, DrawableTextView actionComment,
                                    DrawableTextView actionErrorReport,
                                    DrawableTextView actionFavorite, TextView titleText) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
        this.topBarLayout = topBarLayout;
        this.topNaviBottomLine = topNaviBottomLine;
        this.topRightMoreImageView = topRightMoreImageView;
        this.topRightShareImageView = topRightShareImageView;
        this.actionComment = actionComment;
        this.actionErrorReport = actionErrorReport;
        this.actionFavorite = actionFavorite;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FishingPondDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingPondDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the attach happens in the next
        // step, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fishingipond_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingPondDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id holding the first
        // id not found. For example, if backImageView is found but ll_bottom_layout is not, the
        // loop stops at the second step and the message names ll_bottom_layout; the later ids are
        // never checked.
        missingId: {
            id = R.id.backImageView;
            ImageView backImageView = (ImageView) ViewFinder.findChildView(id, rootView);
            if (backImageView == null) {
                break missingId;
            }

            // The bottom layout must exist for bind to succeed, but it is not passed to the
            // constructor, so only its presence is checked.
            id = R.id.ll_bottom_layout;
            LinearLayout llBottomLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlTopBarLayout;
            FrameLayout topBarLayout = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.rl_top_navi_bottomline;
            View topNaviBottomLine = ViewFinder.findChildView(id, rootView);
            if (topNaviBottomLine == null) {
                break missingId;
            }

            id = R.id.topRightMoreImageView;
            ImageView topRightMoreImageView = (ImageView) ViewFinder.findChildView(id, rootView);
            if (topRightMoreImageView == null) {
                break missingId;
            }

            id = R.id.topRightShareImageView;
            ImageView topRightShareImageView = (ImageView) ViewFinder.findChildView(id, rootView);
            if (topRightShareImageView == null) {
                break missingId;
            }

            id = R.id.tv_action_comment;
            DrawableTextView actionComment = (DrawableTextView) ViewFinder.findChildView(id, rootView);
            if (actionComment == null) {
                break missingId;
            }

            id = R.id.tv_action_error_report;
            DrawableTextView actionErrorReport = (DrawableTextView) ViewFinder.findChildView(id, rootView);
            if (actionErrorReport == null) {
                break missingId;
            }

            id = R.id.tv_action_favorite;
            DrawableTextView actionFavorite = (DrawableTextView) ViewFinder.findChildView(id, rootView);
            if (actionFavorite == null) {
                break missingId;
            }

            // The title is the last lookup, so the error for a missing title only shows up once
            // all ten views before it are found.
            id = R.id.u_top_navi_title;
            TextView titleText = (TextView) ViewFinder.findChildView(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a
            // RelativeLayout throws ClassCastException here instead of being reported through
            // Failures.
            return new FishingPondDetailBinding((RelativeLayout) rootView, backImageView,
                    recyclerView, topBarLayout, topNaviBottomLine, topRightMoreImageView,
                    topRightShareImageView, actionComment, actionErrorReport, actionFavorite,
                    titleText);
        }
        // getResourceName gives the full package:type/entry form of the id, which is appended to a
        // fixed prefix to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
