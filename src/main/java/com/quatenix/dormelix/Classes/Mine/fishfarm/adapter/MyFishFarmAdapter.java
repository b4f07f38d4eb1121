/*
 * Binds one of the user's own fish farm submissions to each list row. bindItem casts the model to
 * FishFarmItem and shows its first image, name, address, score and time. It then styles the status
 * label by review code and shows the review note only when one exists. Only the row body is
 * registered as a clickable child, and the list controller acts on that click. The arrow's and the
 * reply block's visibility is set on every bind because rows are reused for other items.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Mine.fishfarm.model.FishFarmItem;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class MyFishFarmAdapter extends CommonBGARvAdapter {

    /**
     * These are reassigned on each bindItem call, so they refer to the views of the last bound row
     * only.
     */
    public SimpleDraweeView thumbView;
    public TextView titleView;
    public TextView addressView;
    public StarImageView starView;
    public TextView timeView;
    public TextView statusView;
    public TextView replyView;
    public LinearLayout replyLayout;

    public MyFishFarmAdapter(Context context) {
        super(context, R.layout.mine_my_fishfarm_item);
    }

    @Override
    public void registerChildClicks(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.my_fishfarm_item);
    }

    @Override
    public void bindItem(BGAViewHolderHelper helper, int position, HAModel model) {
        thumbView = helper.getView(R.id.fishfarm_url);
        titleView = helper.getView(R.id.fishfarm_title);
        statusView = helper.getView(R.id.fishfarm_status);
        addressView = helper.getView(R.id.fishfarm_address);
        starView = helper.getView(R.id.fishfarm_star);
        replyLayout = helper.getView(R.id.reply_layout);
        replyView = helper.getView(R.id.fishfarm_reply);
        timeView = helper.getView(R.id.mine_fish_format_time);

        FishFarmItem farmItem = (FishFarmItem) model;

        // Only the first image is shown; a null or empty list falls through to the else branch.
        if(farmItem.images != null && farmItem.images.size() > 0) {
            thumbView.setImageURI(Uri.parse(farmItem.images.get(0)));
        } else {
            thumbView.setImageURI(Uri.parse(""));
        }
        titleView.setText(farmItem.name);
        // status_text is the label text from the server, while the code in status only drives the
        // colour, icon and arrow.
        statusView.setText(farmItem.status_text);

        Context context = this.context;

        // The arrow is hidden first and shown again only for status "2", so a reused row that had
        // the arrow for an approved farm loses it for any other status.
        helper.getView(R.id.fish_farm_arrow).setVisibility(View.GONE);
        //审核状态：1-待审核、2-已通过、3-审核中、4-未通过
        if(farmItem.status.equals("1")){
            statusView.setTextColor(context.getResources().getColor(R.color.mine_fish_sh));
            statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.mine_farm_ic_sh),null, null, null);
        } else if(farmItem.status.equals("2")){
            statusView.setTextColor(context.getResources().getColor(R.color.mine_fish_tg));
            statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.mine_farm_ic_tg),null, null, null);
            helper.getView(R.id.fish_farm_arrow).setVisibility(View.VISIBLE);
        }else if(farmItem.status.equals("3")){
            statusView.setTextColor(context.getResources().getColor(R.color.mine_fish_sh));
            statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.mine_farm_ic_sh),null, null, null);
        }else if(farmItem.status.equals("4")){
            statusView.setTextColor(context.getResources().getColor(R.color.mine_fish_wtg));
            statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.mine_farm_ic_wtg),null, null, null);
        }
        addressView.setText(farmItem.address);
        // TextUtils.isEmpty treats null and "" alike, so both hide the reply block.
        if (!TextUtils.isEmpty(farmItem.audit_reason)) {
            replyLayout.setVisibility(View.VISIBLE);
            replyView.setText(farmItem.audit_reason);
        } else {
            replyLayout.setVisibility(View.GONE);
        }

        // score is already an int here, so no parsing is needed, unlike in the followed-farm
        // adapter.
        starView.setStarImg(farmItem.score);
        // format_time is shown as received.
        timeView.setText(farmItem.format_time);
    }
}
