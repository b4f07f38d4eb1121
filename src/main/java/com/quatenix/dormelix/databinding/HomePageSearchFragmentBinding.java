/*
 * Maps the home_page_search_fragment layout to eleven typed final fields under a LinearLayout
 * root. The layout includes a text input, a RecyclerView, a ListView, and several containers and
 * labels. inflate creates the tree and always finishes in bind. bind checks every child in
 * alphabetical order of the id names and fails fast on the first one absent. Instances exist only
 * through bind, so callers can use any field without null checks. A layout edit that removes or
 * renames any of these ids makes every inflate call throw.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

public final class HomePageSearchFragmentBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final TextView searchClearHisView;

  @NonNull
  public final ClearEditText searchFilterEdit;

  @NonNull
  public final RelativeLayout searchHisLayout;

  @NonNull
  public final ListView searchHisListview;

  @NonNull
  public final TextView searchHisTextviewStr;

  @NonNull
  public final RelativeLayout searchHotKeyId;

  @NonNull
  public final TextView searchHotTextviewStr;

  @NonNull
  public final FrameLayout searchTitleContainer;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  /**
   * Reached only from bind after all eleven lookups succeed, so no argument is ever null.
   */
  private HomePageSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RecyclerView rvHotSearch,
      @NonNull TextView searchClearHisView, @NonNull ClearEditText searchFilterEdit,
      @NonNull RelativeLayout searchHisLayout, @NonNull ListView searchHisListview,
      @NonNull TextView searchHisTextviewStr, @NonNull RelativeLayout searchHotKeyId,
      @NonNull TextView searchHotTextviewStr, @NonNull FrameLayout searchTitleContainer,
      @NonNull RelativeLayout searchTitleLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.rvHotSearch = rvHotSearch;
    this.searchClearHisView = searchClearHisView;
    this.searchFilterEdit = searchFilterEdit;
    this.searchHisLayout = searchHisLayout;
    this.searchHisListview = searchHisListview;
    this.searchHisTextviewStr = searchHisTextviewStr;
    this.searchHotKeyId = searchHotKeyId;
    this.searchHotTextviewStr = searchHotTextviewStr;
    this.searchTitleContainer = searchTitleContainer;
    this.searchTitleLayout = searchTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not attach; with attachToParent true the explicit
    // addView attaches instead, and a null parent then fails.
    View root = inflater.inflate(R.layout.home_page_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because lookups follow alphabetical id order, if search_his_layout and cancel_btn are both
    // missing the error names cancel_btn, which is checked first, and search_his_layout is never
    // tried.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.search_clear_his_view;
      TextView searchClearHisView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearHisView == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEdit == null) {
        break missingId;
      }

      // Containers are required just like leaf views; a missing search_his_layout aborts binding
      // even when its list and label children exist.
      id = R.id.search_his_layout;
      RelativeLayout searchHisLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHisLayout == null) {
        break missingId;
      }

      // Typed as the platform ListView, while rv_hot_search above is a RecyclerView, so the two
      // are driven by different adapter types.
      id = R.id.search_his_listview;
      ListView searchHisListview = ViewBindings.findChildViewById(rootView, id);
      if (searchHisListview == null) {
        break missingId;
      }

      id = R.id.search_his_textview_str;
      TextView searchHisTextviewStr = ViewBindings.findChildViewById(rootView, id);
      if (searchHisTextviewStr == null) {
        break missingId;
      }

      id = R.id.search_hot_key_id;
      RelativeLayout searchHotKeyId = ViewBindings.findChildViewById(rootView, id);
      if (searchHotKeyId == null) {
        break missingId;
      }

      id = R.id.search_hot_textview_str;
      TextView searchHotTextviewStr = ViewBindings.findChildViewById(rootView, id);
      if (searchHotTextviewStr == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all child lookups
      // have passed.
      return new HomePageSearchFragmentBinding((LinearLayout) rootView, cancelBtn,
          rvHotSearch, searchClearHisView, searchFilterEdit, searchHisLayout, searchHisListview,
          searchHisTextviewStr, searchHotKeyId, searchHotTextviewStr, searchTitleContainer,
          searchTitleLayout);
    }
    // The exception text gives the resource name of the one id that failed, and earlier ids are
    // known to be present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
