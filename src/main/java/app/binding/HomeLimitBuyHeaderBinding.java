/*
 * Binds a header layout rooted at a LinearLayout. The layout must contain a RecyclerView with id
 * rv_goods, but that view is not kept as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import errors.Failures;
import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class HomeLimitBuyHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HomeLimitBuyHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLimitBuyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLimitBuyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, so attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.homepage_v3_limit_buy_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLimitBuyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_goods;
      // The RecyclerView is looked up only to prove it exists; the local is dropped after the null
      // test.
      RecyclerView rvGoods = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvGoods == null) {
        break missingId;
      }

      // The root is cast only after the check, so a wrongly typed root throws ClassCastException
      // here.
      return new HomeLimitBuyHeaderBinding((LinearLayout) rootView);
    }
    // With a single lookup, any message from this path names rv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
