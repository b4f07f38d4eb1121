/*
 * Builds a vertical list of payment rows from a JSON object and tracks which row is selected. init
 * makes one row per key: an icon and name for the two known keys, plus an optional badge,
 * description and radio image taken from the entry's ChannelItem. Each row is tagged with its key.
 * A tap goes through onItemSelected into onChannelSelected, which stores the key in
 * currentCheckedChannel, updates every tagged row's radio image and reports the mapped PayChannel
 * to the callback. Theme colour, divider colour and the last-divider flag are read only while init
 * builds rows, so set them before calling it.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import utils.AppUtils;
import utils.GsonUtils;

import app.mall.pay.PayChannel;

import java.util.Map;
import java.util.Set;

public class PaymentTypeView extends LinearLayout {

    private static final String PAY_WEIXIN = "wxpay";
    private static final String PAY_ALIPAY = "alipay";

    //当前选中的支付通道
    private String currentCheckedChannel = PAY_ALIPAY;
    private LayoutInflater inflater;
    private int dividerLineColor = 0xffeeeeee;
    private boolean showLastBottomDivider = false;
    private int themeColor = Color.parseColor("#FF6D00");

    /**
     * Used both when rows are built and whenever selection is redrawn, so a setCustomTheme call
     * also affects later re-selection of existing rows.
     */
    private int checkedResId = R.drawable.radio_pay_checked;

    public PaymentTypeView(Context context) {
        this(context, null);
    }

    public PaymentTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unknown keys yield -1, which init treats as "leave the layout's default icon in place".
     */
    private int getChannelIcon(String channel) {
        switch (channel) {
            case PAY_ALIPAY:
                return R.drawable.icon_pay_zfb;
            case PAY_WEIXIN:
                return R.drawable.icon_pay_weixin;
            default:
                return -1;
        }
    }

    /**
     * Unknown keys get a null name, which is passed straight to the row's TextView.
     */
    private String getChannelName(String channel) {
        switch (channel) {
            case PAY_ALIPAY:
                return "支付宝支付";
            case PAY_WEIXIN:
                return "微信支付";
            default:
                return null;
        }
    }

    private View getDividerLine() {
        View imageView = new View(getContext());
        // COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so the divider is
        // exactly 1 pixel tall on every density.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, getResources().getDisplayMetrics()));
        layoutParams.leftMargin = AppUtils.dp2px(16);
        layoutParams.rightMargin = AppUtils.dp2px(16);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundColor(dividerLineColor);
        return imageView;
    }

    /**
     * Rebuilds from scratch on each call; a null or non-object argument leaves the view empty.
     * Badge, description and radio image are set only when an entry's value is itself an object;
     * otherwise those views keep their layout defaults.
     */
    public void init(JsonElement f) {
        removeAllViews();
        if (f == null || !(f instanceof JsonObject)) {
            return;
        }
        Set<Map.Entry<String, JsonElement>> set = f.getAsJsonObject().entrySet();
        int len = set.size();
        int i = 0;
        for (Map.Entry<String, JsonElement> m : set) {
            // Inflated without attaching so the layout params from this parent apply; the row is
            // added explicitly further down.
            View child = inflater.inflate(R.layout.payment_item_layout, this, false);
            ImageView icon_imageView = (ImageView) child.findViewById(R.id.paytype_icon);
            int resId = getChannelIcon(m.getKey());
            if (resId != -1) {
                icon_imageView.setImageResource(resId);
            }
            ((TextView) child.findViewById(R.id.paytype_name)).setText(getChannelName(m.getKey()));
            JsonElement json_channel_item = m.getValue();
            if (json_channel_item != null && json_channel_item instanceof JsonObject) {
                ChannelItem channelItem = GsonUtils.getInstance().fromJson(json_channel_item, ChannelItem.class);
                TextView tv_recommend = (TextView) child.findViewById(R.id.rtv_recommend);
                // The badge appears only for is_sale equal to 2; any other value leaves the
                // layout's visibility untouched.
                if (channelItem.is_sale == 2) {
                    tv_recommend.setVisibility(View.VISIBLE);
                    tv_recommend.setText(channelItem.sale_text);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(themeColor);
                    gradientDrawable.setCornerRadius(AppUtils.dp2px(2));
                    tv_recommend.setBackgroundDrawable(gradientDrawable);
                }
                TextView tv_channel_desc = (TextView) child.findViewById(R.id.rtv_channel_desc);
                if (!TextUtils.isEmpty(channelItem.sale_desc)) {
                    tv_channel_desc.setVisibility(View.VISIBLE);
                    tv_channel_desc.setText(channelItem.sale_desc);
                    tv_channel_desc.setTextColor(themeColor);

                }
                ImageView iv_channel_selected = (ImageView) child.findViewById(R.id.iv_channel_selected);
                if (m.getKey().equals(currentCheckedChannel)) {
                    iv_channel_selected.setImageResource(checkedResId);
                } else {
                    iv_channel_selected.setImageResource(R.drawable.radio_pay_unchekced);
                }
            }
            // The key as tag is how onChannelSelected later tells rows apart from the untagged
            // dividers.
            child.setTag(m.getKey());
            // The lambda captures this entry, so every row reports its own key.
            AppUtils.setClickListener(child, v -> onItemSelected(m, v));
            addView(child);

            // Divider after every row but the last, unless the flag is set. With two entries:
            // after row one, i=1≠2 adds a divider; after row two, i=2 adds none, giving three
            // children.
            i++;
            if (i != len || showLastBottomDivider) {
                addView(getDividerLine());
            }
        }
    }


    /**
     * Tapping the already-selected row does nothing, so the callback only fires on an actual
     * change from a tap.
     */
    public void onItemSelected(Map.Entry<String, JsonElement> m, View child) {
        if (m.getKey().equals(currentCheckedChannel)) {
            return;
        }
        onChannelSelected(m.getKey());
    }


    /**
     * Always updates state and notifies, even if the channel is unchanged; only the tap path
     * filters repeats. Children with no tag or that are not ViewGroups (the dividers) are skipped.
     */
    public void onChannelSelected(String channel) {
        this.currentCheckedChannel = channel;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getTag() == null) {
                continue;
            }
            if (!(child instanceof ViewGroup)) {
                continue;
            }
            ImageView imageView = (ImageView) child.findViewById(R.id.iv_channel_selected);
            if (currentCheckedChannel.equals(child.getTag())) {
                imageView.setImageResource(checkedResId);
            } else {
                imageView.setImageResource(R.drawable.radio_pay_unchekced);
            }
        }
        if (callback != null) {
            callback.onChannelSelected(getSelectedPayChannel());
        }
    }

    public String getCurrentCheckedChannel() {
        return currentCheckedChannel;
    }


    /**
     * Any key other than the two known ones falls back to PayChannel.Alipay.
     */
    public PayChannel getSelectedPayChannel() {
        PayChannel payChannel = PayChannel.Alipay;
        switch (currentCheckedChannel) {
            case PAY_ALIPAY:
                payChannel = PayChannel.Alipay;
                break;
            case PAY_WEIXIN:
                payChannel = PayChannel.WeCharPay;
                break;
            default:
                break;
        }
        return payChannel;
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState is unpacked, and super receives the inner
        // state it saved. Selection is redrawn only if rows already exist; otherwise the restored
        // key is simply kept for the next init.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentCheckedChannel = bundle.getString("currentCheckedChannel");
            state = bundle.getParcelable("instanceState");
            if (!TextUtils.isEmpty(currentCheckedChannel) && getChildCount() > 0) {
                onChannelSelected(currentCheckedChannel);
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's state so onRestoreInstanceState can split it back out.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putString("currentCheckedChannel", currentCheckedChannel);
        return bundle;
    }


    /**
     * 用来设置 选中的时的色值,以及对号图标
     */
    public void setCustomTheme(@ColorInt int themeColor, @DrawableRes int checkedResId) {
        this.themeColor = themeColor;
        this.checkedResId = checkedResId;
    }

    /**
     * Read only when init creates dividers; existing dividers keep their old colour.
     */
    public void setDefaultDividerColor(@ColorInt int dividerLineColor) {
        this.dividerLineColor = dividerLineColor;
    }

    /**
     * 设置是否显示最底部的分割线
     */
    public void setShowLastBottomDivider(boolean showBottomDivider) {
        this.showLastBottomDivider = showBottomDivider;
    }

    private OnChannelSelectedCallback callback;

    public void setOnChannelSelectedCallback(OnChannelSelectedCallback callback) {
        this.callback = callback;
    }

    public interface OnChannelSelectedCallback {
        void onChannelSelected(PayChannel payChannel);
    }

    /**
     * Target type for Gson parsing of each channel entry's value.
     */
    public class ChannelItem extends HAModel {
        public int is_sale;
        public String sale_text;
        public String sale_desc;

        private ChannelItem() {
        }
    }


    /**
     * Maps the enum back to its key; any other value, including null, is ignored and nothing is
     * notified.
     */
    public void onChannelSelected(PayChannel payChannel) {
        String channel = null;
        if (payChannel == PayChannel.Alipay) {
            channel = PAY_ALIPAY;
        } else if (payChannel == PayChannel.WeCharPay) {
            channel = PAY_WEIXIN;
        }
        if (!TextUtils.isEmpty(channel)) {
            onChannelSelected(channel);
        }
    }
}
