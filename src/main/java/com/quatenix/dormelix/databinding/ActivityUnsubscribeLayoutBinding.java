/*
 * Binds the unsubscribe layout, a LinearLayout root with a ShapeTextView and a TextView below it.
 * inflate creates the tree and hands it to bind, which looks up both children in order, throws
 * naming the first absent one, and otherwise builds the binding.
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

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class ActivityUnsubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView unRegisterBtn;

  @NonNull
  public final TextView unregisterRule;

  private ActivityUnsubscribeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView unRegisterBtn, @NonNull TextView unregisterRule) {
    this.rootView = rootView;
    this.unRegisterBtn = unRegisterBtn;
    this.unregisterRule = unregisterRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only receives parent for layout params; the tree is attached by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_unsubscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids are camel case and equal the field names; unRegisterBtn is searched first, so if
      // both are missing the message names it.
      id = R.id.unRegisterBtn;
      ShapeTextView unRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (unRegisterBtn == null) {
        break missingId;
      }

      id = R.id.unregisterRule;
      TextView unregisterRule = ViewBindings.findChildViewById(rootView, id);
      if (unregisterRule == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityUnsubscribeLayoutBinding((LinearLayout) rootView, unRegisterBtn,
          unregisterRule);
    }
    // id holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
