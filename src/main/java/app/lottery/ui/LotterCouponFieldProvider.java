/*
 * Kotlin Function0 whose index picks what invoke returns from a LotterBuyActivity. Index 0 gives
 * the intent's lottery_id string extra, 1 and 2 give the coupon name and time TextViews, and any
 * other index gives the coupon description TextView. The views are looked up in the binding's root
 * layout on every call, not cached.
 */
package app.lottery.ui;

import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.lotter.LotterBuyActivity;

import kotlin.jvm.functions.Function0;

public final class LotterCouponFieldProvider implements Function0 {


    public final LotterBuyActivity activity;
    public final int index;

    public LotterCouponFieldProvider(LotterBuyActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getIntent().getStringExtra("lottery_id");
            case 1:
                return (TextView) activity.getBinding().rootLayout.findViewById(R.id.tv_coupon_name);
            case 2:
                return  (TextView) activity.getBinding().rootLayout.findViewById(R.id.tv_coupon_time);
            default:
                return (TextView) activity.getBinding().rootLayout.findViewById(R.id.tv_coupon_desc);
        }
    }

}
