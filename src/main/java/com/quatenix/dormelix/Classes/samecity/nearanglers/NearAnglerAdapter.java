/*
 * Binds nearby-user entries to the same_city_item_nearangler row, showing avatar, name, level,
 * distance, a gender mark and a follow button whose image depends on relation. The follow button
 * and the whole row are both registered for item child clicks. NearAnglersPtr tells these two
 * apart by view id.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class NearAnglerAdapter extends CommonBGARvAdapter {

    /**
     * Row views, reassigned on each fillData call for the row being bound.
     */
    private SimpleDraweeView avatarView; //头像
    private TextView unameView; //昵称
    private TextView levelView; //等级
    private SimpleDraweeView followButton; //关注
    private TextView distanceView; //距离
    private ImageView genderView; //性别

    public NearAnglerAdapter(Context context) {
        super(context, R.layout.same_city_item_nearangler);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.user_follow_btn);
        helper.setItemChildClickListener(R.id.user_follow_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HAModel itemEntity) {
        avatarView = (SimpleDraweeView) helper.getView(R.id.avatar_image);
        unameView = (TextView) helper.getView(R.id.uname_label);
        levelView = (TextView) helper.getView(R.id.level_image);
        followButton = (SimpleDraweeView) helper.getView(R.id.user_follow_btn);
        distanceView = (TextView) helper.getView(R.id.tv_distance);
        genderView = (ImageView) helper.getView(R.id.iv_gender_mark);

        NearAnglerModel entity = (NearAnglerModel) itemEntity;

        // Visibility is reset first because rows are recycled. Relation 0 hides the button, 1 and
        // 2 or 3 pick different images, and other values keep whatever image the view already
        // holds.
        followButton.setVisibility(View.VISIBLE);
        switch (entity.relation) {
            case 0:
                followButton.setVisibility(View.GONE);
                break;
            case 1:
                followButton.setImageURI(Uri.parse("res://drawable/2130837984"));
                break;
            case 2:
            case 3:
                followButton.setImageURI(Uri.parse("res://drawable/2130837987"));
                break;
            default:
                break;
        }

        // No image is set for an empty avatar, so the view keeps its current one.
        if (!TextUtils.isEmpty(entity.avatar)) {
            avatarView.setImageURI(Uri.parse(entity.avatar));
        }

        unameView.setText(entity.username);
        levelView.setText("LV " + entity.level);
        distanceView.setText(entity.distance);

        // A missing gender becomes 0; a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        String gender = TextUtils.isEmpty(entity.gender) ? "0" : entity.gender;
        UserUtil.setGenderMark(genderView, Integer.valueOf(gender));
    }
}
