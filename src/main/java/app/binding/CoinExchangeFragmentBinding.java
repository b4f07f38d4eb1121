/*
 * Wraps the coin exchange layout so callers get typed references to its ten required child views
 * plus the RelativeLayout root. The two inflate overloads build the view tree from
 * R.layout.coin_exchange_fragment_layout and hand it to bind. bind looks up each child by id in a
 * fixed order, and the constructor only stores what bind found. A missing child ends the lookup
 * early and leads to one Failures.fail call that names the first missing id. Fields are final and
 * public, so a binding is filled once and then read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.welrinix.widget.PlusMinusView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class CoinExchangeFragmentBinding implements ViewBinding {
    public final ImageView ivSvipOnly;
    public final PlusMinusView plusMinusView;
    public final RImageView rivExchangeThumb;
    public final RelativeLayout rlSelectAddr;
    public final TextView rtvExchangeName;
    public final ShapeTextView rtvExchangeRebate;
    public final RTextView rtvSubmit;
    public final TextView tvAddr;
    public final TextView tvExchangePrice;
    public final TextView tvLastCoin;
    /**
     * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a layout
     * whose top element is another type fails there with ClassCastException.
     */
    public final RelativeLayout rootView;

    /**
     * Takes the root first and then the children in the same order as the fields; bind, its caller
     * here, passes only views that passed their null check.
     */
    public CoinExchangeFragmentBinding(RelativeLayout rootView, ImageView ivSvipOnly, PlusMinusView plusMinusView, RImageView rivExchangeThumb, RelativeLayout rlSelectAddr, TextView rtvExchangeName, ShapeTextView rtvExchangeRebate, RTextView rtvSubmit, TextView tvAddr, TextView tvExchangePrice, TextView tvLastCoin) {
        this.rootView = rootView;
        this.ivSvipOnly = ivSvipOnly;
        this.plusMinusView = plusMinusView;
        this.rivExchangeThumb = rivExchangeThumb;
        this.rlSelectAddr = rlSelectAddr;
        this.rtvExchangeName = rtvExchangeName;
        this.rtvExchangeRebate = rtvExchangeRebate;
        this.rtvSubmit = rtvSubmit;
        this.tvAddr = tvAddr;
        this.tvExchangePrice = tvExchangePrice;
        this.tvLastCoin = tvLastCoin;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoinExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's XML layout params are not applied and the view is not
        // attached; the caller adds getRoot() wherever it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params and bind always receives the layout's own root rather than the parent. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.coin_exchange_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinExchangeFragmentBinding bind(@NonNull View rootView) {
        // i holds the id whose lookup failed; each failing branch below copies its own iN into i,
        // so the message names the first view that came back null. For example, if iv_svip_only
        // and plus_minus_view are found but riv_exchange_thumb is not, that branch sets i = i3 and
        // the message names riv_exchange_thumb. A missing iv_svip_only needs no branch because i
        // already holds its id.
        int i = R.id.iv_svip_only;
        ImageView ivSvipOnly = (ImageView) ViewFinder.findChildView(i, rootView);
        if (ivSvipOnly != null) {
            int i2 = R.id.plus_minus_view;
            PlusMinusView plusMinusView = (PlusMinusView) ViewFinder.findChildView(i2, rootView);
            if (plusMinusView != null) {
                int i3 = R.id.riv_exchange_thumb;
                RImageView rivExchangeThumb = (RImageView) ViewFinder.findChildView(i3, rootView);
                if (rivExchangeThumb != null) {
                    int i4 = R.id.rl_select_addr;
                    RelativeLayout rlSelectAddr = (RelativeLayout) ViewFinder.findChildView(i4, rootView);
                    if (rlSelectAddr != null) {
                        int i5 = R.id.rtv_exchange_name;
                        TextView rtvExchangeName = (TextView) ViewFinder.findChildView(i5, rootView);
                        if (rtvExchangeName != null) {
                            int i6 = R.id.rtv_exchange_rebate;
                            ShapeTextView rtvExchangeRebate = (ShapeTextView) ViewFinder.findChildView(i6, rootView);
                            if (rtvExchangeRebate != null) {
                                int i7 = R.id.rtv_submit;
                                RTextView rtvSubmit = (RTextView) ViewFinder.findChildView(i7, rootView);
                                if (rtvSubmit != null) {
                                    int i8 = R.id.tv_addr;
                                    TextView tvAddr = (TextView) ViewFinder.findChildView(i8, rootView);
                                    if (tvAddr != null) {
                                        int i9 = R.id.tv_exchange_price;
                                        TextView tvExchangePrice = (TextView) ViewFinder.findChildView(i9, rootView);
                                        if (tvExchangePrice != null) {
                                            int i10 = R.id.tv_last_coin;
                                            TextView tvLastCoin = (TextView) ViewFinder.findChildView(i10, rootView);
                                            if (tvLastCoin != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views.
                                                return new CoinExchangeFragmentBinding((RelativeLayout) rootView, ivSvipOnly, plusMinusView, rivExchangeThumb, rlSelectAddr, rtvExchangeName, rtvExchangeRebate, rtvSubmit, tvAddr, tvExchangePrice, tvLastCoin);
                                            }
                                            i = i10;
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. If Failures.fail returns, bind hands back null, so a caller can receive null
        // for a missing view.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
