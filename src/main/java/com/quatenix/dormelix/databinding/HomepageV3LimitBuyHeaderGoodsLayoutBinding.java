/*
 * Holds typed references to the six child views of one goods entry in the limited-buy header: a
 * buy button, a thumbnail, and text fields for name, description, price and sales total. Both
 * inflate overloads lead into bind, which looks up each child by ID in a fixed order. It
 * constructs the binding only when every lookup succeeds, so every public field is non-null once
 * an instance exists.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class HomepageV3LimitBuyHeaderGoodsLayoutBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView btnBuy;
    @NonNull
    public final SimpleDraweeViewEx goodsThumb;
    @NonNull
    public final TextView goodsDesc;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final TextView sellTotal;
    @NonNull
    private final ConstraintLayout rootView;

    private HomepageV3LimitBuyHeaderGoodsLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull ShapeTextView btnBuy2, @NonNull SimpleDraweeViewEx goodsThumb2, @NonNull TextView goodsDesc2, @NonNull TextView goodsName2, @NonNull TextView goodsPrice2, @NonNull TextView sellTotal2) {
        this.rootView = rootView2;
        this.btnBuy = btnBuy2;
        this.goodsThumb = goodsThumb2;
        this.goodsDesc = goodsDesc2;
        this.goodsName = goodsName2;
        this.goodsPrice = goodsPrice2;
        this.sellTotal = sellTotal2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3LimitBuyHeaderGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3LimitBuyHeaderGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent without attaching, so its layout params come
        // from that parent. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.homepage_v3_limit_buy_header_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3LimitBuyHeaderGoodsLayoutBinding bind(@NonNull View rootView2) {
        // id always records the ID currently being looked up, so when a lookup returns null the
        // chain falls through to the throw with that ID. For example, if btn_buy and
        // iv_goods_thumb are found but tv_goods_desc is not, id holds R.id.tv_goods_desc and the
        // message names that resource.
        int id = R.id.btn_buy;
        // Each lookup searches the root's descendants. The cast throws a ClassCastException if a
        // view with this ID has a different type.
        ShapeTextView btnBuy2 = (ShapeTextView) ViewBindings.findChildViewById(rootView2, R.id.btn_buy);
        if (btnBuy2 != null) {
            id = R.id.iv_goods_thumb;
            SimpleDraweeViewEx goodsThumb2 = (SimpleDraweeViewEx) ViewBindings.findChildViewById(rootView2, R.id.iv_goods_thumb);
            if (goodsThumb2 != null) {
                id = R.id.tv_goods_desc;
                TextView goodsDesc2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_goods_desc);
                if (goodsDesc2 != null) {
                    id = R.id.tv_goods_name;
                    TextView goodsName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_goods_name);
                    if (goodsName2 != null) {
                        id = R.id.tv_goods_price;
                        TextView goodsPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_goods_price);
                        if (goodsPrice2 != null) {
                            id = R.id.tv_sell_total;
                            TextView sellTotal2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_sell_total);
                            if (sellTotal2 != null) {
                                // The root must be a ConstraintLayout, or this cast fails even
                                // after all six children were found.
                                return new HomepageV3LimitBuyHeaderGoodsLayoutBinding((ConstraintLayout) rootView2, btnBuy2, goodsThumb2, goodsDesc2, goodsName2, goodsPrice2, sellTotal2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric ID into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
