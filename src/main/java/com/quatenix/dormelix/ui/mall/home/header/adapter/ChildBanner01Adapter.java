/*
 * Shows a list of TargetModel entries as a banner carousel with one page per entry. onCreateHolder
 * inflates each page from a single layout, and onBindView loads the entry's bg_img into that
 * page's image and makes the image open the entry when tapped.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TargetModelClickListener;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ChildBanner01Adapter extends BannerAdapter<TargetModel, ChildBanner01Adapter.ItemViewHolder> {
    public ChildBanner01Adapter(List<TargetModel> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ItemViewHolder viewHolder, TargetModel bean, int position, int size) {
        ImageLoader.loadBannerImage(viewHolder.image, bean.bg_img);
        // A new listener is built on every bind with the bound bean, so a recycled page opens the
        // entry it now shows and not the one it showed before.
        viewHolder.image.setOnClickListener(new TargetModelClickListener(bean));
    }

    @Override
    public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(BannerUtils.getView(parent, R.layout.mall_home_v3_store_banner_01_vp_item));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ItemViewHolder(@NonNull View view) {
            super(view);
            // The view is looked up once per holder, and binds reuse it.
            image = view.findViewById(R.id.iv_store_banner_01);
        }
    }

}
