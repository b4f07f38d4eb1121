/*
 * Binds the refund goods-selection popup inflated from R.layout.refund_select_goods_popup: a
 * ShapeLinearLayout root holding a confirm button, a close image and a MaxHeightRecyclerView of
 * goods. bind looks up those three children in order and builds the binding only if all of them
 * exist. Otherwise it reports the first missing id by resource name through
 * Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

import errors.Failures;
import views.ViewFinder;

public final class RefundSelectGoodsPopupBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MaxHeightRecyclerView goodsRecyclerView;

  /**
   * btnConfirm, ivClose and rvGoods are stored under the renamed fields confirmButton, closeImage
   * and goodsRecyclerView.
   */
  public RefundSelectGoodsPopupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView rvGoods) {
    this.rootView = rootView;
    this.confirmButton = btnConfirm;
    this.closeImage = ivClose;
    this.goodsRecyclerView = rvGoods;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundSelectGoodsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundSelectGoodsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachment is deferred; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.refund_select_goods_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundSelectGoodsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break id names the missing view. If
    // btn_confirm and iv_close exist but rv_goods does not, id ends as R.id.rv_goods.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      MaxHeightRecyclerView rvGoods = (MaxHeightRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvGoods == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout comes after all three lookups, so a root of another type
      // throws ClassCastException here.
      return new RefundSelectGoodsPopupBinding((ShapeLinearLayout) rootView, btnConfirm, ivClose,
          rvGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
