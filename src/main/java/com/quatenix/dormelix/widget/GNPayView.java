package com.quatenix.dormelix.widget;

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

import app.clicks.ClickDispatcher;
import app.mall.pay.PayChannel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.R.ViewId;
import com.quatenix.groupon.model.GNAmoutModel;
import utils.AppUtils;
import app.util2.ImageLoader;

import java.util.List;

/**
 * Vertical list of payment channels built from GNAmoutModel items. Each item row is tagged with
 * its channel type and followed by a one-pixel divider.
 */
public class GNPayView extends LinearLayout{
    public final LayoutInflater inflater;
    public final int dividerColor = 0xFFD7D7D7;
    /**
     * Used for the recommend badge background and the channel description text color.
     */
    public int checkedColor = Color.parseColor("#FF6D00");
    public static final int DEFAULT_INDEX = 0;
    public PayChannelClickListener payChannelListener;
    /**
     * Starts as "alipay", so setData preselects the alipay row if one exists.
     */
    public String selectedChannel = "alipay";
    public int checkedIconRes = R.drawable.radio_pay_checked;
    public GNAmoutModel selectedAmount;

    public GNPayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
        this.inflater = LayoutInflater.from(context);
    }

    private View getDividerLine() {
        final View divider = new View(getContext());
        final LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1,
                getResources().getDisplayMetrics()));
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(dividerColor);
        return divider;
    }

    public final void selectAmount(final GNAmoutModel gnAmoutModel) {
        // Selection is by channel type, so every row of the same type shows as checked. A null
        // type throws at the equals below.
        this.selectedChannel = gnAmoutModel.type;
        this.selectedAmount = gnAmoutModel;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = this.getChildAt(i);
            // Divider views have no tag and are not ViewGroups, so only item rows are changed.
            if (childAt.getTag() == null || !(childAt instanceof ViewGroup)) {
                continue;
            }
            final ImageView iv_channel_selected = childAt.findViewById(ViewId.iv_channel_selected);
            if (this.selectedChannel.equals(childAt.getTag())) {
                iv_channel_selected.setImageResource(checkedIconRes);
            } else {
                iv_channel_selected.setImageResource(R.drawable.radio_pay_unchekced);
            }
        }
        if (this.payChannelListener != null) {
            // Notifies even when the same channel is selected again.
            this.payChannelListener.onPayChannelSelected(getSelectedPayChannel(), gnAmoutModel);
        }
    }

    public void setData(List<GNAmoutModel> data) {
        // Old rows are dropped first, so an empty or null list leaves the view empty.
        this.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        GNAmoutModel defaultModel = null;
        for (int index = 0; index < data.size(); index++) {
            final GNAmoutModel item = data.get(index);
            final View itemView = this.inflater.inflate(R.layout.payment_item_layout, (ViewGroup) this, false);
            ImageLoader.loadImage((ImageView) itemView.findViewById(ViewId.paytype_icon), item.icon);
            ((TextView) itemView.findViewById(ViewId.paytype_name)).setText(item.name);

            TextView tv_recommend = itemView.findViewById(ViewId.rtv_recommend);
            // A badge is shown only when is_sale is 2; rows are inflated fresh, so nothing needs
            // hiding.
            if(item.is_sale == 2){
                tv_recommend.setVisibility(View.VISIBLE);
                tv_recommend.setText(item.sale_text);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(checkedColor);
                gradientDrawable.setCornerRadius(AppUtils.dp2px(2.0F));
                tv_recommend.setBackgroundDrawable(gradientDrawable);
            }
            TextView tv_channel_desc = itemView.findViewById(ViewId.rtv_channel_desc);
            if(!TextUtils.isEmpty(item.sale_desc)){
                tv_channel_desc.setVisibility(View.VISIBLE);
                tv_channel_desc.setText(item.sale_desc);
                tv_channel_desc.setTextColor(checkedColor);
            }

            ImageView checkView = itemView.findViewById(ViewId.iv_channel_selected);

            // The last item whose type matches the current channel becomes the default and is
            // reported once after the loop. No match means no callback.
            if (item.type.equals(this.selectedChannel)) {
                defaultModel = item;
                checkView.setImageResource(checkedIconRes);
            } else {
                checkView.setImageResource(R.drawable.radio_pay_unchekced);
            }
            itemView.setTag(item.type);
            // Clicks go through ClickDispatcher with code 17, which passes this view and the item.
            AppUtils.setOnClickListener(itemView, new ClickDispatcher(17, GNPayView.this, item));
            this.addView(itemView);
            this.addView(getDividerLine());
        }
        if (defaultModel != null && this.payChannelListener != null) {
            this.payChannelListener.onPayChannelSelected(getSelectedPayChannel(), defaultModel);
        }
    }

    /**
     * Only item rows lose or regain clickability; dividers are skipped.
     */
    public void setDisableEvent(final boolean disable) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() == null || !(childAt instanceof ViewGroup)) {
                continue;
            }
            childAt.setClickable(!disable);
        }
    }

    public void setPayChannelClickListener(final PayChannelClickListener payChannelClickListener) {
        this.payChannelListener = payChannelClickListener;
    }

    public PayChannel getSelectedPayChannel() {
        final String selectedChannel = this.selectedChannel;
        // Any value other than "wxpay", including "alipay", falls back to Alipay. A null channel
        // throws here.
        switch (selectedChannel) {
            default: {
                return PayChannel.Alipay;
            }
            case "wxpay": {
                return PayChannel.WeCharPay;
            }
            case "alipay": {
                return PayChannel.Alipay;
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            final Bundle bundle = (Bundle) parcelable;
            this.selectedAmount = bundle.getParcelable("currentPayAmountModel");
            parcelable = bundle.getParcelable("instanceState");
            // Reapplies the selection only when rows exist: more than one child means at least a
            // row and its divider. Otherwise only the field is restored.
            if (this.selectedAmount != null && this.getChildCount() > 1) {
                this.selectAmount(this.selectedAmount);
            }
        }
        // The inner super state is unwrapped from the bundle before it goes to super.
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // The cast assumes GNAmoutModel is Parcelable; null is stored when nothing was selected.
        bundle.putParcelable("currentPayAmountModel", (Parcelable) this.selectedAmount);
        return (Parcelable) bundle;
    }

    public String getCurrentCheckedChannel() {
        return this.selectedChannel;
    }
}
