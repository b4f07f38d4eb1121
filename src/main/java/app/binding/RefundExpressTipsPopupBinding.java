/*
 * Binds a popup layout rooted at a ShapeConstraintLayout to an image, two TextViews and a plain
 * divider View. bind looks each one up by id in a fixed order and reports the first missing one
 * through Failures.fail.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class RefundExpressTipsPopupBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Found under id iv_image; the field name differs from the id.
   */
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as a plain View, so its lookup needs no cast.
   */
  @NonNull
  public final View viewDivider;

  public RefundExpressTipsPopupBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView imageView, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundExpressTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundExpressTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.refund_express_number_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundExpressTipsPopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      SimpleDraweeView imageView = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // With no cast, a view of any type under view_divider satisfies this check.
      View viewDivider = ViewFinder.findChildViewById(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new RefundExpressTipsPopupBinding((ShapeConstraintLayout) rootView, imageView, tvClose,
          tvDesc, viewDivider);
    }
    // Example: if tv_desc is missing, the iv_image and tv_close checks pass and id is
    // R.id.tv_desc. The message names tv_desc, and view_divider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
