/*
 * Shows one order's detail page in a web view and turns the URLs it intercepts into native order
 * actions. openOrderPage starts it with "url" and "orderModel" extras, and initWebView rebuilds an
 * OrderActions from that model. customShouldOverrideUrlLoading sends each URL's last path segment
 * either to the refund page or to OrderActions.handleAction, and always returns true, so those
 * URLs are never loaded in place. It also listens on EventBus to close itself or to reload after a
 * payment result, and wraps lifecycle callbacks in page tracing calls.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.os.Bundle;
import android.webkit.WebView;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.umeng.pagesdk.PageManger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mall.pay.ValueHolder;
import app.util2.ImageLoader;

public class MyOrderDetailActivity extends WebAgentActivity {
    public static final int defaultType = 0;

    public OrderActions orderActions;

    /**
     * Opens the refund page for "refundshow" actions and hands every other action to {@link OrderActions}.
     * The URL loading is always intercepted.
     */
    @Override
    public final boolean customShouldOverrideUrlLoading(WebView view, String url) {
        // Takes the last path segment without its query; for example ".../app/payment?order_id=5"
        // yields "payment".
        String action = url.substring(url.lastIndexOf("/") + 1);
        if (action.contains("?")) {
            action = action.substring(0, action.indexOf("?"));
        }
        com.quatenix.common.util.CommTool.parseQueryParams(url);
        
        // Refund details open in a separate Html5Activity, with the original query string carried
        // over to h5/order/refundshow.
        if ("refundshow".equals(action)) {
            String paramsStr = X5WebClient.getQueryParamsStr(url);

            String url1 = "h5/order/refundshow" + paramsStr;
            Bundle bundle = new Bundle();
            Html5Activity.newInstance(this, ImageLoader.buildApiUrl(2, url1), "退款详情", bundle);
            return true;
        }
        
        orderActions.handleAction(action);
        return true;
    }

    @Override
    public final boolean enableEventBus() {
        return true;
    }

    @Override
    public final void initWebView() {
        FishWebViewClientUtil.getInstance(this);

        // The model comes from the "orderModel" extra that openOrderPage puts on the Intent;
        // orderActions is assigned before super.initWebView() so that it exists by the time the
        // web view is set up.
        this.orderActions = OrderActions.newInstance(this, (MyOrderModel) getIntent().getSerializableExtra("orderModel"));

        super.initWebView();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The begin and end tracing calls bracket super.onCreate, so the traced span covers only
        // the superclass work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Subscribe
    public void onEventClosePage(ClosePageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(ValueHolder valueHolder) {

        // The flag is set before reloadWebView() so that the reload sees it.
        needClearHistory = true;
        reloadWebView();
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);

        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
