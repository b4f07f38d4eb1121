/*
 * Binds one shop entry to a row of a pull-to-refresh recycler list. fillData looks up the row's
 * views, casts the generic model to the shop item, and writes its base info into the image, title,
 * distance, address and star views. Whether the distance shows depends on static city fields in
 * ProjectConst, not on the item. Clicks on the row layout are reported through the child-click
 * listener registered in setItemChildListener.
 */
package com.quatenix.dormelix.Classes.ixrario.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class IxraRioAdapter extends CommonBGARvAdapter {
    /**
     * These view fields are overwritten on every fillData call, so between calls they hold the
     * views of the row bound most recently.
     */
    private SimpleDraweeView fishfarmImage;
    private TextView titleView;
    private TextView distanceView;
    private TextView addressView;
    private StarImageView starView;
    public IxraRioAdapter(Context context) {
        super(context, R.layout.ixrario_list_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        // Registers a child click on the row layout id, so a tap on the row is reported by that
        // id.
        viewHolderHelper.setItemChildClickListener(R.id.fish_tool_item_layout);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, HAModel data) {
        fishfarmImage = (SimpleDraweeView) viewHolderHelper.getView(R.id.fishfarm_url);
        titleView = (TextView) viewHolderHelper.getView(R.id.fishfarm_title);
        distanceView = (TextView) viewHolderHelper.getView(R.id.fishfarm_distance);
        addressView = (TextView) viewHolderHelper.getView(R.id.fishfarm_address);
        starView = (StarImageView) viewHolderHelper.getView(R.id.fishfarm_star);


        // Assumes every item in the adapter is an IxraRioListModelItem; any other model type fails
        // this cast.
        IxraRioListModelItem ixraRioListModelItem = (IxraRioListModelItem) data;
        IxraRioListModelItem.BaseInfoEntity baseInfo = ixraRioListModelItem.baseInfo;

        // Resets the stars before anything else so a recycled row does not keep the previous row's
        // rating when this item has no score.
        starView.setStarImg(0);

        // A null thumb becomes an empty string so that null is never passed to Uri.parse.
        String url = baseInfo.thumb == null ? "" : baseInfo.thumb;
        Uri uri = Uri.parse(url);
        fishfarmImage.setImageURI(uri);

        titleView.setText(baseInfo.name);
        // distance is only meaningful while the selected city is the current city
        if (ProjectConst.selectedCityName != null) {
            // For example, a selected city of "A" with a current city of "B" hides the distance,
            // while no selected city keeps it visible.
            if (!ProjectConst.selectedCityName.equals(ProjectConst.cityName)) {
                distanceView.setVisibility(View.GONE);
            } else {
                distanceView.setVisibility(View.VISIBLE);
            }
        } else {
            distanceView.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so it is correct if it is shown later.
        distanceView.setText(baseInfo.distance);
        addressView.setText(baseInfo.business);
        // Without a score the zero rating set above stays.
        if (baseInfo.score != null) {
            starView.setStarImg(Integer.valueOf(baseInfo.score));
        }
    }
}
