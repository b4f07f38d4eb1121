/*
 * Binds one nearby-angler model to one row of a fixed item layout. convert fills the avatar, then
 * sets the follow button's visibility and image from the relation value, then fills name, level,
 * distance and the gender mark. Last, it registers the follow button and the item layout as child
 * click targets, so the hosting list's child-click handler receives those taps.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserCacheUtils;

/**
 * 功能描述：附近钓友列表adapter
 */
public class NearAnglerListItemAdapter extends BaseQuickAdapter<NearAnglerModel, BaseViewHolder> {
    public NearAnglerListItemAdapter() {
        super(R.layout.same_city_item_nearangler);
    }

    @Override
    protected void convert(BaseViewHolder holder, NearAnglerModel data) {
        // 头像
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.avatar_image), data.avatar);
        SimpleDraweeView followBtn = (SimpleDraweeView)holder.getView(R.id.user_follow_btn);
        // Rows are recycled, so the button is made visible again first; otherwise a row once bound
        // with relation 0 would stay hidden for later items.
        followBtn.setVisibility(View.VISIBLE);
        // 按关系值隐藏按钮或设置按钮图标
        switch (data.relation) {
            case 0:
                followBtn.setVisibility(View.GONE);
                break;
            case 1:
                ImageLoader.loadImageUri(followBtn, Uri.parse("res://drawable/2131231220"));
                break;
            case 2:
                ImageLoader.loadImageUri(followBtn, Uri.parse("res://drawable/2131231223"));
                break;
            // Cases 2 and 3 load the same drawable URI; a relation outside 0 to 3 matches no case
            // and leaves the button visible without loading an image.
            case 3:
                ImageLoader.loadImageUri(followBtn, Uri.parse("res://drawable/2131231223"));
                break;
        }

        // 昵称
        holder.setText(R.id.uname_label, data.username);
        holder.setText(R.id.level_image, "LV " + data.level);
        holder.setText(R.id.tv_distance, data.distance);

        ImageView genderImg = holder.getView(R.id.iv_gender_mark);
        // A null or empty gender defaults to "0"; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        String genderValue = TextUtils.isEmpty(data.gender) ? "0" : data.gender;
        UserCacheUtils.setGender(genderImg, Integer.valueOf(genderValue));

        // 关注按钮
        holder.addOnClickListener(R.id.user_follow_btn);
        holder.addOnClickListener(R.id.user_follow_item_layout);
    }
}
