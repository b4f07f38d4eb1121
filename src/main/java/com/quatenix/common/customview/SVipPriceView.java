/*
 * Custom price label that inflates its own layout into itself and shows the text passed to
 * setPrice. It hides itself when the price is null or empty.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

public class SVipPriceView extends RelativeLayout {
    private TextView tv_svip_price;

    public SVipPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.customview_svip_price_layout, this);
        tv_svip_price = findViewById(R.id.tv_svip_price);
    }

    public void setPrice(String price) {
        // GONE rather than INVISIBLE, so an empty price also frees its layout space.
        if (TextUtils.isEmpty(price)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            tv_svip_price.setText(price);
        }
    }
}
