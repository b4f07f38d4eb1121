/*
 * Binds expert-catch rows from DiaoYouModel: avatar, name, "Lv." level, a free-text description
 * and a gender icon. The follow button's image or visibility is chosen from the relation code. Row
 * and follow-button clicks are registered as item-child clicks for the adapter's listener to
 * handle.
 */
package com.quatenix.dormelix.Classes.discover.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 鱼获达人
 */
public class DiaoYou2ListAdapter extends CommonBGARvAdapter {

    /**
     * Reassigned from the holder in each fillData call; they only point at the row being bound.
     */
    private SimpleDraweeView avatarImage;
    private SimpleDraweeView followButton;
    private TextView unameLabel;
    private TextView levelLabel;
    private TextView descLabel;
    private ImageView genderMark;


    public DiaoYou2ListAdapter(Context context) {
        super(context, R.layout.discover_rec_item_yuhuodaren);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {
        holder.setItemChildClickListener(R.id.user_follow_item_layout);

        holder.setItemChildClickListener(R.id.user_follow_btn);
    }


    @Override
    public void fillData(BGAViewHolderHelper holder, int position, HAModel model) {
        avatarImage = holder.getView(R.id.avatar_image);
        followButton = holder.getView(R.id.user_follow_btn);
        unameLabel = holder.getView(R.id.uname_label);
        levelLabel = holder.getView(R.id.level_image);
        descLabel = holder.getView(R.id.tv_desc);
        genderMark = holder.getView(R.id.iv_gender_mark);

        // Every item must be a DiaoYouModel, or the cast throws.
        DiaoYouModel m = (DiaoYouModel) model;
        this.avatarImage.setImageURI(Uri.parse(m.userInfo.avatar));
        this.unameLabel.setText(m.userInfo.username);
        this.levelLabel.setText("Lv." + m.userInfo.level);

        // Unlike the recommended-angler rows, this row shows the model's desc in place of follow,
        // fan and thread counts.
        this.descLabel.setText(m.desc);

        // Making the button visible first undoes a GONE left by a recycled row whose relation was
        // 0. Relation 1 and relations 2 or 3 get different drawables. Other values keep the
        // current image.
        this.followButton.setVisibility(View.VISIBLE);
        switch (m.relation) {
            case 0:
                this.followButton.setVisibility(View.GONE);
                break;
            case 1:
                this.followButton.setImageURI(Uri.parse("res://drawable/2130837984"));
                break;
            case 2:
            case 3:
                this.followButton.setImageURI(Uri.parse("res://drawable/2130837987"));
                break;
        }

        // 设置性别图标
        UserUtil.setGenderMark(genderMark, m.userInfo.gender);

    }


}
