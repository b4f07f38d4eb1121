/*
 * Wraps the root of the mall_goods_detail_item_related_footer layout, a FrameLayout with no child
 * views exposed, so the footer can be inflated and passed around like the other bindings.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

public final class MallGoodsDetailItemRelatedFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MallGoodsDetailItemRelatedFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemRelatedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the parent only shapes layout params, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static MallGoodsDetailItemRelatedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_related_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no ids to look up, so bind only rejects a null root with a NullPointerException
   * naming the parameter, then casts the root, which must be a FrameLayout.
   */
  @NonNull
  public static MallGoodsDetailItemRelatedFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MallGoodsDetailItemRelatedFooterBinding((FrameLayout) rootView);
  }
}
