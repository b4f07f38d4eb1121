/*
 * Gives typed access to a header built from the coin_mall_header_layout resource. Its
 * ConstraintLayout root contains a nested ConstraintLayout, two LinearLayout groups and six
 * TextViews for balance, exchanged, level and tip text. inflate creates the view tree and passes
 * the root to bind, and bind can also be called on an already inflated root. bind checks the nine
 * ids in order and builds the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

/**
 * Fields are final and set once in the private constructor, so a binding always refers to the same
 * view instances.
 */
public final class TorteMexHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root; it is a separate field from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ctlHeaderLayout;

  @NonNull
  public final LinearLayout llCoinBalance;

  @NonNull
  public final LinearLayout llCoinExchanged;

  @NonNull
  public final TextView tvBalanceText;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvExchangedText;

  @NonNull
  public final TextView tvExchangedTitle;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order mirrors the lookup order in bind. Six neighbouring parameters share the
   * TextView type, so a swapped argument would compile and wire the wrong view.
   */
  private TorteMexHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlHeaderLayout, @NonNull LinearLayout llCoinBalance,
      @NonNull LinearLayout llCoinExchanged, @NonNull TextView tvBalanceText,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvExchangedText,
      @NonNull TextView tvExchangedTitle, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ctlHeaderLayout = ctlHeaderLayout;
    this.llCoinBalance = llCoinBalance;
    this.llCoinExchanged = llCoinExchanged;
    this.tvBalanceText = tvBalanceText;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvExchangedText = tvExchangedText;
    this.tvExchangedTitle = tvExchangedTitle;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static TorteMexHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorteMexHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates coin_mall_header_layout without attaching. The parent only informs layout params,
    // and the optional attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_mall_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorteMexHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.ctl_header_layout;
      // The generic lookup casts to ConstraintLayout at this assignment, so a view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout ctlHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ll_coin_balance;
      LinearLayout llCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCoinBalance == null) {
        break missingId;
      }

      id = R.id.ll_coin_exchanged;
      LinearLayout llCoinExchanged = ViewBindings.findChildViewById(rootView, id);
      if (llCoinExchanged == null) {
        break missingId;
      }

      id = R.id.tv_balance_text;
      TextView tvBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_text;
      TextView tvExchangedText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangedText == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_title;
      TextView tvExchangedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangedTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; rootView must itself be a ConstraintLayout for
      // the cast to hold.
      return new TorteMexHeaderLayoutBinding((ConstraintLayout) rootView, ctlHeaderLayout,
          llCoinBalance, llCoinExchanged, tvBalanceText, tvBalanceTitle, tvExchangedText,
          tvExchangedTitle, tvLevelTitle, tvTips);
    }
    // For example, if ll_coin_balance and tv_tips are both absent, the walk stops at
    // ll_coin_balance and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
