/*
 * Gives typed access to the views of the fishing_pond_search_history_layout resource, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and then call bind, which is also
 * the entry point for a tree inflated elsewhere. bind looks up ten child ids in a fixed order and
 * calls the private constructor only once every one of them is found, so a returned binding never
 * holds a null field.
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

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

public final class FishingPondSearchHistoryLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and reachable only through getRoot, which returns it
   * typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout flAppBarLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llActionLayout;

  @NonNull
  public final RelativeLayout rlHisClearLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText searchFilterEdit;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDeleteAll;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument against null
   * before getting here.
   */
  private FishingPondSearchHistoryLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancelBtn, @NonNull FrameLayout flAppBarLayout,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llActionLayout,
      @NonNull RelativeLayout rlHisClearLayout, @NonNull RecyclerView rv,
      @NonNull ClearEditText searchFilterEdit, @NonNull RelativeLayout searchTitleLayout,
      @NonNull TextView tvComplete, @NonNull TextView tvDeleteAll) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.flAppBarLayout = flAppBarLayout;
    this.ivDelete = ivDelete;
    this.llActionLayout = llActionLayout;
    this.rlHisClearLayout = rlHisClearLayout;
    this.rv = rv;
    this.searchFilterEdit = searchFilterEdit;
    this.searchTitleLayout = searchTitleLayout;
    this.tvComplete = tvComplete;
    this.tvDeleteAll = tvDeleteAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FishingPondSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingPondSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own root and not parent; a non-null parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fishing_pond_search_history_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child id is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FishingPondSearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes its id into the outer variable before the lookup, so on a break id names
    // the failing view; for example, if cancel_btn is found but fl_app_bar_layout is not, id holds
    // R.id.fl_app_bar_layout.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.fl_app_bar_layout;
      FrameLayout flAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAppBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_layout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.rl_his_clear_layout;
      RelativeLayout rlHisClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHisClearLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEdit == null) {
        break missingId;
      }

      id = R.id.search_title_layout;
      RelativeLayout searchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FishingPondSearchHistoryLayoutBinding((LinearLayout) rootView, cancelBtn,
          flAppBarLayout, ivDelete, llActionLayout, rlHisClearLayout, rv, searchFilterEdit,
          searchTitleLayout, tvComplete, tvDeleteAll);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends in id/fl_app_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
