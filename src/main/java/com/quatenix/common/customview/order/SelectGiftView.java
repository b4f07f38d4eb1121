/*
 * Shows the gift part of an order confirmation screen and keeps the gift goods and price ids the
 * order should use. setData clears the id map, fills it with the caller's ids, then replaces them
 * with the parsed gift's own ids when that gift has a name. The same call also switches between a
 * "gift chosen" panel and a "no gift chosen" panel, or hides the whole view. Tapping the select
 * area asks the registered listener to open gift selection.
 */
package com.quatenix.common.customview.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel;
import com.quatenix.dormelix.R;

import utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

public class SelectGiftView extends FrameLayout {
    /**
     * Receives taps on the select area; it may be null, in which case the tap does nothing.
     */
    private OnClickSelectGiftListener listener;

    public interface OnClickSelectGiftListener{
        void onClickGift(List<ConfirmOrderProductModel> list);
    }
    private RelativeLayout rl_select_gift_layout, rl_unselect_gift_layout;
    private SimpleDraweeView iv_gift_image;
    private TextView tv_gift_name, tv_gift_desc;

    /**
     * Holds exactly the keys gift_goods_id and gift_price_id after any setData call. getGiftIds
     * returns this same map instance, so a reference a caller holds changes on the next setData.
     */
    private HashMap<String, String> idMap = new HashMap<>();


    public SelectGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_order_select_gift_layout, this);

        findViewById(R.id.ll_select_gift).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated rapid taps are dropped before the listener is reached. The listener
                // always receives null as its list.
                if (CommonUtils.isFastClick()) return;

                if (listener != null) {
                    listener.onClickGift(null);
                }
            }
        });

        iv_gift_image = findViewById(R.id.iv_gift_image);
        tv_gift_name = findViewById(R.id.tv_gift_name);
        tv_gift_desc = findViewById(R.id.tv_gift_desc);

        rl_select_gift_layout = findViewById(R.id.rl_select_gift_layout);
        rl_unselect_gift_layout = findViewById(R.id.rl_unselect_gift_layout);
    }

    private void setGiftIds(String goods_id, String price_id){
        idMap.put("gift_goods_id", goods_id);
        idMap.put("gift_price_id", price_id);
    }

    private void showGiftInfo(String thumb, String name, String model) {
        iv_gift_image.setImageURI(thumb);
        tv_gift_name.setText(name);
        // The model text is shown after a fixed label prefix.
        tv_gift_desc.setText("型号：" + model);
    }

    public HashMap<String, String> getGiftIds() {
        return idMap;
    }

    /**
     * The JSON is parsed even when hasGiftGoods is false, and the caller's ids stay in the map in
     * that case too.
     */
    public void setData(JsonElement jsonElement, boolean hasGiftGoods, String goodIds, String priceIds){
        idMap.clear();
        setGiftIds(goodIds, priceIds);
        ConfirmOrderProductModel confirmOrderProductModel = GsonUtils.getInstance().fromJson(jsonElement, ConfirmOrderProductModel.class);

        if (hasGiftGoods) {
            setVisibility(VISIBLE);
            // A gift with no name counts as not chosen: the placeholder panel shows, and the map
            // keeps the ids passed in by the caller.
            if (TextUtils.isEmpty(confirmOrderProductModel.name)) {
                rl_select_gift_layout.setVisibility(GONE);
                rl_unselect_gift_layout.setVisibility(VISIBLE);
            } else {
                rl_select_gift_layout.setVisibility(VISIBLE);
                rl_unselect_gift_layout.setVisibility(GONE);

                // A named gift overrides the caller's ids with its own. Both values go through
                // String.valueOf before being stored.
                setGiftIds(String.valueOf(confirmOrderProductModel.goods_id), String.valueOf(confirmOrderProductModel.price_id));
                showGiftInfo(confirmOrderProductModel.thumb, confirmOrderProductModel.name, confirmOrderProductModel.model);
            }

        } else {
            setVisibility(GONE);
        }
    }
    
    public void setOnClickSelectGiftListener(OnClickSelectGiftListener listener){
        this.listener = listener;
    }
}
