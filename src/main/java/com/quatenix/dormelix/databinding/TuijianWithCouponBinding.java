/*
 * Binds the tuijian_with_coupon layout, whose root is a LinearLayout, to a holder with one
 * required TextView. inflate builds the tree and passes it to bind. bind fails with a named
 * NullPointerException when the tip_message view is missing.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class TuijianWithCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipMessage;

  private TuijianWithCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tipMessage) {
    this.rootView = rootView;
    this.tipMessage = tipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuijianWithCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuijianWithCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's LayoutParams. Attaching happens separately
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.tuijian_with_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuijianWithCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_message;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other class makes it throw
      // ClassCastException even though tip_message was found.
      return new TuijianWithCouponBinding((LinearLayout) rootView, tipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
