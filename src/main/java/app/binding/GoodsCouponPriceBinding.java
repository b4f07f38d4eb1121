/*
 * Binds a layout rooted at a ShapeConstraintLayout. bind confirms that three TextViews exist under
 * the root but keeps only the root itself, so the binding has no child fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Failures;
import com.allen.library.shape.ShapeConstraintLayout;
import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class GoodsCouponPriceBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  public GoodsCouponPriceBinding(@NonNull ShapeConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCouponPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCouponPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_use_coupon_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCouponPriceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and lands on the failure code, with id set to
    // the lookup that came back null.
    missingId: {
      ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

      id = R.id.tv_name;
      // tvName, tvUseCouponPrice and tvUseCouponPriceSign are checked for presence only. Code that
      // needs them must find them again from getRoot().
      TextView tvName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_price;
      TextView tvUseCouponPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUseCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_price_sign;
      TextView tvUseCouponPriceSign = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUseCouponPriceSign == null) {
        break missingId;
      }

      // Reached when all three lookups succeed; the root already cast above is the only argument.
      return new GoodsCouponPriceBinding(root);
    }
    // For example, a missing tv_use_coupon_price_sign leaves id at that resource after the two
    // earlier checks pass, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
