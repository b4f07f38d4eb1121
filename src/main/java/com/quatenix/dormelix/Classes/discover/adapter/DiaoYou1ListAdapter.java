/*
 * Binds recommended-angler rows. Each row's DiaoYouModel fills the avatar, the name, the "Lv."
 * level, the follow, fan and thread counts and a gender icon. The relation code decides the follow
 * button's image or whether it is shown at all. Clicks on the whole row and on the follow button
 * are registered as item-child clicks, so they are handled by whoever listens to the adapter
 * rather than here.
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
 * 钓友
 */
public class DiaoYou1ListAdapter extends CommonBGARvAdapter {

    /**
     * These view fields are reassigned from the holder on every fillData call, so they only refer
     * to the row currently being bound.
     */
    private SimpleDraweeView avatarImage;
    private SimpleDraweeView followButton;
    private TextView unameLabel;
    private TextView levelLabel;
    private TextView focusNumLabel;
    private TextView fansNumLabel;
    private TextView threadsNumLabel;
    private ImageView genderMark;


    public DiaoYou1ListAdapter(Context context) {
        super(context, R.layout.discover_fishing_recmmend_item);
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
        focusNumLabel = holder.getView(R.id.focus_num_id);
        fansNumLabel = holder.getView(R.id.fans_num_id);
        threadsNumLabel = holder.getView(R.id.threads_num_id);
        genderMark = holder.getView(R.id.iv_gender_mark);

        // The cast requires every item in this adapter to be a DiaoYouModel; any other model
        // throws ClassCastException.
        DiaoYouModel m = (DiaoYouModel) model;
        this.avatarImage.setImageURI(Uri.parse(m.userInfo.avatar));
        this.unameLabel.setText(m.userInfo.username);
        this.levelLabel.setText("Lv." + m.userInfo.level);

        // Concatenating with an empty string turns each count into text before it is shown.
        this.focusNumLabel.setText("" + m.nums.follows);
        this.fansNumLabel.setText("" + m.nums.fans);
        this.threadsNumLabel.setText("" + m.nums.threads);

        // Visibility is reset first because a recycled row may still be GONE from an earlier item
        // with relation 0. Relation 1 and relations 2 or 3 pick two different drawables. Any other
        // value leaves the button visible with whatever image the view already had.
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
