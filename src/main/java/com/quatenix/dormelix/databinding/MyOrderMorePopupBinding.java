/*
 * Binds my_order_more_popup, a LinearLayout holding an ImageView and a RecyclerView. bind resolves
 * iv_close into closeIcon and rv into recyclerView, in that order, and throws naming the first
 * missing id. inflate only creates the tree and forwards to bind, and the RecyclerView comes back
 * with no adapter or layout manager set here.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class MyOrderMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private MyOrderMorePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false in this call. attachToParent
    // true adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.my_order_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderMorePopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // This lookup runs only if iv_close was found, so the error reports iv_close even when rv is
      // absent too.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MyOrderMorePopupBinding((LinearLayout) rootView, closeIcon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
