/*
 * Shows an error message for an order under a fixed page title. newInstance puts the text into the
 * arguments bundle, replaceButterKnifeBindView finds the text view, and onCreateViewInit copies
 * the stored text into it. That last step needs the view already bound.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;

public class OrderErrorFragment extends AppBaseSupportFragment {

    TextView tv_error_content;


    public static OrderErrorFragment newInstance(String errorMessage) {
        OrderErrorFragment fragment = new OrderErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("errorMessage", errorMessage);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.mall_order_error_layout;
    }


    @Override
    protected void onCreateViewInit(View mRootView, @Nullable Bundle savedInstanceState) {
        // The title is set only when a title bar delegate exists; otherwise the page shows no
        // title.
        if (getTitlebarDelegate() != null) {
            getTitlebarDelegate().setTitle("确认订单");
        }
        // getArguments() holds the message only when the fragment was built through newInstance.
        tv_error_content.setText(getArguments().getString("errorMessage"));
    }

    @Override
    protected void replaceButterKnifeBindView(View mRootView) {
        super.replaceButterKnifeBindView(mRootView);
        tv_error_content = (TextView) mRootView.findViewById(R.id.tv_error_content);
    }
}
