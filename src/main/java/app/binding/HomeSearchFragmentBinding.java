/*
 * Binds the home search layout: a LinearLayout root and eight of its child views exposed as final
 * fields. Both inflate overloads end in bind, which resolves eleven ids in a fixed order and
 * builds the binding only when all exist. The first missing id is reported by resource name
 * through Failures.fail.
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

/**
 * All nine fields are final and set once by the constructor, so a binding always reflects the tree
 * that bind received.
 */
public final class HomeSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView hotSearchList;

  @NonNull
  public final TextView clearHistoryView;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final RelativeLayout hotKeyLayout;

  @NonNull
  public final FrameLayout titleContainer;

  public HomeSearchFragmentBinding(@NonNull LinearLayout root, @NonNull TextView cancelButton,
      @NonNull RecyclerView hotSearchList, @NonNull TextView clearHistoryView,
      @NonNull ClearEditText filterEdit, @NonNull RelativeLayout historyLayout,
      @NonNull ListView historyListView, @NonNull RelativeLayout hotKeyLayout,
      @NonNull FrameLayout titleContainer) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.hotSearchList = hotSearchList;
    this.clearHistoryView = clearHistoryView;
    this.filterEdit = filterEdit;
    this.historyLayout = historyLayout;
    this.historyListView = historyListView;
    this.hotKeyLayout = hotKeyLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and attachToParent
    // true needs it to be non-null.
    View root = inflater.inflate(R.layout.home_page_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if search_his_listview is missing, the five ids before it have resolved, id is left
    // at R.id.search_his_listview, and the remaining five are never looked up.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelButton = (TextView) ViewFinder.findChildView(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView hotSearchList = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (hotSearchList == null) {
        break missingId;
      }

      id = R.id.search_clear_his_view;
      TextView clearHistoryView = (TextView) ViewFinder.findChildView(id, rootView);
      if (clearHistoryView == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      // The cast assumes a ClearEditText under this id; a plain EditText here throws
      // ClassCastException.
      ClearEditText filterEdit = (ClearEditText) ViewFinder.findChildView(id, rootView);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.search_his_layout;
      RelativeLayout historyLayout = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_his_listview;
      ListView historyListView = (ListView) ViewFinder.findChildView(id, rootView);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.search_his_textview_str;
      // Checked for presence only. This label, search_hot_textview_str and search_title_layout are
      // not exposed, yet removing any of them makes bind fail.
      TextView searchHisTextviewStr = (TextView) ViewFinder.findChildView(id, rootView);
      if (searchHisTextviewStr == null) {
        break missingId;
      }

      id = R.id.search_hot_key_id;
      RelativeLayout hotKeyLayout = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (hotKeyLayout == null) {
        break missingId;
      }

      id = R.id.search_hot_textview_str;
      TextView searchHotTextviewStr = (TextView) ViewFinder.findChildView(id, rootView);
      if (searchHotTextviewStr == null) {
        break missingId;
      }

      id = R.id.search_title_container;
      FrameLayout titleContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.search_title_layout;
      RelativeLayout searchTitleLayout = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (searchTitleLayout == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new HomeSearchFragmentBinding((LinearLayout) rootView, cancelButton, hotSearchList,
          clearHistoryView, filterEdit, historyLayout, historyListView, hotKeyLayout,
          titleContainer);
    }
    // The resource name of the first missing id goes into the message; null is returned only if
    // Failures.fail comes back.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
