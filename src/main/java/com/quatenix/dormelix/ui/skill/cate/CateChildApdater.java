/*
 * Lists category groups, each row showing an optional group name above a nested grid of its child
 * targets. setModels swaps in a new list, turning null into an empty one, and the caller then
 * calls notifyDataSetChanged. getView builds a new nested CateChildItemAdapter for every row it
 * binds.
 */
package com.quatenix.dormelix.ui.skill.cate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

public class CateChildApdater extends BaseAdapter {
    private ParentActivity activity;
    private List<CateChildModel> models;

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    public CateChildApdater(ParentActivity activity, List<CateChildModel> models) {
        this.activity = activity;
        setModels(models);
    }

    /**
     * Replacing the list does not refresh the view by itself; SkillCateFragment follows this call
     * with notifyDataSetChanged.
     */
    public void setModels(List<CateChildModel> models){
        this.models = models;
        if(this.models == null){
            this.models = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    public CateChildModel getModel(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: an inflated row keeps its ViewHolder in its tag, so a reused view
        // skips the findViewById lookups.
        if(view == null){
            view = LayoutInflater.from(activity).inflate(R.layout.item_skill_cate_new, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set visibility because a recycled row may still carry the previous group's
        // state. An is_show of 0 hides the name bar, and any other value shows it.
        if(getModel(position).is_show == 0){
            holder.layout.setVisibility(View.GONE);
        }else{
            holder.layout.setVisibility(View.VISIBLE);
            holder.nameView.setText(getModel(position).name);
        }

        //设置adapter
        holder.gridView.setAdapter(new CateChildItemAdapter(activity, getModel(position).childs));
        return view;
    }

    private static class ViewHolder{
        RelativeLayout layout;
        TextView nameView;
        GridView gridView;

        public ViewHolder(View view) {
            layout = (RelativeLayout) view.findViewById(R.id.layout_cate_name);
            nameView = (TextView) view.findViewById(R.id.tv_cate_name);
            gridView = (GridView) view.findViewById(R.id.cate_child_view);
        }
    }
}
