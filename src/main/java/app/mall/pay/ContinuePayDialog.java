/*
 * Bottom sheet for paying an existing order again. It shows a countdown to payment expiry, lets
 * the user pick a channel, and keeps the pay button labelled with that channel's amount. payModel
 * must be set before the view is created, because createPopupView reads it directly. Tapping pay
 * dismisses the sheet and sends a continue-buy request on an IO thread. The result goes to a
 * subscriber on the main thread, bound to the confirmation activity's lifecycle.
 */
package app.mall.pay;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import cn.iwgang.countdownview.CountdownView;

import com.quatenix.common.customview.PaymentTypeView;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressOrderSubscriber;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.PayModel;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BottomPopupFragment;

import callback.PayDialogCallback;

import app.download.NavigationUtil;

import app.net.api.ApiRequest;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

import java.util.HashMap;
import java.util.Map;

// 钓具商城-订单继续支付弹框
public class ContinuePayDialog extends BottomPopupFragment implements View.OnClickListener {

    // 支付信息
    public PayModel payModel;

    // 回调当前 Activity
    public PayDialogCallback payCallback;

    // 选择支付方式
    public PaymentTypeView paymentTypeView;

    // 支付按钮
    public Button repayButton;

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // 继续支付
        if (id == R.id.btn_repay) {
            // Without a callback there is no activity to send the request from, so the tap does
            // nothing.
            PayDialogCallback payDialogCallback = this.payCallback;
            // 具体支付
            if (payDialogCallback != null) {
                dismiss();
                PayDialogCallback callback = this.payCallback;
                PaymentTypeView typeView = this.paymentTypeView;
                // 具体支付渠道
                PayChannel payChannel = typeView.getSelectedPayChannel();
                // These getClass() calls dereference the callback and the channel, so a null
                // channel fails before any request is built.
                callback.getClass();

                payChannel.getClass();

                ConfirmActivity activity = (ConfirmActivity) callback.activity;

                PayModel payModel = (PayModel) callback.payModel;
                Map<String, String> params = new HashMap<>();

                String payId;
                // 支付宝
                if (payChannel == PayChannel.Alipay) {
                    payId = "1";
                    // 微信
                } else if (payChannel == PayChannel.WeCharPay) {
                    payId = "2";
                } else {
                    // 其他支付方式
                    payId = "5";
                }

                params.put("pay_id", payId);
                // 订单 ID
                params.put("order_id", payModel.order_id);

                // Starts with the normal continue-buy path. A non-empty seckill ID on the activity
                // switches it to the seckill endpoint.
                String pathStr = "/app/order/continueBuyNew";
                // 判断是否是秒杀订单
                if (activity.seckillId != null && activity.seckillId.length() != 0) {
                    pathStr = "/appv2/seckill/continueBuy";
                }

                // 请求数据
                ApiRequest request = ApiRequest.forModule(pathStr);
                request.method = 1;
                request.putParams(params);
                request.platform = 2;
                // Network work runs on the IO scheduler and results return on the main thread. The
                // lifecycle binding ties the stream to the activity.
                request.createObservable()
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread())
                        .compose(NavigationUtil.bindLifecycle(activity))
                        .subscribe(new AddressOrderSubscriber(
                                activity, payModel, payChannel, 1
                        ));

                return;
            }
            // 关闭弹框
        } else if (id == R.id.iv_close) {
            PayDialogCallback payDialogCallback = this.payCallback;
            // Close goes through the activity's back dispatcher, so the page's registered back
            // handling runs, not just a dismiss of the sheet.
            if (payDialogCallback != null) {
                ((ConfirmActivity) payDialogCallback.activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    @Override
    public final View createPopupView() {
        View popupView = View.inflate(this.hostActivity, R.layout.mall_order_continue_pay_layout, null);
        popupView.findViewById(R.id.iv_close).setOnClickListener(this);


        CountdownView count = popupView.findViewById(R.id.cdv_time_count_down);
        // 支付过期时间
        long expireTime = this.payModel.pay_expires_time * 1000L;
        // 当前时间
        long currentTime = this.payModel.current_time * 1000L;
        // Both times are in seconds and converted to milliseconds, measured from the server's
        // clock. For example, expiry 1000 and current 940 start a 60000 ms countdown.
        count.start(expireTime - currentTime);

        // 支付按钮
        this.repayButton = (Button) popupView.findViewById(R.id.btn_repay);
        this.repayButton.setOnClickListener(this);

        this.paymentTypeView = (PaymentTypeView) popupView.findViewById(R.id.payment_type_view);
        this.paymentTypeView.setDefaultDividerColor(Color.parseColor("#F3F3F3"));
        this.paymentTypeView.setShowLastBottomDivider(false);
        this.paymentTypeView.setOnChannelSelectedCallback(new ChannelSelectedListener(this));
        // The callback is set before init. refreshPayAmount runs only after both the button and
        // the picker exist, since it reads from both.
        this.paymentTypeView.init(this.payModel.payChannelConfig);

        this.refreshPayAmount();

        return popupView;
    }

    /**
     * 刷新支付金额
     */
    public final void refreshPayAmount() {

        // Looks up the price for the currently checked channel in the pay model's amount map, so
        // each channel can show its own total.
        PaymentTypeView paymentTypeView = this.paymentTypeView;
        // 当前支付渠道的金额
        String amount = this.payModel.amount.get(paymentTypeView.getCurrentCheckedChannel());

        // 按钮
        this.repayButton.setText("继续支付 " + amount);
    }
}
