/*
 * Binds the coin exchange fragment layout to typed references. inflate creates the layout and
 * passes its root to bind. bind looks up ten descendant views by id in a fixed order: the icon,
 * the plus-minus control, the thumbnail, the address row, the name, rebate, submit, address, price
 * and coin text views. The first view not found ends the lookup with an exception naming its id;
 * otherwise all ten views and the RelativeLayout root are stored as final fields.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.welrinix.widget.PlusMinusView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Immutable once built: every field is final and, through bind, non-null, so the binding can be
 * held for the life of the view without rechecking.
 */
public final class CoinExchangeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final ImageView svipOnlyIcon;
  @NonNull
  public final PlusMinusView plusMinusView;
  @NonNull
  public final RImageView exchangeThumb;
  @NonNull
  public final RelativeLayout selectAddrLayout;
  @NonNull
  public final TextView exchangeName;
  @NonNull
  public final ShapeTextView exchangeRebate;
  @NonNull
  public final RTextView submitButton;
  @NonNull
  public final TextView addr;
  @NonNull
  public final TextView exchangePrice;
  @NonNull
  public final TextView lastCoin;
  /**
   * Private; bind is the only caller, and it passes the root and all ten views only after each one
   * has been found.
   */
  private CoinExchangeFragmentLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView svipOnlyIcon, @NonNull PlusMinusView plusMinusView,
      @NonNull RImageView exchangeThumb, @NonNull RelativeLayout selectAddrLayout,
      @NonNull TextView exchangeName, @NonNull ShapeTextView exchangeRebate,
      @NonNull RTextView submitButton, @NonNull TextView addr, @NonNull TextView exchangePrice,
      @NonNull TextView lastCoin) {
    this.root = root;
    this.svipOnlyIcon = svipOnlyIcon;
    this.plusMinusView = plusMinusView;
    this.exchangeThumb = exchangeThumb;
    this.selectAddrLayout = selectAddrLayout;
    this.exchangeName = exchangeName;
    this.exchangeRebate = exchangeRebate;
    this.submitButton = submitButton;
    this.addr = addr;
    this.exchangePrice = exchangePrice;
    this.lastCoin = lastCoin;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
  @NonNull
  public static CoinExchangeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static CoinExchangeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so root is the inflated RelativeLayout; attachToParent
    // true then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.coin_exchange_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static CoinExchangeFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so after a break the variable names the view that
    // was not found; for example, if tv_addr is absent, the first seven lookups succeed and the
    // message names tv_addr.
    missingId: {
      id = R.id.iv_svip_only;
      ImageView svipOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (svipOnlyIcon == null) {
        break missingId;
      }
      id = R.id.plus_minus_view;
      // Each lookup's type comes from its assignment target, so a view with a matching id but
      // another class throws ClassCastException instead of taking the missing-view path.
      PlusMinusView plusMinusView = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusView == null) {
        break missingId;
      }
      id = R.id.riv_exchange_thumb;
      RImageView exchangeThumb = ViewBindings.findChildViewById(rootView, id);
      if (exchangeThumb == null) {
        break missingId;
      }
      id = R.id.rl_select_addr;
      RelativeLayout selectAddrLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAddrLayout == null) {
        break missingId;
      }
      id = R.id.rtv_exchange_name;
      TextView exchangeName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeName == null) {
        break missingId;
      }
      id = R.id.rtv_exchange_rebate;
      ShapeTextView exchangeRebate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRebate == null) {
        break missingId;
      }
      id = R.id.rtv_submit;
      RTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.tv_addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }
      id = R.id.tv_exchange_price;
      TextView exchangePrice = ViewBindings.findChildViewById(rootView, id);
      if (exchangePrice == null) {
        break missingId;
      }
      id = R.id.tv_last_coin;
      TextView lastCoin = ViewBindings.findChildViewById(rootView, id);
      if (lastCoin == null) {
        break missingId;
      }
      // Reached only when all ten lookups have returned non-null views; the cast also requires the
      // layout root to be a RelativeLayout.
      return new CoinExchangeFragmentLayoutBinding((RelativeLayout) rootView, svipOnlyIcon,
          plusMinusView, exchangeThumb, selectAddrLayout, exchangeName, exchangeRebate,
          submitButton, addr, exchangePrice, lastCoin);
    }
    // Converts the last attempted id into a resource name so the NullPointerException identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
