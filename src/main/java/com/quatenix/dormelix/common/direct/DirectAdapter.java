package com.quatenix.dormelix.common.direct;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.j_2;
import com.chad.library.adapter.base.m_2;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import image.ImageLoader;

public class DirectAdapter extends j_2<TargetModel, m_2> {
    public DirectAdapter(@Nullable List<TargetModel> data) {
        super(R.layout.direct_popup_recycle_item, data);
    }

    @Override
    public void convert(@NonNull m_2 holder, TargetModel item) {
        ImageLoader.load((ImageView) holder.getView(R.id.iv_fun_icon), item.icon);
        holder.d(R.id.tv_fun_name, item.title);
    }

}
