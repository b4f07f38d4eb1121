/*
 * Recycler adapter for the order cards on one OrderStateFragment page. fillData binds one
 * MyOrderModel per card: goods count, total amount, a finished icon, up to three action buttons
 * filled from the server's button list with each action stored as the view tag, and a nested
 * non-scrolling product list. setFragmentState must be called before any product row is tapped,
 * because that tap passes the stored fragment and state to OrderAction.handleStateClick.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.flyco.roundview.RoundTextView;
import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class OrderStateAdapter extends CommonBGARvAdapter {

    private OrderStateFragment fragment;
    private OrderState state;
    /**
     * These view fields are reassigned on every fillData call, so they always point at the most
     * recently bound card.
     */
    private NotScrollListview productList;
    private RoundTextView cancelButton;
    private RoundTextView refundButton;
    private RoundTextView payButton;
    private TextView paySum;
    private TextView payPrice;
    private ImageView finishIcon;

    public OrderStateAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setFragmentState(OrderStateFragment fragment, OrderState state) {
        this.fragment = fragment;
        this.state = state;
    }

    /**
     * The three button ids are registered as item-child clicks so the adapter's child-click
     * listener receives taps on them.
     */
    @Override public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.rtv_cancel_order);
        helper.setItemChildClickListener(R.id.rtv_to_pay);
        helper.setItemChildClickListener(R.id.rtv_refund_order);
    }

    @Override public void fillData(final BGAViewHolderHelper helper, final int position, HAModel m) {
        final MyOrderModel order = (MyOrderModel)m;
        productList = helper.getView(R.id.productListView);
        payPrice = helper.getView(R.id.tv_pay_price);
        paySum = helper.getView(R.id.tv_pay_sum);
        payButton = helper.getView(R.id.rtv_to_pay);
        finishIcon = helper.getView(R.id.order_state_finish);
        refundButton = helper.getView(R.id.rtv_refund_order);
        cancelButton = helper.getView(R.id.rtv_cancel_order);
        paySum.setText("共" + order.info.order_goods_num + "件商品");
        payPrice.setText(order.info.order_amount_total);

        boolean show = false;
        // Only icon_type "2" shows the finished icon; any other or empty value hides it.
        if (!TextUtils.isEmpty(order.info.icon_type) && "2".equals(order.info.icon_type)) show = true;
        finishIcon.setVisibility(show ? View.VISIBLE : View.GONE);

        List<MyOrderModel.ButtonEntity> buttons = order.button;
        // Buttons fill the slots in order: first to refund, second to cancel, third to pay.
        // Example: a two-entry list shows refund and cancel and hides pay; extra entries past
        // three are not shown.
        if (buttons != null && buttons.size() > 0) {
            refundButton.setVisibility(View.VISIBLE);
            if (buttons.size() > 0) {
                MyOrderModel.ButtonEntity button_1 = buttons.get(0);
                refundButton.setText(button_1.text);
                // The action string is stored as the tag so a click handler can read it and pass
                // it to OrderAction.handleAction.
                refundButton.setTag(button_1.action);
            }
            cancelButton.setVisibility(buttons.size() > 1 ? View.VISIBLE : View.GONE);
            if (buttons.size() > 1) {
                MyOrderModel.ButtonEntity button_2 = buttons.get(1);
                cancelButton.setText(button_2.text);
                cancelButton.setTag(button_2.action);
            }
            payButton.setVisibility(buttons.size() > 2 ? View.VISIBLE : View.GONE);
            if (buttons.size() > 2) {
                MyOrderModel.ButtonEntity button_3 = buttons.get(2);
                payButton.setText(button_3.text);
                payButton.setTag(button_3.action);
            }
        } else {
            // With no buttons all three are hidden, so a recycled card shows no stale actions.
            refundButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
        }

        List<OrderGoodsList> goodsList = order.orderGoodsList;
        // A fresh product adapter is made for each bind, since each card lists its own order's
        // goods.
        OrderProductAdapter adapter = new OrderProductAdapter(h, goodsList);
        productList.setAdapter(adapter);
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new OrderAction is built per tap from this card's order, passing the tapped
                // product index.
                OrderAction.create2(fragment, order).handleStateClick(state, i);
            }
        });
    }
}
