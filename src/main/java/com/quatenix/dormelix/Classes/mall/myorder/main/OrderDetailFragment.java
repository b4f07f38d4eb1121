/*
 * Hosts an order-detail web page inside Html5Fragment and turns links the page opens into native
 * order actions. newInstance packs the url, title and an optional extra bundle into the arguments,
 * and initView later reads an order model from that bundle to build an OrderActions.
 * shouldOverrideUrlLoading first offers each URL to the base class, then routes the last path
 * segment to a refund screen or to OrderActions. Closing, either directly or through a
 * ClosePageEvent, posts REFRESH for the order list and finishes the host activity.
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
import com.quatenix.modulebase.network.util.UrlParamParser;
import com.quatenix.dormelix.Const.Const;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailFragment extends Html5Fragment {

    MyOrderModel orderModel;

    OrderActions orderAction;


    /**
     * is_close is always stored as true. The extra bundle is stored under h5_bundle only when it
     * is non-null, and initView checks that same key.
     */
    public static Html5Fragment newInstance(String url, String title, Bundle bundle) {
        Html5Fragment fragment = new OrderDetailFragment();

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("is_close", true);
        if (bundle != null) {
            args.putBundle("h5_bundle", bundle);
        }
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_html5_order;
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        // orderAction stays null when no bundle or model was passed, so unmatched routes in
        // shouldOverrideUrlLoading are then ignored.
        Bundle bundle = getArguments().getBundle("h5_bundle");

        if (bundle != null && bundle.getSerializable("orderModel") != null) {
            this.orderModel = (MyOrderModel) bundle.getSerializable("orderModel");

            orderAction = OrderActions.newInstance(this.getBaseActivity(), this.orderModel);
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Routing below runs only when the base class reports that it did not handle the URL.
        boolean b = super.shouldOverrideUrlLoading(view, url);
        if (!b) {
            // Keeps the text after the last slash and then cuts it at the first question mark, so
            // a URL ending in /order/refund?order_id=5&order_goods_id=9 gives refund. A URL with
            // no slash gives lastIndexOf -1, so the whole URL is kept.
            String lastRouter = url.substring(url.lastIndexOf("/") + 1);

            if (lastRouter.indexOf("?") != -1) {
                lastRouter = lastRouter.substring(0, lastRouter.indexOf("?"));
            }

            // Query parameters from the same URL supply order_id and order_goods_id to the refund
            // screen. A key missing from the map yields null.
            final Map<String, String> param = UrlParamParser.parseParams(url);

            if ("refund".equals(lastRouter)) {
                OrderRefundActivity.start(param.get("order_id"), param.get("order_goods_id"));
            } else if ("refundshow".equals(lastRouter)) {
                String urlquery = X5WebClient.getQueryParamsStr(url);

                Bundle bundle = new Bundle();

                // Opens the refund details in a new Html5Activity. The URL is rebuilt from the
                // h5/order/refundshow path plus the original query string, and the new bundle is
                // empty.
                Html5Activity.newInstance(getActivity(), Const.buildUrl("h5/order/refundshow" + urlquery, 2), "退款详情", bundle);
            } else if (orderAction != null) {
                orderAction.handleAction(lastRouter);
            }
        }

        // Always returns true, so the WebView never loads a URL itself, whether or not a route
        // matched.
        return true;
    }

    @Subscribe
    public void onEventClosePage(ClosePageEvent clickEvent) {
        close();
    }

    public void close() {
        // Finishes the whole host activity, not just this fragment, after the refresh event is
        // posted.
        EventBus.getDefault().post(MyOrderActivity.EventOperation.REFRESH);
        getBaseActivity().finish();
    }


    public static class ClosePageEvent {

    }


}
