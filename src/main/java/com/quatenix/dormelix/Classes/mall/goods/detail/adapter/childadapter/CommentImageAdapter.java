/*
 * Binds PlazaImgs items to comment image cells, passing each item's small URL, video flag and
 * duration to the CommentItemImageView in the row layout.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter.childadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.CommentItemImageView;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.R;

public class CommentImageAdapter extends BaseQuickAdapter<PlazaImgs, BaseViewHolder> {
    public CommentImageAdapter() {
        super(R.layout.comment_item_image_layout);
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, so all rows share one layout whatever
        // the item.
        return 1014;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlazaImgs item) {
        CommentItemImageView civ = helper.getView(R.id.ciiv);
        civ.setData(item.small_url, item.is_video, item.duration);

    }
}
