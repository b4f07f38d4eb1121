/*
 * Shows the payment-success screen for an order passed in under the "payOrderModel" argument, with
 * a finish button, an order-detail link and any coupons that came with the order. onCreate
 * requires that argument and keeps it. initView sets up the title bar and makes the fragment the
 * activity's back listener. threadDataInited opens a coupon dialog when the order carries coupons.
 * The right text button, the home button, the order-info button and the activity back press all
 * end in goHome, which posts two EventBus events and finishes the host activity.
 */
package com.quatenix.dormelix.Classes.mall.yyqg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

public class DuoBaoPaySuccessFragment extends ProjectBaseFragment implements ActivityBackListener {

    public static final String fragmentClassName = DuoBaoPaySuccessFragment.class.getName();

    private PayOrderModel payOrder;

    /**
     * Arguments are attached only when non-null, but a fragment built from a null bundle then
     * throws in onCreate.
     */
    public static DuoBaoPaySuccessFragment newInstance(Bundle args) {
        DuoBaoPaySuccessFragment fragment = new DuoBaoPaySuccessFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mb = this.getArguments();
        // Throws IllegalArgumentException when the bundle is missing or holds nothing under
        // "payOrderModel", so later methods use payOrder without null checks.
        if (!(null != mb && null != mb.getSerializable("payOrderModel"))) {
            throw new IllegalArgumentException("参数异常");
        }
        payOrder = (PayOrderModel) mb.getSerializable("payOrderModel");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.yydb_pay_success;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle("订单支付成功");
        displayRightBtnText(View.VISIBLE);
        // With the back button hidden, the only visible exit in the title bar is the right-hand
        // "完成" button.
        displayBackBtn(View.GONE);
        setRight_btn_text_bg("完成");
        // Registering here sends activity back presses to onActivityBack, so pressing back also
        // goes through goHome.
        getBaseActivity().setActivityBackInterface(this);

    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The coupon dialog opens only for a non-null, non-empty list and is tagged with its class
        // name.
        if (payOrder.coupons != null && payOrder.coupons.size() > 0) {
            CouponFragment fragment = CouponFragment.newInstance(payOrder.coupons);
            fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        }
    }

    @Override
    public void onRightTextClick(View v) {
        super.onRightTextClick(v);
        goHome();
    }

    @OnClick
    public void goHome() {
        // Both events go to the default bus before the activity finishes.
        EventBus.getDefault().post(MainFragment.ChangeMainTab.HOME);
        EventBus.getDefault().post(DuoBaoPayEvent.TO_HOME);

        getActivity().finish();
    }

    @OnClick
    public void onClickOrderInfo() {
        // With a null or empty order_id no web page is opened, but goHome still runs; for order_id
        // "123" the URL is the built base plus "?order_id=123".
        if (!TextUtils.isEmpty(payOrder.order_id)) {
            String h5Url = Const.buildH5Url("h5/snatch/order", ClientTypeEnum.MALL)
                    + "?order_id=" + payOrder.order_id;
            // The page opens with a one-space title, and goHome right after finishes this
            // activity.
            Html5Activity.newInstance(getBaseActivity(), h5Url, " ");
        }

        goHome();
    }


    @Override
    public boolean onBackClick() {
        return true;
    }

    @Override
    public boolean onActivityBack() {
        goHome();
        return true;
    }

}
