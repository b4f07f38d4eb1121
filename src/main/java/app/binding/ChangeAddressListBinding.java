/*
 * Binds the change-address list layout, whose FrameLayout root holds a single required
 * RecyclerView. Both inflate overloads end in bind, which needs no labeled block because only one
 * lookup can fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class ChangeAddressListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public ChangeAddressListBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ChangeAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies layout params. A true attachToParent needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.mall_goods_detail_change_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAddressListBinding bind(@NonNull View rootView) {
    int id = R.id.rv_list;
    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
    // A missing rv_list is reported by resource name through Failures.fail; null is returned only
    // if that call comes back.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      Failures.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }

    // The root element must be a FrameLayout or this cast throws.
    return new ChangeAddressListBinding((FrameLayout) rootView, recyclerView);
  }
}
