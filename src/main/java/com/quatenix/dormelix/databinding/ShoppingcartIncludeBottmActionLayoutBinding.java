/*
 * Holds the views of the cart's bottom action bar under one RelativeLayout root: a checkout
 * Button, a select-all ImageView with its TextView, a LinearLayout and three amount TextViews.
 * inflate builds the tree from R.layout.shoppingcart_include_bottm_action_layout and passes it to
 * bind. The screen binding also calls bind on the view it finds under R.id.bottom_layout. Each
 * lookup must succeed before the next runs, and the first missing child ends the chain with an
 * exception.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class ShoppingcartIncludeBottmActionLayoutBinding implements ViewBinding {

    /**
     * This is the same object as rootView, because bind passes the root RelativeLayout for both,
     * so a change made through one shows on the other.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Button checkoutButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView amountTitle;

    @NonNull
    public final LinearLayout mallShopBottomMid;

    @NonNull
    public final TextView saveAmount;

    @NonNull
    public final ImageView selectAllIcon;

    @NonNull
    public final TextView selectText;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The argument order differs from the field declaration order, so a caller must pass the views
     * in this parameter order, not in field order.
     */
    private ShoppingcartIncludeBottmActionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button checkoutButton, @NonNull RelativeLayout container, @NonNull TextView amountText, @NonNull TextView amountTitle, @NonNull LinearLayout mallShopBottomMid, @NonNull TextView saveAmount, @NonNull ImageView selectAllIcon, @NonNull TextView selectText) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.container = container;
        this.amountText = amountText;
        this.amountTitle = amountTitle;
        this.mallShopBottomMid = mallShopBottomMid;
        this.saveAmount = saveAmount;
        this.selectAllIcon = selectAllIcon;
        this.selectText = selectText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShoppingcartIncludeBottmActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingcartIncludeBottmActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attaching is done by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.shoppingcart_include_bottm_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingcartIncludeBottmActionLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order: btn_checkout, iv_select_all, mall_shop_bottom_mid, then
        // the four text views. id is updated before each one, so if tv_amount_title is absent the
        // message carries that resource name even though the four views before it were found.
        int id = R.id.btn_checkout;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_checkout);
        if (button != null) {
            id = R.id.iv_select_all;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select_all);
            if (imageView != null) {
                id = R.id.mall_shop_bottom_mid;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mall_shop_bottom_mid);
                if (linearLayout != null) {
                    // The root cast happens only after the first three lookups succeed, and it
                    // throws ClassCastException if the root is not a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    id = R.id.tv_amount_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount_text);
                    if (textView != null) {
                        id = R.id.tv_amount_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount_title);
                        if (textView2 != null) {
                            id = R.id.tv_save_amount;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save_amount);
                            if (textView3 != null) {
                                id = R.id.tv_select_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_text);
                                if (textView4 != null) {
                                    // relativeLayout is passed twice, filling both rootView and
                                    // container.
                                    return new ShoppingcartIncludeBottmActionLayoutBinding(
                                            relativeLayout, button, relativeLayout, textView, textView2,
                                            linearLayout, textView3, imageView, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
