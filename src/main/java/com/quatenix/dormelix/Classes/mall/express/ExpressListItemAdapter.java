/*
 * Binds each ExpressModel to a row showing its name and price text, and marks the row whose
 * express_id equals that of the model passed to setCheckedModel with the checked radio image.
 * setCheckedModel only stores the reference and does not refresh rows, so it has to be called
 * before rows bind for the mark to show.
 */
package com.quatenix.dormelix.Classes.mall.express;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

public class ExpressListItemAdapter extends BaseQuickAdapter<ExpressModel, BaseViewHolder> {
    private ExpressModel checkedModel;
    public ExpressListItemAdapter() {
        super(R.layout.express_item_layuout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExpressModel item) {
        holder.setText(R.id.tv_express_name,item.name)
                .setText(R.id.tv_express_price,item.price_text);
        ImageView ivCheckedState = holder.getView(R.id.iv_checked_state);
        // With no checked model, every row shows the unchecked image.
        if (checkedModel != null && checkedModel.express_id == item.express_id){
            ivCheckedState.setImageResource(R.drawable.radio_pay_checked);
        }else {
            ivCheckedState.setImageResource(R.drawable.radio_pay_unchekced);
        }
    }

    public void setCheckedModel(ExpressModel checkedModel) {
        this.checkedModel = checkedModel;
    }
}
