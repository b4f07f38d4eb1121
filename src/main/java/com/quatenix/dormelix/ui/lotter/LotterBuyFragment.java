/*
 * Runs the checkout screen for a lottery purchase. onCreateViewInit reads lottery_id from the
 * arguments and calls onPageErrorRetry, which posts to /app/lottery/confirmOrderInfo and fills the
 * address, goods, coupon and settlement views from the parsed LotterBuyModel. After that, the
 * address changes through OrderAddrModel events on the bus, and the coupon changes through the
 * fragment result from the coupon list. curAddrModel and couponModel are the state that
 * submitOrder reads: it needs both before it posts to /app/lottery/buy and swaps itself for the
 * success page. replaceButterKnifeBindView must bind the view fields before any update method
 * touches them.
 */
package com.quatenix.dormelix.ui.lotter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;
import com.quatenix.dormelix.ui.lotter.coupon.LotterCouponListFragment;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 抽奖购买页面
 */
public class LotterBuyFragment extends AppBaseSupportFragment {
    /**
     * Request code passed to startForResult for the coupon list; onFragmentResult checks it so
     * that only coupon picks are applied.
     */
    private static final int REQUEST_SELECT_COUPON = 0x01;

    /**
     * Set only by updateAddress when it gets a non-null model, so a null address from the server
     * leaves any earlier value in place. submitOrder sends its address_id.
     */
    private OrderAddrModel curAddrModel;

    //  ******* 控件 *******
    TextView tv_consignee;
    TextView tv_tel;
    TextView tv_address;
    ImageView iv_lotter_goods;
    TextView tv_goods_name;
    TextView tv_period;
    TextView tv_coupon_total;
    TextView tv_coupon_name;
    TextView tv_coupon_time;
    TextView tv_coupon_desc;
    TextView tv_amount_name;
    TextView tv_amount_text;
    Button btn_ok;

