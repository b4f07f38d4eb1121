/*
 * Binds the preferential popup body: a ShapeLinearLayout root containing a confirm ShapeTextView,
 * a close ImageView and a MaxHeightRecyclerView list. inflate feeds the inflated tree to bind,
 * which looks up btn_confirm, iv_close and rv_list in that order. It returns a binding only when
 * all three are found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

public final class MallGoodsPreferentialPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  private MallGoodsPreferentialPopupLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnConfirm, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView rvList) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsPreferentialPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup content without a parent, so it is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsPreferentialPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_preferential_popup_layout, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked, and then parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsPreferentialPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes the error: with btn_confirm present and both iv_close and rv_list
      // absent, the exception names iv_close.
      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Assigning to MaxHeightRecyclerView means a plain RecyclerView under rv_list throws
      // ClassCastException rather than being bound.
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The ShapeLinearLayout cast requires the layout root to be that class.
      return new MallGoodsPreferentialPopupLayoutBinding((ShapeLinearLayout) rootView, btnConfirm,
          ivClose, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
