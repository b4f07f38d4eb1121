/*
 * Inflates mall_item_order_addr and resolves its LinearLayout root and six child views into final
 * fields, using the same inflate-then-bind path as the other bindings here. bind casts the root
 * for the public base field, then looks up each child id in a fixed order and throws with the
 * resource name of the first one that is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class MallItemOrderAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as the private rootView, filled by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout base;

  @NonNull
  public final ImageView ivAddrUpdate;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvDefaultAddr;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPurchaser;

  /**
   * Private, so bind is the only source of instances, and every view passed in has already been
   * checked for null.
   */
  private MallItemOrderAddrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout base,
      @NonNull ImageView ivAddrUpdate, @NonNull ImageView ivSelected, @NonNull TextView tvAddr,
      @NonNull TextView tvDefaultAddr, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPurchaser) {
    this.rootView = rootView;
    this.base = base;
    this.ivAddrUpdate = ivAddrUpdate;
    this.ivSelected = ivSelected;
    this.tvAddr = tvAddr;
    this.tvDefaultAddr = tvDefaultAddr;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPurchaser = tvPurchaser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static MallItemOrderAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemOrderAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done separately, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mall_item_order_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemOrderAddrBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException before any id is checked.
      LinearLayout base = (LinearLayout) rootView;

      id = R.id.ivAddrUpdate;
      ImageView ivAddrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAddrUpdate == null) {
        break missingId;
      }

      // If iv_selected is absent, id still holds R.id.iv_selected when the block is left, so that
      // name appears in the exception.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddr;
      TextView tvDefaultAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPurchaser;
      TextView tvPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaser == null) {
        break missingId;
      }

      return new MallItemOrderAddrBinding((LinearLayout) rootView, base, ivAddrUpdate,
          ivSelected, tvAddr, tvDefaultAddr, tvPhoneNumber, tvPurchaser);
    }
    // Reached only through a break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
