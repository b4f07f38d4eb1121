/*
 * Binds the two price EditText views of the custom price filter layout, found under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks the children up in a fixed order and builds
 * the binding only when each one is present. Otherwise the name of the first missing id goes into
 * the failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code mall_list_filter_comprehensive_custom_price.xml} */
public final class CustomPriceFilter implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText maxPrice;

  @NonNull
  public final EditText minPrice;

  public CustomPriceFilter(@NonNull LinearLayout rootView, @NonNull EditText maxPrice,
      @NonNull EditText minPrice) {
    this.rootView = rootView;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPriceFilter inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPriceFilter inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_list_filter_comprehensive_custom_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPriceFilter bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first id that was not found,
    // e.g. R.id.et_min_price if only the max field exists.
    missingId: {
      id = R.id.et_max_price;
      EditText maxPrice = (EditText) ViewFinder.findChildView(id, rootView);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.et_min_price;
      EditText minPrice = (EditText) ViewFinder.findChildView(id, rootView);
      if (minPrice == null) {
        break missingId;
      }

      return new CustomPriceFilter((LinearLayout) rootView, maxPrice, minPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
