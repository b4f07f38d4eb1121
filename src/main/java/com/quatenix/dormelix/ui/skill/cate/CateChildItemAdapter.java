/*
 * Shows a list of TargetModel entries as tappable names. Tapping one passes its target, target_val
 * and title as a CommLinkModel to FishCommLinkUtil. A null list is stored as an empty one, so
 * getCount returns 0 and nothing is drawn. Both the bait category grid and the nested grids of
 * category groups use this adapter.
 */
package com.quatenix.dormelix.ui.skill.cate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

public class CateChildItemAdapter extends BaseAdapter {
    private ParentActivity activity;
    private List<TargetModel> targets;

    @Override
    public Object getItem(int position) {
        return getTarget(position);
    }


    public CateChildItemAdapter(ParentActivity activity, List<TargetModel> targets) {
        this.activity = activity;
        this.targets = targets;
        if(this.targets == null){
            this.targets = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        return targets.size();
    }

    public TargetModel getTarget(int position) {
        return targets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled views reuse the ViewHolder kept in the tag instead of looking up the TextView
        // again.
        if(view == null){
            view = LayoutInflater.from(activity).inflate(R.layout.item_skill_cate_child, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(getTarget(position).name);
        // The listener is set again on every bind, so a recycled view opens the target of its
        // current position, not the one it showed before.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel(getTarget(position).target, getTarget(position).target_val, getTarget(position).title));
            }
        });
        return view;
    }

    private static class ViewHolder{
        TextView nameView;
        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_child_cate);
        }
    }
}
