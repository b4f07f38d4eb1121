/*
 * Collects the views of the mall search result screen, whose root is a LinearLayout, into one
 * object. inflate creates the tree from the layout resource, and bind finds six child views by id,
 * in order. bind hands them with the root to the private constructor. A missing view makes bind
 * throw an exception carrying its resource name.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

public final class ActivityMallSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ClearEditText searchFilterEdit;

  @NonNull
  public final FrameLayout searchTitleContainer;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  /**
   * A CommonTabLayout taken from R.id.tabLayout; the layout must declare that type or a subclass,
   * since the assignment from the generic lookup throws ClassCastException on any other type.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView titleBottomDivider;

  /**
   * Called only by bind, which passes views it has already checked for null.
   */
  private ActivityMallSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ClearEditText searchFilterEdit,
      @NonNull FrameLayout searchTitleContainer, @NonNull RelativeLayout searchTitleLayout,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView titleBottomDivider) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.searchFilterEdit = searchFilterEdit;
    this.searchTitleContainer = searchTitleContainer;
    this.searchTitleLayout = searchTitleLayout;
    this.tabLayout = tabLayout;
    this.titleBottomDivider = titleBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only gives the root matching layout params during inflation; the root joins
   * parent only through the addView call, which requires parent to be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ActivityMallSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if search_title_layout is missing, cancel_btn, search_filter_edit and
   * search_title_container are found, id is R.id.search_title_layout at the break, tabLayout and
   * title_bottom_divider are skipped, and the exception names search_title_layout.
   */
  @NonNull
  public static ActivityMallSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEdit == null) {
        break missingId;
      }

      id = R.id.search_title_container;
      FrameLayout searchTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleContainer == null) {
        break missingId;
      }

      id = R.id.search_title_layout;
      RelativeLayout searchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bottom_divider;
      TextView titleBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomDivider == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityMallSearchResultBinding((LinearLayout) rootView, cancelBtn,
          searchFilterEdit, searchTitleContainer, searchTitleLayout, tabLayout, titleBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
