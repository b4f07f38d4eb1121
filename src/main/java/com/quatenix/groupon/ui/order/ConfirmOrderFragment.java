/*
 * Renders a group-buy order confirmation screen from a JSON payload and lets the user pick an
 * address, an express option and a payment channel before submitting the order and handing off to
 * Alipay or WeChat Pay. loadPage parses the JSON into mConfirmOrderModel and fills the address,
 * goods, rule banner and pay view. Address and express changes arrive as EventBus events and call
 * reloadPage, which posts the creation params plus the current selections and feeds the response
 * back into loadPage. checkOrder posts to the buy endpoint until payOrderModel holds an order id,
 * then posts only that id to checkOrderPay. AppPayResultEvent then routes to the success fragment
 * or the re-payment screen.
 */
package com.quatenix.groupon.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.pay.AlipayHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.mall.express.ExpressModel;
import com.quatenix.dormelix.Classes.mall.express.SelectExpressDialogFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResultEvent;
import com.quatenix.dormelix.Classes.mall.myorder.pay.PaymentType;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.GNPayView;
import com.quatenix.dormelix.widget.OrderCouponLableView;
import com.quatenix.groupon.model.GNAmountDataModel;
import com.quatenix.groupon.model.GNAmoutModel;
import com.quatenix.groupon.model.GNConfirmOrderModel;
import com.quatenix.groupon.model.GNSelectedGoodsInfoModel;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;
import com.rxjava.rxlife.RxLife;
import com.wechat.pay.WeCharPayHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 */
public class ConfirmOrderFragment extends AppBaseSupportFragment implements GNPayView.GNPayChannelClickListener {

    /**
     * View fields are assigned by id in replaceButterKnifeBindView, not by annotation; every
     * handler below uses them without null checks.
     */
    TextView mConsigneeTextView;
    TextView mTelTextView;
    TextView mAddressTextView;
    TextView mPayButton;
    TextView mPriceTextView;

    ImageView mGoodsImageView;
    TextView mGoodsTotalTextView;
    TextView mGoodsNameTextView;
    TextView mGoodsTypeTextView;
    TextView mColonelTextView;

    ImageView mRuleImageView;

    GNPayView mPayView;

    LinearLayout mPayInfoLayout;

    /**
     * Express row; its text falls back to the "please choose express" prompt whenever the express
     * selection is cleared.
     */
    OrderCouponLableView oclv_express;

    /**
     * Replaced on every loadPage, so the express list, goods info and amounts always come from the
     * latest server payload.
     */
    private GNConfirmOrderModel mConfirmOrderModel;

    /**
     * Only initAddress sets this, and only for a non-empty address_id; a later payload without an
     * address does not clear it.
     */
    private OrderAddrModel curAddrModel;
    /**
     * Set by onPayChannelClick; while null, checkOrder stops with a toast.
     */
    private PaymentType mPaymentType;
    /**
     * Set by onEventChangeExpress; cleared when a new address arrives or a reload fails, which
     * forces the user to pick again.
     */
    private ExpressModel mCheckedExpressModel;

    /**
     * Params supplied at creation; null turns reloadPage into a no-op and makes the buy request
     * send groupon_id "0".
     */
    private HashMap<String, String> reloadParams;

    /**
     * Both values travel through the arguments Bundle and are read back in onCreateViewInit, so
     * the map must stay a Serializable HashMap.
     */
    public static ConfirmOrderFragment newInstance(String confirmOrderModel, HashMap<String, String> reloadParams) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle args = new Bundle();
        args.putString("jsonObj", confirmOrderModel);
        args.putSerializable("reloadParams", reloadParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.groupon_order_confirmorder_fragment_layout;
    }

    @Override
    protected void onCreateViewInit(View v, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("确认订单");

        // All three clicks route to onClick; the rule region is only wired in loadPage, and only
        // when a rule exists.
        findViewById(R.id.layout_add_addr).setOnClickListener(this);
        findViewById(R.id.addr_frame).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);

