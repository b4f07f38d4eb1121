/*
 * Runs an Alipay payment for an order string and turns the outcome into app events. payV2 records
 * the order and registers the app id parsed from it. It then calls PayTask on a new thread,
 * because that call blocks. The raw result map comes back through mHandler, is wrapped in
 * PayResult and goes to handlePayResult, which posts a ValueHolder on EventBus, shows a toast or
 * files a PayErrorReport.
 */
package com.alipay.sdk.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AlipayApi;
import com.alipay.sdk.app.PayTask;

import app.mall.pay.ValueHolder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class AlipayHelper {

    private static final int SDK_PAY_FLAG = 1;
    private final Activity activity;
    /**
     * Order string of the latest payV2 call, read only when building an error report, so a later
     * call replaces what an earlier pending payment would report.
     */
    private String currentOrderInfo;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    dispatchPayResult(AlipayHelper.this, payResult);
                    break;
                }
            }
        }
    };

    private AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the value of the first app_id pair in an ampersand-joined query, with one pair of
     * matching quotes removed; for example "a=1&app_id='xy'" yields xy, while empty input or no
     * match gives null.
     */
    private String extractAppId(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            return null;
        }

        String[] pairs = orderInfo.split("&");
        for (String pair : pairs) {
            int index = pair.indexOf('=');
            // Skips pairs with no '=', an empty key ("=v") or an empty value ("k=").
            if (index <= 0 || index >= pair.length() - 1) {
                continue;
            }
            String key = pair.substring(0, index);
            if (!TextUtils.equals("app_id", key)) {
                continue;
            }
            String value = pair.substring(index + 1);
            return trimWrapper(value);
        }
        return null;
    }

    public static AlipayHelper getInstance(Activity activity) {
        return new AlipayHelper(activity);
    }

    private void handlePayResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        // 9000 posts ValueHolder(1); 8000 only shows a pending toast and posts nothing; every
        // other status posts ValueHolder(2), and all of those except 6001 are also reported with
        // result, memo and order string.
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new ValueHolder(1));
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                EventBus.getDefault().post(new ValueHolder(2));
                if (!TextUtils.equals(resultStatus, "6001")) { // 用户取消
                    PayErrorReport.getInstance("alipay_" + payResult.getResult() + "_" + payResult.getMemo() + "_" + currentOrderInfo, resultStatus).reportError();
                }
            }

        }
    }

    private void registerAppIfPossible(String payInfo) {
        if (activity == null) {
            return;
        }

        String appId = extractAppId(payInfo);
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // Any Throwable from registration is swallowed, so a registration failure never stops the
        // payment that follows.
        try {
            AlipayApi.registerApp(activity.getApplicationContext(), appId);
        } catch (Throwable e) {
            // ignored
        }
    }

    private String trimWrapper(String str) {
        // Strings shorter than two characters are returned unchanged, so a single quote character
        // on its own is kept.
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return str;
        }

        char first = str.charAt(0);
        char end = str.charAt(str.length() - 1);
        if ((first == '"' && end == '"') || (first == '\'' && end == '\'')) {
            // 去掉首尾各一个引号
            return str.substring(1, str.length() - 1);
        }
        return str;
    }

    public void pay(final String orderInfo) {
        payV2(orderInfo);
    }

    public void payV2(final String orderInfo) {
        currentOrderInfo = orderInfo;
        registerAppIfPossible(orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity(AlipayHelper.this));
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to the handler's thread, where handlePayResult shows its
                // toast and posts its events.
                getHandler(AlipayHelper.this).sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static Activity getActivity(AlipayHelper alipayHelper) {
        return alipayHelper.activity;
    }

    public static Handler getHandler(AlipayHelper alipayHelper) {
        return alipayHelper.mHandler;
    }

    public static void dispatchPayResult(AlipayHelper alipayHelper, PayResult payResult) {
        alipayHelper.handlePayResult(payResult);
    }
}
