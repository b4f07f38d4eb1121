/*
 * Binds the custom_charge_price_layout view tree, which includes a price EditText and a cancel and
 * a confirm button. inflate builds the tree and passes its root to bind. bind requires eight ids
 * to be present, checked in written order, and stops at the first one missing. Only the price
 * field, the two divider views and the two buttons are kept alongside the root. The root itself
 * must be a ShapeConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class CustomChargePriceBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the passed root to ShapeConstraintLayout, so this field holds the same object that
   * getRoot returns.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  public CustomChargePriceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText priceEdit, @NonNull View horizontalLine, @NonNull View verticalLine,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton) {
    this.rootView = rootView;
    this.priceEdit = priceEdit;
    this.horizontalLine = horizontalLine;
    this.verticalLine = verticalLine;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView rather than to LayoutInflater, so this method hands bind the
   * layout root in both cases.
   */
  @NonNull
  public static CustomChargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_charge_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChargePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order written here. If both edit_price and stv_cancel were missing,
      // the error would name edit_price.
      id = R.id.edit_price;
      EditText priceEdit = (EditText) views.ViewFinder.findChildViewById(id, rootView);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View horizontalLine = views.ViewFinder.findChildViewById(id, rootView);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View verticalLine = views.ViewFinder.findChildViewById(id, rootView);
      if (verticalLine == null) {
        break missingId;
      }

      // rl_container has no field in the binding, yet a null result here still ends bind with the
      // missing-id error.
      id = R.id.rl_container;
      ShapeRelativeLayout rlContainer = (ShapeRelativeLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView cancelButton = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView confirmButton = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      // This id is read from com.alipay.sdk.R instead of the app's own R class. The layout must
      // therefore hold a view carrying that id value, or bind fails at this step.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      // Gets here only after all eight lookups succeeded. title and tv_desc are checked but not
      // passed on.
      return new CustomChargePriceBinding((ShapeConstraintLayout) rootView, priceEdit,
          horizontalLine, verticalLine, cancelButton, confirmButton);
    }
    // id still holds the failing lookup's id at this point. The message is the fixed prefix joined
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
