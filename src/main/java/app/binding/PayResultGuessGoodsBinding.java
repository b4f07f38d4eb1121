/*
 * Binds pay_result_guess_goods_layout: a LinearLayout root with a RecyclerView of goods and three
 * TextViews for a title, a subtitle and a more link. inflate loads the layout and passes the root
 * to bind, which resolves the RecyclerView first, then the three TextViews, and wraps them all in
 * a new binding. The first id found missing is reported by resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class PayResultGuessGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * From rv_guess_goods; bind only finds it and sets no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView rvGuessGoods;

  /**
   * tvGuessMore, tvGuessSubTitle and tvGuessTitle are all TextViews, told apart only by their ids.
   */
  @NonNull
  public final TextView tvGuessMore;

  @NonNull
  public final TextView tvGuessSubTitle;

  @NonNull
  public final TextView tvGuessTitle;

  public PayResultGuessGoodsBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvGuessGoods, @NonNull TextView tvGuessMore,
      @NonNull TextView tvGuessSubTitle, @NonNull TextView tvGuessTitle) {
    this.root = root;
    this.rvGuessGoods = rvGuessGoods;
    this.tvGuessMore = tvGuessMore;
    this.tvGuessSubTitle = tvGuessSubTitle;
    this.tvGuessTitle = tvGuessTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PayResultGuessGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultGuessGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.pay_result_guess_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultGuessGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so a layout missing it reports rv_guess_goods even if
      // the TextViews are also absent.
      id = R.id.rv_guess_goods;
      // Lookup goes through ViewBindings.findChildViewById by id within rootView; a null result counts as missing.
      RecyclerView rvGuessGoods = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvGuessGoods == null) {
        break missingId;
      }

      id = R.id.tv_guess_more;
      TextView tvGuessMore = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvGuessMore == null) {
        break missingId;
      }

      id = R.id.tv_guess_sub_title;
      TextView tvGuessSubTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvGuessSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_guess_title;
      TextView tvGuessTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvGuessTitle == null) {
        break missingId;
      }

      // The three TextViews share a type, so their order must match the constructor's or the
      // fields would silently point at the wrong views.
      return new PayResultGuessGoodsBinding((LinearLayout) rootView, rvGuessGoods, tvGuessMore,
          tvGuessSubTitle, tvGuessTitle);
    }
    // E.g. a layout lacking tv_guess_sub_title gets past the first two lookups and reports a name
    // ending in id/tv_guess_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
