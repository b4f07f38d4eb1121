/*
 * Bottom-sheet dialog for resuming payment on an order. It shows a countdown to the payment
 * deadline, a list of pay channels, and a button labelled with the amount for the chosen channel.
 * addPayModel must run before the views are built, because buildViews reads the model at once; the
 * callback is optional. Changing the channel relabels the button, and the close and repay taps are
 * reported through PayCallback.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import cn.iwgang.countdownview.CountdownView;

import app.mall.pay.PayChannel;
import com.quatenix.common.customview.PaymentTypeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BottomSheetDialogFragment;

public class ContinuePayDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private PayModel payModel;
    private CountdownView cdv_time_count_down;
    private Button btn_repay;
    private PayCallback mCallback;
    private PaymentTypeView payment_type_view;
    public ContinuePayDialogFragment addPayModel(PayModel payModel) {
        this.payModel = payModel;
        return this;
    }

    public ContinuePayDialogFragment addCallback(PayCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    protected View buildViews() {
        View dialogView = View.inflate(hostActivity, R.layout.mall_order_continue_pay_layout, null);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(this);
        cdv_time_count_down = dialogView.findViewById(R.id.cdv_time_count_down);
        // Both times are multiplied by 1000 to get milliseconds, so they are read as seconds. For
        // example, expiry 1800 and current 1200 give a 600000 ms countdown.
        cdv_time_count_down.start((payModel.pay_expires_time - payModel.current_time) * 1000L);
        btn_repay = dialogView.findViewById(R.id.btn_repay);
        btn_repay.setOnClickListener(this);
        payment_type_view = dialogView.findViewById(R.id.payment_type_view);
        payment_type_view.setDefaultDividerColor(Color.parseColor("#F3F3F3"));
        payment_type_view.setShowLastBottomDivider(false);
        payment_type_view.setOnChannelSelectedCallback(new PaymentTypeView.OnChannelSelectedCallback() {
            @Override
            public void onChannelSelected(PayChannel paymentType) {
                updatePayButtonText();
            }
        });
        payment_type_view.init(payModel.payChannelConfig);
        // Runs once after init so the button shows the amount for the channel checked initially.
        // btn_repay is already found, and both the listener and this call rely on it.
        updatePayButtonText();
        return dialogView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Close only notifies the callback and does not call dismiss here.
                if (mCallback != null) {
                    mCallback.onCancel();
                }
                return;
            case R.id.btn_repay:
                // With no callback set, tapping repay does nothing, not even dismiss. With a
                // callback, the dialog is dismissed before the chosen channel is reported.
                if (mCallback != null) {
                    dismiss();
                    mCallback.onPaymentSelected(payment_type_view.getSelectedPayChannel());
                }
                return;
        }
    }

    private void updatePayButtonText() {
        // Looks up the amount text keyed by the currently checked channel.
        String text = payModel.amount.get(payment_type_view.getCurrentCheckedChannel());
        btn_repay.setText("继续支付 " + text);
    }

    /**
     * onPaymentSelected receives the channel selected when repay is tapped, and onCancel is called
     * when the close icon is tapped.
     */
    public interface PayCallback {
        void onPaymentSelected(PayChannel type);

        void onCancel();
    }
}
