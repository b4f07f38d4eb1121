/*
 * Binds ShareItem entries into a horizontal row of icon-and-label cells. Every cell gets top and
 * bottom padding. Only the first and last cells add outer side padding, so the row is inset at its
 * ends without gaps between cells.
 */
package com.quatenix.dormelix.common.share;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import java.util.List;

public class ShareItemAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    /**
     * Both paddings are converted from dp to pixels once, when the adapter is constructed.
     */
    private int lrPadding = AppUtils.dp2px(15);
    private int tbPadding = AppUtils.dp2px(8);

    public ShareItemAdapter(@Nullable List<ShareItem> data) {
        super(R.layout.smallvideo_videoplay_share_item_layout, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ShareItem item) {
        ImageView icon = helper.getView(R.id.tv_share_icon);
        icon.setImageResource(item.icon);
        helper.setText(R.id.tv_share_name, item.name);
        // The position checks run in order. With a single item, position 0 matches the first
        // branch, so that item gets left padding but no right padding. With three items, position
        // 2 gets right padding only.
        if (helper.getAdapterPosition() == 0) {
            helper.itemView.setPadding(lrPadding, tbPadding, 0, tbPadding);
        } else if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.itemView.setPadding(0, tbPadding, lrPadding, tbPadding);
        } else {
            helper.itemView.setPadding(0, tbPadding, 0, tbPadding);
        }
    }
}
