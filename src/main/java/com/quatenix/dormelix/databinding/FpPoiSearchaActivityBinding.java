/*
 * Gives typed access to the views of fp_poi_searcha_activity: a LinearLayout root with a keyword
 * field, a header, a back button, a search bar, a paging refresh layout and a list. inflate builds
 * the tree and hands it to bind. bind resolves seven children by id in a fixed order and wraps
 * them together with the root. A lookup that returns null stops the search and raises
 * NullPointerException with that id's resource name, so no binding is built with a null field.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.drake.brv.PageRefreshLayout;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

public final class FpPoiSearchaActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so the root is reached through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText keywordInput;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchText;

  private FpPoiSearchaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText keywordInput, @NonNull FrameLayout header, @NonNull ImageView backButton,
      @NonNull ShapeLinearLayout searchLayout, @NonNull PageRefreshLayout pageRefresh,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.header = header;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpPoiSearchaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root is left unattached and keeps
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpPoiSearchaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so that inflate returns the layout root itself;
    // attaching happens next, by hand.
    View root = inflater.inflate(R.layout.fp_poi_searcha_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpPoiSearchaActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups are independent of each other. Only the first missing one is reported, and later
    // ids are never checked once a break happens.
    missingId: {
      id = R.id.et_keyword;
      XEditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The field names pageRefresh and recyclerView do not follow the ids page and rv, so search
      // the layout by these ids when editing it.
      id = R.id.page;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root's type is not checked until this cast. A root that is not a LinearLayout throws
      // ClassCastException only after all seven lookups have succeeded.
      return new FpPoiSearchaActivityBinding((LinearLayout) rootView, keywordInput, header,
          backButton, searchLayout, pageRefresh, recyclerView, searchText);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
