/*
 * Binds fish farm list entries to the rows of the fishfarmlist_item layout. Each fillData call
 * looks up the row's child views, casts the model to FishFarmListModelItem and writes the
 * thumbnail, name, distance, business text, price, star score and activity tags from its baseInfo.
 * setItemChildListener registers the whole item layout as the row's clickable child. Whether the
 * distance is shown depends on the static city fields in ProjectConst.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.TagLabel;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class FishFarmAdapter extends CommonBGARvAdapter
{
    /**
     * These view fields are reassigned at the start of every fillData call, so they only ever
     * point at the row currently being bound.
     */
    private SimpleDraweeView thumbView;
    private TextView titleView;
    private TextView distanceView;
    private TextView addressView;
    private StarImageView starView;
    private TextView priceView;
    private TagLabel tagLabel;

    public FishFarmAdapter(Context context)
    {
        super(context, R.layout.fishfarmlist_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper)
    {
        //所有列表item的点击事件都包含跳转到详情页面
        helper.setItemChildClickListener(R.id.fish_farm_item_layout);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, HAModel model)
    {

        thumbView = (SimpleDraweeView) helper.getView(R.id.fishfarm_url);
        titleView = (TextView) helper.getView(R.id.fishfarm_title);
        distanceView = (TextView) helper.getView(R.id.fishfarm_distance);
        addressView = (TextView) helper.getView(R.id.fishfarm_address);
        starView = (StarImageView) helper.getView(R.id.fishfarm_star);
        priceView = (TextView) helper.getView(R.id.fishfarm_price);
        tagLabel = (TagLabel) helper.getView(R.id.tag_labels);

        FishFarmListModelItem item = (FishFarmListModelItem) model;


        starView.setStarImg(0);
        FishFarmListModelItem.BaseInfoEntity baseInfo = item.baseInfo;
        Uri uri = Uri.parse(baseInfo.thumb);
        thumbView.setImageURI(uri);
        titleView.setText(baseInfo.name);
        // Distance is hidden only when a city has been selected and it differs from
        // ProjectConst.cityName; with no selected city it is always shown.
        if(ProjectConst.selectedCityName != null){
            if(!ProjectConst.selectedCityName.equals(ProjectConst.cityName))
                distanceView.setVisibility(View.INVISIBLE);
            else
                distanceView.setVisibility(View.VISIBLE);
        }else{
            distanceView.setVisibility(View.VISIBLE);
        }
        distanceView.setText(baseInfo.distance);

        String price;
        // Only null, "" or exactly "0" counts as free; a value such as "0.00" is not equal to "0"
        // and is shown as it stands.
        if (baseInfo.price == null || baseInfo.price.equals("0") || baseInfo.price.equals("")) {
            price = "免费";
        } else{
            price = baseInfo.price;
        }
        priceView.setText(price);

        addressView.setText(baseInfo.business);

        if(TextUtils.isEmpty(baseInfo.score)){
            starView.setStarImg(0);
        }else{
            // The score must be an integer string: "4" gives setStarImg(4), while a value like
            // "4.5" makes Integer.valueOf throw NumberFormatException.
            starView.setStarImg(Integer.valueOf(baseInfo.score));
        }

        // With null activities the tag label is hidden, so a recycled row never shows the
        // tags from an earlier item.
        if (baseInfo.fishing_activities != null){
            tagLabel.setVisibility(View.VISIBLE);
            tagLabel.setTags(baseInfo.fishing_activities);
            tagLabel.initLabel();
        } else {
            tagLabel.setVisibility(View.GONE);
        }
    }
}
