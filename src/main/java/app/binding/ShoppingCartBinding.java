/*
 * Binds shoppingcart_activity_layout, whose root ConstraintLayout holds two sub-layouts found by
 * bottom_layout and ptr plus a tips RecyclerView. bind finds the two sub-layouts as plain views
 * and wraps each in its own binding by calling that class's bind, so those fields are nested
 * bindings rather than views. Lookups run in the order bottom_layout, ptr, rv_tips, and each
 * nested bind runs before the next lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class ShoppingCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding built from the view with id bottom_layout; that view's children are reached
   * through this object's fields.
   */
  @NonNull
  public final ShoppingCartBottomBinding bottomLayout;

  /**
   * Nested binding built from the view with id ptr by PullToRefreshBinding2.bind.
   */
  @NonNull
  public final PullToRefreshBinding2 ptr;

  @NonNull
  public final RecyclerView rvTips;

  public ShoppingCartBinding(@NonNull ConstraintLayout root,
      @NonNull ShoppingCartBottomBinding bottomLayout, @NonNull PullToRefreshBinding2 ptr,
      @NonNull RecyclerView rvTips) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.ptr = ptr;
    this.rvTips = rvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoppingcart_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewFinder.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing bottom_layout is reported
      // here by its own id, not inside ShoppingCartBottomBinding.
      ShoppingCartBottomBinding binding_bottomLayout = ShoppingCartBottomBinding.bind(bottomLayout);

      id = R.id.ptr;
      View ptr = ViewFinder.findChildViewById(id, rootView);
      if (ptr == null) {
        break missingId;
      }
      // Any failure inside PullToRefreshBinding2.bind happens before rv_tips is looked up.
      PullToRefreshBinding2 binding_ptr = PullToRefreshBinding2.bind(ptr);

      id = R.id.rv_tips;
      RecyclerView rvTips = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root element type throws
      // ClassCastException.
      return new ShoppingCartBinding((ConstraintLayout) rootView, binding_bottomLayout, binding_ptr,
          rvTips);
    }
    // id names the first missing lookup in this method, e.g. R.id.rv_tips when both sub-layouts
    // bind but the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
