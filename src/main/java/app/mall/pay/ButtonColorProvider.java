/*
 * Supplies a color int for the order repayment screen on demand. The color is resolved against the
 * activity's resources at each invoke, not cached.
 */
package app.mall.pay;

import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;
import com.quatenix.dormelix.R;

import kotlin.jvm.functions.Function0;
import util.ColorResUtil;

public final class ButtonColorProvider implements Function0 {
    // 0: normal button color, otherwise: white
    public final int type;
    public final OrderRePaymentActivity activity;

    public ButtonColorProvider(OrderRePaymentActivity orderRePaymentActivity, int i) {
        this.type = i;
        this.activity = orderRePaymentActivity;
    }

    @Override // function.Function0
    public final Object invoke() {
        int color;
        switch (this.type) {
            case 0:
                color = ColorResUtil.getColor(this.activity, R.color.mall_button_normal);
                break;
            default:
                color = ColorResUtil.getColor(this.activity, R.color.white);
                break;
        }
        // Function0 returns Object, so the resolved int is boxed and callers must unbox it.
        return Integer.valueOf(color);
    }
}
