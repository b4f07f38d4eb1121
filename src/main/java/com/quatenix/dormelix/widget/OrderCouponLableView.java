/*
 * Shows a coupon row from an inflated layout and exposes its count and description text views for
 * callers to fill. The constructor reads two styled attributes: index 0 sets the label text, and
 * index 1 replaces the layout's description text when it is non-empty. After that, callers set the
 * description through one of three setters, which differ only in the text colour they apply, and
 * set the count through setCouponTotal.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import res.ProgressBarStyleable;

public class OrderCouponLableView extends FrameLayout {

    public final TextView couponTotalText;
    public final TextView couponDescText;

    public OrderCouponLableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_order_coupon_lable_layout, this);

        couponTotalText = findViewById(R.id.tv_coupon_total);
        couponDescText =  findViewById(R.id.tv_coupon_desc);

        // Both attributes are read before the recycle below, because the typed array must not be
        // read after it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.OrderCouponLableView);

        TextView lableText = findViewById(R.id.tv_lable);
        lableText.setText(ta.getString(0));
        String couponDesc = ta.getString(1);
        // An empty or missing attribute leaves whatever description text the inflated layout
        // already has.
        if (!TextUtils.isEmpty(couponDesc)) {
            couponDescText.setText(couponDesc);
        }

        ta.recycle();
    }


    public void setUnCouponDesc(String text){
        this.couponDescText.setText(text);
        // Each description setter first replaces the text and then recolours it, so the last
        // setter called decides the colour.
        this.couponDescText.setTextColor(Color.parseColor("#cccccc"));
    }

    public void setCouponDesc(String text){
        this.couponDescText.setText(text);
        this.couponDescText.setTextColor(Color.parseColor("#333333"));
    }

    public void setCouponDescAndColor(String text){
        this.couponDescText.setText(text);
        this.couponDescText.setTextColor(Color.parseColor("#FF6D00"));

    }

    public void setCouponTotalBackground(@DrawableRes int backgroundId){
    }

    public void setCouponTotal(int total){
        // A total of zero or less hides the count view but leaves its old text. A positive total,
        // for example 3, shows the view with the text "3张可用".
        int visibleType = total > 0 ? View.VISIBLE: View.GONE;
        this.couponTotalText.setVisibility(visibleType);
        if(total > 0){
            this.couponTotalText.setText(total+"张可用");

        }
    }

}
