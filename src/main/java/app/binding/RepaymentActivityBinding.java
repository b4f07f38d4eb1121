/*
 * Binds the order repayment layout: a RelativeLayout root with a pay Button, a PayModeView and two
 * TextViews. bind resolves btn_pay, payModeView, tv_amount and tv_left_time in that order and
 * builds the binding only when all exist. Otherwise it names the first missing one through
 * Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.common.customview.PayModeView;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class RepaymentActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button payButton;

  @NonNull
  public final PayModeView payModeView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView leftTimeText;

  public RepaymentActivityBinding(@NonNull RelativeLayout root, @NonNull Button payButton,
      @NonNull PayModeView payModeView, @NonNull TextView amountText,
      @NonNull TextView leftTimeText) {
    this.root = root;
    this.payButton = payButton;
    this.payModeView = payModeView;
    this.amountText = amountText;
    this.leftTimeText = leftTimeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RepaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only lends layout params. attachToParent true needs it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.mall_order_repayment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: with tv_amount absent, btn_pay and payModeView have resolved, id stays
    // R.id.tv_amount, and tv_left_time is skipped.
    missingId: {
      id = R.id.btn_pay;
      Button payButton = (Button) ViewFinder.findChildView(id, rootView);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payModeView;
      // The cast expects a PayModeView under this id; another view type throws ClassCastException.
      PayModeView payModeView = (PayModeView) ViewFinder.findChildView(id, rootView);
      if (payModeView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = (TextView) ViewFinder.findChildView(id, rootView);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView leftTimeText = (TextView) ViewFinder.findChildView(id, rootView);
      if (leftTimeText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast.
      return new RepaymentActivityBinding((RelativeLayout) rootView, payButton, payModeView,
          amountText, leftTimeText);
    }
    // null is returned only if Failures.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
