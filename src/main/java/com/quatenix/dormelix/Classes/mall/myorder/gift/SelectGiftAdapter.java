/*
 * Binds each ConfirmOrderProductModel in a gift-selection list to a mall_order_gift_item row,
 * showing its thumbnail, name, price text and a quantity prefixed with ×. The row's StateButton
 * and status text are styled from the item's selected flag. Normal and pressed colours are set to
 * the same value, so pressing the button does not change its look.
 */
package com.quatenix.dormelix.Classes.mall.myorder.gift;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.StateButton;

public class SelectGiftAdapter extends BaseQuickAdapter<ConfirmOrderProductModel, BaseViewHolder> {

    public SelectGiftAdapter() {
        super(R.layout.mall_order_gift_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderProductModel item) {
        ((SimpleDraweeView)helper.getView(R.id.srv_goods_thumb)).setImageURI(item.thumb);
        helper.setText(R.id.tv_goods_name, item.name);
        helper.setText(R.id.tv_goods_price, item.goods_price_text);
        helper.setText(R.id.tv_price_num, "×" + item.goods_num);
        StateButton stateButton = helper.getView(R.id.rtv_select_flag);
        // Only the exact value 1 takes this branch, and any other value, including 0, falls to the
        // else branch. Both branches set the label, status text and all four colours, so a
        // recycled row keeps nothing from the item it showed before.
        if (item.selected == 1) {
            stateButton.setText("选为赠品");
            helper.setText(R.id.tv_select_text, "");
            stateButton.setNormalBackgroundColor(Color.WHITE);
            stateButton.setPressedBackgroundColor(Color.WHITE);
            stateButton.setNormalTextColor(Color.parseColor("#FF6D00"));
            stateButton.setPressedTextColor(Color.parseColor("#FF6D00"));
        } else {
            stateButton.setText("更改型号");
            helper.setText(R.id.tv_select_text, "已选择");
            stateButton.setNormalBackgroundColor(Color.parseColor("#FF6D00"));
            stateButton.setPressedBackgroundColor(Color.parseColor("#FF6D00"));
            stateButton.setNormalTextColor(Color.WHITE);
            stateButton.setPressedTextColor(Color.WHITE);
        }
    }
}
