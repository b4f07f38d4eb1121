/*
 * Binds one item of mall_goods_preferential_popup_item, rooted in a ShapeConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind requires six ids, checked in written order. It
 * keeps five views: a get button, two images and two texts. The first missing id is reported
 * through the shared missing-id message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class PreferentialPopupItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Bound to btn_get, the first id bind checks.
   */
  @NonNull
  public final ShapeTextView getButton;

  @NonNull
  public final ImageView rightBgImage;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView validPeriodText;

  /**
   * Takes five views and the root. There is no parameter for the iv_icon view that bind also
   * requires.
   */
  public PreferentialPopupItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView getButton, @NonNull ImageView rightBgImage,
      @NonNull ImageView stateImage, @NonNull TextView priceText,
      @NonNull TextView validPeriodText) {
    this.rootView = rootView;
    this.getButton = getButton;
    this.rightBgImage = rightBgImage;
    this.stateImage = stateImage;
    this.priceText = priceText;
    this.validPeriodText = validPeriodText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferentialPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, the returned view is always the item root. The
   * addView below joins it to parent only when attachToParent is true.
   */
  @NonNull
  public static PreferentialPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_preferential_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferentialPopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get;
      ShapeTextView getButton = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (getButton == null) {
        break missingId;
      }

      // iv_icon must be present even though the binding has no field for it. A missing icon stops
      // bind here, before iv_right_bg is checked.
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_right_bg;
      ImageView rightBgImage = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (rightBgImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView stateImage = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView validPeriodText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (validPeriodText == null) {
        break missingId;
      }

      // Built only after all six lookups returned non-null. The root is cast to
      // ShapeConstraintLayout at this point.
      return new PreferentialPopupItemBinding((ShapeConstraintLayout) rootView, getButton,
          rightBgImage, stateImage, priceText, validPeriodText);
    }
    // id still holds the first failing lookup's id, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