    /**
     * Unlike curAddrModel, this is reset to null whenever updateCouponInfo receives null, and
     * submitOrder then refuses to submit.
     */
    private CouponModel couponModel;
    /**
     * Read from the arguments in onCreateViewInit, then sent with both requests and handed to the
     * coupon list.
     */
    private String lottery_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.lotter_fragment_buy_layout;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_add_addr:
                //新增地址
                ActBundle bundle = ActBundle.create("收货地址", EditOrderAddressFragment.class.getName(), null);
                ProjectTitleBarFragmentActivity.startActivity(_mActivity, bundle);
                break;
            case R.id.addr_frame:
                //选择地址
                Bundle arg = new Bundle();
                // Non-null whenever addr_frame is visible, because updateAddress hides that frame
                // when it has no address.
                arg.putSerializable("orderAddrModel", curAddrModel);
                TempContainerActivity.startContainer(_mActivity, OrderAddrListFragment.class, arg);
                break;
            case R.id.rl_select_coupon:
                //选择优惠券
                startForResult(LotterCouponListFragment.newInstance(lottery_id), REQUEST_SELECT_COUPON);
                break;
            case R.id.btn_ok:
                //提交
                submitOrder();
                break;
        }
    }

    @Override
    protected void replaceButterKnifeBindView(View view) {
        super.replaceButterKnifeBindView(view);
        tv_consignee = view.findViewById(R.id.tv_consignee);
        tv_tel = view.findViewById(R.id.tv_tel);
        tv_address = view.findViewById(R.id.tv_address);
        iv_lotter_goods = view.findViewById(R.id.iv_lotter_goods);
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_period = view.findViewById(R.id.tv_period);
        tv_coupon_total = view.findViewById(R.id.tv_coupon_total);
        tv_coupon_name = view.findViewById(R.id.tv_coupon_name);
        tv_coupon_time = view.findViewById(R.id.tv_coupon_time);
        tv_coupon_desc = view.findViewById(R.id.tv_coupon_desc);
        tv_amount_name = view.findViewById(R.id.tv_amount_name);
        tv_amount_text = view.findViewById(R.id.tv_amount_text);
        btn_ok = view.findViewById(R.id.btn_ok);
    }

    // ******* 事件 *******

    @Override
    protected void onCreateViewInit(View view, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("结算");
        findViewById(R.id.layout_add_addr).setOnClickListener(this);
        findViewById(R.id.addr_frame).setOnClickListener(this);
        findViewById(R.id.rl_select_coupon).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        getTitlebarDelegate().setBackIcon(R.drawable.ic_action_back_orange);
        // Assumes arguments exist, so the fragment has to be built through newInstance.
        lottery_id = getArguments().getString("lottery_id");
        // The first load reuses the retry path, so the initial request and an error retry run the
        // same code.
        onPageErrorRetry();
    }

    /**
     * Delivered because enableEventBus returns true; any OrderAddrModel posted on the bus replaces
     * the shown address.
     */
    @Subscribe
    public void onEventAddNewAddr(OrderAddrModel addrModel) {
        //添加地址后
        updateAddress(addrModel);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a null coupon leaves the current coupon and button
        // state unchanged.
        if (requestCode == REQUEST_SELECT_COUPON && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getParcelable("coupon") != null) {
                    updateCouponInfo((CouponModel) data.getParcelable("coupon"));
                }
            }
        }
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        Map<String, String> params = new HashMap<>();
        params.put("lottery_id", lottery_id);
        // RxLife.to(this) ties the subscription to this fragment's lifecycle, so a late response
        // does not reach views that are gone.
        HttpRequest.create("/app/lottery/confirmOrderInfo")
                .method(2)
                .params(params)
                .mode(1)
                .toObservable()
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        // The address and coupon in the parsed model may be null; updateAddress
                        // and updateCouponInfo each switch to their empty layout in that case.
                        LotterBuyModel buyModel = GsonUtils.getGson().fromJson(jsonObject, LotterBuyModel.class);
                        updateAddress(buyModel.address);
                        // When lottery is missing, the goods views keep whatever they showed
                        // before.
                        if (buyModel.lottery != null) {
                            displayLotterGoodsInfo(buyModel.lottery);
                        }
                        displayCouponInfo(buyModel);
                        displaySettlementInfo(buyModel);
                        // The content is shown only after every section is filled; on failure the
                        // server message goes to the error page, whose retry runs this method
                        // again.
                        showContent();
                    }

                    @Override
                    protected void _onError(String message) {
                        setPageErrorHintText(message);
                        showError();
                    }
                });
    }

    /**
     * 更新地址信息
     */
    private void updateAddress(OrderAddrModel addrModel) {
        // With no address, the add-address entry replaces the address frame, and curAddrModel
        // keeps its previous value.
        if (addrModel == null) {
            findViewById(R.id.addr_frame).setVisibility(View.GONE);
            findViewById(R.id.layout_add_addr).setVisibility(View.VISIBLE);
            return;
        }
        findViewById(R.id.addr_frame).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_add_addr).setVisibility(View.GONE);
        this.curAddrModel = addrModel;
        tv_consignee.setText(addrModel.consignee);
        tv_tel.setText(addrModel.mobile);
        StringBuilder sb = new StringBuilder();
        // Joins the non-empty parts with no separator and puts two spaces before the zipcode; e.g.
        // province "A", city "A", area "B", address "C 1", zipcode "100" gives "AB C 1  100".
        if (!TextUtils.isEmpty(addrModel.province_name)) {
            sb.append(addrModel.province_name);
        }
        if (!TextUtils.isEmpty(addrModel.city_name)) {
            // The city is skipped when it equals the province name, so "A" in the example above
            // appears only once.
            if (addrModel.province_name == null || !addrModel.province_name.equals(addrModel.city_name)) {
                sb.append(addrModel.city_name);
            }
        }
        if (!TextUtils.isEmpty(addrModel.area_name)) {
            sb.append(addrModel.area_name);
        }
        if (!TextUtils.isEmpty(addrModel.address)) {
            sb.append(addrModel.address);
        }
        if (!TextUtils.isEmpty(addrModel.zipcode)) {
            sb.append("  ").append(addrModel.zipcode);
        }
        tv_address.setText(sb.toString());
    }

    private void updateCouponInfo(CouponModel couponModel) {
        // The coupon is stored before the null check, so a null both clears the selection and
        // disables submit.
        this.couponModel = couponModel;
        btn_ok.setEnabled(couponModel != null);
        if (couponModel == null) {
            findViewById(R.id.fl_coupon_frame).setVisibility(View.GONE);
            return;
        }
        // Only a non-null coupon shows the coupon frame and fills in its name, time and
        // description.
        findViewById(R.id.fl_coupon_frame).setVisibility(View.VISIBLE);
        tv_coupon_name.setText(couponModel.name);
        tv_coupon_time.setText(couponModel.time_txt);
        tv_coupon_desc.setText(couponModel.desc);
    }

    private void displayLotterGoodsInfo(LotterBuyModel.LotteryModel lottery) {
        ImageLoader.loadImage(iv_lotter_goods, lottery.thumb);
        tv_goods_name.setText(lottery.title);
        tv_period.setText(lottery.period_text);
    }

    private void displayCouponInfo(LotterBuyModel model) {
        // The coupon count text is shown even when the server gives no default coupon.
        tv_coupon_total.setText(model.coupon_num_text);
        updateCouponInfo(model.coupon);
    }

    /**
     * 显示结算信息
     */
    private void displaySettlementInfo(LotterBuyModel model) {
        // The submit button starts enabled only when the server offered a default coupon; picking
        // one later re-enables it through updateCouponInfo.
        btn_ok.setEnabled(model.coupon != null);
        tv_amount_name.setText(model.amount_name);
        tv_amount_text.setText(model.amount_text);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks the address first and then the coupon; the first one missing shows a toast and
        // stops the submit.
        if (curAddrModel == null) {
            ToastUtils.showLong("请添加收货地址");
            return;
        }
        if (couponModel == null) {
            ToastUtils.showLong("请选择抽奖券");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lottery_id", lottery_id);
        params.put("address_id", curAddrModel.address_id);
        // The params map holds only strings, so the coupon id is converted with String.valueOf.
        params.put("coupon_id", String.valueOf(couponModel.coupon_id));
        // Unlike the confirm request, this one is not bound with RxLife, and its callback is built
        // with the host activity.
        HttpRequest.create("/app/lottery/buy")
                .method(2)
                .params(params)
                .mode(1)
                .toObservable()
                .subscribe(new HttpResultCallback<JsonObject>(_mActivity) {
                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        //成功
                        startWithPop(LotterBuySuccessFragment.newInstance(jsonObject.toString()));
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }
                });
    }

    /**
     * Stores lottery_id under the key that onCreateViewInit reads.
     */
    public static LotterBuyFragment newInstance(String lottery_id) {
        LotterBuyFragment lotterBuyFragment = new LotterBuyFragment();
        Bundle arg = new Bundle();
        arg.putString("lottery_id", lottery_id);
        lotterBuyFragment.setArguments(arg);
        return lotterBuyFragment;
    }
}
