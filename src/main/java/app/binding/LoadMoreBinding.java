/*
 * Wraps the mall_order_select_address_load_more layout as a view binding with no named children.
 * bind looks nothing up and only wraps the root, so any layout whose top element is a
 * ConstraintLayout is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LoadMoreBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the loaded root rather than parent.
    View root = inflater
        .inflate(R.layout.mall_order_select_address_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // A null rootView is reported to Failures.fail with the text rootView; the null return is
    // reached only if that call returns.
    if (rootView == null) {
      Failures.fail("rootView");
      return null;
    }

    // The cast is the only check on the layout's shape; a non-ConstraintLayout root throws
    // ClassCastException.
    return new LoadMoreBinding((ConstraintLayout) rootView);
  }
}
