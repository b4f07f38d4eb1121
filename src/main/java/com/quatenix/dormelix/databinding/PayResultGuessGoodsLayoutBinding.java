/*
 * Binds the four child views of pay_result_guess_goods_layout, a RecyclerView and three TextViews,
 * under a LinearLayout root. Both inflate overloads end in bind, which finds each child by ID and
 * throws for the first one absent, so a returned binding always has all four references set.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class PayResultGuessGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGuessGoods;

  @NonNull
  public final TextView tvGuessMore;

  @NonNull
  public final TextView tvGuessSubTitle;

  @NonNull
  public final TextView tvGuessTitle;

  private PayResultGuessGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGuessGoods, @NonNull TextView tvGuessMore,
      @NonNull TextView tvGuessSubTitle, @NonNull TextView tvGuessTitle) {
    this.rootView = rootView;
    this.rvGuessGoods = rvGuessGoods;
    this.tvGuessMore = tvGuessMore;
    this.tvGuessSubTitle = tvGuessSubTitle;
    this.tvGuessTitle = tvGuessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultGuessGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultGuessGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching happens below so that this call still
    // returns the layout root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pay_result_guess_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultGuessGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_guess_goods, tv_guess_more, tv_guess_sub_title, tv_guess_title,
    // and the first null breaks out with id left on that ID. If only tv_guess_more is missing, the
    // message names it and the last two IDs are never searched.
    missingId: {
      id = R.id.rv_guess_goods;
      RecyclerView rvGuessGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGuessGoods == null) {
        break missingId;
      }

      id = R.id.tv_guess_more;
      TextView tvGuessMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessMore == null) {
        break missingId;
      }

      id = R.id.tv_guess_sub_title;
      TextView tvGuessSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_guess_title;
      TextView tvGuessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new PayResultGuessGoodsLayoutBinding((LinearLayout) rootView, rvGuessGoods,
          tvGuessMore, tvGuessSubTitle, tvGuessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
