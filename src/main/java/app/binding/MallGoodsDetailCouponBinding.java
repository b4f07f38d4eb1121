/*
 * Binds the layout R.layout.mall_goods_detail_preferential_item_coupon, a ConstraintLayout root
 * with a LinearLayout and a ShapeTextView. inflate builds the tree without attaching it, adds it
 * to the parent only when asked, and passes the root to bind. bind resolves ll_coupon and then
 * stv_tag, and returns a binding only if both are found. Otherwise it reports the first missing id
 * by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallGoodsDetailCouponBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llCoupon;

  public final ShapeTextView stvTag;

  public MallGoodsDetailCouponBinding(ConstraintLayout rootView,
      LinearLayout llCoupon, ShapeTextView stvTag) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.stvTag = stvTag;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if any, only supplies layout params, so root is always
    // the inflated layout itself.
    View root = inflater.inflate(R.layout.mall_goods_detail_preferential_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextView stvTag = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
      if (stvTag == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type appears as a
      // ClassCastException rather than as a missing-id error.
      return new MallGoodsDetailCouponBinding((ConstraintLayout) rootView, llCoupon, stvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
