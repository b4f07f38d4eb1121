/*
 * Binds tuijian_with_coupon, a LinearLayout root with a single tip message text view. inflate
 * creates the tree and bind looks up that one child before building the binding; if it is absent,
 * the failure is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class TuijianWithCouponBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tipMessage;

  public TuijianWithCouponBinding(@NonNull LinearLayout root, @NonNull TextView tipMessage) {
    this.root = root;
    this.tipMessage = tipMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TuijianWithCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuijianWithCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches to a given parent when asked.
    View root = inflater.inflate(R.layout.tuijian_with_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuijianWithCouponBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block can name it.
    int id;
    missingId: {
      // With a single lookup, any break always leaves id at R.id.tip_message.
      id = R.id.tip_message;
      TextView tipMessage = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tipMessage == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new TuijianWithCouponBinding((LinearLayout) rootView, tipMessage);
    }
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
