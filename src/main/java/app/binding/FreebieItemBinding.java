package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

/**
 * Holds the views of mall_goods_detail_freebie_item_fullgift; the root must be a ConstraintLayout.
 */
public final class FreebieItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvTag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  public FreebieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView stvTag,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.stvTag = stvTag;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FreebieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreebieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the layout root.
    View root = inflater.inflate(R.layout.mall_goods_detail_freebie_item_fullgift, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreebieItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; a break leaves id set to the first view that is missing.
    missingId: {
      // iv_arrow is required but not exposed.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextView stvTag = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      return new FreebieItemBinding((ConstraintLayout) rootView, stvTag, tvGoodsName, tvPrice);
    }
    // Builds the error from the name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
