/*
 * Gives typed access to the fishingipond_detail_activity resource, whose root is a RelativeLayout,
 * through eleven required child views of ImageView, TextView, DrawableTextView, FrameLayout,
 * LinearLayout, RecyclerView and plain View types. Both inflate overloads finish in bind, which
 * resolves each id in a fixed order and hands the results to the private constructor, or throws
 * naming the first id it cannot find. Every field is final, so after construction the binding
 * keeps referring to the views of that one inflated tree.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.DrawableTextView;

public final class FishingipondDetailActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as RelativeLayout, so callers get the root without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Bound from the id mRecyclerView, not recyclerView, so searching the layout for the field name
   * will not find its element.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlTopBarLayout;

  /**
   * Declared as plain View, so the element under rl_top_navi_bottomline may be any View subclass
   * without a change here.
   */
  @NonNull
  public final View rlTopNaviBottomline;

  @NonNull
  public final ImageView topRightMoreImageView;

  @NonNull
  public final ImageView topRightShareImageView;

  @NonNull
  public final DrawableTextView tvActionComment;

  @NonNull
  public final DrawableTextView tvActionErrorReport;

  @NonNull
  public final DrawableTextView tvActionFavorite;

  @NonNull
  public final TextView uTopNaviTitle;

  /**
   * Only bind calls this, after checking every argument against null, which is what lets all the
   * fields carry NonNull.
   */
  private FishingipondDetailActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backImageView, @NonNull LinearLayout llBottomLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rlTopBarLayout,
      @NonNull View rlTopNaviBottomline, @NonNull ImageView topRightMoreImageView,
      @NonNull ImageView topRightShareImageView, @NonNull DrawableTextView tvActionComment,
      @NonNull DrawableTextView tvActionErrorReport, @NonNull DrawableTextView tvActionFavorite,
      @NonNull TextView uTopNaviTitle) {
    this.rootLayout = rootLayout;
    this.backImageView = backImageView;
    this.llBottomLayout = llBottomLayout;
    this.recyclerView = recyclerView;
    this.rlTopBarLayout = rlTopBarLayout;
    this.rlTopNaviBottomline = rlTopNaviBottomline;
    this.topRightMoreImageView = topRightMoreImageView;
    this.topRightShareImageView = topRightShareImageView;
    this.tvActionComment = tvActionComment;
    this.tvActionErrorReport = tvActionErrorReport;
    this.tvActionFavorite = tvActionFavorite;
    this.uTopNaviTitle = uTopNaviTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FishingipondDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root element's layout_ attributes produce no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingipondDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's root; parent, when given,
    // only supplies layout params before the manual addView below.
    View root = inflater.inflate(R.layout.fishingipond_detail_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingipondDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, so if several ids are absent only the earliest is
    // reported; for example, missing both ll_bottom_layout and u_top_navi_title reports
    // ll_bottom_layout.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTopBarLayout;
      FrameLayout rlTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_navi_bottomline;
      View rlTopNaviBottomline = ViewBindings.findChildViewById(rootView, id);
      if (rlTopNaviBottomline == null) {
        break missingId;
      }

      id = R.id.topRightMoreImageView;
      ImageView topRightMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (topRightMoreImageView == null) {
        break missingId;
      }

      id = R.id.topRightShareImageView;
      ImageView topRightShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (topRightShareImageView == null) {
        break missingId;
      }

      id = R.id.tv_action_comment;
      // The generic lookup result is cast on assignment, so a view of another type under
      // tv_action_comment throws ClassCastException here instead of leaving the block.
      DrawableTextView tvActionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvActionComment == null) {
        break missingId;
      }

      id = R.id.tv_action_error_report;
      DrawableTextView tvActionErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (tvActionErrorReport == null) {
        break missingId;
      }

      id = R.id.tv_action_favorite;
      DrawableTextView tvActionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFavorite == null) {
        break missingId;
      }

      id = R.id.u_top_navi_title;
      TextView uTopNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (uTopNaviTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FishingipondDetailActivityBinding((RelativeLayout) rootView, backImageView,
          llBottomLayout, recyclerView, rlTopBarLayout, rlTopNaviBottomline, topRightMoreImageView,
          topRightShareImageView, tvActionComment, tvActionErrorReport, tvActionFavorite,
          uTopNaviTitle);
    }
    // The numeric id is turned into its resource name so the message names the layout id rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
