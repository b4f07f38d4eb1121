/*
 * Wraps the address-list screen layout, a LinearLayout root with a Button and a RecyclerView, in
 * one object. inflate builds the tree and calls bind, which finds both views by id and passes them
 * to the private constructor. bind throws if either view is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class ActivityOrderAddrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btnAddAddr, and addrListRecycler from R.id.rvAddrList, so field names and ids
   * differ.
   */
  @NonNull
  public final Button addAddrBtn;

  @NonNull
  public final RecyclerView addrListRecycler;

  private ActivityOrderAddrListBinding(@NonNull LinearLayout rootView, @NonNull Button addAddrBtn,
      @NonNull RecyclerView addrListRecycler) {
    this.rootView = rootView;
    this.addAddrBtn = addAddrBtn;
    this.addrListRecycler = addrListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAddrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root during inflation; it must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityOrderAddrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_addr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btnAddAddr is missing, id stays R.id.btnAddAddr, rvAddrList is never searched, and the
   * exception names btnAddAddr.
   */
  @NonNull
  public static ActivityOrderAddrListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddAddr;
      Button addAddrBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddrBtn == null) {
        break missingId;
      }

      id = R.id.rvAddrList;
      RecyclerView addrListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addrListRecycler == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityOrderAddrListBinding((LinearLayout) rootView, addAddrBtn,
          addrListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
