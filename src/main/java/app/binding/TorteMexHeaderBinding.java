/*
 * Binds R.layout.coin_mall_header_layout into final, typed view references, following the same
 * inflate-then-bind path as the other binding. inflate creates the tree without attaching it and
 * may add it to a parent, and bind then resolves each child ID in order. The root must be a
 * ConstraintLayout, and a missing ID sends its resource name to Failures.fail instead of building
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;

public final class TorteMexHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated header, cast from the view passed to bind. It is separate from the
   * ctl_header_layout child, which bind only checks for.
   */
  @NonNull
  public final ConstraintLayout root;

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

  public TorteMexHeaderBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout llCoinBalance,
      @NonNull LinearLayout llCoinExchanged, @NonNull TextView tvBalanceText,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvExchangedText,
      @NonNull TextView tvExchangedTitle, @NonNull TextView tvLevelTitle, @NonNull TextView tvTips) {
    this.root = root;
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
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TorteMexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorteMexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is coin_mall_header_layout, whose name differs from this class's name.
    // Passing false leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.coin_mall_header_layout, parent, false);
    // Needs a non-null parent when attachToParent is true. The one-argument inflate passes null
    // with false and so skips this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorteMexHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block with id naming that view. ctl_header_layout
    // is checked first, so if both it and tv_tips were missing, only ctl_header_layout would be
    // reported.
    missingId: {
      // Required but not kept: no field or constructor parameter takes this view.
      id = R.id.ctl_header_layout;
      ConstraintLayout ctlHeaderLayout = ViewFinder.findChildViewById(R.id.ctl_header_layout, rootView);
      if (ctlHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ll_coin_balance;
      LinearLayout llCoinBalance = ViewFinder.findChildViewById(R.id.ll_coin_balance, rootView);
      if (llCoinBalance == null) {
        break missingId;
      }

      id = R.id.ll_coin_exchanged;
      LinearLayout llCoinExchanged = ViewFinder.findChildViewById(R.id.ll_coin_exchanged, rootView);
      if (llCoinExchanged == null) {
        break missingId;
      }

      id = R.id.tv_balance_text;
      TextView tvBalanceText = ViewFinder.findChildViewById(R.id.tv_balance_text, rootView);
      if (tvBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewFinder.findChildViewById(R.id.tv_balance_title, rootView);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_text;
      TextView tvExchangedText = ViewFinder.findChildViewById(R.id.tv_exchanged_text, rootView);
      if (tvExchangedText == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_title;
      TextView tvExchangedTitle = ViewFinder.findChildViewById(R.id.tv_exchanged_title, rootView);
      if (tvExchangedTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewFinder.findChildViewById(R.id.tv_level_title, rootView);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewFinder.findChildViewById(R.id.tv_tips, rootView);
      if (tvTips == null) {
        break missingId;
      }

      // The eight child views plus the cast root match the constructor's nine parameters. The cast
      // throws ClassCastException if rootView is not a ConstraintLayout.
      return new TorteMexHeaderBinding((ConstraintLayout) rootView, llCoinBalance, llCoinExchanged,
          tvBalanceText, tvBalanceTitle, tvExchangedText, tvExchangedTitle, tvLevelTitle, tvTips);
    }
    // getResourceName turns the int ID into its package:id/name form; for example, the name ends
    // in id/tv_tips when tv_tips is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
