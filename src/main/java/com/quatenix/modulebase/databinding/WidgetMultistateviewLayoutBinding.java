/*
 * Holds the views of a multi-state container layout under a FrameLayout root: a custom content
 * slot, empty and error image/text pairs, and a Lottie loading animation with its text. Both
 * inflate overloads funnel into bind, which resolves the seven children in a fixed order. bind
 * throws on the first missing child, so removing or renaming any of these IDs in the layout shows
 * up as soon as bind runs, not when a field is first used.
 */
package com.quatenix.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenix.modulebase.R;

public final class WidgetMultistateviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * This view must be a FrameLayout in the layout. The generic lookup result is cast on
   * assignment, so any other type throws ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LottieAnimationView loadingAnimView;

  @NonNull
  public final TextView loadingText;

  private WidgetMultistateviewLayoutBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout customLayout, @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull ImageView errorImage, @NonNull TextView errorText,
      @NonNull LottieAnimationView loadingAnimView, @NonNull TextView loadingText) {
    this.root = root;
    this.customLayout = customLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.loadingAnimView = loadingAnimView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetMultistateviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMultistateviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater. It
    // is added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_multistateview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultistateviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, and a null result breaks out to the throw. For
    // example, if error_image is absent, the checks stop there and the error reports that ID,
    // while error_text and the loading views are not searched.
    missingId: {
      id = R.id.custom_layout;
      FrameLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_anim_view;
      LottieAnimationView loadingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout fails only after all seven
      // lookups have succeeded.
      return new WidgetMultistateviewLayoutBinding((FrameLayout) rootView, customLayout, emptyImage,
          emptyText, errorImage, errorText, loadingAnimView, loadingText);
    }
    // getResourceName converts the failing ID into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
