/*
 * Gives typed access to the views of the activity_location_search layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each required child by id in
 * order. bind stops at the first id that resolves to null and reports that id's resource name
 * through Failures.throwNullPointer. If every lookup succeeds, it builds the binding with the root
 * cast to RelativeLayout.
 */
package app.binding;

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

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.selectcity.view.LocationClearEditText;

import errors.Failures;
import views.ViewFinder;

public final class LocationSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final RelativeLayout rlToolBar;

  /**
   * LocationClearEditText is an app view type; bind finds it under R.id.searchEdit.
   */
  @NonNull
  public final LocationClearEditText searchEdit;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * cancelSearch comes before rlToolBar here, matching the argument order in bind; searchEdit and
   * searchRecycler follow.
   */
  public LocationSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelSearch,
      @NonNull RelativeLayout rlToolBar, @NonNull LocationClearEditText searchEdit,
      @NonNull RecyclerView searchRecycler) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.rlToolBar = rlToolBar;
    this.searchEdit = searchEdit;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the error path with id naming the failed view. Because lookups stop
    // at the first failure, a missing cancelSearch is reported even if searchRecycler is missing
    // too.
    missingId: {
      id = R.id.cancelSearch;
      TextView cancelSearch = ViewFinder.findChildView(R.id.cancelSearch, rootView);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.rlToolBar;
      RelativeLayout rlToolBar = ViewFinder.findChildView(R.id.rlToolBar, rootView);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.search;
      ConstraintLayout search = ViewFinder.findChildView(R.id.search, rootView);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      LocationClearEditText searchEdit = ViewFinder.findChildView(R.id.searchEdit, rootView);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewFinder.findChildView(R.id.searchRecycler, rootView);
      if (searchRecycler == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-RelativeLayout root gives
      // ClassCastException rather than the missing-view message.
      return new LocationSearchBinding((RelativeLayout) rootView, cancelSearch, rlToolBar, searchEdit,
          searchRecycler);
    }
    // The numeric id is expanded to its package:id/entry resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
