/*
 * Fills each row of the follow or fan list from a DiaoYouModel: avatar, name, level, counts,
 * gender mark and a follow button whose image depends on the relation code. Taps on the whole row
 * and on the follow button are sent to the item-child click handling.
 * UserFollowListPtr.onItemChildClick uses those taps.
 */
package com.quatenix.dormelix.Classes.follow.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class UserFollowAdapter extends CommonBGARvAdapter {

    /**
     * These fields hold the views of whichever row was bound last. Each fillData call looks them
     * up again, so they carry no state between rows.
     */
    private SimpleDraweeView avatarImage;
    private SimpleDraweeView followButton;
    private TextView unameLabel;
    private TextView levelLabel;
    private TextView focusNum;
    private TextView fansNum;
    private TextView threadsNum;
    private ImageView genderMark;

    public UserFollowAdapter(Context context) {
        super(context, R.layout.user_follow_list_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        // Registering both ids lets a tap on the row and a tap on the button reach the same
        // child-click callback, which tells them apart by view id.
        helper.setItemChildClickListener(R.id.user_follow_item_layout);
        helper.setItemChildClickListener(R.id.user_follow_btn);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, HAModel model) {
        this.avatarImage = (SimpleDraweeView) helper.getView(R.id.avatar_image);
        this.followButton = (SimpleDraweeView) helper.getView(R.id.user_follow_btn);
        this.unameLabel = (TextView) helper.getView(R.id.uname_label);
        this.levelLabel = (TextView) helper.getView(R.id.level_image);
        this.focusNum = (TextView) helper.getView(R.id.focus_num_id);
        this.fansNum = (TextView) helper.getView(R.id.fans_num_id);
        this.threadsNum = (TextView) helper.getView(R.id.threads_num_id);
        this.genderMark = (ImageView) helper.getView(R.id.iv_gender_mark); // 性别标志

        // The cast assumes every item in this adapter is a DiaoYouModel, which is what the list
        // parses its data into.
        DiaoYouModel diao = (DiaoYouModel) model;

        // With an empty avatar the row's controller is cleared.
        if (!TextUtils.isEmpty(diao.userInfo.avatar)) {
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
            AbstractDraweeController controller = controllerBuilder.setUri(Uri.parse(diao.userInfo.avatar)).build();
            this.avatarImage.setController(controller);
        } else {
            this.avatarImage.setController(null);
        }
        this.unameLabel.setText(diao.userInfo.username);
        // A level of 5 shows as "Lv.5".
        this.levelLabel.setText("Lv." + diao.userInfo.level);
        this.focusNum.setText(diao.nums.follows);
        this.fansNum.setText(diao.nums.fans);
        this.threadsNum.setText(diao.nums.threads);
        // Views are recycled, so a row that was hidden for relation 0 must be made visible again
        // before the switch below runs.
        this.followButton.setVisibility(View.VISIBLE);
        // Relation 0 hides the button, and 1, 2 and 3 each pick a drawable resource. Any other
        // value leaves whatever image the recycled view last showed.
        switch (diao.relation) {
            case 0:
                this.followButton.setVisibility(View.GONE);
                break;
            case 1:
                this.followButton.setImageURI(Uri.parse("res://drawable/2130837983"));
                break;
            case 2:
                this.followButton.setImageURI(Uri.parse("res://drawable/2130837986"));
                break;
            case 3:
                this.followButton.setImageURI(Uri.parse("res://drawable/2130837985"));
                break;
        }
        UserUtil.setGenderMark(genderMark, diao.userInfo.gender);

    }
}
