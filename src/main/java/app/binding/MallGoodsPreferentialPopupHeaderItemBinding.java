/*
 * Binds mall_goods_preferential_popup_header_item: an arrow image, a content text view and a
 * shape-drawn tag under a ConstraintLayout root. inflate builds the tree and bind looks up the
 * three children before calling the constructor. A returned binding holds all three views;
 * otherwise the first missing id is reported by its resource name.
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

public final class MallGoodsPreferentialPopupHeaderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView content;

  /**
   * ShapeTextView rather than TextView, so the view at tv_tag must be of that class for the lookup
   * cast.
   */
  @NonNull
  public final ShapeTextView tag;

  public MallGoodsPreferentialPopupHeaderItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView arrow, @NonNull TextView content, @NonNull ShapeTextView tag) {
    this.root = root;
    this.arrow = arrow;
    this.content = content;
    this.tag = tag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsPreferentialPopupHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsPreferentialPopupHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; addView below handles attaching, using a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_preferential_popup_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsPreferentialPopupHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Order is iv_arrow, tv_content, tv_tag; if tv_content is absent, the break leaves id at
    // R.id.tv_content and tv_tag is not searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ShapeTextView tag = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new MallGoodsPreferentialPopupHeaderItemBinding((ConstraintLayout) rootView, arrow,
          content, tag);
    }
    // Reports the resource name of whichever lookup came back null.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
