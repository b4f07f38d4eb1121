/*
 * Wraps the refund_express_number_tips_popup layout, whose root is a ShapeConstraintLayout holding
 * a SimpleDraweeView image, close and description text views, and a divider. inflate creates the
 * hierarchy and delegates to bind, which finds the four children by id and constructs the holder
 * only when every one is present.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public final class RefundExpressNumberTipsPopupBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView, so its image-loading methods are available without a cast.
   */
  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  /**
   * A plain View found by id; only View methods are exposed.
   */
  @NonNull
  public final View viewDivider;

  private RefundExpressNumberTipsPopupBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundExpressNumberTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundExpressNumberTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; attaching is done by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.refund_express_number_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundExpressNumberTipsPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView must itself be a ShapeConstraintLayout; any other root makes this cast throw
      // ClassCastException after all four lookups have passed.
      return new RefundExpressNumberTipsPopupBinding((ShapeConstraintLayout) rootView, ivImage,
          tvClose, tvDesc, viewDivider);
    }
    // Reached only through a break, so id names the one child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
