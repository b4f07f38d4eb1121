/*
 * Renders each row of the user's own shop list from an IxraRioItem: the first image as thumbnail,
 * the name, the status text coloured by its status code, the address, any audit reason, the stars
 * and the formatted time. Status "2" also shows an arrow, which matches MyIxraRioListPtr opening
 * the detail page only for that status. Every view is looked up again on each bind, so the public
 * fields only reflect the last bound row. All branches reset their views, so recycled rows do not
 * keep stale values, except for status codes outside "1" to "4".
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.IxraRioItem;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class MyIxraRioAdapter extends CommonBGARvAdapter {

  public SimpleDraweeView shopThumb;
  public TextView shopTitle;
  public TextView shopStatus;
  public StarImageView shopStar;
  public TextView shopAddress;
  public TextView formatTimeText;
  public LinearLayout replyLayout;
  public TextView replyText;

  public MyIxraRioAdapter(Context context) {
    super(context, R.layout.mine_my_fishfarm_item);
  }

  @Override
  public void setItemChildListener(BGAViewHolderHelper helper) {
    // Only the whole row is clickable; MyIxraRioListPtr opens the detail only for status "2".
    helper.setItemChildClickListener(R.id.my_fishfarm_item);
  }

  @Override
  public void fillData(BGAViewHolderHelper helper, int position, HAModel model) {

    shopThumb = (SimpleDraweeView) helper.getView(R.id.fishfarm_url);
    shopTitle = (TextView)helper.getView(R.id.fishfarm_title);
    shopStatus = (TextView)helper.getView(R.id.fishfarm_status);
    shopAddress = (TextView)helper.getView(R.id.fishfarm_address);
    shopStar = (StarImageView)helper.getView(R.id.fishfarm_star);
    replyLayout = (LinearLayout)helper.getView(R.id.reply_layout);
    replyText = (TextView)helper.getView(R.id.fishfarm_reply);
    formatTimeText = (TextView)helper.getView(R.id.mine_fish_format_time);
    final IxraRioItem object = (IxraRioItem) model;

    // Only the first image is shown. A null or empty list sets an empty URI so that the recycled
    // view drops its previous image.
    if(object.images != null && object.images.size() > 0) {
      shopThumb.setImageURI(Uri.parse(object.images.get(0)));
    }else {
      shopThumb.setImageURI(Uri.parse(""));
    }

    shopTitle.setText(object.name);

    shopStatus.setText(object.status_text);

    Context mContext = context;
    // The arrow is hidden first and shown again only for status "2", so a recycled row never keeps
    // an arrow from its earlier data.
    helper.getView(R.id.fish_farm_arrow).setVisibility(View.GONE);
    // status must not be null, since equals is called on it. Codes "1" and "3" get the same colour
    // and icon. Any other code leaves the colour and icon the recycled view last had.
    if(object.status.equals("1")) {
      shopStatus.setTextColor(mContext.getResources().getColor(R.color.mine_fish_sh));
      shopStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_sh), null, null, null);
    } else if(object.status.equals("2")) {
      shopStatus.setTextColor(mContext.getResources().getColor(R.color.mine_fish_tg));
      shopStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_tg), null, null, null);
      helper.getView(R.id.fish_farm_arrow).setVisibility(View.VISIBLE);
    }else if(object.status.equals("3")) {
      shopStatus.setTextColor(mContext.getResources().getColor(R.color.mine_fish_sh));
      shopStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_sh), null, null, null);
    }else if(object.status.equals("4")) {
      shopStatus.setTextColor(mContext.getResources().getColor(R.color.mine_fish_wtg));
      shopStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_wtg), null, null, null);
    }
    shopAddress.setText(object.address);

    // TextUtils.isEmpty treats null and "" alike, so the reply block appears only for a non-empty
    // audit reason and is hidden otherwise.
    if(!TextUtils.isEmpty(object.audit_reason)) {
      replyLayout.setVisibility(View.VISIBLE);
      replyText.setText(object.audit_reason);
    } else {
      replyLayout.setVisibility(View.GONE);
    }

    // The score is passed as the model holds it, with no parsing step.
    shopStar.setStarImg(object.score);
    formatTimeText.setText(object.format_time);
  }
}
