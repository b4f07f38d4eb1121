/*
 * Binds a HomeFeeds entry to a card with cover, title, price and poster details. The level badge
 * and place line are hidden when their text is empty, and tapping the avatar opens
 * UserInfoActivity for the poster's user_id.
 */
package com.quatenix.dormelix.ui.secondhand.list.sell;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;

public class SHSellListAdapter extends BaseQuickAdapter<HomeFeeds, BaseViewHolder> {
    public SHSellListAdapter() {
        super(R.layout.secondhand_list_sell_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFeeds item) {
        SimpleDraweeView productImg = helper.getView(R.id.sdr_cover);
        // The cover keeps the item's own proportions, for example 600x800 gives 0.75; when either
        // dimension is zero or less it falls back to a square.
        if (item.cover_width > 0 && item.cover_height > 0) {
            productImg.setAspectRatio((float) item.cover_width / item.cover_height);
        } else {
            productImg.setAspectRatio(1f);
        }
        productImg.setImageURI(item.cover);
        TextView productNameText = helper.getView(R.id.tv_product_name);
        // When title_line is zero or less, the view keeps whatever max line count it already has.
        if (item.title_line > 0) {
            productNameText.setMaxLines(item.title_line);
        }
        productNameText.setText(item.title);
        helper.setText(R.id.tv_price, item.price_text);
        helper.setText(R.id.tv_comment_total, item.extend_text);

        SimpleDraweeView avatar = helper.getView(R.id.sdr_avatar);
        avatar.setImageURI(item.avatar);
        avatar.setOnClickListener(view -> {
            UserInfoActivity.start(mContext, item.user_id);
        });
        helper.setText(R.id.tv_user_name, item.username);
        helper.setText(R.id.rtv_user_level, item.user_level);
        helper.getView(R.id.rtv_user_level).setVisibility(!TextUtils.isEmpty(item.user_level) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_date, item.time_text);

        // The divider and address are shown or hidden together, both following whether place_text
        // is empty.
        helper.getView(R.id.tv_split_line).setVisibility(!TextUtils.isEmpty(item.place_text)? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_addr).setVisibility(!TextUtils.isEmpty(item.place_text)? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_addr, item.place_text);
    }
}
