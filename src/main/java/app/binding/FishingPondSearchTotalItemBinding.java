/*
 * Binds the fishing_pond_search_total_item_layout row: a RelativeLayout root and its tv_total
 * TextView. inflate loads the layout and calls bind, which wraps both if tv_total exists and
 * otherwise reports that id's resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class FishingPondSearchTotalItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found by R.id.tv_total; it is the only child view that bind requires.
   */
  @NonNull
  public final TextView tvTotal;

  public FishingPondSearchTotalItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvTotal) {
    this.root = root;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FishingPondSearchTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingPondSearchTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself, not parent, so bind receives
    // the RelativeLayout.
    View root = inflater.inflate(R.layout.fishing_pond_search_total_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingPondSearchTotalItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTotal == null) {
        break missingId;
      }

      return new FishingPondSearchTotalItemBinding((RelativeLayout) rootView, tvTotal);
    }
    // Reached only by breaking out of the labelled block, so id still holds R.id.tv_total, the
    // sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
