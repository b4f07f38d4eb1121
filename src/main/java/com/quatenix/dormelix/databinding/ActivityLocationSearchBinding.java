/*
 * Gathers the views of the location search screen, whose root is a RelativeLayout, into one
 * object. inflate builds the view tree from the layout resource and delegates to bind. bind finds
 * five child views by id in order and passes them, with the root, to the private constructor. A
 * missing id stops the build with an exception that names it.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.selectcity.view.LocationClearEditText;

public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final LocationClearEditText searchEdit;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * Reached only from bind, which has checked that each argument is non-null, so every field stays
   * non-null for the object's life.
   */
  private ActivityLocationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelSearch, @NonNull RelativeLayout rlToolBar,
      @NonNull ConstraintLayout search, @NonNull LocationClearEditText searchEdit,
      @NonNull RecyclerView searchRecycler) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.rlToolBar = rlToolBar;
    this.search = search;
    this.searchEdit = searchEdit;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; the root is added to parent
   * afterwards, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cancelSearch, rlToolBar, search, searchEdit and searchRecycler in that order. For
   * example, if R.id.search is absent, id holds R.id.search at the break, searchEdit and
   * searchRecycler are never looked up, and the thrown message names search.
   */
  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelSearch;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.rlToolBar;
      RelativeLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.search;
      ConstraintLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      LocationClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException; rlToolBar
      // is a separate child RelativeLayout, not the root.
      return new ActivityLocationSearchBinding((RelativeLayout) rootView, cancelSearch, rlToolBar,
          search, searchEdit, searchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
