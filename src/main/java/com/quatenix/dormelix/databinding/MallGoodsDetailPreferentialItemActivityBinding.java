/*
 * Binds a preferential activity row: a ConstraintLayout root with a ShapeTextView tag and a
 * TextView for the content. Inflation goes through the three-argument inflate into bind. bind
 * looks the two views up in a fixed order and builds the instance only when both are found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class MallGoodsDetailPreferentialItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvTag;

  @NonNull
  public final TextView tvContent;

  private MallGoodsDetailPreferentialItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView stvTag, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.stvTag = stvTag;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailPreferentialItemActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailPreferentialItemActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; attaching is decided by
    // attachToParent just after.
    View root = inflater.inflate(R.layout.mall_goods_detail_preferential_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailPreferentialItemActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // stv_tag is looked up first, so if both views are missing the exception names stv_tag and
      // tv_content is never searched.
      id = R.id.stv_tag;
      // The lookup result is assigned as a ShapeTextView, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      ShapeTextView stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MallGoodsDetailPreferentialItemActivityBinding((ConstraintLayout) rootView,
          stvTag, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