        mPayView.setPayChannelClickListener(this);
        mPayView.setCheckedStyle(Color.parseColor("#FF6D00"), R.drawable.radio_pay_checked_de1111);

        oclv_express.setUnCouponDesc("请选择快递");
        oclv_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectExpress();
            }
        });

        // Stored before the first render so any later reloadPage can re-send the original request
        // params.
        reloadParams = (HashMap<String, String>) getArguments().getSerializable("reloadParams");
        // The first render uses the JSON passed in and makes no network call.
        loadPage(getArguments().getString("jsonObj"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_add_addr://添加收货地址
                // Opens the address editor in a title-bar activity.
                ActBundle bundle = ActBundle.create("收货地址", EditOrderAddressFragment.class.getName(), null);
                ProjectTitleBarFragmentActivity.startActivity(_mActivity, bundle);
                break;

            case R.id.addr_frame://进入收货地址列表
                Bundle bundle2 = new Bundle();
                // Passes the current address, which may still be null, so the list screen receives
                // the present selection.
                bundle2.putSerializable("orderAddrModel", curAddrModel);
                TempContainerActivity.startContainer(_mActivity, OrderAddrListFragment.class, bundle2);
                break;

            case R.id.btn_pay://去支付
                checkOrder();
                break;

            case R.id.ll_rule_region:
                // The rule region gets this listener only in loadPage when grouponRuleInfo is
                // non-null; its target, value and title form the link that is opened.
                if(mConfirmOrderModel != null){
                    TargetModel targetModel = mConfirmOrderModel.grouponRuleInfo;
                    FishCommLinkUtil.getInstance(_mActivity).bannerClick(new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title));
                }
                break;
        }
    }

    /**
     * Checks the selections in a fixed order (address, express, payment type, WeChat installed)
     * and stops at the first that fails; a missing express opens the picker instead of showing a
     * toast.
     */
    private void checkOrder() {
        if (curAddrModel == null) {
            ToastUtils.showLong("请添加收货地址");
            return;
        }
        if (mCheckedExpressModel == null) {
            onSelectExpress();
            return;
        }
        if (mPaymentType == null) {
            ToastUtils.showLong("请选择支付方式");
            return;
        }
        if(mPaymentType == PaymentType.WeCharPay && !WeCharPayHelper.getInstance().isInstallWx()){
            ToastUtils.showLong(R.string.wechar_not_install);
            return;
        }

        Map<String, String> paramsMap = new HashMap<>();
        String path;
        // With no order id yet the full purchase is posted; once payOrder has stored an id, a
        // later tap re-submits only that id instead of sending the goods, address and express
        // again.
        if (payOrderModel == null || TextUtils.isEmpty(payOrderModel.order_id)) {
            // 第一次购买
            paramsMap.put("goods_id", mConfirmOrderModel.goodsInfos.goods_id);
            paramsMap.put("buy_num", String.valueOf(mConfirmOrderModel.goodsInfos.num));
            paramsMap.put("model_id", String.valueOf(mConfirmOrderModel.goodsInfos.model_id));
            // With no reloadParams, or no groupon_id in them, "0" is sent.
            paramsMap.put("groupon_id", reloadParams != null && reloadParams.get("groupon_id") != null ? reloadParams.get("groupon_id") : "0"); // 拼团id
            paramsMap.put("address_id", curAddrModel.address_id);
            paramsMap.put("express_id", String.valueOf(mCheckedExpressModel.express_id)); // 配送方式
            paramsMap.put("pay_id", PaymentType.getPayId(mPaymentType)); // 支付方式

            path = "/groupon/order/buy";

        } else {

            paramsMap.put("order_id", payOrderModel.order_id);
            path = "/groupon/order/checkOrderPay" ;
        }

        // The subscription is bound to this fragment's lifecycle through RxLife.
        HttpRequest.create(path)
                .method(1)
                .version(2)
                .params(paramsMap)
                .requestResult()
                .compose(RxSchedulers.applySchedulers()).to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(_mActivity) {
                    @Override
                    protected void _onError(String error) {
                        disablePageEvent(false);
                        ToastUtils.showLong(error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Locks the page while the request runs; _onError unlocks it, and on the
                        // payment path onEventPayResult does.
                        disablePageEvent(true);
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        // Codes -3 and 90 both mean the order is already paid and go straight to
                        // the success page; 1 starts a payment; any other code is shown as an
                        // error and unlocks the page. For example, code 90 with data containing
                        // groupon_id "12" opens OrderPaySuccessFragment for "12".
                        if (result.code < 0) {
                            if (result.code == -3) {
                                onPaySuccessAction(result.data);
                            } else {
                                _onError(result.message);
                            }
                        } else {
                            if (result.code == 1) { // 正常下单
                                payOrder(result.data);
                            } else if (result.code == 90) {
                                onPaySuccessAction(result.data);
                            } else {
                                _onError("订单信息有误");
                            }
                        }
                    }
                });
    }

    /**
     * true greys the pay button and blocks taps on it, on both address areas and on the pay
     * channels; false restores the red button.
     */
    private void disablePageEvent(boolean isDisable) {
        mPayButton.setBackgroundColor(isDisable ? Color.parseColor("#666666") : Color.parseColor("#de1111"));
        mPayButton.setClickable(!isDisable);

        findViewById(R.id.layout_add_addr).setClickable(!isDisable);
        findViewById(R.id.addr_frame).setClickable(!isDisable);

        mPayView.setDisableEvent(isDisable);
    }

    /**
     * A null model or empty address_id shows the "add address" entry and returns without touching
     * curAddrModel.
     */
    private void initAddress(OrderAddrModel addrModel) {

        if (addrModel == null || TextUtils.isEmpty(addrModel.address_id)) {
            findViewById(R.id.addr_frame).setVisibility(View.GONE);
            findViewById(R.id.layout_add_addr).setVisibility(View.VISIBLE);
            return;
        }

        this.curAddrModel = addrModel;
        findViewById(R.id.addr_frame).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_add_addr).setVisibility(View.GONE);

        mConsigneeTextView.setText(addrModel.consignee);
        mTelTextView.setText(addrModel.mobile);

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(addrModel.province_name)) {
            builder.append(addrModel.province_name);
        }

        // The city is skipped when it equals the province, so province "Beijing", city "Beijing",
        // area "Chaoyang" gives "BeijingChaoyang" rather than "BeijingBeijingChaoyang".
        if (!TextUtils.isEmpty(addrModel.city_name) && addrModel.province_name != null && addrModel.city_name != null && !addrModel.province_name.equals(addrModel.city_name)) {
            builder.append(addrModel.city_name);
        }

        if (!TextUtils.isEmpty(addrModel.area_name)) {
            builder.append(addrModel.area_name);

        }
        if (!TextUtils.isEmpty(addrModel.address)) {
            builder.append(addrModel.address);
        }

        if (!TextUtils.isEmpty(addrModel.zipcode)) {
            // The zip code is separated from the street text by two spaces.
            builder.append("  ");
            builder.append(addrModel.zipcode);
        }

        mAddressTextView.setText(builder.toString());
    }

    /**
     * Expects a non-null goods model; each field is written directly to its view.
     */
    private void initGoodsInfo(GNSelectedGoodsInfoModel goodsInfoModel) {
        ImageLoader.displayImage(mGoodsImageView, goodsInfoModel.thumb);

        mGoodsTotalTextView.setText(goodsInfoModel.num_text);
        mGoodsNameTextView.setText(goodsInfoModel.goods_name);
        mGoodsTypeTextView.setText("型号： " + goodsInfoModel.model_name);

        mColonelTextView.setText(goodsInfoModel.price_text);
    }

    @Override
    public void onPayChannelClick(PaymentType paymentType, GNAmoutModel model) {
        mPaymentType = paymentType;

        // Cleared first so switching channels replaces the rows instead of stacking them.
        mPayInfoLayout.removeAllViews();

        if (model.detail != null && model.detail.size() > 0) {
            mPayInfoLayout.setVisibility(View.VISIBLE);
            for (GNAmountDataModel dataModel : model.detail) {
                // Inflated with attachToRoot false so the row takes the container's layout params
                // and is added only by the addView below.
                View view = LayoutInflater.from(_mActivity).inflate(R.layout.groupon_order_payinfo_item_layout, mPayInfoLayout, false);

                TextView tv_info_name = view.findViewById(R.id.tv_info_name);
                TextView tv_info_value = view.findViewById(R.id.tv_info_value);
                tv_info_name.setText(dataModel.name);
                tv_info_value.setText(dataModel.val);

                mPayInfoLayout.addView(view);
            }

        } else {
            mPayInfoLayout.setVisibility(View.GONE);
        }


        SpanUtils spanUtils = new SpanUtils();
        if (model.order_amount != null) {
            if (!TextUtils.isEmpty(model.order_amount.name)) {
                spanUtils.append(model.order_amount.name);
            }

            if (!TextUtils.isEmpty(model.order_amount.val)) {
                spanUtils.append(model.order_amount.val).setForegroundColor(Color.parseColor("#de1111"));
            }

        }

        mPriceTextView.setText(spanUtils.create());
    }

    /**
     * Needs mConfirmOrderModel to be loaded already; the dialog gets the available express list
     * and the current choice.
     */
    public void onSelectExpress() {
        // 选择快递
        DialogFragment dialogFragment = SelectExpressDialogFragment.newInstance(mConfirmOrderModel.express, mCheckedExpressModel);
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getClass().getName());
    }

    @Subscribe
    public void onEventChangeExpress(ExpressModel expressModel) {
        this.mCheckedExpressModel = expressModel;
        oclv_express.setCouponDesc(mCheckedExpressModel.name);

        reloadPage();
    }

    @Subscribe
    public void onEventAddNewAddr(OrderAddrModel addrModel) {
        if (oclv_express != null) {
            mCheckedExpressModel = null;
            oclv_express.setUnCouponDesc("请选择快递");
        }
        initAddress(addrModel);
        reloadPage();
    }

    /**
     * Merges the creation params with the current express_id and address_id, omitting either if it
     * is unset. A successful response is re-rendered through loadPage.
     */
    private void reloadPage() {
        // 重新获取确认订单页面
        if (reloadParams != null) {
            Map<String, String> params = new HashMap<>();
            if (mCheckedExpressModel != null) {
                params.put("express_id", String.valueOf(mCheckedExpressModel.express_id));
            }
            if (curAddrModel != null) {
                params.put("address_id", curAddrModel.address_id);
            }
            HttpRequest.create("/groupon/order/confirmOrder")
                    .version(2)
                    .params(reloadParams)
                    .params(params)
                    .method(1)
                    .requestData()
                    .subscribe(new HttpResultCallback<JsonObject>(_mActivity) {
                        @Override
                        protected void _onError(String error) {
                            ToastUtils.showLong(error);
                            // A failed reload clears the express, so the next checkOrder reopens
                            // the picker.
                            mCheckedExpressModel = null;
                            oclv_express.setUnCouponDesc("请选择快递");
                        }

                        @Override
                        protected void _onNext(JsonObject data) {
                            loadPage(data.toString());
                        }
                    });
        }
    }

    /**
     * Parses with Gson and expects a non-null model and goodsInfos. The address, goods, rule and
     * pay areas are all redrawn from this payload.
     */
    private void loadPage(String jsonObj) {
        // 加载确认订单信息
        mConfirmOrderModel = GsonUtils.getGson().fromJson(new JsonParser().parse(jsonObj), GNConfirmOrderModel.class);

        // A missing address or address_id shows the "add address" entry; otherwise initAddress
        // fills the address frame and updates curAddrModel.
        if (mConfirmOrderModel.address == null || mConfirmOrderModel.address.address_id == null) {
            findViewById(R.id.layout_add_addr).setVisibility(View.VISIBLE);
            findViewById(R.id.addr_frame).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_add_addr).setVisibility(View.GONE);
            findViewById(R.id.addr_frame).setVisibility(View.VISIBLE);

            initAddress(mConfirmOrderModel.address);
        }

        initGoodsInfo(mConfirmOrderModel.goodsInfos);

        if(mConfirmOrderModel.grouponRuleInfo == null){
            findViewById(R.id.ll_rule_region).setVisibility(View.GONE);
        }else {
            findViewById(R.id.ll_rule_region).setOnClickListener(this);

            ImageLoader.displayImage(mRuleImageView, mConfirmOrderModel.grouponRuleInfo.img);
        }

        // Hands the amount data to the pay view, whose channel clicks come back to
        // onPayChannelClick.
        mPayView.setData(mConfirmOrderModel.amount);
    }

    /**
     * Filled from the order response in payOrder. Its order_id switches checkOrder to the re-check
     * path, and onEventPayResult uses its ids.
     */
    private PayOrderModel payOrderModel;

    /**
     * Stores the order first so the pay-result handler can reach it. Alipay receives pay_info as a
     * string; WeChat receives pay_info as an object plus the serialized order, after another
     * install check.
     */
    private void payOrder(JsonObject orderJson) {
        payOrderModel = GsonUtils.getGson().fromJson(orderJson, PayOrderModel.class);

        if (mPaymentType == PaymentType.Alipay) {
            AlipayHelper.getInstance(_mActivity).pay(orderJson.get("pay_info").getAsString());
        } else if (mPaymentType == PaymentType.WeCharPay) {
            if (WeCharPayHelper.getInstance().isInstallWx()) {
                JsonObject weCharModel = orderJson.get("pay_info").getAsJsonObject();
                WeCharPayHelper.getInstance().pay(weCharModel, GsonUtils.getGson().toJson(payOrderModel));
            } else {
                ToastUtils.showLong(R.string.wechar_not_install);
            }

        } else {
            ToastUtils.showLong("未知支付渠道");
        }
    }

    @Subscribe
    public void onEventPayResult(AppPayResultEvent event) {
        // 1 为支付成功
        boolean isSuccess = event.status == 1;
        disablePageEvent(false);
        if (isSuccess) {
            //支付订单成功
            startWithPop(OrderPaySuccessFragment.newInstance(payOrderModel.groupon_id));
        } else {
            //支付订单失败，去重新付款页面
            RePaymentActivity.launch(_mActivity, payOrderModel.order_id);
            _mActivity.finish();
        }
    }

    /**
     * 拼单购买，自己支付成功
     */
    private void onPaySuccessAction(JsonObject object) {
        // 支付成功
        if(object != null && object.get("groupon_id") != null){
            startWithPop(OrderPaySuccessFragment.newInstance(object.get("groupon_id").getAsString()));
        }else {
            ToastUtils.showLong("缺少 groupon_id 参数");
        }
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        // No transition animation is used for this fragment.
        return new DefaultNoAnimator();
    }

    @Override
    protected void replaceButterKnifeBindView(View contentView) {
        // Assigns every view field by id from the inflated content view.
        super.replaceButterKnifeBindView(contentView);

        mConsigneeTextView = contentView.findViewById(R.id.tv_consignee);
        mTelTextView = contentView.findViewById(R.id.tv_tel);
        mAddressTextView = contentView.findViewById(R.id.tv_address);
        mPayButton = contentView.findViewById(R.id.btn_pay);
        mPriceTextView = contentView.findViewById(R.id.tv_price);
        mGoodsImageView = contentView.findViewById(R.id.iv_goods_image);
        mGoodsTotalTextView = contentView.findViewById(R.id.tv_goods_total);
        mGoodsNameTextView = contentView.findViewById(R.id.tv_goods_name);
        mGoodsTypeTextView = contentView.findViewById(R.id.tv_goods_type);
        mColonelTextView = contentView.findViewById(R.id.tv_colonel_price);
        mRuleImageView = contentView.findViewById(R.id.iv_rule_detail);
        mPayView = contentView.findViewById(R.id.gn_payview);
        mPayInfoLayout = contentView.findViewById(R.id.tv_payment_info_layout);
        oclv_express = contentView.findViewById(R.id.oclv_express);
    }
}
