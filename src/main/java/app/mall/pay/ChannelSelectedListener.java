/*
 * Links the payment type picker to the continue-pay dialog, so each channel pick recomputes the
 * dialog's button text for that channel's amount.
 */
package app.mall.pay;

import com.quatenix.common.customview.PaymentTypeView;

public final class ChannelSelectedListener implements PaymentTypeView.OnChannelSelectedCallback {
    public final ContinuePayDialog panel;

    public ChannelSelectedListener(ContinuePayDialog continuePayDialog) {
        this.panel = continuePayDialog;
    }

    @Override
    public final void onChannelSelected(PayChannel payChannel) {
        // 刷新支付金额
        this.panel.refreshPayAmount();
    }
}
