/*
 * Gives typed access to the mall order error layout, whose LinearLayout root holds the
 * tv_error_content text view, exposed as errorContentView. inflate inflates
 * mall_order_error_layout and hands the root to bind. bind looks up that one child and builds the
 * binding, or reports the missing ID by its resource name.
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

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class OrderErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorContentView;

  public OrderErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorContentView) {
    this.rootView = rootView;
    this.errorContentView = errorContentView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_order_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always names tv_error_content in the message.
    missingId: {
      id = R.id.tv_error_content;
      TextView errorContentView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (errorContentView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type fails this cast.
      return new OrderErrorLayoutBinding((LinearLayout) rootView, errorContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
