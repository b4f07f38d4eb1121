/*
 * Binds favorited skills or videos (SchoolModel) into the collect post item layout, showing
 * favorite time, title and description. Clicks on the cancel button and on the content area are
 * forwarded as item child clicks, which CollectSchoolPtr handles.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 我的收藏：钓鱼学校
 */

public class CollectSchoolAdapter extends CommonBGARvAdapter {

    private TextView collectTimeView;
    private TextView postTitleView;
    private TextView postContentView;

    public CollectSchoolAdapter(Context context) {
        super(context, R.layout.mine_collect_post_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {
        // These two ids must match the cases in CollectSchoolPtr.onItemChildClick; no other view
        // in the row reports child clicks.
        holder.setItemChildClickListener(R.id.cancel_collect);
        holder.setItemChildClickListener(R.id.layout_post_content);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, HAModel model) {
        collectTimeView = (TextView) holder.getView(R.id.collect_time);
        postTitleView = (TextView) holder.getView(R.id.post_title);
        postContentView = (TextView) holder.getView(R.id.post_content);

        // Every bind hides the image strip and shows the cancel row, because these items carry no
        // images and each one can be unfavorited.
        holder.getView(R.id.images_view).setVisibility(View.GONE);
        holder.getView(R.id.layout_cancel_operation).setVisibility(View.VISIBLE);

        SchoolModel schoolModel = (SchoolModel) model;

        collectTimeView.setText("收藏时间：" + schoolModel.fav_time);
        postTitleView.setText(schoolModel.getTitle());
        postContentView.setText(schoolModel.getDesc());
    }
}
