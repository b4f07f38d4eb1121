/*
 * Runs the mall's order-confirmation screen. It parses the order JSON passed in its arguments and
 * renders the address, product rows, gifts, amounts, coupons, express and pay options. Each change
 * of address, express, coupon, freight coupon, gift or VIP option re-fetches the confirm-order
 * response. The current selections are kept in fields such as curAddrModel, goodList,
 * user_coupon_id and use_freight_id, and in the state of PayModeView and SelectGiftView;
 * getFormBodyParams gathers them into every refresh and buy request. Paying first creates the
 * order, or rechecks the one in pay_order_id, then hands pay_info to the Alipay or WeChat helper,
 * and the outcome is handled in onEventPayResult. A failed payment fetches the order again and
 * offers a continue-pay dialog, and every request switches to the /appv2/seckill endpoints when
 * seckill_id is non-empty.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.pay.AlipayHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.c0_2;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import app.mall.pay.PayChannel;
import com.quatenix.common.customview.PayModeView;
import com.quatenix.common.customview.order.SelectGiftView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.mall.express.ExpressDataModel;
import com.quatenix.dormelix.Classes.mall.express.ExpressModel;
import com.quatenix.dormelix.Classes.mall.express.SelectExpressDialogFragment;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity;
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.Classes.mall.payresult.PayResultActivity;
import com.quatenix.dormelix.Classes.mall.selectcoupons.SelectCouponActivity;
import com.quatenix.dormelix.Classes.mall.selectcoupons.CouponSelectionData;
import com.quatenix.dormelix.Classes.mall.selectfreight.SelectFreightActivity;
import com.quatenix.dormelix.Classes.mall.selectfreight.FreightSelectionData;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.dormelix.module.order.confirm_order.OrderConfirmApi;
import com.quatenix.dormelix.ui.main.event.MainTabChangeEvent;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpObserver;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.quatenix.common.util.CommonUtils;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rxjava.rxlife.RxLife;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.wechat.pay.WeCharPayHelper;

import config.AppConstants;
import app.util.ScaffoldLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderFragment extends AppBaseSupportFragment implements PayModeView.OnPayChannelChangeListener {
    public static final String TAG = ConfirmOrderFragment.class.getName();
    /**
     * Request code for SelectGiftActivity; onActivityResult reacts only to this code combined with
     * RESULT_OK.
     */
    private static final int REQESTCODE_SELECT_GIFT = 100;
    RecyclerView orderListView;
    TextView tv_consignee;
    TextView tv_tel;
    TextView tv_address;
    PayModeView payModeView;
    Button btn_repay;
    TextView tv_amount_name;
    TextView tv_pay_amount;
    private OrderAddrModel curAddrModel;
    /**
     * Order id returned by the first successful buy request. Once it is set, payOrder rechecks
     * this order through checkOrderPay instead of creating a new one, and back-press uses it to
     * open the order page.
     */
    private String pay_order_id;
    TextView tv_amount_tips;
    LinearLayout addr_frame;
    TextView tv_buy_tips;
    RoundRelativeLayout layout_add_addr;

    private PayOrderModel payOrderModel;
    private ConfirmProductListAdapter mProductListAdapter;
    private List<ConfirmOrderProductModel> goodList;
    SelectGiftView selectGiftView;
    TextView tvExpressState;
    /**
     * Last pay channel reported by payModeView. refrePayModelView re-applies it after each re-init
     * so a refresh keeps the user's choice.
     */
    private PayChannel checkedPayChannel = null;
    /**
     * Sent as user_coupon_id; "0" is the value kept when the latest response carries no selected
     * coupon.
     */
    private String user_coupon_id = "0";
    /**
     * Sent as user_freight_coupon_id, with the same "0" default as user_coupon_id.
     */
    private String use_freight_id = "0";
    private ExpressDataModel expressDataModel;
    /**
     * Payable amount from the latest response, handed to the gift-selection page.
     */
    private String real_amount;
    /**
     * Amount shown at the bottom with the ¥ sign stripped; copied into PayOrderModel for the
     * result page.
     */
    private String realPayAmount;
    /**
     * Set when payOrder opens the express picker itself. refreshPage then shows its loading dialog
     * and resumes payOrder once the new data is loaded.
     */
    private boolean tag_select_express_from_payorder = false;
    /**
     * Set once a payment attempt has failed. It switches the back-press dialog text and makes
     * back-press route to the existing order.
     */
    private boolean tag_pay_failured = false;
    /**
     * Total item quantity computed by getGoodsJson. It is subtracted from AppConstants.cartCount
     * after the order is created.
     */
    private int payGoodNum = 0;
    /**
     * A non-empty seckill_id selects the /appv2/seckill variant of every endpoint used here.
     */
    private String seckill_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.mall_confirm_order;
    }

    @Override
    protected void onCreateViewInit(View view, @Nullable Bundle savedInstanceState) {
        // ADJUST_PAN stops the layout from resizing when the keyboard opens, and STATE_HIDDEN
        // keeps the keyboard closed on entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getTitlebarDelegate().setTitle("确认订单");
        orderListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        orderListView.setHasFixedSize(true);
        mProductListAdapter = new ConfirmProductListAdapter();
        orderListView.setAdapter(mProductListAdapter);

        // Read before the early returns, so the seckill endpoint choice holds even on an error
        // page.
        seckill_id = getArguments().getString("seckill_id", null);
        // When the caller passed an errorMessage, setup stops here: no channel listener, no order
        // data and no express query.
        if (!TextUtils.isEmpty(getArguments().getString("errorMessage"))) {
            return;
        }
        payModeView.setOnPayChannelChangeListener(this);
        // orderInfo is the initial confirm-order response as JSON text; without it the page stays
        // empty.
        String orderInfoStr = getArguments().getString("orderInfo", null);
        if (TextUtils.isEmpty(orderInfoStr)) {
            return;
        }
        initOrderPage(orderInfoStr);
        // The gift listener and the express query are set up only after initOrderPage has rendered
        // the data they depend on.
        selectGiftView.setOnClickSelectGiftListener(new SelectGiftView.OnClickSelectGiftListener() {
            @Override
            public void onClickGift(List<ConfirmOrderProductModel> goodsInfosEntityList) {
                toSelectGiftPage();
            }
        });
        //查询快递能否送达
        queryExpressState();
    }

    private void toSelectGiftPage() {
        // The gift page gets the current amount and the same parameter map used for coupons and
        // freight. Its result returns through onActivityResult as a full confirm-order JSON.
        startActivityForResult(SelectGiftActivity.IntentHelper.createIntent(real_amount, getConfirmOrderParams()), REQESTCODE_SELECT_GIFT);
    }

    /**
     * 查询快递能否送达
     */
    private void queryExpressState() {
        // Availability depends on both the selected express and the address; an empty address id
        // is sent until an address exists.
        String expressId = payModeView.getSelectExpressId();
        OrderConfirmApi.queryExpressState(expressId, curAddrModel == null ? "" : curAddrModel.address_id)
                .to(RxLife.to(this))
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String msg) {
                        // The response can arrive after the view is destroyed, when bound views
                        // are null.
                        if (tvExpressState == null) return;
                        // An empty message hides the notice and a non-empty one shows it.
                        // onFailure leaves the notice as it was.
                        tvExpressState.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
                        tvExpressState.setText(msg);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {}
                });
    }

    @Override
    protected void replaceButterKnifeBindView(View view) {
        // Views are looked up by id here in place of annotation binding, so every field below is
        // null until this runs.
        super.replaceButterKnifeBindView(view);
        //补充的注入代码
        orderListView = (RecyclerView) view.findViewById(R.id.orderListView);
        tv_consignee = (TextView) view.findViewById(R.id.tv_consignee);
        tv_tel = (TextView) view.findViewById(R.id.tv_tel);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        payModeView = (PayModeView) view.findViewById(R.id.payModeView);
        btn_repay = (Button) view.findViewById(R.id.btn_repay);
        tv_amount_name = (TextView) view.findViewById(R.id.tv_amount_name);
        tv_pay_amount = (TextView) view.findViewById(R.id.tv_pay_amount);
        tv_amount_tips = (TextView) view.findViewById(R.id.tv_amount_tips);
        addr_frame = (LinearLayout) view.findViewById(R.id.addr_frame);
        tv_buy_tips = (TextView) view.findViewById(R.id.tv_buy_tips);
        layout_add_addr = (RoundRelativeLayout) view.findViewById(R.id.layout_add_addr);
        selectGiftView = (SelectGiftView) view.findViewById(R.id.selectGiftView);
        tvExpressState = (TextView) view.findViewById(R.id.tv_express_state);
        // These three views share one debounced click handler, which also checks isFastClick.
        // disableAll later removes the listeners from the two address views but keeps the one on
        // btn_repay.
        ClickUtils.applyGlobalDebouncing(
                new View[]{btn_repay, addr_frame, layout_add_addr},
                v -> confirmClick(v)
        );
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Back is always consumed and turned into a confirmation dialog whose wording depends on
     * tag_pay_failured.
     */
    @Override
    public boolean onBackPressedSupport() {
        //弹框提示
        new QMUIDialog.h_2(_mActivity)
                .O(tag_pay_failured ? "订单已生成，确定放弃吗？" : "确定要放弃付款吗？")
                .W(tag_pay_failured ? "喜欢的商品可能会被抢空哦" : "好货不等人，请三思哦～")
                .h("暂时放弃", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Before any failed payment, abandoning only finishes the host activity.
                        // After one, it first posts MainTabChangeEvent(1), calls c0_2.a and opens
                        // the created order.
                        dialog.dismiss();
                        //如果是待支付情况，跳转到外部用于刷新
                        if (tag_pay_failured) {
                            //跳转到订单页
                            EventBus.getDefault().post(new MainTabChangeEvent(1));
                            //返回首页，清除中间页
                            c0_2.a(MainActivity.class, false, ConfirmActivity.class);

                            //跳转到对应状态的订单
                            MyOrderModel orderModel = new MyOrderModel();
                            // A MyOrderModel carrying only order_id and seckill_id is all that
                            // OrderActions receives here to open the order page with
                            // MyOrderStatus.DAI_FU_KUAN.
                            MyOrderModel.InfoEntity infoEntity = new MyOrderModel.InfoEntity();
                            infoEntity.order_id = pay_order_id;
                            infoEntity.seckill_id = seckill_id;
                            orderModel.info = infoEntity;
                            OrderActions
                                    .newInstance(_mActivity, orderModel)
                                    .openOrderPage(MyOrderStatus.DAI_FU_KUAN, 0);
                        }
                        _mActivity.finish();
                    }
                })
                .h("继续支付", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Continuing only closes the dialog and leaves the page as it is.
                        dialog.dismiss();
                    }
                })
                .P();

        // Returning true stops the default back handling, so the activity closes only through the
        // dialog action above.
        return true;
    }

    public void confirmClick(View v) {
        //单击事件
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_repay:
                //确认支付
                payOrder(payModeView.getSelectedPayChannel());
                break;
            case R.id.addr_frame:
                //修改地址
                if (CommonUtils.checkLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderAddrModel", curAddrModel);
                    TempContainerActivity.start(_mActivity, OrderAddrListFragment.class, bundle);
                }
                break;
            case R.id.layout_add_addr:
                //无地址情况下，新增地址
                if (CommonUtils.checkLogin()) {
                    // Reached when no address exists yet, so the editor is opened directly.
                    addNewAddr();
                }
                break;
        }
    }

    private void addNewAddr() {
        // The null third argument passes no existing address to the editor.
        ActBundle bundle = ActBundle.create("收货地址", EditOrderAddressFragment.class.getName(), null);
        ProjectTitleBarFragmentActivity.startActivity(_mActivity, bundle);
    }

    /**
     * 获取order_info详情
     *
     * @return
     */
    private Map<String, String> getOrderInfo() {
        // Called only after payOrder has checked that curAddrModel and its address_id are
        // non-null. As a side effect, getGoodsJson recomputes payGoodNum.
        Map<String, String> params = new HashMap<>();
        params.put("goods", getGoodsJson());
        params.put("address_id", curAddrModel.address_id);
        return params;
    }

    /**
     * 商品信息
     *
     * @return
     */
    private String getGoodsJson() {
        // Serializes each product row as goods_id, goods_num and price_id. For example, rows with
        // num "2" and "1" give a two-element JSON array and payGoodNum 3. With no rows the result
        // is an empty string.
        List<Object> goods = new ArrayList<>();
        // Reset on every call so repeated calls don't add quantities twice.
        payGoodNum = 0;
        if (goodList != null) {
            for (ConfirmOrderProductModel item : goodList) {
                Map<String, String> itemParams = new HashMap<>();
                itemParams.put("goods_id", String.valueOf(item.goods_id));
                payGoodNum += Integer.valueOf(item.num);
                itemParams.put("goods_num", item.num);
                itemParams.put("price_id", String.valueOf(item.price_id));
                goods.add(itemParams);
            }
        }
        return !goods.isEmpty() ? GsonUtils.getGson().toJson(goods) : "";
    }

    /**
     * 更新地址信息,isRefresh=true需要刷新页面
     *
     * @param addrModel
     */
    private void loadOrderAddr(OrderAddrModel addrModel, boolean isRefresh) {
        //判断控件是否被销毁
        if (tv_consignee == null) {
            return;
        }

        // An address counts only when it has a non-empty address_id; anything else shows the
        // add-address card.
        if (addrModel != null && !TextUtils.isEmpty(addrModel.address_id)) {
            findViewById(R.id.addr_frame).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_add_addr).setVisibility(View.GONE);
            tv_consignee.setText(addrModel.consignee);
            tv_tel.setText(addrModel.mobile);
            // Parts are joined with no separator and the zipcode follows two spaces. For example,
            // province "北京市", city "北京市" and area "朝阳区" give "北京市朝阳区", because a city equal to its
            // province is skipped.
            StringBuilder mAddr = new StringBuilder();
            if (!TextUtils.isEmpty(addrModel.province_name)) {
                mAddr.append(addrModel.province_name);
            }
            if (!TextUtils.isEmpty(addrModel.city_name)) {
                if (addrModel.province_name == null || !addrModel.province_name.equals(addrModel.city_name))  //去除重复的所属城市
                {
                    mAddr.append(addrModel.city_name);
                }
            }
            if (!TextUtils.isEmpty(addrModel.area_name)) {
                mAddr.append(addrModel.area_name);
            }
            if (!TextUtils.isEmpty(addrModel.address)) {
                mAddr.append(addrModel.address);
            }
            if (!TextUtils.isEmpty(addrModel.zipcode)) {
                mAddr.append("  ");
                mAddr.append(addrModel.zipcode);
            }
            tv_address.setText(mAddr.toString());
            // Only onSelectedOrderAddr passes true. loadPage passes false so rendering a response
            // never triggers another fetch.
            if (isRefresh) {
                refreshPage();
            }
        } else {
            // Every render without an address also opens the address editor, including renders
            // after a refresh.
            findViewById(R.id.addr_frame).setVisibility(View.GONE);
            findViewById(R.id.layout_add_addr).setVisibility(View.VISIBLE);
            // 未设置地址时，直接跳转新增地址
            addNewAddr();
        }
    }

    /**
     * Express availability depends on the address, so the express state is reset before the page
     * reloads and re-queries.
     */
    public void onSelectedOrderAddr(OrderAddrModel addrModel) {
        if (payModeView != null) {
            payModeView.resetExpressState();
        }
        this.curAddrModel = addrModel;
        loadOrderAddr(addrModel, true);
        // 查询快递能否送达
        queryExpressState();
    }

    /**
     * Renders a full confirm-order response. It is used for the initial data, for refreshPage
     * results, for the gift result and for coupon and freight events. Absent keys keep earlier
     * values: curAddrModel, goodList and real_amount change only when their keys are present.
     */
    public void loadPage(JsonObject data) {
        if (orderListView == null) {
            return;
        }

        if (data.has("address")) {
            OrderAddrModel addrModel = GsonUtils.getGson().fromJson(data.get("address"), OrderAddrModel.class);
            curAddrModel = addrModel;
        }
        loadOrderAddr(curAddrModel, false);

        if (data.has("goodsInfos")) {
            if (data.get("goodsInfos") != null && data.get("goodsInfos").isJsonArray()) {
                // goodList is rebuilt from scratch. Each goodsInfos entry is one goods with its
                // own price list, and each price becomes one product row that inherits the
                // goods-level tips, exempt, control_tips, coupon_tips and services.
                goodList = new ArrayList<>();
                JsonArray goodsInfos = data.get("goodsInfos").getAsJsonArray();
                for (JsonElement jsonElement : goodsInfos) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();

                    String tipsString = "";
                    String exemptMsg = "";
                    String constrolTipsString = "";
                    String constrolCouponTips = "";

                    if (jsonObject.get("tips") != null) {
                        tipsString = jsonObject.get("tips").getAsString();
                    }

                    if (jsonObject.get("exempt") != null) {
                        exemptMsg = jsonObject.get("exempt").getAsString();
                    }

                    if (jsonObject.get("control_tips") != null) {
                        constrolTipsString = jsonObject.get("control_tips").getAsString();
                    }

                    if (jsonObject.get("coupon_tips") != null) {
                        constrolCouponTips = jsonObject.get("coupon_tips").getAsString();
                    }

                    // services stays null when the key is absent, so rows of that goods show no
                    // service items.
                    List<GoodsServiceItemModel> services = null;
                    if (jsonObject.has("services")) {
                        if (jsonObject.get("services") != null) {
                            services = GsonUtils.getGson().fromJson(jsonObject.get("services"), new TypeToken<ArrayList<GoodsServiceItemModel>>() {
                            }.getType());
                        }
                    }

                    List<ConfirmOrderProductModel> prices = GsonUtils.getGson().fromJson(jsonObject.get("prices"), new TypeToken<ArrayList<ConfirmOrderProductModel>>() {
                    }.getType());
                    for (int i = 0; i < prices.size(); i++) {
                        ConfirmOrderProductModel price = prices.get(i);
                        price.exempt = exemptMsg;
                        price.tips = tipsString;
                        price.control_tips = constrolTipsString;
                        price.coupon_tips = constrolCouponTips;
                        price.services = services;

                        //相同商品,不同套餐,不展示规格、保障等内容
                        if (i + 1 < prices.size() && prices.get(i + 1).goods_id == price.goods_id) {
                            price.control_tips = null;
                            price.services = null;
                        }

                        goodList.add(price);
                    }
                }
                // The adapter gets the new list, replacing the previous rows.
                mProductListAdapter.setNewData(goodList);
            }
        }
        boolean have_giftGoods = false;
        if (data.get("have_giftGoods") != null) {
            // have_giftGoods is true only for the exact string "2"; a missing key leaves it false.
            have_giftGoods = "2".equals(data.get("have_giftGoods").getAsString());
        }

        // Missing gift ids become empty strings. payOrder treats an empty gift_goods_id on a
        // visible gift view as no gift chosen.
        String gift_price_id = data.has("gift_price_id") ? data.get("gift_price_id").getAsString() : "";
        String gift_goods_id = data.has("gift_goods_id") ? data.get("gift_goods_id").getAsString() : "";
        selectGiftView.setData(data.get("giftGoods"), have_giftGoods, gift_goods_id, gift_price_id);

        // The JSON null check keeps the previous real_amount instead of failing on getAsString.
        if (data.get("real_amount") != null && !data.get("real_amount").isJsonNull()) {
            real_amount = data.get("real_amount").getAsString();
        }

        // The tips line shows only for a non-empty primitive value; every other case hides it.
        if (data.get("amountTips") != null && data.get("amountTips").isJsonPrimitive()) {
            String amountTips = data.get("amountTips").getAsString();
            if (TextUtils.isEmpty(amountTips)) {
                tv_amount_tips.setVisibility(View.GONE);
            } else {
                tv_amount_tips.setVisibility(View.VISIBLE);
                tv_amount_tips.setText(amountTips);
            }
        } else {
            tv_amount_tips.setVisibility(View.GONE);
        }

        // Re-initializes the pay view and re-reads coupon ids and express data from the same
        // response.
        refrePayModelView(data);

        JsonElement buy_tips = data.get("buy_tips");
        // A missing buy_tips clears and hides the line.
        String buy_tipsString = buy_tips != null ? buy_tips.getAsString() : null;
        tv_buy_tips.setText(buy_tipsString);
        tv_buy_tips.setVisibility(TextUtils.isEmpty(buy_tipsString) ? View.GONE : View.VISIBLE);
    }

    /**
     * 选择支付渠道
     *
     * @param payType 支付方式
     */
    public void payOrder(PayChannel payType) {
        // Each check runs in order and stops the payment with its own redirect: login, address, an
        // unchosen gift, then an unchosen express. Only after all of them pass is the button
        // disabled and the request sent.
        if (!CommonUtils.checkLogin()) {
            return;
        }

        if (curAddrModel == null || curAddrModel.address_id == null) {
            ToastUtils.showLong("请选择收货地址");
            return;
        }

        //如果有礼品可供选择，但没选，先跳转到选择礼品
        if (selectGiftView.getVisibility() == View.VISIBLE && TextUtils.equals(selectGiftView.getGiftIds().get("gift_goods_id"), "")) {
            final QMUIDialog.h_2 builder = new QMUIDialog.h_2(getActivity());
            builder.O("你还有赠品可供选择").W("请选择你想要的赠品")
                    .h("立即前往", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            toSelectGiftPage();
                        }
                    })
                    .k()
                    .show();
            return;
        }

        //未选择配送方式时，先强制选择配送方式
        ExpressModel selectExpressModel = payModeView.getCheckedExpressModel();
        //未选择过配送方式(初次进入确认订单页，即无任何缓存)
        if (selectExpressModel == null) {
            //有可选的配送方式
            if (expressDataModel != null && expressDataModel.list != null && expressDataModel.list.size() > 0) {
                tag_select_express_from_payorder = true;
                onSelectExpress();
                return;
            }
        }

        ScaffoldLayout.onEvent("orderconfirm_topayBtn");

        // Disabling prevents a second submission. Every early return below and every failure path
        // re-enables the button.
        btn_repay.setEnabled(false);
        // An empty payId is taken as an unsupported channel and ends silently.
        String payId = PayChannel.getPayId(payType);
        if (TextUtils.isEmpty(payId)) {
            btn_repay.setEnabled(true);
            return;
        }
        if (payType == PayChannel.WeCharPay && !WeCharPayHelper.getInstance().isInstallWx()) {
            // The button was disabled a line above, so this path must re-enable it or the page
            // stays stuck, as the empty-payId return above it does too.
            btn_repay.setEnabled(true);
            ToastUtils.showLong(R.string.wechar_not_install);
            return;
        }

        // There are two request shapes. A new order posts goods, address, pay_id and all form
        // parameters with dataType 2. An existing order posts only order_id to checkOrderPay with
        // dataType 1.
        String url = !TextUtils.isEmpty(seckill_id) ? "/appv2/seckill/buy" : "/app/order/buy";
        Map<String, String> params = new HashMap<>();

        int httpRequestHTTPDataType = 1;
        //订单已生成但未支付的情况
        if (!TextUtils.isEmpty(pay_order_id)) {
            url = !TextUtils.isEmpty(seckill_id) ? "/appv2/seckill/checkOrderPay" : "/app/order/checkOrderPay";
            params.put("order_id", pay_order_id);
        } else {
            // getOrderInfo and getFormBodyParams both set address_id to the same value, so putAll
            // leaves it unchanged.
            params = getOrderInfo();
            params.put("pay_id", payId);
            params.putAll(getFormBodyParams());
            httpRequestHTTPDataType = 2;
        }

        HttpRequest.create(url)
                .params(params)
                .requestType(2)
                .dataType(httpRequestHTTPDataType)
                .asObservable()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(_mActivity) {
                    @Override
                    protected void _onError(String message) {
                        // Any transport error shows the network toast and lets the user retry.
                        ToastUtils.showLong(R.string.network_error);
                        if (btn_repay != null) {
                            btn_repay.setEnabled(true);
                        }
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        // Code 90 opens the result page at once and finishes. Any other positive
                        // code locks the address and options, and code 1 also starts the SDK
                        // payment. A non-positive code re-enables the button.
                        if (result.code > 0) {
                            if (result.code == 90) {
                                btn_repay.setEnabled(true);
                                // For code 90 the response data is parsed as the PayOrderModel and
                                // shown without starting any SDK.
                                payOrderModel = GsonUtils.getGson().fromJson(result.data, PayOrderModel.class);
                                payOrderModel.realPayAmount = realPayAmount;
                                payOrderModel.seckill_id = seckill_id;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("payOrderModel", payOrderModel);
                                PayResultActivity.start(_mActivity, true, bundle, false);
                                _mActivity.finish();
                                return;
                            }

                            // Once an order exists, its address and options can no longer be
                            // changed on this page.
                            disableAll();
                            if (result.code == 1) {
                                JsonObject orderPayInfo = result.data;
                                payOrderModel = GsonUtils.getGson().fromJson(orderPayInfo, PayOrderModel.class);
                                payOrderModel.realPayAmount = realPayAmount;
                                payOrderModel.seckill_id = seckill_id;
                                // Kept so that a retry goes to checkOrderPay instead of creating a
                                // second order.
                                pay_order_id = payOrderModel.order_id;
                                loadPayChannel(payType, orderPayInfo, payOrderModel, pay_order_id);

                                //购物车减去购买的商品数量
                                AppConstants.cartCount -= payGoodNum;
                                EventBus.getDefault().post(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, AppConstants.cartCount));
                                payGoodNum = 0;
                            }
                        } else {
                            btn_repay.setEnabled(true);
                            if (!TextUtils.isEmpty(pay_order_id)) {
                                // With an existing order, code -3 opens the result page using the
                                // PayOrderModel from the earlier code-1 response. Other codes only
                                // show the server message.
                                if (result.code == -3) {
                                    Bundle bundle = new Bundle();
                                    payOrderModel.seckill_id = seckill_id;
                                    bundle.putSerializable("payOrderModel", payOrderModel);
                                    PayResultActivity.start(_mActivity, true, bundle, false);
                                    _mActivity.finish();
                                } else {
                                    ToastUtils.showLong(result.message);
                                }
                            } else {
                                ToastUtils.showLong(result.message);
                            }
                        }


                    }
                });
    }

    /**
     * Alipay takes pay_info as a string. WeChat takes pay_info as an object plus the serialized
     * PayOrderModel. The page then waits for onEventPayResult to finish the flow.
     */
    private void loadPayChannel(PayChannel payType, JsonObject payInfoData, PayOrderModel payOrderModel, String orderId) {
        // Any failure reading pay_info or starting an SDK is logged and reported instead of
        // crashing; the button is then re-enabled, otherwise it stays disabled until a pay
        // result event arrives.
        try {
            if (payType == PayChannel.Alipay) {
                String orderInfo = payInfoData.get("pay_info").getAsString();
                AlipayHelper.getInstance(_mActivity).pay(orderInfo);
            } else if (payType == PayChannel.WeCharPay) {
                // The install check is repeated here because onContinuePay reaches this method
                // without going through payOrder's check.
                if (WeCharPayHelper.getInstance().isInstallWx()) {
                    JsonObject payInfoObj = payInfoData.get("pay_info").getAsJsonObject();
                    WeCharPayHelper.getInstance().pay(payInfoObj, GsonUtils.getGson().toJson(payOrderModel));
                } else {
                    ToastUtils.showLong(R.string.wechar_not_install);
                }
            } else {
                ToastUtils.showLong("暂不支持此支付方式");
            }
        } catch (Exception e) {
            LogUtils.e(e);
            CrashReport.postCatchedException(e);
            ToastUtils.showLong("支付启动失败，请重试");
            if (btn_repay != null) {
                btn_repay.setEnabled(true);
            }
        }
    }

    @Override
    public void onAmountChanged(PayModeView.AmountItem amountItem) {
        // Example: val "¥ 99.00" becomes "99.00", which is shown and later copied into
        // PayOrderModel.realPayAmount.
        String val = amountItem.val;
        tv_amount_name.setText(amountItem.name);
        realPayAmount = val.replace("¥", "").trim();
        tv_pay_amount.setText(realPayAmount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gift page returns a complete confirm-order JSON under "obj", and it replaces the
        // whole page.
        if (resultCode == Activity.RESULT_OK && requestCode == REQESTCODE_SELECT_GIFT) {
            //更新数据
            String obj = data.getStringExtra("obj");
            initOrderPage(obj);
        }
    }

    private void initOrderPage(String dataStr) {
        // dataStr must be JSON object text; any other content makes the parse or getAsJsonObject
        // throw.
        JsonObject data = new JsonParser().parse(dataStr).getAsJsonObject();
        loadPage(data);
    }

    private void refrePayModelView(JsonObject data) {
        // Keys missing from data reach init as null.
        payModeView.init(
                data.get("amount"),
                data.get("payChannelConfig"),
                data.get("coupons"),
                data.get("freightCoupons")
        );
        if (data.has("common_services")) {
            payModeView.initCommonService(data.get("common_services"));
        }
        // Re-applied after init so the user's last channel survives every refresh.
        if (this.checkedPayChannel != null) {
            payModeView.checkedPayItem(this.checkedPayChannel);
        }

        // Reset to "0" on each render, then taken from coupons.coupon.user_coupon_id when present.
        // For example, {"coupon":{"user_coupon_id":"88"}} gives "88".
        user_coupon_id = "0";
        JsonElement couponsElement = data.get("coupons");
        if (couponsElement != null && couponsElement.isJsonObject()) {
            JsonElement couponElement = couponsElement.getAsJsonObject().get("coupon");
            if (couponElement != null && couponElement.isJsonObject()
                    && couponElement.getAsJsonObject().has("user_coupon_id")) {
                user_coupon_id = couponElement.getAsJsonObject().get("user_coupon_id").getAsString();
            }
        }

        // Same rule as user_coupon_id, read from freightCoupons.coupon.user_coupon_id.
        use_freight_id = "0";
        JsonElement freightCouponsElement = data.get("freightCoupons");
        if (freightCouponsElement != null && freightCouponsElement.isJsonObject()) {
            JsonElement couponElement = freightCouponsElement.getAsJsonObject().get("coupon");
            if (couponElement != null && couponElement.isJsonObject()
                    && couponElement.getAsJsonObject().has("user_coupon_id")) {
                use_freight_id = couponElement.getAsJsonObject().get("user_coupon_id").getAsString();
            }
        }

        // Without an express key, expressDataModel is null, and payOrder then skips the forced
        // express choice.
        expressDataModel = GsonUtils.getGson().fromJson(data.get("express"), ExpressDataModel.class);
        payModeView.setExpressData(expressDataModel);
    }

    // 切换开启vip会员
    @Override
    public void onChangedOpenVip() {
        // Toggling VIP changes the amounts, so the whole page is re-fetched with the current
        // selections.
        ScaffoldLayout.onEvent("orderconfirm_checkandopen");
        refreshPage();
    }

    private void refreshPage() {
        // Posts the current selections from getFormBodyParams. Errors and non-positive codes are
        // ignored, which leaves the page as it was.
        String refreshUrl = !TextUtils.isEmpty(seckill_id) ? "/appv2/seckill/confirmOrder" : "/app/order/confirmOrder";
        HttpRequest.create(refreshUrl)
                .requestType(2)
                .dataType(1)
                .params(getFormBodyParams())
                .asObservable()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected boolean showDialog() {
                        // The loading dialog shows only while a payment is waiting on this
                        // refresh.
                        return tag_select_express_from_payorder;
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        if (result.code > 0) {
                            loadPage(result.data);
                            if (tag_select_express_from_payorder) {
                                // The flag is cleared before payOrder runs, so the resumed payment
                                // starts clean. It sets the flag again only if it has to reopen
                                // the picker.
                                tag_select_express_from_payorder = false;
                                payOrder(payModeView.getSelectedPayChannel());
                            }
                        }
                    }
                });
    }

    private HashMap<String, String> getFormBodyParams() {
        // Starts from the gift ids, then adds the address, coupons and express. prices_cart_num
        // joins "price_id,num" pairs with "|"; for example, rows (11,"2") and (12,"1") give
        // "11,2|12,1". The key is omitted when goodList is null and is empty for an empty list.
        HashMap<String, String> params = new HashMap<>(selectGiftView.getGiftIds());
        params.put("address_id", curAddrModel == null ? "" : curAddrModel.address_id);
        params.put("user_freight_coupon_id", use_freight_id);
        params.put("express_id", payModeView.getSelectExpressId());
        params.put("user_coupon_id", user_coupon_id);
        if (goodList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < goodList.size(); i++) {
                if (i != 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(String.valueOf(goodList.get(i).price_id));
                stringBuilder.append(",");
                stringBuilder.append(goodList.get(i).num);
            }
            params.put("prices_cart_num", stringBuilder.toString());
        }
        return params;
    }

    private HashMap<String, String> getConfirmOrderParams() {
        HashMap<String, String> hashMap = new HashMap<>();

        // Caller-supplied parameters are the base; the current selections are added after them and
        // override any shared keys.
        String confirmOrderParamStr = getArguments().getString("confirm_order_params");
        if (confirmOrderParamStr != null) {
            HashMap<String, String> responseData = GsonUtils.getGson().fromJson(confirmOrderParamStr, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (responseData != null) {
                hashMap.putAll(responseData);
            }
        }

        //增加选中的地址和优惠券
        hashMap.putAll(getFormBodyParams());

        return hashMap;
    }

    @Override
    public void onSelectCoupons() {
        // Coupon selection opens only when confirm_order_params was passed. Its result arrives as
        // CouponSelectionData.
        if (getArguments() != null && getArguments().getString("confirm_order_params") != null) {
            Intent intent = new Intent(_mActivity, SelectCouponActivity.class);
            intent.putExtra("goods", getGoodsJson());
            intent.putExtra("confirm_order_params", getConfirmOrderParams());
            intent.putExtra("gift_params", selectGiftView.getGiftIds());
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEventSelectCoupon(CouponSelectionData event) {
        // user_coupon_id is set after loadPage, because refrePayModelView inside it resets the id
        // from the response.
        loadPage(event.params);
        user_coupon_id = event.text;
    }

    @Subscribe
    public void onEventSelectFreight(FreightSelectionData event) {
        // Set after loadPage, which overwrites use_freight_id from the response data.
        loadPage(event.params);
        use_freight_id = event.text;
    }

    @Subscribe
    public void onEventChangeExpress(ExpressModel expressModel) {
        // Stored in the view first so refreshPage and queryExpressState send the new express_id.
        payModeView.setSelectedExpress(expressModel);
        refreshPage();
        queryExpressState();
    }

    @Subscribe
    public void onEventAddNewAddr(OrderAddrModel addrModel) {
        // An address posted from the list or the editor is applied the same way as a direct
        // selection.
        onSelectedOrderAddr(addrModel);
    }

    @Override
    public void onPayChannelChangeListener(PayChannel checkedPayChannel) {
        // Only recorded; refrePayModelView re-applies it after the next re-init.
        this.checkedPayChannel = checkedPayChannel;
    }

    @Override
    public void onSelectFreight() {
        Intent intent = new Intent(_mActivity, SelectFreightActivity.class);
        // Freight selection gets the same merged parameters, and its result arrives as
        // FreightSelectionData.
        intent.putExtra("params", getConfirmOrderParams());
        startActivity(intent);
    }

    @Override
    public void onSelectExpress() {
        // Passes the available express list and the current choice. The chosen ExpressModel is
        // handled by onEventChangeExpress.
        DialogFragment selectExpressDialogFragment = SelectExpressDialogFragment.newInstance(expressDataModel, payModeView.getCheckedExpressModel());
        selectExpressDialogFragment.show(getChildFragmentManager(), selectExpressDialogFragment.getClass().getName());
    }

    private void disableAll() {
        // btn_repay keeps its listener so payment can still be retried.
        addr_frame.setOnClickListener(null);
        layout_add_addr.setOnClickListener(null);
        payModeView.disableClick();
    }


    //支付回调人为订单失败或超时
    private void executePayFailuredRequest(){
        // Set first, so a back press during or after this request shows the failed-order wording.
        tag_pay_failured = true;

        //判断是否秒杀
        final String url = !TextUtils.isEmpty(seckill_id) ? "/appv2/seckill/orderPayInfo" : "/app/order/orderPayInfo";

        // A negative code is turned into a DYException inside flatMap, so it reaches _onError as a
        // toast instead of being parsed as a PayModel.
        HttpRequest.create(url).dataType(1).requestType(2)
                .param("order_id", payOrderModel.order_id)
                .asObservable().flatMap(new Function<HttpResult, Observable<PayModel>>() {
            @Override
            public Observable<PayModel> apply(HttpResult result) throws Exception {
                if (result.code < 0) {
                    return Observable.error(new DYException(result.message));
                } else {
                    return Observable.just(GsonUtils.getGson().fromJson(result.data, PayModel.class));
                }
            }
        }).compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<PayModel>(_mActivity) {
            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }

            @Override
            protected void _onNext(final PayModel payModel) {
                // The dialog cannot be dismissed on its own. A chosen channel goes to
                // onContinuePay, and cancelling triggers the activity's back press, which leads to
                // the abandon dialog.
                final DialogFragment dialogFragment = new ContinuePayDialogFragment()
                        .addPayModel(payModel)
                        .addCallback(new ContinuePayDialogFragment.PayCallback() {
                            @Override
                            public void onPaymentSelected(PayChannel payType) {
                                ConfirmOrderFragment.this.onContinuePay(payType, payModel);
                            }

                            @Override
                            public void onCancel() {
                                _mActivity.onBackPressed();
                            }
                        });
                dialogFragment.setCancelable(false);
                try {
                    dialogFragment.show(_mActivity.getSupportFragmentManager(), "continuepay");
                } catch (IllegalStateException e) {
                    // 页面状态不允许展示弹窗时忽略
                }
            }
        });
    }

    private void onContinuePay(final PayChannel payType, final PayModel payModel) {
        Map<String, String> params = new HashMap<>();
        // Alipay sends "1", WeChat sends "2" and every other channel sends "5".
        params.put("pay_id", payType == PayChannel.Alipay ? "1" : payType == PayChannel.WeCharPay ? "2" : "5");
        params.put("order_id", payModel.order_id);

        String url = !TextUtils.isEmpty(seckill_id) ? "/appv2/seckill/continueBuy" : "/app/order/continueBuy";
        HttpRequest.create(url).dataType(1).params(params).requestType(2)
                .asObservable().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>(_mActivity) {

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
                if (btn_repay != null) {
                    btn_repay.setEnabled(true);
                }
            }

            @Override
            protected void _onNext(HttpResult result) {
                // A negative code only shows the message. Otherwise the controls are locked and
                // the new pay_info from continueBuy starts the SDK.
                if (result.code < 0) {
                    ToastUtils.showLong(result.message);
                } else {
                    disableAll();
                    JsonObject orderPayInfo = result.data;
                    payOrderModel = GsonUtils.getGson().fromJson(orderPayInfo, PayOrderModel.class);
                    payOrderModel.seckill_id = seckill_id;

                    try {
                        // If order_amount cannot be formatted, realPayAmount stays unset and
                        // payment still proceeds.
                        payOrderModel.realPayAmount = CommonUtils.format(payModel.order_amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadPayChannel(payType, orderPayInfo, payOrderModel, payModel.order_id);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so views can be updated here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(AppPayResultEvent event) {
        // The button is re-enabled for both outcomes.
        if (btn_repay != null) {
            btn_repay.setEnabled(true);
        }

        // Only status 1 counts as success; every other status starts the continue-pay flow.
        final boolean isSuccess = event.status == 1;
        if (isSuccess) {
            MobclickAgent.onEvent(_mActivity, "pay_success");

            Bundle bundle = new Bundle();
            // payOrderModel comes from the latest buy or continueBuy response that started this
            // payment.
            payOrderModel.seckill_id = seckill_id;
            bundle.putSerializable("payOrderModel", payOrderModel);
            PayResultActivity.start(_mActivity, true, bundle, false);
            _mActivity.finish();
        } else {
            MobclickAgent.onEvent(_mActivity, "pay_defeated");

            executePayFailuredRequest();
        }
    }
}
