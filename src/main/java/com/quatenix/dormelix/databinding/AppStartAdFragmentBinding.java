/*
 * Binds the app start ad fragment layout: inflate builds the layout, and bind finds its three
 * child views (duration text, ad image, detail button) and stores them with the RelativeLayout
 * root, failing on the first view it cannot find.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.SplashAdActionView;
import com.quatenix.dormelix.R;

public final class AppStartAdFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final TextView adDuration;
  @NonNull
  public final SimpleDraweeView adImageView;
  @NonNull
  public final SplashAdActionView adDetailButton;
  /**
   * Private; only bind calls it, and only once every reference is non-null.
   */
  private AppStartAdFragmentBinding(@NonNull RelativeLayout root, @NonNull TextView adDuration,
      @NonNull SimpleDraweeView adImageView, @NonNull SplashAdActionView adDetailButton) {
    this.root = root;
    this.adDuration = adDuration;
    this.adImageView = adImageView;
    this.adDetailButton = adDetailButton;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
  @NonNull
  public static AppStartAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static AppStartAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the addView below does that when requested, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.app_start_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static AppStartAdFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labeled block leaves the
    // failing view's id for the error message.
    int id;
    missingId: {
      id = R.id.ad_duration;
      TextView adDuration = ViewBindings.findChildViewById(rootView, id);
      if (adDuration == null) {
        break missingId;
      }
      id = R.id.ad_image_view;
      SimpleDraweeView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }
      id = R.id.btn_ad_detail;
      SplashAdActionView adDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (adDetailButton == null) {
        break missingId;
      }
      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new AppStartAdFragmentBinding((RelativeLayout) rootView, adDuration, adImageView,
          adDetailButton);
    }
    // For example, if btn_ad_detail is absent, the first two lookups pass, id holds btn_ad_detail,
    // and that resource name ends up in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
