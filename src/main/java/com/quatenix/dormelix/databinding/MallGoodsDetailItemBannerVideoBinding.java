/*
 * Binds the mall_goods_detail_item_banner_video layout, a FrameLayout root holding a PrepareView,
 * to typed fields. bind uses the root itself as containerLayout and looks up only prepare_view. If
 * that view is absent, bind throws a NullPointerException naming it. Both inflate overloads end in
 * bind.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

import xyz.doikki.videocontroller.component.PrepareView;

public final class MallGoodsDetailItemBannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final PrepareView prepareView;

  private MallGoodsDetailItemBannerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull PrepareView prepareView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params. With attachToParent true it must not be
   * null, because addView is called on it.
   */
  @NonNull
  public static MallGoodsDetailItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemBannerVideoBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.prepare_view;
      PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      return new MallGoodsDetailItemBannerVideoBinding((FrameLayout) rootView, containerLayout,
          prepareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
