/*
 * Runs a bank payment page in a WebView, posted with the url, param and order_id extras of the
 * starting intent. Reaching either callback address prefix, or pressing back, starts a server
 * query for the order's payment state. The answer is posted as an AppPayResult on the event bus,
 * where OrderStateFragment listens, and then the activity finishes. The is_db extra picks both the
 * query endpoint and the rule for reading the result code.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cmb.pb.util.CMBKeyboardFunc;

import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

import rx.functions.Action1;

public class CmbPayActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.webview)
    public WebView webview;

    private Map<String, String> params = new HashMap<>();
    /**
     * Set from the is_db extra in loadPayPage; when true, checkOrderPay uses the snatch endpoint
     * and the code > 0 success rule.
     */
    private boolean isDb = false;

    public void init() {
        WebSettings webSettings = webview.getSettings();

        // JavaScript stays on for the payment page, while saving form data and passwords and
        // zooming are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);


        loadPayPage();//页面启动加载支付地址

        webview.setWebViewClient(new WebViewClient() {
            /**
             *拦截支付回调地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handled = false;

                // Either callback prefix ends the in-page flow; the URL is consumed and the server
                // is asked for the order state instead.
                if (url != null && url.startsWith("http://app_cmb_payback.example")) {

                    checkOrderPay();
                    handled = true;
                } else if (url != null && url.startsWith("http://app_snatch_payback.example")) {

                    checkOrderPay();
                    handled = true;
                } else {
                    //安全键盘处理
                    CMBKeyboardFunc keyBoardObj = new CMBKeyboardFunc(CmbPayActivity.this);
                    // URLs the keyboard helper claims are consumed; any other URL falls back to
                    // the default WebViewClient behaviour.
                    if (keyBoardObj.HandleUrlCall(webview, url)) {

                        handled = true;
                    } else {
                        handled = super.shouldOverrideUrlLoading(view, url);
                    }
                }

                return handled;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            // 覆盖网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setPageTitle(title);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmb_activity_main);

        init();
    }

    private void loadPayPage() {
        isDb = getIntent().getBooleanExtra("is_db", false);
        try {
            // Cookies are cleared before the post so the payment page starts without an earlier
            // session; an exception here is ignored and loading goes on.
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
        String url = getIntent().getStringExtra("url");
        String param = getIntent().getStringExtra("param");
        String order_id = getIntent().getStringExtra("order_id");
        // This order id is the only parameter checkOrderPay sends.
        params.put("order_id", order_id);
        webview.postUrl(url, EncodingUtils.getBytes(param, "BASE64"));
    }

    /**
     * 查询订单支付结果
     */
    private void checkOrderPay() {
        String url = "app/order/checkOrderPay";
        if (isDb) url = "app/snatch/checkOrderPay";

        RvModel.create(getApplicationContext(), url)
                .setParams(params)
                .setClientType(ClientTypeEnum.MALL)
                .setRequestMethod(RequestMethod.GET)
                .toObservable()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        // The two endpoints report success differently: with isDb true a code of 1
                        // counts as SUCCESS, but without isDb the same code 1 gives FAILURE, since
                        // only -3 counts there.
                        if (isDb) {
                            if (result.code > 0)
                                EventBus.getDefault().post(AppPayResult.SUCCESS);
                            else EventBus.getDefault().post(AppPayResult.FAILURE);

                        } else {
                            if (result.code == -3)
                                EventBus.getDefault().post(AppPayResult.SUCCESS);
                            else EventBus.getDefault().post(AppPayResult.FAILURE);
                        }

                        // The activity closes after every answer, so each query ends the payment
                        // screen.
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network error a failure is posted, so listeners still get a
                        // result.
                        EventBus.getDefault().post(AppPayResult.FAILURE);
                        finish();
                    }
                });
    }

    @Override
    public void activityBack() {
        // Back does not close the screen directly; it runs the payment query, and the activity
        // finishes once that query answers or fails.
        checkOrderPay();
    }
}
