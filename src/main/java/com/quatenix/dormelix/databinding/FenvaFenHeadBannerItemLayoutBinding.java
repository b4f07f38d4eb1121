/*
 * Holds the views of a banner item layout whose root is a LinearLayout with one ImageView, so
 * callers use imgBannerItem instead of searching for it. Both inflate overloads build the view
 * tree and hand it to bind. bind is the only path to the private constructor, so every instance
 * has both references set.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FenvaFenHeadBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBannerItem;

  private FenvaFenHeadBannerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBannerItem) {
    this.rootView = rootView;
    this.imgBannerItem = imgBannerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenvaFenHeadBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenvaFenHeadBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so layout params come from parent while the add happens
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mall_home_head_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenvaFenHeadBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_banner_item;
      ImageView imgBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerItem == null) {
        break missingId;
      }

      return new FenvaFenHeadBannerItemLayoutBinding((LinearLayout) rootView, imgBannerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
