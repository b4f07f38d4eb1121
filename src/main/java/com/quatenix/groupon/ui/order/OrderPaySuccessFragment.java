/*
 * Shows the payment-success screen for a group-buy order. The groupon id from the arguments is
 * used by both the title-bar "Done" text and the invitation button: each opens the share link for
 * that id and then closes the host activity.
 */
package com.quatenix.groupon.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

/**
 * 订单支付成功
 */
public class OrderPaySuccessFragment extends AppBaseSupportFragment {

    /**
     * Read from the arguments in onCreateViewInit and sent as the share link value.
     */
    private String groupOnId;

    public static OrderPaySuccessFragment newInstance(String groupOnId) {
        OrderPaySuccessFragment fragment = new OrderPaySuccessFragment();
        Bundle args = new Bundle();
        args.putString("groupOnId", groupOnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.groupon_order_pay_success_fragment_layout;
    }

    @Override
    protected void onCreateViewInit(View v, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("订单支付成功");
        getTitlebarDelegate().setRightText("完成");

        groupOnId = getArguments().getString("groupOnId");

        findViewById(R.id.rtv_invitation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rtv_invitation:
                // The invitation button reuses the title-right handler, so both controls behave
                // the same way.
                onTitleRightTextViewClick(v);
                break;
        }
    }

    @Override
    public void onTitleRightTextViewClick(View v) {
        super.onTitleRightTextViewClick(v);
        // Opens the "groupon_show_share" link with this groupon id and no title.
        FishCommLinkUtil.getInstance(_mActivity).bannerClick(new CommLinkModel("groupon_show_share", groupOnId, null));
        _mActivity.finish();
    }
}
