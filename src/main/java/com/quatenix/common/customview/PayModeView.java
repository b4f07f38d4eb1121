/*
 * Builds a checkout panel with a price breakdown for each payment channel, a channel picker,
 * coupon, freight-coupon and courier rows, and a row of service tags. The host calls init with
 * server JSON. init hooks a callback onto the embedded PaymentTypeView, so each selection that
 * view reports looks up that channel's amount list in amountMap, redraws the price rows and passes
 * the channel on to the listener. The coupon, freight and courier rows only show state and report
 * taps through OnPayChannelChangeListener. The chosen courier lives in mCheckedExpressModel, which
 * setSelectedExpress, setExpressData and resetExpressState overwrite and the getters read.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.flowlayout.FlowLayout;
import com.quatenix.common.customview.flowlayout.TagAdapter;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.Classes.mall.express.ExpressDataModel;
import com.quatenix.dormelix.Classes.mall.express.ExpressModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.OrderCouponLableView;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;
import utils.GsonUtils;

import app.mall.pay.PayChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ColorResUtil;

import com.google.gson.reflect.TypeToken;

import app.net.api.GoodsServicePopupLoader;

/**
 * Serves as the single click listener for the views registered in initView; onClick tells them
 * apart by reference comparison, not by id.
 */
public class PayModeView extends FrameLayout implements View.OnClickListener {
    private View rootView;

    private LinearLayout price_layout;

    private PaymentTypeView payment_type_view;
    private OrderCouponLableView oclv_coupons;
    private OrderCouponLableView oclv_freight;
    private OrderCouponLableView oclv_express;
    private LinearLayout coupons_layout;
    private SuperTextView mStvService;
    private LinearLayout mLlCommonService;
    private TagFlowLayout mServiceFlowLayout;
    private TagAdapter mServiceAdapter;
    /**
     * Colors the price values and the count badges, and is passed to PaymentTypeView only inside
     * init, so setCustomTheme must run before init to reach the channel picker.
     */
    private int themeColor = Color.parseColor("#FF6D00");
    private @DrawableRes int checkedResId = R.drawable.radio_pay_checked;

    /**
     * Maps the channel key returned by PaymentTypeView.getCurrentCheckedChannel to its amount
     * list. init replaces the whole map when it gets a JSON object; otherwise the map stays as it
     * was, and a missing key yields null, which makes generateAmount hide the price block.
     */
    private Map<String, ArrayList<AmountItem>> amountMap = new HashMap<>();

    private OnPayChannelChangeListener onPayChannelChangeListener;
    /**
     * Controls only whether rows are drawn; the listener still receives the final amount item when
     * this is false.
     */
    private boolean showPriceInfo = true;
    /**
     * Null means no courier is chosen; getSelectExpressId then reports "0".
     */
    private ExpressModel mCheckedExpressModel;

    /**
     * Host callbacks: the amount and channel methods fire after each channel selection, and the
     * three select methods fire when the matching row is tapped.
     */
    public interface OnPayChannelChangeListener {
        void onAmountChanged(AmountItem amountItem);

        void onPayChannelChangeListener(PayChannel payChannel);

        void onSelectCoupons();

        void onSelectFreight();

        void onSelectExpress();

        void onChangedOpenVip();
    }

    public PayModeView(Context context) {
        this(context, null);
    }

    public PayModeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching so that initView can resolve the child views before the tree
        // is added to this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_paymode_view, this, false);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        this.rootView = view;
        price_layout = rootView.findViewById(R.id.price_layout);
        payment_type_view = rootView.findViewById(R.id.payment_type_view);
        oclv_coupons = rootView.findViewById(R.id.oclv_coupons);
        oclv_freight = rootView.findViewById(R.id.oclv_freight);
        oclv_express = rootView.findViewById(R.id.oclv_express);
        coupons_layout = rootView.findViewById(R.id.coupons_layout);
        mStvService = rootView.findViewById(R.id.stv_service);
        mLlCommonService = rootView.findViewById(R.id.ll_service_layout);
        mServiceFlowLayout = rootView.findViewById(R.id.common_service_tablayout);

