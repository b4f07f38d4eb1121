/*
 * Shows a banner where each page holds up to three goods taken from one inner list, with one page
 * for each group in the outer list. onBindView sends group positions 0, 1 and 2 through
 * bindGoodsSlot, which either fills a slot or hides it. Groups with fewer than three entries leave
 * empty slots hidden, and entries past index 2 are never shown. A tap anywhere on a page opens the
 * single targetModel given to the constructor, not the goods that was tapped.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TargetModelClickListener;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ChildBannerGoodsAdapter extends BannerAdapter<List<TargetModel>, ChildBannerGoodsAdapter.BannerViewHolder> {

    /**
     * This one target is shared by every page's click listener.
     */
    private TargetModel targetModel;

    public ChildBannerGoodsAdapter(List<List<TargetModel>> datas, TargetModel targetModel) {
        super(datas);
        this.targetModel = targetModel;
    }

    /**
     * Fills one of the three slots from group element index, or hides the slot's three views when
     * the group has no such element. For example, with a group of size 2, indexes 0 and 1 are
     * filled and index 2 is hidden because 2 >= 2. An empty group hides all three slots.
     */
    private void bindGoodsSlot(List<TargetModel> group, int index,
                               ImageView imageView, TextView labelView, TextView descView) {
        if (index >= group.size()) {
            imageView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE because holders are recycled, so a slot hidden for
            // a short group would otherwise stay hidden on a page that later shows a full group.
            imageView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageView, group.get(index).bg_img);
            labelView.setText(group.get(index).title);
            descView.setText(group.get(index).desc);
        }
    }

    @Override
    public void onBindView(BannerViewHolder viewHolder, List<TargetModel> bean, int position, int size) {
        bindGoodsSlot(bean, 0, viewHolder.goodsImage1, viewHolder.goodsLabel1, viewHolder.goodsDesc1);
        bindGoodsSlot(bean, 1, viewHolder.goodsImage2, viewHolder.goodsLabel2, viewHolder.goodsDesc2);
        bindGoodsSlot(bean, 2, viewHolder.goodsImage3, viewHolder.goodsLabel3, viewHolder.goodsDesc3);
        // The listener is on the whole page, so the three slots have no click targets of their
        // own.
        viewHolder.itemView.setOnClickListener(new TargetModelClickListener(targetModel));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.mall_home_v3_store_newuser_goods_vp_item));
    }

    /**
     * Holds nine views, three per slot (image, label, description), which match the three slot
     * indexes passed to bindGoodsSlot.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage1;
        public TextView goodsLabel1;
        public TextView goodsDesc1;
        public ImageView goodsImage2;
        public TextView goodsLabel2;
        public TextView goodsDesc2;
        public ImageView goodsImage3;
        public TextView goodsLabel3;
        public TextView goodsDesc3;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            goodsImage1 = view.findViewById(R.id.iv_goods1_image);
            goodsLabel1 = view.findViewById(R.id.tv_goods1_label);
            goodsDesc1 = view.findViewById(R.id.tv_goods1_desc);
            goodsImage2 = view.findViewById(R.id.iv_goods2_image);
            goodsLabel2 = view.findViewById(R.id.tv_goods2_label);
            goodsDesc2 = view.findViewById(R.id.tv_goods2_desc);
            goodsImage3 = view.findViewById(R.id.iv_goods3_image);
            goodsLabel3 = view.findViewById(R.id.tv_goods3_label);
            goodsDesc3 = view.findViewById(R.id.tv_goods3_desc);
        }
    }
}
