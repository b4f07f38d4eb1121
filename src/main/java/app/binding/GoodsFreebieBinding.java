/*
 * Holds the views of one inflated freebie row in final fields, so callers read them without
 * looking them up again. Both inflate overloads inflate the row layout and pass its root to bind.
 * bind checks six IDs in a fixed order and builds the object only when all six are found. getRoot
 * returns that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class GoodsFreebieBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShapeTextView tagView;

  /**
   * tagView is the second parameter even though its field is declared last, so callers must follow
   * this parameter order rather than the field order.
   */
  public GoodsFreebieBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tagView,
      @NonNull TextView goodsName, @NonNull TextView modelName, @NonNull TextView price) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.modelName = modelName;
    this.price = price;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFreebieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFreebieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // return the inflated root itself. Attaching is done separately below, so the returned binding
    // wraps the row and not the parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_freebie_item_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFreebieBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found, so
    // the error names the first absent view in the order checked here. iv_arrow and ll_coupon must
    // be present even though no field keeps them.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = views.ViewFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      ConstraintLayout llCoupon = views.ViewFinder.findChildViewById(id, rootView);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextView stvTag = views.ViewFinder.findChildViewById(id, rootView);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = views.ViewFinder.findChildViewById(id, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = views.ViewFinder.findChildViewById(id, rootView);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = views.ViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires bind's root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new GoodsFreebieBinding((ConstraintLayout) rootView, stvTag, tvGoodsName, tvModelName,
          tvPrice);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // tv_price gives a name ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
