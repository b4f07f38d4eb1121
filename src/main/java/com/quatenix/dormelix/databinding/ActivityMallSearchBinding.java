/*
 * Bundles the views of the mall search screen, whose root is a LinearLayout, into one object.
 * inflate turns the layout resource into a view tree, and bind then finds eleven child views by
 * id, in declaration order. bind passes them with the root to the private constructor, and the
 * results are exposed as final public fields plus getRoot. The child views include a text input, a
 * RecyclerView, a ListView and several RelativeLayout and TextView containers. The first id that
 * cannot be found ends bind with an exception naming it.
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

public final class ActivityMallSearchBinding implements ViewBinding {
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

  /**
   * Despite its name this holds a RelativeLayout view, the one with R.id.search_hot_key_id, not an
   * id value.
   */
  @NonNull
  public final RelativeLayout searchHotKeyId;

  @NonNull
  public final TextView searchHotTextviewStr;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, after confirming every view exists, so no field is ever null.
   */
  private ActivityMallSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull RecyclerView rvHotSearch, @NonNull TextView searchClearHisView,
      @NonNull ClearEditText searchFilterEdit, @NonNull RelativeLayout searchHisLayout,
      @NonNull ListView searchHisListview, @NonNull TextView searchHisTextviewStr,
      @NonNull RelativeLayout searchHotKeyId, @NonNull TextView searchHotTextviewStr,
      @NonNull FrameLayout toolbarContainer, @NonNull RelativeLayout toolbarLayout) {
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
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach off and then added to parent by hand; when attachToParent is
   * true a null parent is not allowed, because addView is called on it.
   */
  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, for example, search_his_listview is missing, the first five lookups succeed, id is
   * R.id.search_his_listview at the break, the last five views are not searched, and the message
   * names that id.
   */
  @NonNull
  public static ActivityMallSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cancel_btn and search_filter_edit are also looked up by ActivityMallSearchResultBinding,
      // so changing either id or its view type affects both bindings.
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

      id = R.id.search_his_layout;
      RelativeLayout searchHisLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHisLayout == null) {
        break missingId;
      }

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

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivityMallSearchBinding((LinearLayout) rootView, cancelBtn, rvHotSearch,
          searchClearHisView, searchFilterEdit, searchHisLayout, searchHisListview,
          searchHisTextviewStr, searchHotKeyId, searchHotTextviewStr, toolbarContainer,
          toolbarLayout);
    }
    // Converts the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
