package com.quatenix.dormelix.Classes.Mine.ixrario.myattention;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.AttentionIxraRio;
import com.quatenix.dormelix.R;

/**
 * Binds one followed shop to a mine_atten_farm_item row.
 */
public class MyAttentionIxraRioItemAdapter extends BaseQuickAdapter<AttentionIxraRio, BaseViewHolder> {
    public MyAttentionIxraRioItemAdapter() {
        super(R.layout.mine_atten_farm_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttentionIxraRio attentionIxraRio) {
        // Without baseInfo, the image, name and address are cleared and the stars are hidden,
        // so nothing from the recycled row is left showing.
        if (attentionIxraRio.baseInfo != null) {
            String thumb = attentionIxraRio.baseInfo.thumb;
            if (thumb == null) {
                thumb = null;
            }
            ImageLoader.load((SimpleDraweeView) baseViewHolder.getView(R.id.fishfarm_url), thumb);
            baseViewHolder.setText(R.id.fishfarm_title, attentionIxraRio.baseInfo.name);
            baseViewHolder.setText(R.id.fishfarm_address, attentionIxraRio.baseInfo.address);
            // A missing or non-numeric score shows no stars; a decimal one is cut to whole stars.
            ((StarImageView) baseViewHolder.getView(R.id.fishfarm_star)).setStarImg(StarImageView.parseScore(attentionIxraRio.baseInfo.score));
            baseViewHolder.setVisible(R.id.fishfarm_star, true);
        } else {
            ImageLoader.load((SimpleDraweeView) baseViewHolder.getView(R.id.fishfarm_url), null);
            baseViewHolder.setText(R.id.fishfarm_title, "");
            baseViewHolder.setText(R.id.fishfarm_address, "");
            baseViewHolder.setVisible(R.id.fishfarm_star, false);
        }
        baseViewHolder.setText(R.id.mine_fish_format_time, attentionIxraRio.fav_time);
        // These two ids are the ones MyAttentionIxraRioFragment.onItemChildClick reacts to.
        baseViewHolder.addOnClickListener(R.id.my_fishfarm_item);
        baseViewHolder.addOnClickListener(R.id.cancel_attention);
    }
}
