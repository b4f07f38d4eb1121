/*
 * Binds the order address list layout, exposing the add-address button and the address
 * RecyclerView on a LinearLayout root. bind resolves btnAddAddr, then rvAddrList, and constructs
 * the binding only when both lookups return non-null. The constructor parameter names follow the
 * ids, while the fields use different names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code activity_order_addr_list.xml} */
public final class OrderAddrList implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addAddrButton;

  @NonNull
  public final RecyclerView addrList;

  /**
   * Stores btnAddAddr as addAddrButton and rvAddrList as addrList; bind passes them in that order.
   */
  public OrderAddrList(@NonNull LinearLayout rootView, @NonNull Button btnAddAddr,
      @NonNull RecyclerView rvAddrList) {
    this.rootView = rootView;
    this.addAddrButton = btnAddAddr;
    this.addrList = rvAddrList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAddrList inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAddrList inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. The
    // conditional addView then does the attaching, so parent cannot be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_order_addr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAddrList bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddAddr;
      Button btnAddAddr = (Button) ViewFinder.findChildView(id, rootView);
      if (btnAddAddr == null) {
        break missingId;
      }

      id = R.id.rvAddrList;
      RecyclerView rvAddrList = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (rvAddrList == null) {
        break missingId;
      }

      return new OrderAddrList((LinearLayout) rootView, btnAddAddr, rvAddrList);
    }
    // If rvAddrList alone were absent, id would still hold R.id.rvAddrList here, and the message
    // would end with id/rvAddrList.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
