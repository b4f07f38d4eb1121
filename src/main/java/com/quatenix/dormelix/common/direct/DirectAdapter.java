/*
 * Binds each TargetModel to one item view inflated from direct_popup_recycle_item, loading the
 * model's icon into the image view and its title into the text view; DirectPopup supplies the list
 * and handles item taps.
 */
package com.quatenix.dormelix.common.direct;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import app.util2.ImageLoader;

public class DirectAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {
    public DirectAdapter(@Nullable List<TargetModel> data) {
        super(R.layout.direct_popup_recycle_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TargetModel item) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_fun_icon), item.icon);
        holder.setText(R.id.tv_fun_name, item.title);
    }

}
