/*
 * Wraps the empty state of the mall order address picker and exposes only its LinearLayout root.
 * bind requires two children, iv_empty and tv_no_data, casts both to TextView, and keeps neither.
 * Their lookups act only as a check on the shape of the inflated tree.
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

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

public final class EmptyAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_order_select_address_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup. A root of another class therefore throws
      // ClassCastException even when both children exist.
      LinearLayout rootmallOrderSelectAddress = (LinearLayout) rootView;

      id = R.id.iv_empty;
      // The lookups run in order and stop at the first null. If both children are missing, only
      // iv_empty is reported.
      TextView ivEmpty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      return new EmptyAddressBinding(rootmallOrderSelectAddress);
    }
    // The message gives the full resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
