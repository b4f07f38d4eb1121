/*
 * Binds a map search screen with a ConstraintLayout root: a header with a back icon and search
 * box, a MapView, a my-location icon and two text labels. Either inflate overload produces the
 * root and passes it to bind. bind resolves each required id in a fixed order and reports the
 * resource name of the first one not found through Failures.fail. The binding only holds
 * references; nothing here forwards lifecycle calls to the MapView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class SearchMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyLoc;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvQualificationInfo;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the given views with no checks, so constructing directly bypasses bind's id validation.
   */
  public SearchMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivMyLoc, @NonNull ShapeLinearLayout llSearch,
      @NonNull MapView mapView, @NonNull TextView tvQualificationInfo,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.ivMyLoc = ivMyLoc;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.tvQualificationInfo = tvQualificationInfo;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.fp_search_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMapBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = views.ViewFinder.findChildViewById(R.id.fl_header, rootView);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = views.ViewFinder.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_my_loc;
      ImageView ivMyLoc = views.ViewFinder.findChildViewById(R.id.iv_my_loc, rootView);
      if (ivMyLoc == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = views.ViewFinder.findChildViewById(R.id.ll_search, rootView);
      if (llSearch == null) {
        break missingId;
      }

      // map_parent_layout must exist, though no field keeps it. It is checked before map_view, so
      // a layout missing both reports map_parent_layout.
      id = R.id.map_parent_layout;
      FrameLayout mapParentLayout = views.ViewFinder.findChildViewById(R.id.map_parent_layout, rootView);
      if (mapParentLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = views.ViewFinder.findChildViewById(R.id.map_view, rootView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = views.ViewFinder.findChildViewById(R.id.tv_qualification_info, rootView);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = views.ViewFinder.findChildViewById(R.id.tv_search, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a ClassCastException here
      // comes only after all eight child ids were found.
      return new SearchMapBinding((ConstraintLayout) rootView, flHeader, ivBack, ivMyLoc, llSearch,
          mapView, tvQualificationInfo, tvSearch);
    }
    // The resource name has the package:type/entry form, so a miss on tv_search gives a message
    // ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
