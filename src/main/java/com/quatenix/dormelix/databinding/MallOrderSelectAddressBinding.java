/*
 * Binds the address-selection screen: a ConstraintLayout root with search header views, a
 * FrameLayout holding a MapView, two RecyclerViews, an AddressClearEditText and three TextViews.
 * Either inflate overload loads the layout and hands the root to bind, which looks up twelve child
 * ids in a fixed order. The first id not found stops the lookups and throws with that id's
 * resource name, so a binding only exists when every view is present. Fields are final and public;
 * the root is reachable only through getRoot.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.Classes.mall.myorder.addr.AddressClearEditText;
import com.quatenix.dormelix.R;

public final class MallOrderSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlSearch;

  @NonNull
  public final ConstraintLayout ctlSearchHeader;

  @NonNull
  public final ImageView ivBackInitLocation;

  /**
   * Declared as FrameLayout, so the view with id ll_map_view must be a FrameLayout or subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llMapView;

  @NonNull
  public final FrameLayout mapAddressMultiStateView;

  /**
   * Typed as the map SDK's MapView; the binding only holds the reference and does not touch the
   * map view's lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvMapAddress;

  @NonNull
  public final RecyclerView rvSearchAddress;

  @NonNull
  public final AddressClearEditText searchEdit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQualificationInfo;

  @NonNull
  public final TextView tvSelectCity;

  private MallOrderSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSearch, @NonNull ConstraintLayout ctlSearchHeader,
      @NonNull ImageView ivBackInitLocation, @NonNull FrameLayout llMapView,
      @NonNull FrameLayout mapAddressMultiStateView, @NonNull MapView mapView,
      @NonNull RecyclerView rvMapAddress, @NonNull RecyclerView rvSearchAddress,
      @NonNull AddressClearEditText searchEdit, @NonNull TextView tvCancel,
      @NonNull TextView tvQualificationInfo, @NonNull TextView tvSelectCity) {
    this.rootView = rootView;
    this.ctlSearch = ctlSearch;
    this.ctlSearchHeader = ctlSearchHeader;
    this.ivBackInitLocation = ivBackInitLocation;
    this.llMapView = llMapView;
    this.mapAddressMultiStateView = mapAddressMultiStateView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created from it; with attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.mall_order_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderSelectAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Lookups run in constructor-argument order, so when several views are absent only the first
    // in this order is reported; with both ctl_search and tv_cancel absent, the message names
    // ctl_search.
    missingId: {
      id = R.id.ctl_search;
      ConstraintLayout ctlSearch = ViewBindings.findChildViewById(rootView, id);
      if (ctlSearch == null) {
        break missingId;
      }

      id = R.id.ctl_search_header;
      ConstraintLayout ctlSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlSearchHeader == null) {
        break missingId;
      }

      id = R.id.iv_back_init_location;
      ImageView ivBackInitLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackInitLocation == null) {
        break missingId;
      }

      id = R.id.ll_map_view;
      FrameLayout llMapView = ViewBindings.findChildViewById(rootView, id);
      if (llMapView == null) {
        break missingId;
      }

      id = R.id.map_address_multi_state_view;
      FrameLayout mapAddressMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressMultiStateView == null) {
        break missingId;
      }

      // findChildViewById searches every descendant below the root, so mapView is found whether it
      // sits inside ll_map_view or elsewhere in the tree.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_map_address;
      RecyclerView rvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvMapAddress == null) {
        break missingId;
      }

      id = R.id.rv_search_address;
      RecyclerView rvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddress == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AddressClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new MallOrderSelectAddressBinding((ConstraintLayout) rootView, ctlSearch,
          ctlSearchHeader, ivBackInitLocation, llMapView, mapAddressMultiStateView, mapView,
          rvMapAddress, rvSearchAddress, searchEdit, tvCancel, tvQualificationInfo, tvSelectCity);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
