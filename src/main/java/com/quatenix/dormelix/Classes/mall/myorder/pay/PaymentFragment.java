/*
 * Lets the user pay an existing order. It loads the order's pay info, shows the amount for the
 * chosen channel and a countdown to expiry, and on tap asks the server to continue the purchase
 * before handing the returned pay info to the Alipay or WeCharPay helper. threadDataInited reads
 * orderId and seckillId from the arguments, and a non-empty seckillId switches both requests to
 * the seckill endpoints. The PayModel kept by loadPage is read later by the channel listener and
 * by pay. Completion arrives as an AppPayResultEvent, which opens the result screen and unwinds
 * the activity stack.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.pay.AlipayHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import app.mall.pay.PayChannel;
import com.quatenix.common.customview.PayModeView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderDetailFragment;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.Classes.mall.payresult.PayResultActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.rxjava.rxlife.RxLife;
import com.wechat.pay.WeCharPayHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentFragment extends ProjectBaseFragment implements PayModeView.OnPayChannelChangeListener {

    public static final String TAG = "com.quatenix.dormelix.Classes.mall.myorder.pay.PaymentFragment";
    TextView tv_amount;
    TextView tv_left_time;      //订单剩余支付时间
    Button btn_pay;
    PayModeView payModeView;

    /**
     * Stays null until the pay-info request succeeds; onPayChannelChangeListener and pay both
     * dereference it.
     */
    private PayModel payModel;

    private String orderId;
    private String seckillId;
    /**
     * Rebuilt from each successful continueBuy response; onEventPayResult expects it set when a
     * success event arrives.
     */
    private PayOrderModel payOrderModel;
    /**
     * Remaining pay time, lowered by one on each countdown tick.
     */
    private long leftTime;


    /**
     * Countdown loop on the thread that created the fragment. timeRunnable lowers leftTime and
     * sends message 0, and this handler shows the new value and reposts the runnable one second
     * later, so each tick is one decrement. Starting from 3, the display reads 2, then 1, then the
     * expired text once leftTime reaches 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked after the decrement, so the expired state shows on the tick that reaches 0,
            // and at once if the server's times already give 0 or less.
            if (leftTime <= 0) {
                tv_left_time.setText("订单已过期");
                tv_left_time.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                btn_pay.setEnabled(false);
                // No runnable is reposted on this path, so the countdown stops here.
                handler.removeCallbacks(timeRunnable);
                return;
            }
            tv_left_time.setText(CommonUtils.formatDuration(leftTime));
            // postDelayed is this handler's own method, so the next tick lands on the same looper.
            postDelayed(timeRunnable, 1000);
        }
    };

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            handler.sendEmptyMessage(0);
        }
    };


    @Override
    protected int getContentLayout() {
        return R.layout.mall_order_payment;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }


    @Override
    protected void initView() {
        super.initView();
        setCustomTitle("支付方式");
        displayBackCancelBtn();
        setLeft_btn_text("取消");
        getLeftBtnText().setVisibility(View.VISIBLE);
        getLeftBtnText().setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.mall_button_normal));
        // Taps are routed to onClick on this fragment.
        btn_pay.setOnClickListener(this);
    }

    /**
     * Runs on the main thread for every pay result event, from any channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(AppPayResultEvent event) {
        //支付结果返回
        if (btn_pay != null)
            btn_pay.setEnabled(true);
        // Only status 1 counts as success; any other value just re-enables the button.
        boolean isSuccess = event.status == 1;
        if (isSuccess) {
            Bundle bundle = new Bundle();
            // Relies on payOrderModel having been filled by pay before the SDK reported success.
            payOrderModel.seckill_id = seckillId;
            bundle.putSerializable("payOrderModel", payOrderModel);
            PayResultActivity.start(getBaseActivity(), isSuccess, bundle, false);
            // The order detail page is looked up by its class name as the tag and closed only if
            // it is currently in the fragment manager.
            Fragment fragment = fm.findFragmentByTag(OrderDetailFragment.class.getName());
            if (fragment != null) {
                ((OrderDetailFragment) fragment).close();
            }

            // 若栈中存在ShoppingCartActivity，则回到该页面，否则关闭当前页
            boolean hasShoppingCartActivity = false;
            List<Activity> activities = ActivityUtils.getActivityList();
            // Any ShoppingCartActivity in the stack counts; the loop stops at the first one found
            // from the top.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity instanceof ShoppingCartActivity) {
                    hasShoppingCartActivity = true;
                    break;
                }
            }

            if (hasShoppingCartActivity) {
                // The false flag keeps the cart activity itself and finishes only the activities
                // above it.
                ActivityUtils.finishToActivity(ShoppingCartActivity.class, false);
            } else {
                getBaseActivity().finish();
            }
        }
    }

    /**
     * Page status 2 is set when no orderId was passed, without any request; this differs from the
     * 1 used for request failures.
     */
    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        orderId = getArguments().getString("orderId");
        seckillId = getArguments().getString("seckillId");
        if (TextUtils.isEmpty(orderId)) {
            setPageStatus(2);
        } else {
            pageReload();
        }
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // A non-empty seckillId selects the seckill pay-info endpoint; otherwise the regular order
        // endpoint is used.
        HttpRequest.create(!TextUtils.isEmpty(seckillId) ? "/appv2/seckill/orderPayInfo" : "/app/order/orderPayInfo")
                .requestType(2)
                .params(map)
                .resultType(1)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String s) {
                        setPageStatus(1);
                    }

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // A negative code counts as failure and shows the server message; zero or
                        // above is parsed as pay info.
                        if (httpResult.code < 0) {
                            setPageStatus(1);
                            ToastUtils.showLong(httpResult.message);
                        } else {
                            // This local shadows the field; loadPage stores it into the field.
                            PayModel payModel = GsonUtils.getGson().fromJson(httpResult.data, PayModel.class);
                            loadPage(payModel);
                            setPageStatus(0);
                        }
                    }
                });
    }


    private void loadPage(PayModel payModel) {
        this.payModel = payModel;
        // Amounts are keyed per channel ("alipay", "wxpay"); the Alipay figure is shown first.
        tv_amount.setText(payModel.amount.get("alipay"));
        payModeView.init(null, payModel.payChannelConfig, null, null);
        payModeView.setOnPayChannelChangeListener(this);
        // Example: pay_expires_time 1800 and current_time 1000 give leftTime 800, and the
        // immediate post below shows 799 as the first value.
        leftTime = payModel.pay_expires_time - payModel.current_time;
        handler.post(timeRunnable);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before anything else runs.
        if (CommonUtils.isFastDoubleClick()) return;
        if (v.getId() == R.id.btn_pay) {
            // Disabled until the request fails, the server returns a negative code, the helper has
            // been called, or a pay result event arrives.
            btn_pay.setEnabled(false);
            btn_pay.setTextColor(Color.WHITE);
            payOrder(payModeView.getSelectedPayChannel());
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Drops pending ticks so the countdown no longer touches views after they are destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Public entry point for starting payment with a given channel; it simply delegates to pay.
     */
    public void payOrder(PayChannel payType) {
        pay(payType);
    }

    private void pay(final PayChannel payType) {
        Map<String, String> map = new HashMap<>();
        // Alipay sends pay_id "1", WeCharPay sends "2", and any other channel sends "5".
        map.put("pay_id", payType == PayChannel.Alipay ? "1" : payType == PayChannel.WeCharPay ? "2" : "5");
        map.put("order_id", orderId);
        // Endpoint choice follows the same seckillId rule as pageReload.
        HttpRequest.create(!TextUtils.isEmpty(seckillId) ? "/appv2/seckill/continueBuy" : "/app/order/continueBuy")
                .params(map)
                .requestType(2)
                .resultType(1)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String s) {
                        ToastUtils.showLong(s);
                        btn_pay.setEnabled(true);
                    }

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if (httpResult.code < 0) {
                            ToastUtils.showLong(httpResult.message);
                            btn_pay.setEnabled(true);
                            return;
                        }
                        JsonObject jsonObject = httpResult.data;
                        payOrderModel = GsonUtils.getGson().fromJson(jsonObject, PayOrderModel.class);
                        // If order_amount cannot be parsed, the exception is printed and payment
                        // continues with realPayAmount as deserialized.
                        try {
                            payOrderModel.realPayAmount = CommonUtils.parseAmount(payModel.order_amount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (payType == PayChannel.Alipay) {
                            // For Alipay, pay_info is read as a plain string and passed to the
                            // Alipay helper.
                            String payUrl = jsonObject.get("pay_info").getAsString();
                            AlipayHelper.getInstance(getBaseActivity()).pay(payUrl);
                        } else if (payType == PayChannel.WeCharPay) {
                            if (WeCharPayHelper.getInstance().isInstallWx()) {
                                // For WeCharPay, pay_info is a JSON object, passed along with
                                // payOrderModel serialized as JSON.
                                JsonObject wxinfoObject = jsonObject.get("pay_info").getAsJsonObject();
                                WeCharPayHelper.getInstance().pay(wxinfoObject, GsonUtils.getGson().toJson(payOrderModel));
                            } else {
                                ToastUtils.showLong("抱歉，您尚未安装微信!");
                            }
                        } else {
                            ToastUtils.showLong("暂不支持此支付方式");
                        }
                        // Re-enabled as soon as the helper call returns, without waiting for the
                        // pay result event.
                        btn_pay.setEnabled(true);
                    }
                });
    }


    /**
     * Binds the four views that initView, the countdown and the pay flow use; they must be set
     * before those run.
     */
    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_left_time = (TextView) findViewById(R.id.tv_left_time);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        payModeView = (PayModeView) findViewById(R.id.payModeView);
    }


    @Override
    public void onChangedOpenVip() {

    }

    @Override
    public void onSelectCoupons() {

    }

    @Override
    public void onSelectFreight() {

    }

    @Override
    public void onSelectExpress() {

    }

    @Override
    public void onPayChannelChangeListener(PayChannel paymentType) {
        // Only Alipay and WeCharPay change the shown amount; any other channel keeps the previous
        // figure. It requires payModel to be loaded.
        switch (paymentType) {
            case Alipay:
                tv_amount.setText(payModel.amount.get("alipay"));
                break;
            case WeCharPay:
                tv_amount.setText(payModel.amount.get("wxpay"));
                break;
        }
    }

    @Override
    public void onAmountChanged(PayModeView.AmountItem item) {

    }
}
