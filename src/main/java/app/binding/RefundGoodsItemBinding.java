/*
 * Gives typed access to the views of the refund_goods_recycle_item layout, whose root is a
 * LinearLayout. Both inflate overloads pass the inflated root to bind, which looks up a Fresco
 * SimpleDraweeView and two text views by id in a fixed order. The first lookup that returns null
 * makes bind report that id's resource name through Failures.throwNullPointer. Otherwise bind
 * builds the binding with the root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class RefundGoodsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Fresco drawee view, found under R.id.iv_goods_thumb.
   */
  @NonNull
  public final SimpleDraweeView ivGoodsThumb;

  @NonNull
  public final TextView tvGoodsModel;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * tvGoodsModel and tvGoodsName are both TextView, so swapping them in bind's call would compile
   * and bind each to the other's id.
   */
  public RefundGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivGoodsThumb, @NonNull TextView tvGoodsModel,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoodsThumb = ivGoodsThumb;
    this.tvGoodsModel = tvGoodsModel;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.refund_goods_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundGoodsItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Any null lookup breaks past the return with id naming the failed view; if iv_goods_thumb is
    // missing, neither text view is looked up.
    missingId: {
      id = R.id.iv_goods_thumb;
      SimpleDraweeView ivGoodsThumb = ViewFinder.findChildView(R.id.iv_goods_thumb, rootView);
      if (ivGoodsThumb == null) {
        break missingId;
      }

      id = R.id.tv_goods_model;
      TextView tvGoodsModel = ViewFinder.findChildView(R.id.tv_goods_model, rootView);
      if (tvGoodsModel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewFinder.findChildView(R.id.tv_goods_name, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups have succeeded.
      return new RefundGoodsItemBinding((LinearLayout) rootView, ivGoodsThumb, tvGoodsModel,
          tvGoodsName);
    }
    // The numeric id is expanded to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
