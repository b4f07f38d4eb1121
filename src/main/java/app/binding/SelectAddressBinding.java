/*
 * Binds the address-picking screen: a map view, a search box, two address lists, a search
 * container and three text views. inflate inflates the screen layout and gives the root to bind.
 * bind checks twelve IDs in order and builds the binding from nine of them plus the root. The
 * other three views must also be present. The first absent ID is named through Failures.fail.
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
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.Classes.mall.myorder.addr.AddressClearEditText;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class SelectAddressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ctlSearch is a ConstraintLayout held apart from the root; bind finds it by ID under the root.
   */
  @NonNull
  public final ConstraintLayout ctlSearch;

  @NonNull
  public final ImageView ivBackInitLocation;

  /**
   * Typed as the Baidu map SDK's MapView, so callers reach that class's own methods through this
   * field.
   */
  @NonNull
  public final MapView mapView;

  /**
   * There are two separate RecyclerView fields, rvMapAddress and rvSearchAddress; bind finds each
   * by its own ID, and neither gets an adapter here.
   */
  @NonNull
  public final RecyclerView rvMapAddress;

  @NonNull
  public final RecyclerView rvSearchAddress;

  /**
   * searchEdit is an AddressClearEditText, not a plain EditText, so its type must match whatever
   * class carries this ID.
   */
  @NonNull
  public final AddressClearEditText searchEdit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQualificationInfo;

  @NonNull
  public final TextView tvSelectCity;

  /**
   * Parameters follow the field order, and the constructor stores each one into the field of the
   * same name.
   */
  public SelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSearch, @NonNull ImageView ivBackInitLocation,
      @NonNull MapView mapView, @NonNull RecyclerView rvMapAddress,
      @NonNull RecyclerView rvSearchAddress, @NonNull AddressClearEditText searchEdit,
      @NonNull TextView tvCancel, @NonNull TextView tvQualificationInfo,
      @NonNull TextView tvSelectCity) {
    this.rootView = rootView;
    this.ctlSearch = ctlSearch;
    this.ivBackInitLocation = ivBackInitLocation;
    this.mapView = mapView;
    this.rvMapAddress = rvMapAddress;
    this.rvSearchAddress = rvSearchAddress;
    this.searchEdit = searchEdit;
    this.tvCancel = tvCancel;
    this.tvQualificationInfo = tvQualificationInfo;
    this.tvSelectCity = tvSelectCity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, none of the root's layout_ attributes take effect until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below, so bind
    // always receives the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.mall_order_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits with id on that view, and later checks are skipped. Worked example: if
    // ll_map_view and tv_cancel are both absent, ll_map_view is reported, since it is checked
    // earlier.
    missingId: {
      id = R.id.ctl_search;
      ConstraintLayout ctlSearch = views.ViewFinder.findChildViewById(id, rootView);
      if (ctlSearch == null) {
        break missingId;
      }

      // ctl_search_header, ll_map_view and map_address_multi_state_view are required for bind to
      // succeed, though none gets a field.
      id = R.id.ctl_search_header;
      ConstraintLayout ctlSearchHeader = views.ViewFinder.findChildViewById(id, rootView);
      if (ctlSearchHeader == null) {
        break missingId;
      }

      id = R.id.iv_back_init_location;
      ImageView ivBackInitLocation = views.ViewFinder.findChildViewById(id, rootView);
      if (ivBackInitLocation == null) {
        break missingId;
      }

      id = R.id.ll_map_view;
      FrameLayout llMapView = views.ViewFinder.findChildViewById(id, rootView);
      if (llMapView == null) {
        break missingId;
      }

      id = R.id.map_address_multi_state_view;
      FrameLayout mapAddressMultiStateView = views.ViewFinder.findChildViewById(id, rootView);
      if (mapAddressMultiStateView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = views.ViewFinder.findChildViewById(id, rootView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_map_address;
      RecyclerView rvMapAddress = views.ViewFinder.findChildViewById(id, rootView);
      if (rvMapAddress == null) {
        break missingId;
      }

      id = R.id.rv_search_address;
      RecyclerView rvSearchAddress = views.ViewFinder.findChildViewById(id, rootView);
      if (rvSearchAddress == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AddressClearEditText searchEdit = views.ViewFinder.findChildViewById(id, rootView);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = views.ViewFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = views.ViewFinder.findChildViewById(id, rootView);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = views.ViewFinder.findChildViewById(id, rootView);
      if (tvSelectCity == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException.
      return new SelectAddressBinding((ConstraintLayout) rootView, ctlSearch, ivBackInitLocation,
          mapView, rvMapAddress, rvSearchAddress, searchEdit, tvCancel, tvQualificationInfo,
          tvSelectCity);
    }
    // getResourceName turns the ID into a name ending in id/ and the entry, for a message that
    // shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
