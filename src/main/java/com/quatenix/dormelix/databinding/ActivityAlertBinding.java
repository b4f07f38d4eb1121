/*
 * View binding for an alert layout whose LinearLayout root holds an image and two text views.
 * inflate creates the layout and passes it to bind, which looks up each child by id and throws if
 * one is absent. Callers reach the children through the public fields and the root through
 * getRoot.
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

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final TextView tvAlertDes;

  @NonNull
  public final TextView tvAlertTitle;

  private ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertImg,
      @NonNull TextView tvAlertDes, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.alertImg = alertImg;
    this.tvAlertDes = tvAlertDes;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when asked, so bind receives
    // the layout's own root and not the parent; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // For example, if tvAlertDes is absent, the break leaves id at R.id.tvAlertDes and skips
    // tvAlertTitle, so the exception below names tvAlertDes.
    missingId: {
      id = R.id.alertImg;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.tvAlertDes;
      TextView tvAlertDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDes == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityAlertBinding((LinearLayout) rootView, alertImg, tvAlertDes, tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