        AppUtils.setOnClickListeners(this, mStvService, mLlCommonService,
                mServiceFlowLayout, oclv_coupons, oclv_freight, oclv_express);
    }

    public void setCustomTheme(@ColorInt int themeColor, @DrawableRes int checkedResId) {
        this.themeColor = themeColor;
        this.checkedResId = checkedResId;
    }

    public void setShowPriceInfo(boolean showPriceInfo) {
        this.showPriceInfo = showPriceInfo;
    }

    public void setOnPayChannelChangeListener(OnPayChannelChangeListener listener) {
        onPayChannelChangeListener = listener;
    }

    /**
     * Clears the old rows first, so repeated channel selections never stack rows. Example:
     * [subtotal, discount, total] sends total to the listener and draws two rows, the second with
     * a top margin. A one-item list draws no rows but leaves the block visible when showPriceInfo
     * is true.
     */
    private void generateAmount(ArrayList<AmountItem> items) {
        price_layout.removeAllViews();
        if (items == null || items.size() < 1) {
            price_layout.setVisibility(GONE);
            return;
        }
        // the last item goes to the listener, the others are listed
        AmountItem amountItem = items.get(items.size() - 1);
        if (onPayChannelChangeListener != null) {
            onPayChannelChangeListener.onAmountChanged(amountItem);
        }
        if (showPriceInfo) {
            price_layout.setVisibility(VISIBLE);
            int size = items.size();
            for (int i = 0; i < size - 1; i++) {
                generatePriceItem(items.get(i), i > 0);
            }
        } else {
            price_layout.setVisibility(GONE);
        }
    }

    /**
     * Builds one row by hand: the name sits left in a fixed gray, the value sits right in
     * themeColor, and both are 14sp and vertically centered.
     */
    private void generatePriceItem(AmountItem amountItem, boolean haveTopMargin) {
        RelativeLayout rootView = new RelativeLayout(getContext());
        TextView nameTxt = new TextView(getContext());
        nameTxt.setTextColor(ColorResUtil.getColor(getContext(), R.color.C333333));
        nameTxt.setText(amountItem.name);
        nameTxt.setIncludeFontPadding(false);
        nameTxt.setTextSize(14);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rootView.addView(nameTxt, nameParams);

        TextView valTxt = new TextView(getContext());
        valTxt.setTextColor(themeColor);
        valTxt.setText(amountItem.val);
        valTxt.setIncludeFontPadding(false);
        valTxt.setTextSize(14);
        RelativeLayout.LayoutParams valParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        valParams.addRule(RelativeLayout.CENTER_VERTICAL);
        valParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.addView(valTxt, valParams);

        // LinearLayout params because price_layout is a LinearLayout; the 15dp gap separates each
        // row after the first.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (haveTopMargin) {
            rootParams.topMargin = AppUtils.dpToPx(15);
        }
        price_layout.addView(rootView, rootParams);
    }

    /**
     * Order matters here: the theme is handed over before the picker is built, and the selection
     * callback is installed before amounts are parsed, so the manual selection below can redraw
     * prices.
     */
    public void init(JsonElement amount_obj, JsonElement pay_channel_obj, JsonElement coupons_obj, JsonElement freight_obj) {
        payment_type_view.setCustomTheme(themeColor, checkedResId);
        payment_type_view.init(pay_channel_obj);
        payment_type_view.setOnChannelSelectedCallback(new PaymentTypeView.OnChannelSelectedCallback() {
            @Override
            public void onChannelSelected(PayChannel payChannel) {
                generateAmount(amountMap.get(payment_type_view.getCurrentCheckedChannel()));
                if (onPayChannelChangeListener != null) {
                    onPayChannelChangeListener.onPayChannelChangeListener(payChannel);
                }
            }
        });

        // The instanceof test also rejects null. For any non-object the price block is hidden and
        // the earlier amountMap is kept.
        if (amount_obj != null && amount_obj instanceof JsonObject) {
            amountMap = GsonUtils.getInstance().fromJson(amount_obj, new TypeToken<HashMap<String, List<AmountItem>>>() {
            }.getType());
            // Replays the current selection so the price rows and onAmountChanged show the default
            // channel without a user tap.
            payment_type_view.onChannelSelected(payment_type_view.getSelectedPayChannel());
        } else {
            price_layout.setVisibility(GONE);
        }

        // As with freight, a missing or JsonNull coupons element hides the coupon row.
        if (coupons_obj == null || coupons_obj instanceof JsonNull) {
            oclv_coupons.setVisibility(GONE);
        } else {
            SelectedCouponsModel couponsModel = null;
            JsonObject couponsJson = coupons_obj.getAsJsonObject();
            // without a coupon object only the count is taken over
            if (couponsJson.get("coupon") == null || couponsJson.get("coupon") instanceof JsonArray) {
                couponsModel = new SelectedCouponsModel();
                if (couponsJson.has("count")) {
                    couponsModel.count = couponsJson.get("count").getAsInt();
                }
            } else {
                couponsModel = GsonUtils.getInstance().fromJson(coupons_obj, SelectedCouponsModel.class);
            }
            // An empty user_coupon_id or "-1" means no coupon is applied, so useCoupons stays
            // false.
            if (couponsModel.coupon != null && !TextUtils.isEmpty(couponsModel.coupon.user_coupon_id) && !"-1".equals(couponsModel.coupon.user_coupon_id)) {
                couponsModel.useCoupons = true;
            }
            // With no coupons available the row stays visible, showing "无可用" and a zero badge
            // instead of being hidden.
            if (couponsModel.count <= 0) {
                oclv_coupons.setUnCouponDesc("无可用");
                oclv_coupons.setCouponTotal(0);
            } else {
                setCouponsInfo(couponsModel);
            }
        }

        // The freight element is parsed directly, and any non-empty user_coupon_id marks its
        // coupon as used.
        if (freight_obj != null && !(freight_obj instanceof JsonNull)) {
            oclv_freight.setVisibility(VISIBLE);
            SelectedCouponsModel freightModel = GsonUtils.getInstance().fromJson(freight_obj, SelectedCouponsModel.class);
            if (freightModel.coupon != null && !TextUtils.isEmpty(freightModel.coupon.user_coupon_id)) {
                freightModel.useCoupons = true;
            }
            if (freightModel.count <= 0) {
                oclv_freight.setCouponTotal(0);
                oclv_freight.setUnCouponDesc("无可用");
            } else {
                setFreightCouponsInfo(freightModel);
            }
        } else {
            oclv_freight.setVisibility(GONE);
        }

        // The wrapper disappears only when both coupon rows are gone; the courier row plays no
        // part in this.
        if (oclv_coupons.getVisibility() == GONE && oclv_freight.getVisibility() == GONE) {
            coupons_layout.setVisibility(GONE);
        } else {
            coupons_layout.setVisibility(VISIBLE);
        }
    }

    /**
     * Input that is not a JSON array leaves the service views as they were. The tags report
     * themselves as disabled through isEnable. Each tag, like the header views handled in onClick,
     * opens the same service popup with an empty argument.
     */
    public void initCommonService(JsonElement dataObj) {
        if (dataObj != null && dataObj instanceof JsonArray) {
            // Unchecked cast of the list that GsonUtils builds for String elements.
            List<String> dataList = (List<String>) GsonUtils.getInstance().fromJson(dataObj, GsonUtils.typeOf(String.class));
            if (dataList == null || dataList.isEmpty()) {
                mStvService.setVisibility(GONE);
                mLlCommonService.setVisibility(GONE);
            } else {
                mStvService.setVisibility(VISIBLE);
                mLlCommonService.setVisibility(VISIBLE);
                mServiceAdapter = new TagAdapter<String>(dataList) {
                    @Override
                    public boolean isEnable(int position) {
                        return false;
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, String msg) {
                        View view = LayoutInflater.from(getContext())
                                .inflate(R.layout.custom_service_item, mServiceFlowLayout, false);
                        AppUtils.setOnClickListener(view, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsServicePopupLoader loader = new GoodsServicePopupLoader();
                                loader.showGoodsServicePopup(getContext(), "");
                            }
                        });
                        TextView nameTxt = view.findViewById(R.id.tv_service_name);
                        nameTxt.setText(msg);
                        return view;
                    }
                };
                mServiceFlowLayout.setAdapter(mServiceAdapter);
            }
        }
    }

    /**
     * Selects a channel by name; an empty name is ignored.
     */
    public void checkedPayItem(String payName){
        if (!TextUtils.isEmpty(payName) && payment_type_view != null) {
            payment_type_view.onChannelSelected(payName);
        }
    }

    /**
     * Selects a channel object; null is ignored.
     */
    public void checkedPayItem(PayChannel channel){
        if (channel != null && payment_type_view != null) {
            payment_type_view.onChannelSelected(channel);
        }
    }

    /**
     * Holds one coupon section from init: the available count, the applied coupon if any, and a
     * flag that init derives from the coupon id rather than reading from JSON.
     */
    public class SelectedCouponsModel extends HAModel {
        public int count;
        public CouponsModel coupon;
        public boolean useCoupons;

        private SelectedCouponsModel() {}
    }

    /**
     * When useCoupons is true, item.coupon is non-null, as init guarantees. Example: amount_txt
     * "10" shows "- ¥ 10", and the badge shows count on a themeColor background.
     */
    public void setCouponsInfo(SelectedCouponsModel item) {
        if (!item.useCoupons) {
            oclv_coupons.setUnCouponDesc("未使用");
        } else {
            oclv_coupons.setCouponDescAndColor("- ¥ " + item.coupon.amount_txt);
        }
        oclv_coupons.setCouponTotal(item.count);
        oclv_coupons.setCouponTotalBackground(themeColor);
    }

    /**
     * Same as setCouponsInfo, except the freight amount is shown as given, with no
     * minus-and-currency prefix.
     */
    public void setFreightCouponsInfo(SelectedCouponsModel item) {
        if (!item.useCoupons) {
            oclv_freight.setUnCouponDesc("未使用");
        } else {
            oclv_freight.setCouponDesc(item.coupon.amount_txt);
        }
        oclv_freight.setCouponTotal(item.count);
        oclv_freight.setCouponTotalBackground(themeColor);
    }

    /**
     * Null hides the courier row and clears the selection; otherwise the row shows the courier's
     * name.
     */
    public void setSelectedExpress(ExpressModel expressModel) {
        mCheckedExpressModel = null;
        if (expressModel != null) {
            oclv_express.setVisibility(VISIBLE);
            mCheckedExpressModel = expressModel;
            oclv_express.setCouponDesc(mCheckedExpressModel.name);
        } else {
            oclv_express.setVisibility(GONE);
        }
    }

    /**
     * Takes the first list entry whose checked equals 2 as the selection. Example: if only the
     * second entry has checked 2, its name is shown. If no entry matches or the list is null, the
     * row shows "请选择快递" and the id getter returns "0".
     */
    public void setExpressData(ExpressDataModel model) {
        mCheckedExpressModel = null;
        if (model == null) {
            oclv_express.setVisibility(GONE);
        } else {
            oclv_express.setVisibility(VISIBLE);
            if(model.list != null) {
                for (ExpressModel item : model.list) {
                    if (item.checked == 2) {
                        mCheckedExpressModel = item;
                        break;
                    }
                }
            }
            if (mCheckedExpressModel != null) {
                oclv_express.setCouponDesc(mCheckedExpressModel.name);
            } else {
                oclv_express.setUnCouponDesc("请选择快递");
            }
        }
    }

    /**
     * Forces the row visible with the prompt text, even if setSelectedExpress or setExpressData
     * had hidden it.
     */
    public void resetExpressState() {
        mCheckedExpressModel = null;
        oclv_express.setVisibility(VISIBLE);
        oclv_express.setUnCouponDesc("请选择快递");
    }

    /**
     * Delegates to the picker, so this reflects the channel set by init or the checkedPayItem
     * methods.
     */
    public PayChannel getSelectedPayChannel(){
        return payment_type_view.getSelectedPayChannel();
    }

    public ExpressModel getCheckedExpressModel() {
        return mCheckedExpressModel;
    }

    /**
     * Removes the listener from the coupon row only; the freight and courier rows keep theirs.
     */
    public void disableClick() {
        oclv_coupons.setOnClickListener(null);
    }

    /**
     * Row taps do nothing when no listener is set; a coupon tap logs an analytics event before
     * notifying.
     */
    @Override
    public void onClick(View v) {
        if (v == mStvService || v == mLlCommonService || v == mServiceFlowLayout) {
            GoodsServicePopupLoader loader = new GoodsServicePopupLoader();
            loader.showGoodsServicePopup(getContext(), "");
        } else if (v == oclv_coupons) {
            if (onPayChannelChangeListener != null) {
                MobclickAgent.onEvent(getContext(), "order_discountCoupon_click");
                onPayChannelChangeListener.onSelectCoupons();
            }
        } else if (v == oclv_freight) {
            if (onPayChannelChangeListener != null) {
                onPayChannelChangeListener.onSelectFreight();
            }
        } else if (v == oclv_express) {
            if (onPayChannelChangeListener != null) {
                onPayChannelChangeListener.onSelectExpress();
            }
        }
    }

    /**
     * Returns the chosen courier id as text, or "0" when none is chosen.
     */
    public String getSelectExpressId() {
        return mCheckedExpressModel == null ? "0" : String.valueOf(mCheckedExpressModel.express_id);
    }

    /**
     * One label and value pair of a channel's amount list, filled by Gson from the amount JSON;
     * both are shown as text exactly as received.
     */
    public class AmountItem extends HAModel {
        public String name;
        public String val;
    }

}
