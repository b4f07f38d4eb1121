/*
 * Holds typed references to the views of the mall search screen layout so callers need no repeated
 * id lookups. Either inflate overload creates the layout from R.layout.activity_mall_search and
 * passes the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. At the first absent child it turns that child's id into
 * a resource name and reports it through Failures.throwNullPointer. Every field is final and set
 * once by the constructor.
 */
package app.binding;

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

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class ActivityMallSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.cancel_btn. Several fields here carry names that differ from their layout
   * ids, and the constructor parameters show the mapping.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView hotSearchRecyclerView;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final ClearEditText searchFilterEdit;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final ListView searchHistoryListView;

  /**
   * Filled from the layout id R.id.search_hot_key_id.
   */
  @NonNull
  public final RelativeLayout searchHotKeyLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Stores the views in the order bind finds them, and each id-named parameter goes to a renamed
   * field; for example, rvHotSearch becomes hotSearchRecyclerView and searchHisListview becomes
   * searchHistoryListView.
   */
  public ActivityMallSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull RecyclerView rvHotSearch, @NonNull TextView searchClearHisView,
      @NonNull ClearEditText searchFilterEdit, @NonNull RelativeLayout searchHisLayout,
      @NonNull ListView searchHisListview, @NonNull RelativeLayout searchHotKeyId,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelBtn;
    this.hotSearchRecyclerView = rvHotSearch;
    this.clearHistoryText = searchClearHisView;
    this.searchFilterEdit = searchFilterEdit;
    this.searchHistoryLayout = searchHisLayout;
    this.searchHistoryListView = searchHisListview;
    this.searchHotKeyLayout = searchHotKeyId;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach false lets the parent supply layout
    // parameters; the view is then added by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so when break leaves the block, id names exactly
    // the view that was missing. For example, if cancel_btn exists but rv_hot_search does not, id
    // is R.id.rv_hot_search afterwards.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.search_clear_his_view;
      TextView searchClearHisView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (searchClearHisView == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = (ClearEditText) ViewFinder.findChildViewById(id, rootView);
      if (searchFilterEdit == null) {
        break missingId;
      }

      id = R.id.search_his_layout;
      RelativeLayout searchHisLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (searchHisLayout == null) {
        break missingId;
      }

      id = R.id.search_his_listview;
      ListView searchHisListview = (ListView) ViewFinder.findChildViewById(id, rootView);
      if (searchHisListview == null) {
        break missingId;
      }

      // This id, and later search_hot_textview_str and toolbar_layout, must be present for bind to
      // succeed, yet the binding keeps no reference to them.
      id = R.id.search_his_textview_str;
      TextView searchHisTextviewStr = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (searchHisTextviewStr == null) {
        break missingId;
      }

      id = R.id.search_hot_key_id;
      RelativeLayout searchHotKeyId = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (searchHotKeyId == null) {
        break missingId;
      }

      id = R.id.search_hot_textview_str;
      TextView searchHotTextviewStr = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (searchHotTextviewStr == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException here rather than producing the missing-view report.
      return new ActivityMallSearchBinding((LinearLayout) rootView, cancelBtn, rvHotSearch,
          searchClearHisView, searchFilterEdit, searchHisLayout, searchHisListview, searchHotKeyId,
          toolbarContainer);
    }
    // getResourceName gives the full name of the id left by the break, of the form
    // package:id/rv_hot_search, which the report message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
