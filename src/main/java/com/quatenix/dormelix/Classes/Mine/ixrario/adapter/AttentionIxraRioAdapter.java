/*
 * Renders each followed-shop row. It registers clicks on the row and its cancel button, then fills
 * the thumbnail, name, address, star rating and follow time from an AttentionIxraRio model. The
 * view fields are reassigned on every fillData call, so they only ever point at the most recently
 * bound row.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.AttentionIxraRio;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class AttentionIxraRioAdapter extends CommonBGARvAdapter {

  public SimpleDraweeView shopThumb;
  public StarImageView shopStar;
  public TextView shopTitle;
  public TextView shopAddress;
  public TextView favTimeText;

  public AttentionIxraRioAdapter(Context context) {
    super(context, R.layout.mine_atten_farm_item);
  }

  @Override
  public void setItemChildListener(BGAViewHolderHelper helper) {
    // Both ids must match the click cases in MyAttenIxraRioPtr, or taps reach no handler.
    helper.setItemChildClickListener(R.id.my_fishfarm_item);
    helper.setItemChildClickListener(R.id.cancel_attention);
  }

  @Override
  public void fillData(BGAViewHolderHelper helper, int position, HAModel model) {

    shopThumb = (SimpleDraweeView) helper.getView(R.id.fishfarm_url);
    shopTitle = (TextView)helper.getView(R.id.fishfarm_title);
    shopAddress = (TextView)helper.getView(R.id.fishfarm_address);
    shopStar = (StarImageView)helper.getView(R.id.fishfarm_star);
    favTimeText = helper.getView(R.id.mine_fish_format_time);
    final AttentionIxraRio object = (AttentionIxraRio) model;

    // Shop details are written only when baseInfo is present, while the follow time below is set
    // for every row.
    if(object.baseInfo != null) {

      if(object.baseInfo.thumb != null) {
        shopThumb.setImageURI(Uri.parse(object.baseInfo.thumb));
      } else {
        // A null thumb still replaces the image, so a recycled row does not go on showing the
        // previous thumbnail.
        shopThumb.setImageURI(Uri.parse(""));
      }
      shopTitle.setText(object.baseInfo.name);
      shopAddress.setText(object.baseInfo.address);
      // The score arrives as a string and is parsed here; a null or non-numeric score shows no stars.
      shopStar.setStarImg(StarImageView.parseScore(object.baseInfo.score));
    }
    // String concatenation turns a null fav_time into the text "null" after the label.
    favTimeText.setText("关注时间："+object.fav_time);

  }
}
