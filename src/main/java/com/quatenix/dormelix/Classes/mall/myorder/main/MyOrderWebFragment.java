/*
 * Web page fragment for a single order that intercepts link loading and turns the last URL path
 * segment into an order action. initView reads a serialized MyOrderModel from the h5_bundle
 * argument and builds an OrderActions helper from it. shouldOverrideUrlLoading first lets the
 * parent class claim the URL, then sends refund and refundshow to native screens and passes any
 * other action to that helper. EventBus is enabled, so a ClosePageEvent posts MyOrderActivity's
 * REFRESH operation and then finishes the host activity.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.os.Bundle;
import android.webkit.WebView;

import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Html5.Html5Fragment;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util2.ImageLoader;

public class MyOrderWebFragment extends Html5Fragment {
    /**
     * Both fields stay null when the arguments lack the serialized model, and
     * shouldOverrideUrlLoading checks orderHelper before use.
     */
    public MyOrderModel orderModel;
    public OrderActions orderHelper;

    @Override
    public final boolean enableEventBus() {
        return true;
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_html5_order;
    }

    @Override
    public final void initView() {
        super.initView();
        // The model is read from a Bundle nested under h5_bundle, not from the arguments
        // themselves.
        Bundle bundle = getArguments().getBundle("h5_bundle");
        if (bundle == null || bundle.getSerializable("orderModel") == null) {
            return;
        }
        orderModel = (MyOrderModel) bundle.getSerializable("orderModel");
        orderHelper = OrderActions.newInstance(getBaseActivity(), orderModel);
    }

    @Subscribe
    public void onEventClosePage(ClosePageEvent event) {
        // REFRESH is posted before finish() so subscribers receive it while this page is still
        // closing.
        EventBus.getDefault().post(MyOrderActivity.EventOperation.REFRESH);
        getBaseActivity().finish();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs the parent class handles are left to it; everything below runs only when it returns
        // false.
        if (super.shouldOverrideUrlLoading(view, url)) return true;
        // For a URL ending in /refund?order_id=5, the segment after the last slash is
        // refund?order_id=5, which the next line trims to refund.
        String action = url.substring(url.lastIndexOf("/") + 1);
        if (action.indexOf("?") != -1) action = action.substring(0, action.indexOf("?"));
        // The query is parsed from the full URL, so a key missing from it comes back as null from
        // HashMap.get.
        HashMap<String,String> param = com.quatenix.common.util.CommTool.parseQueryParams(url);
        if ("refund".equals(action)) {//退款
            OrderRefundActivity.start(param.get("order_id"), param.get("order_goods_id"));
        } else if ("refundshow".equals(action)) {//查看退款详情
            // The query string from the original URL is appended to the refundshow path, and the
            // empty Bundle adds no extras.
            String len = X5WebClient.getQueryParamsStr(url);
            Bundle bundle = new Bundle();
            Html5Activity.newInstance(getActivity(), ImageLoader.buildApiUrl(2, "h5/order/refundshow" + len), "退款详情", bundle);
        } else {
            // Any other action goes to orderHelper; it is ignored when initView returned early.
            if (orderHelper != null) orderHelper.handleAction(action);
        }

        // Every URL the parent does not claim is consumed here, including unrecognised actions, so
        // the WebView never loads it itself.
        return true;
    }
}
