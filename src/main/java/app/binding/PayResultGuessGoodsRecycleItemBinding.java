/*
 * Binds pay_result_guess_goods_recycle_item: a RelativeLayout root with a thumbnail drawee view
 * and final price, original price and sales texts. inflate loads the layout and bind checks the
 * four children in order before wrapping them with the root. When used as a RecyclerView item, the
 * three-argument inflate must get attachToParent false, since RecyclerView adds item views itself.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class PayResultGuessGoodsRecycleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvFinalPrice;

  /**
   * Typed SimpleDraweeView despite its tv prefix; bind casts R.id.tv_goods_thumb to that type.
   */
  @NonNull
  public final SimpleDraweeView tvGoodsThumb;

  /**
   * Original and final prices are separate TextViews; bind sets no text or styling on either.
   */
  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSales;

  public PayResultGuessGoodsRecycleItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvFinalPrice, @NonNull SimpleDraweeView tvGoodsThumb,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSales) {
    this.root = root;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGoodsThumb = tvGoodsThumb;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PayResultGuessGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultGuessGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the cell's own root and uses parent only for layout params.
    View root = inflater.inflate(R.layout.pay_result_guess_goods_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultGuessGoodsRecycleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_final_price;
      TextView tvFinalPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFinalPrice == null) {
        break missingId;
      }

      // A thumbnail that is not a SimpleDraweeView in the layout throws ClassCastException here
      // rather than reaching the missing-view message.
      id = R.id.tv_goods_thumb;
      SimpleDraweeView tvGoodsThumb = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
      if (tvGoodsThumb == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSales == null) {
        break missingId;
      }

      // tvFinalPrice, tvOriginalPrice and tvSales are all TextViews, so their order must match the
      // constructor exactly.
      return new PayResultGuessGoodsRecycleItemBinding((RelativeLayout) rootView, tvFinalPrice,
          tvGoodsThumb, tvOriginalPrice, tvSales);
    }
    // id names the first null lookup, e.g. R.id.tv_sales when only the sales text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
