/*
 * Coupon price badge whose colors follow a state value. The constructor inflates its layout
 * straight into this view and looks up the container and the price, sign and name texts.
 * updateCouponState sets the price text when one is given, then recolors the container background
 * and all three texts for the state.
 */
package com.quatenix.dormelix.Classes.mall.goods.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.quatenix.dormelix.R;

import com.allen.library.helper.ShapeBuilder;

public class UseCouponPriceView extends LinearLayout {

    public final ShapeConstraintLayout couponContainer;
    public final TextView priceText;
    public final TextView signText;
    public final TextView nameText;

    public UseCouponPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        // Attached to this view as root, so the findViewById calls below search the inflated
        // children.
        inflate(context, R.layout.goods_use_coupon_price_layout, this);
        couponContainer = findViewById(R.id.ctl_use_coupon_price);
        priceText = findViewById(R.id.tv_use_coupon_price);
        signText = findViewById(R.id.tv_use_coupon_price_sign);
        nameText = findViewById(R.id.tv_name);
    }

    /**
     * A null or empty priceStr keeps the previous price text, so a call can change only the
     * colors.
     */
    public final void updateCouponState(int state, String priceStr) {

        if (priceText != null && !TextUtils.isEmpty(priceStr)) {
            priceText.setText(priceStr);
        }

        // Only the container is null-checked; the three text views are dereferenced without a
        // check whenever the container is present.
        if (couponContainer != null) {
            // State 1 is highlighted (orange background, white text); all others are plain
            switch (state) {
                // State 0 gives a white background with orange text, the same as state 2.
                case 0:
                    ShapeBuilder builder = couponContainer.getShapeBuilder();
                    builder.setShapeSolidColor(Color.parseColor("#ffffff"));
                    builder.into(couponContainer);
                    priceText.setTextColor(Color.parseColor("#ff6d00"));
                    signText.setTextColor(Color.parseColor("#ff6d00"));
                    nameText.setTextColor(Color.parseColor("#ff6d00"));
                    break;
                case 1:
                    ShapeBuilder builder1 = couponContainer.getShapeBuilder();
                    builder1.setShapeSolidColor(Color.parseColor("#ff6d00"));
                    builder1.into(couponContainer);
                    priceText.setTextColor(Color.parseColor("#ffffff"));
                    signText.setTextColor(Color.parseColor("#ffffff"));
                    nameText.setTextColor(Color.parseColor("#ffffff"));
                    break;
                // default shares the state 2 branch, so any value other than 0 or 1, such as -1 or
                // 5, gets the plain white look.
                default:
                case 2:
                    ShapeBuilder builder2 = couponContainer.getShapeBuilder();
                    builder2.setShapeSolidColor(Color.parseColor("#ffffff"));
                    builder2.into(couponContainer);
                    priceText.setTextColor(Color.parseColor("#ff6d00"));
                    signText.setTextColor(Color.parseColor("#ff6d00"));
                    nameText.setTextColor(Color.parseColor("#ff6d00"));
                    break;
            }
        }

    }

}
