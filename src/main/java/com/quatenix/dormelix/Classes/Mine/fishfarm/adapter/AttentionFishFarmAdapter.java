/*
 * Binds one followed fish farm to each list row. bindItem looks up the row's views, casts the
 * model to AttentionFishFarm, and fills in the thumbnail, name, address, star rating and follow
 * time from its baseInfo. registerChildClicks marks two children as clickable: the row body and
 * the cancel-follow button. The list controller that owns this adapter decides what each click
 * does.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Mine.fishfarm.model.AttentionFishFarm;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class AttentionFishFarmAdapter  extends CommonBGARvAdapter {

    /**
     * These fields are overwritten on every bindItem call, so they only ever hold the views of the
     * row bound most recently.
     */
    public SimpleDraweeView thumbView;
    public TextView titleView;
    public TextView addressView;
    public StarImageView starView;
    public TextView timeView;

    public AttentionFishFarmAdapter(Context context) {
        super(context, R.layout.mine_atten_farm_item);
    }

    @Override
    public void registerChildClicks(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.my_fishfarm_item);
        helper.setItemChildClickListener(R.id.cancel_attention);
    }

    @Override
    public void bindItem(BGAViewHolderHelper helper, int position, HAModel model) {
        thumbView = helper.getView(R.id.fishfarm_url);
        titleView = helper.getView(R.id.fishfarm_title);
        addressView = helper.getView(R.id.fishfarm_address);
        starView = helper.getView(R.id.fishfarm_star);
        timeView = helper.getView(R.id.mine_fish_format_time);

        AttentionFishFarm farmItem = (AttentionFishFarm)model;

        // Both branches set a URI, so a recycled row gets a new one whatever the previous farm
        // showed.
        if (farmItem.baseInfo.thumb != null) {
            thumbView.setImageURI(Uri.parse(farmItem.baseInfo.thumb));
        } else {
            thumbView.setImageURI(Uri.parse(""));
        }

        titleView.setText(farmItem.baseInfo.name);
        addressView.setText(farmItem.baseInfo.address);
        // score arrives as a string here; a missing or non-numeric score shows no stars.
        String score = farmItem.baseInfo.score;
        // For example, "4.5" passes the pattern and is truncated to 4, while "-1" and "4." fail it
        // and give 0.
        starView.setStarImg(score != null && score.matches("\\d+(\\.\\d+)?") ? (int) Double.parseDouble(score) : 0);
        // fav_time is appended after the fixed label exactly as received, without any formatting.
        timeView.setText("关注时间："+farmItem.fav_time);
    }
}
