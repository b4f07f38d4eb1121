/*
 * Shows evaluation rows for order items, filling in the product thumbnail, name, button label and
 * comment description from each EvaluationModel. Taps on the button go to the adapter's
 * child-click listener.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation.list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.myorder.model.EvaluationModel;
import com.quatenix.dormelix.R;

public class OrderEvaluatListAdapter extends BaseQuickAdapter<EvaluationModel, BaseViewHolder> {
    public OrderEvaluatListAdapter() {
        super(R.layout.mall_item_order_evaluation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvaluationModel item) {
        SimpleDraweeView img = helper.getView(R.id.product_img);
        // item.info and item.button are read without null checks, so both must be set on every
        // item.
        img.setImageURI(item.info.thumb);
        helper.setText(R.id.product_name, item.info.goods_name)
                .setText(R.id.rtv_evaluation, item.button.text)
                .setText(R.id.tv_comment_desc, item.info.comment_desc);
        // Registers the button so that its taps reach the adapter's item-child click callback with
        // the row position.
        helper.addOnClickListener(R.id.rtv_evaluation);
    }
}
