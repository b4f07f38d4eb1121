/*
 * Inflates confirm_order_select_gift_layout and wraps it in a binding that exposes only its
 * RelativeLayout root. Before the binding is built, bind requires a recycler view, a smart refresh
 * layout and a round text view to be present with those types. If any of them is absent, bind
 * produces a failure report instead of a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.Failures;

public final class ConfirmOrderSelectGiftBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Only the root is held, so callers reach the children through it.
   */
  public ConfirmOrderSelectGiftBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmOrderSelectGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderSelectGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView below does the attaching, so a non-null parent only
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.confirm_order_select_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderSelectGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Each lookup is also a cast, so a view of the wrong type at an id throws ClassCastException
    // rather than reaching the report; if lrvhRefreshLayout is absent, id stays
    // R.id.lrvhRefreshLayout and tv_unselect_gift is skipped.
    missingId: {
      id = R.id.lrvhRecyclerView;
      RecyclerView lrvhRecyclerView = (RecyclerView) views.ViewFinder.findChildViewById(id, rootView);
      if (lrvhRecyclerView == null) {
        break missingId;
      }

      id = R.id.lrvhRefreshLayout;
      SmartRefreshLayout lrvhRefreshLayout = (SmartRefreshLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (lrvhRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_unselect_gift;
      RoundTextView tvUnselectGift = (RoundTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvUnselectGift == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ConfirmOrderSelectGiftBinding((RelativeLayout) rootView);
    }
    // Names the first id whose lookup returned null.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
